/*
 * Serializable data holder with the same outer envelope shape as ProJectDetails (message, id,
 * status, logger, serialVersionUID, responseTime plus a data object) around a single flat
 * DataEntity. That entry holds string fields and a list of image strings. All methods are plain
 * getters and setters over fields that start as null, with no validation or copying. DataEntity is
 * a non-static inner class, so it is built through an existing envelope.
 */
package com.galdera.cloudhomelist.designpackage.model;

import java.io.Serializable;
import java.util.List;

public class SheJishiRizhiDetails implements Serializable {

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

    private String message;
    private String id;
    private String status;
    private DataEntity data;
    private String logger;
    private String serialVersionUID;
    private String responseTime;

    /**
     * Distinct from ProJectDetails.DataEntity despite the shared simple name; the two are separate
     * inner types with different fields and are not interchangeable.
     */
    public class DataEntity implements Serializable{
        private String log;
        private String logger;
        private String myLogId;
        private String serialVersionUID;
        private String name;
        private String photoId;
        private String status;
        /**
         * Holds the list exactly as passed in; it stays null until set, and an empty list and a
         * missing one are kept apart.
         */
        private List<String> images;
        private String id;
        private String time;
        private String userId;

        public void setId(String id) {
            this.id = id;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLogger(String logger) {
            this.logger = logger;
        }

        /**
         * Stores the caller's list reference rather than a copy, so changes to that list after
         * this call show up through getImages().
         */
        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setSerialVersionUID(String serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public void setMyLogId(String myLogId) {
            this.myLogId = myLogId;
        }

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getPhotoId() {
            return photoId;
        }

        public String getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getLogger() {
            return logger;
        }

        /**
         * Returns the stored list itself, so modifying the result modifies this entry's images.
         */
        public List<String> getImages() {
            return images;
        }

        public String getSerialVersionUID() {
            return serialVersionUID;
        }

        public String getLog() {
            return log;
        }

        public String getMyLogId() {
            return myLogId;
        }
    }
}
