/*
 * Holds one response whose data is a single DataEntity with more fields than a Zuopin list
 * element, including a list of image strings, wrapped in the same message, id, status, logger,
 * serialVersionUID and responseTime strings. Every field is set and read only through its own
 * plain setter and getter, with no validation, so unset fields read as null.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.util.List;

/**
 * 设计师作品详情的实体类的
 */

public class ZuopinDetails {

    private String message;

    private String id;

    private String status;

    /**
     * One DataEntity, unlike the list held by Zuopin, and it stays null until setData is called.
     */
    private DataEntity data;
    private String logger;
    /**
     * Instance String field, neither static nor long, so Java serialization does not treat it
     * specially.
     */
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

    public void setData(DataEntity data) {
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

    public DataEntity getData() {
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
     * Non-static inner class, so new instances made from code need an enclosing ZuopinDetails, as
     * in outer.new DataEntity().
     */
    public class DataEntity {

        /**
         * Every scalar value in this class is a String; nothing here converts or checks any of
         * them.
         */
        private String mianji;
        private String time;
        private String sjsId;
        /**
         * Lower-case fengge, so the accessors are getFengge and setFengge, not the getFengGe form
         * used in UpdataTaocanMessage.DataEntity.
         */
        private String fengge;
        private String zpName;
        private String kongjian;
        private String sjsName;
        private String huxing;
        /**
         * Spelled zpid, giving getZpid and setZpid rather than the getZpId of Zuopin.DataEntity.
         */
        private String zpid;
        private String miaoshu;
        private List<String> images;

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setSjsId(String sjsId) {
            this.sjsId = sjsId;
        }

        public void setFengge(String fengge) {
            this.fengge = fengge;
        }

        public void setZpName(String zpName) {
            this.zpName = zpName;
        }

        public void setKongjian(String kongjian) {
            this.kongjian = kongjian;
        }

        public void setSjsName(String sjsName) {
            this.sjsName = sjsName;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through getImages; a null list is accepted as well.
         */
        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setHuxing(String huxing) {
            this.huxing = huxing;
        }

        public void setZpid(String zpid) {
            this.zpid = zpid;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getMianji() {
            return mianji;
        }

        public String getTime() {
            return time;
        }

        public String getSjsId() {
            return sjsId;
        }

        public String getFengge() {
            return fengge;
        }

        public String getZpName() {
            return zpName;
        }

        public String getKongjian() {
            return kongjian;
        }

        public String getSjsName() {
            return sjsName;
        }

        public List<String> getImages() {
            return images;
        }

        public String getHuxing() {
            return huxing;
        }

        public String getZpid() {
            return zpid;
        }

        public String getMiaoshu() {
            return miaoshu;
        }
    }
}
