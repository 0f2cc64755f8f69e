/*
 * Models the same envelope shape as ShejiPinjia, with a list of rows. Each DataEntity row holds
 * time, image and log strings plus one nested MyLogEntity. MyLogEntity sits one level deeper and
 * carries its own time, status, log, ids and an image list. Data moves only through setters and
 * getters, with no validation, copying or derived values. None of the three classes implements
 * Serializable.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.util.List;

public class ShejiRizhi {


    private String message;
    private String id;
    private String status;

    /**
     * Stored and returned by reference; it is null until setData runs.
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
     * A non-static inner class: each row holds a hidden reference to its ShejiRizhi and must be
     * created from one, as in envelope.new DataEntity().
     */
    public class DataEntity {
        private String time;
        private String image;
        /**
         * This log and the log inside myLog are separate strings, and so are the two time fields;
         * setting one level never updates the other.
         */
        private String log;

        private MyLogEntity myLog;

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Stores the given object directly; null is accepted, and getMyLog then returns null.
         */
        public void setMyLog(MyLogEntity myLog) {
            this.myLog = myLog;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public String getTime() {
            return time;
        }

        public MyLogEntity getMyLog() {
            return myLog;
        }

        public String getImage() {
            return image;
        }

        public String getLog() {
            return log;
        }

        /**
         * Nested inside DataEntity without static, so creating one takes a row instance, as in
         * row.new MyLogEntity(). It also keeps a hidden reference to that row.
         */
        public class MyLogEntity {
            private String time;
            private String status;
            private String photoId;
            private String userId;
            private String name;
            private String log;
            private String myLogId;
            /**
             * setImages keeps the caller's list, and getImages hands back the same reference, so
             * edits through either side are shared.
             */
            private List<String> images;

            public void setTime(String time) {
                this.time = time;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public void setLog(String log) {
                this.log = log;
            }

            public void setMyLogId(String myLogId) {
                this.myLogId = myLogId;
            }

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }

            public String getPhotoId() {
                return photoId;
            }

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public List<String> getImages() {
                return images;
            }

            public String getLog() {
                return log;
            }

            public String getMyLogId() {
                return myLogId;
            }
        }
    }
}
