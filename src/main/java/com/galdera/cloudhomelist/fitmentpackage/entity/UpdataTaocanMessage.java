/*
 * Holds one response as plain values: several String fields and one nested DataEntity, each read
 * and written only through its own getter and setter, with no checks or conversions. Nothing is
 * set at construction, so every getter returns null until its setter has been called.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.util.List;

/**
 * 更新套餐数据的Bean类的
 */

public class UpdataTaocanMessage {

    private String message;

    private String id;

    private String status;

    /**
     * A single DataEntity, not a list, and it stays null until setData is called.
     */
    private DataEntity data;
    private String logger;
    /**
     * An ordinary instance String with accessors like the other fields; because it is neither
     * static nor long, Java serialization gives it no special meaning.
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
     * Non-static inner class, so creating one from code needs an enclosing UpdataTaocanMessage
     * instance, as in outer.new DataEntity().
     */
    public class DataEntity {

        private String url;
        private String tcId;
        private String name;
        private String fengGe;
        private String qita;
        private String imageId;
        private String jiage;
        /**
         * The only list field in this class; setChanpincanshu stores the caller's list reference
         * as is, so later changes to that list show through getChanpincanshu.
         */
        private List<String> chanpincanshu;

        /**
         * Accessors are not grouped by field; each getter returns its field and each setter
         * overwrites it, null included.
         */
        public String getQita() {
            return qita;
        }

        public void setQita(String qita) {
            this.qita = qita;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public void setChanpincanshu(List<String> chanpincanshu) {
            this.chanpincanshu = chanpincanshu;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTcId(String tcId) {
            this.tcId = tcId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setFengGe(String fengGe) {
            this.fengGe = fengGe;
        }

        public String getImageId() {
            return imageId;
        }

        public List<String> getChanpincanshu() {
            return chanpincanshu;
        }

        public String getJiage() {
            return jiage;
        }

        public String getName() {
            return name;
        }

        public String getTcId() {
            return tcId;
        }

        public String getUrl() {
            return url;
        }

        public String getFengGe() {
            return fengGe;
        }
    }
}
