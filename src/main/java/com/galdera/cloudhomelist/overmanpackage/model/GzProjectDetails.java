/*
 * Holds a single DataEntity payload next to six String metadata fields (id, logger, message,
 * responseTime, serialVersionUID, status), each read and written through plain accessors with no
 * validation or conversion. Every value stays a String, including the payload's time-like fields,
 * so any parsing is left to callers. No constructor sets anything, so each field reads as null
 * until its setter runs.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

/**
 * Outer holder whose data is a single object, unlike the list-valued payload in GzShensu and
 * GzShuidian.
 */
public class GzProjectDetails {

    private DataEntity data;
    private String id;
    private String logger;
    private String message;
    /**
     * Kept as raw text; no format is assumed or checked here.
     */
    private String responseTime;
    private String serialVersionUID;
    private String status;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores the reference as given; null is accepted, and getData then returns null.
     */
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
     * Non-static inner class: each instance is bound to an enclosing GzProjectDetails, so code
     * outside this class must create it as outer.new DataEntity(). All thirteen fields are Strings
     * with matching getters and setters and no checks across fields.
     */
    public class DataEntity {

        /**
         * No order among yiqiTime, erqiTime, sanqiTime and siqiTime is enforced; each is stored
         * exactly as passed, and setting one never fills another.
         */
        private String yiqiTime;
        private String erqiTime;
        private String sanqiTime;
        private String siqiTime;
        private String mark;
        private String jgTime;
        private String logger;
        private String beginTime;
        private String serialVersionUID;
        private String nmTime;
        private String yqTime;
        private String sdTime;
        /**
         * Separate from the outer id; this class never copies one into the other.
         */
        private String id;

        public String getYiqiTime() {
            return yiqiTime;
        }

        public void setYiqiTime(String yiqiTime) {
            this.yiqiTime = yiqiTime;
        }

        public String getErqiTime() {
            return erqiTime;
        }

        public void setErqiTime(String erqiTime) {
            this.erqiTime = erqiTime;
        }

        public String getSanqiTime() {
            return sanqiTime;
        }

        public void setSanqiTime(String sanqiTime) {
            this.sanqiTime = sanqiTime;
        }

        public String getSiqiTime() {
            return siqiTime;
        }

        public void setSiqiTime(String siqiTime) {
            this.siqiTime = siqiTime;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJgTime(String jgTime) {
            this.jgTime = jgTime;
        }

        public void setLogger(String logger) {
            this.logger = logger;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setSerialVersionUID(String serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public void setNmTime(String nmTime) {
            this.nmTime = nmTime;
        }

        public void setYqTime(String yqTime) {
            this.yqTime = yqTime;
        }

        public void setSdTime(String sdTime) {
            this.sdTime = sdTime;
        }

        public String getId() {
            return id;
        }

        public String getJgTime() {
            return jgTime;
        }

        public String getLogger() {
            return logger;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getSerialVersionUID() {
            return serialVersionUID;
        }

        public String getNmTime() {
            return nmTime;
        }

        public String getYqTime() {
            return yqTime;
        }

        public String getSdTime() {
            return sdTime;
        }
    }
}
