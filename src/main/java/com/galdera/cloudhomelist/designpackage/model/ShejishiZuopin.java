/*
 * Holds a response with the same six text fields as ShejiShiShensu and a list of DataEntity
 * records, each made of six text fields. Setters store values as given and getters return them
 * unchanged. Unlike ShejishiZuopinDetials, nothing here implements Serializable.
 */
package com.galdera.cloudhomelist.designpackage.model;

public class ShejishiZuopin {

    private java.lang.String message;
    private java.lang.String id;
    private java.lang.String status;
    private java.lang.String responseTime;
    private java.lang.String serialVersionUID;
    private java.lang.String logger;

    /**
     * Null until setData is called. The list reference is stored as given, so changes the caller
     * makes to that list stay visible through getData.
     */
    private java.util.List<DataEntity> data;

    public void setMessage(java.lang.String message) {
        this.message = message;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public void setStatus(java.lang.String status) {
        this.status = status;
    }

    public void setResponseTime(java.lang.String responseTime) {
        this.responseTime = responseTime;
    }

    public void setSerialVersionUID(java.lang.String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public void setLogger(java.lang.String logger) {
        this.logger = logger;
    }

    public void setData(java.util.List<DataEntity> data) {
        this.data = data;
    }

    public java.lang.String getMessage() {
        return message;
    }

    public java.lang.String getId() {
        return id;
    }

    public java.lang.String getStatus() {
        return status;
    }

    public java.lang.String getResponseTime() {
        return responseTime;
    }

    public java.lang.String getSerialVersionUID() {
        return serialVersionUID;
    }

    public java.lang.String getLogger() {
        return logger;
    }

    public java.util.List<DataEntity> getData() {
        return data;
    }

    /**
     * A non-static inner class: each instance needs an enclosing ShejishiZuopin, is created as
     * outer.new DataEntity(), and keeps a hidden reference to that object.
     */
    public class DataEntity {
        private java.lang.String time;
        /**
         * Named zpId with a capital I, while ShejishiZuopinDetials.DataEntity uses zpid; Java
         * names are case-sensitive, so the two are distinct properties when values are moved
         * between the classes by name.
         */
        private java.lang.String zpId;
        private java.lang.String sjsId;
        private java.lang.String zpName;
        /**
         * A single string here, whereas ShejishiZuopinDetials.DataEntity carries a list named
         * images; no code in these classes maps one to the other.
         */
        private java.lang.String showImage;
        private java.lang.String miaoshu;

        public void setTime(java.lang.String time) {
            this.time = time;
        }

        public void setZpId(java.lang.String zpId) {
            this.zpId = zpId;
        }

        public void setSjsId(java.lang.String sjsId) {
            this.sjsId = sjsId;
        }

        public void setZpName(java.lang.String zpName) {
            this.zpName = zpName;
        }

        public void setShowImage(java.lang.String showImage) {
            this.showImage = showImage;
        }

        public void setMiaoshu(java.lang.String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public java.lang.String getTime() {
            return time;
        }

        public java.lang.String getZpId() {
            return zpId;
        }

        public java.lang.String getSjsId() {
            return sjsId;
        }

        public java.lang.String getZpName() {
            return zpName;
        }

        public java.lang.String getShowImage() {
            return showImage;
        }

        public java.lang.String getMiaoshu() {
            return miaoshu;
        }
    }
}
