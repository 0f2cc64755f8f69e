/*
 * Holds one response whose data is a list of DataEntity records, alongside the same String fields
 * as the other response classes here, each with a plain getter and setter. No field is checked or
 * given a default, so getters return null until set.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.util.List;

/**
 * 获取作品实体类的Bean类
 */

public class Zuopin {

    private String message;

    private String id;

    private String status;

    /**
     * A list rather than one object; setData keeps the given reference, so callers sharing the
     * list share its changes, and getData returns null before it is set.
     */
    private List<DataEntity> data;
    private String logger;
    private String serialVersionUID;
    private String responseTime;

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
     * Non-static inner class: constructing an element from code needs a Zuopin instance, as in
     * outer.new DataEntity().
     */
    public class DataEntity {

        /**
         * Kept as a raw String; nothing here parses it into a date or time type.
         */
        private String time;
        /**
         * Spelled zpId, with getZpId and setZpId, while ZuopinDetails.DataEntity spells its field
         * zpid.
         */
        private String zpId;
        private String sjsId;
        private String zpName;
        private String showImage;
        private String miaoshu;

        public void setTime(String time) {
            this.time = time;
        }

        public void setZpId(String zpId) {
            this.zpId = zpId;
        }

        public void setSjsId(String sjsId) {
            this.sjsId = sjsId;
        }

        public void setZpName(String zpName) {
            this.zpName = zpName;
        }

        public void setShowImage(String showImage) {
            this.showImage = showImage;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getTime() {
            return time;
        }

        public String getZpId() {
            return zpId;
        }

        public String getSjsId() {
            return sjsId;
        }

        public String getZpName() {
            return zpName;
        }

        public String getShowImage() {
            return showImage;
        }

        public String getMiaoshu() {
            return miaoshu;
        }
    }
}
