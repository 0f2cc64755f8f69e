/*
 * Plain bean with the same envelope fields as BaojiaMessage (message, id, status, responseTime,
 * serialVersionUID, logger), but with a flat DataEntity of five String fields instead of a tree.
 * Setters store values with no checks and getters return them, so every field is null until set.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

/**
 * Unlike BaojiaMessage, it does not implement Serializable, so it cannot be put into a Bundle with
 * putSerializable.
 */
public class LookGuanbiReson {

    private String message;
    private String id;
    private String status;
    private DataEntity data;
    private String responseTime;
    private String serialVersionUID;
    private String logger;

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
     * Non-static inner class, so each instance needs an enclosing LookGuanbiReson (outer.new
     * DataEntity()).
     */
    public class DataEntity {

        private String closeOrderId;
        private String closeTime;
        private String reason;
        private String type;
        /**
         * Every field is a String, closeTime included, so any parsing is left to the caller.
         */
        private String ddId;

        public void setCloseOrderId(String closeOrderId) {
            this.closeOrderId = closeOrderId;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDdId(String ddId) {
            this.ddId = ddId;
        }

        public String getCloseOrderId() {
            return closeOrderId;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getReason() {
            return reason;
        }

        public String getType() {
            return type;
        }

        public String getDdId() {
            return ddId;
        }
    }
}
