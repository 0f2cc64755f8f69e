/*
 * Holds a response with the same six text fields as ShejishiZuopin, but with a single DataEntity
 * that has ten text fields and a list of image strings. Both the outer class and DataEntity
 * implement Serializable, so instances can be written with Java object serialization. All values
 * are stored and returned as given, and they stay null until set.
 */
package com.galdera.cloudhomelist.designpackage.model;

import java.io.Serializable;
import java.util.List;

/**
 * No static final long serialVersionUID is declared, so Java serialization computes the stream
 * version from the class shape. Adding or removing fields changes that version, and streams
 * written earlier can then fail to read with InvalidClassException.
 */
public class ShejishiZuopinDetials implements Serializable{

    private DataEntity data;
    private java.lang.String id;
    private java.lang.String status;
    private java.lang.String responseTime;
    /**
     * An ordinary String instance field that is serialized with the rest of the data; it does not
     * set the stream version, which Java reads only from a static final long of this name.
     */
    private java.lang.String serialVersionUID;
    private java.lang.String logger;
    private java.lang.String message;

    public void setData(DataEntity data) {
        this.data = data;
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

    public void setMessage(java.lang.String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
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

    public java.lang.String getMessage() {
        return message;
    }

    /**
     * Non-static and Serializable: each instance holds a hidden reference to its enclosing
     * ShejishiZuopinDetials, so serializing a DataEntity on its own also writes that enclosing
     * object and its fields.
     */
    public class DataEntity implements Serializable{
        private java.lang.String mianji;
        private java.lang.String time;
        private java.lang.String sjsId;
        private java.lang.String fengge;
        private java.lang.String zpName;
        private java.lang.String kongjian;
        private java.lang.String sjsName;
        /**
         * Declared as List, so the runtime list must itself be Serializable; a non-serializable
         * implementation causes NotSerializableException when the object is written. The reference
         * is stored as given, not copied.
         */
        private List<java.lang.String> images;
        private java.lang.String huxing;
        /**
         * Spelled zpid in lower case here but zpId in ShejishiZuopin.DataEntity; the names differ
         * by case and are separate properties.
         */
        private java.lang.String zpid;
        private java.lang.String miaoshu;

        public void setMianji(java.lang.String mianji) {
            this.mianji = mianji;
        }

        public void setTime(java.lang.String time) {
            this.time = time;
        }

        public void setSjsId(java.lang.String sjsId) {
            this.sjsId = sjsId;
        }

        public void setFengge(java.lang.String fengge) {
            this.fengge = fengge;
        }

        public void setZpName(java.lang.String zpName) {
            this.zpName = zpName;
        }

        public void setKongjian(java.lang.String kongjian) {
            this.kongjian = kongjian;
        }

        public void setSjsName(java.lang.String sjsName) {
            this.sjsName = sjsName;
        }

        public void setImages(List<java.lang.String> images) {
            this.images = images;
        }

        public void setHuxing(java.lang.String huxing) {
            this.huxing = huxing;
        }

        public void setZpid(java.lang.String zpid) {
            this.zpid = zpid;
        }

        public void setMiaoshu(java.lang.String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public java.lang.String getMianji() {
            return mianji;
        }

        public java.lang.String getTime() {
            return time;
        }

        public java.lang.String getSjsId() {
            return sjsId;
        }

        public java.lang.String getFengge() {
            return fengge;
        }

        public java.lang.String getZpName() {
            return zpName;
        }

        public java.lang.String getKongjian() {
            return kongjian;
        }

        public java.lang.String getSjsName() {
            return sjsName;
        }

        public List<java.lang.String> getImages() {
            return images;
        }

        public java.lang.String getHuxing() {
            return huxing;
        }

        public java.lang.String getZpid() {
            return zpid;
        }

        public java.lang.String getMiaoshu() {
            return miaoshu;
        }
    }
}
