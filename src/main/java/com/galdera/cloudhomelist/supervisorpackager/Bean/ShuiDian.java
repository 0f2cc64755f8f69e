/*
 * Holds a reply-style record of an id, a message, a status and a response time, plus a nested
 * DataEntity result, each reached through a plain getter and setter.
 */
package com.galdera.cloudhomelist.supervisorpackager.Bean;

public class  ShuiDian  {

    private String id;
    private String message;
    private String status;
    /**
     * Typed Object, so any value can be stored here and callers must cast it themselves.
     */
    private Object logger;
    /**
     * Null until setData runs, so code reading getData().isSuccess() must check for null first.
     */
    private DataEntity data;
    /**
     * A plain instance field typed Object; it is not static, final or long, and the class is not
     * Serializable, so Java serialization gives it no special meaning.
     */
    private Object serialVersionUID;
    private String responseTime;

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLogger(Object logger) {
        this.logger = logger;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setSerialVersionUID(Object serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Object getLogger() {
        return logger;
    }

    public DataEntity getData() {
        return data;
    }

    public Object getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getResponseTime() {
        return responseTime;
    }

    /**
     * Static nested, so it can be created without a ShuiDian instance.
     */
    public static class DataEntity {

        private boolean success;
        private String fileName;
        private String imageid;

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        /**
         * Returns false until setSuccess(true) is called, because a boolean field defaults to
         * false.
         */
        public boolean isSuccess() {
            return success;
        }

        public String getFileName() {
            return fileName;
        }

        public String getImageid() {
            return imageid;
        }
    }
}
