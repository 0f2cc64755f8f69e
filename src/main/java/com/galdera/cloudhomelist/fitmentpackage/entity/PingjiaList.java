/*
 * Holds a list-shaped record: the same top-level text fields as PersonMessage, plus a List of
 * DataEntity entries with six String fields each. Fields are set and read only through setters and
 * getters with no checks, so getData returns null until setData runs. After that it returns the
 * stored list itself, so callers can add or remove entries in place.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.util.List;

public class PingjiaList {


    private String id;
    private String status;
    private String logger;
    private String message;
    private String serialVersionUID;
    private String responseTime;
    /**
     * May be null, empty, or contain null entries; nothing here tells these apart, so loops over
     * getData must handle each case.
     */
    private List<DataEntity> data;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setLogger(String logger) {
        this.logger = logger;
    }

    public void setSerialVersionUID(String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getLogger() {
        return logger;
    }

    public String getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getResponseTime() {
        return responseTime;
    }

    /**
     * Non-static inner class, distinct from PersonMessage.DataEntity despite the shared name; each
     * entry needs a PingjiaList to create it, for example list.new DataEntity(), and the caller
     * must then add it to the list.
     */
    public class DataEntity {
        /**
         * Kept as text with no parsing, so ordering entries by time means converting this string
         * first.
         */
        private String time;
        private String nickName;
        private String gouTong;
        private String fuWu;
        private String neiRong;
        private String zhuanYe;

        public void setTime(String time) {
            this.time = time;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setGouTong(String gouTong) {
            this.gouTong = gouTong;
        }

        public void setFuWu(String fuWu) {
            this.fuWu = fuWu;
        }

        public void setNeiRong(String neiRong) {
            this.neiRong = neiRong;
        }

        public void setZhuanYe(String zhuanYe) {
            this.zhuanYe = zhuanYe;
        }

        public String getTime() {
            return time;
        }

        public String getNickName() {
            return nickName;
        }

        public String getGouTong() {
            return gouTong;
        }

        public String getFuWu() {
            return fuWu;
        }

        public String getNeiRong() {
            return neiRong;
        }

        public String getZhuanYe() {
            return zhuanYe;
        }
    }
}
