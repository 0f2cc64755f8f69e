/*
 * Holds one DataEntity record with the six String metadata fields shared by the other wrappers
 * here. The record repeats the five item fields of GzShuidian's records (alId, time, name,
 * maioShu, imageList) and adds its own id, logger and serialVersionUID, so the two record types
 * are distinct classes and not interchangeable. The java.util.List import is used only by the
 * inner imageList field.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.util.List;

public class GzYouqi {

    private String id;
    private String message;
    private String responseTime;
    private String status;
    /**
     * A single object, not a list as in GzShuidian; null until setData runs.
     */
    private DataEntity data;
    private String logger;
    private String serialVersionUID;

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
     * Non-static inner class bound to an enclosing GzYouqi; build it as outer.new DataEntity().
     */
    public class DataEntity {

        private String alId;
        /**
         * Separate from the outer id; nothing copies one into the other.
         */
        private String id;
        private String time;
        /**
         * Kept by reference: setImageList stores the caller's list, and getImageList hands back
         * that same list or null.
         */
        private List<String> imageList;
        private String name;
        /**
         * Independent of the outer logger field; both are plain Strings set through their own
         * setters.
         */
        private String logger;
        private String maioShu;
        private String serialVersionUID;

        public void setAlId(String alId) {
            this.alId = alId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLogger(String logger) {
            this.logger = logger;
        }

        public void setMaioShu(String maioShu) {
            this.maioShu = maioShu;
        }

        public void setSerialVersionUID(String serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public String getAlId() {
            return alId;
        }

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public String getName() {
            return name;
        }

        public String getLogger() {
            return logger;
        }

        public String getMaioShu() {
            return maioShu;
        }

        public String getSerialVersionUID() {
            return serialVersionUID;
        }
    }
}
