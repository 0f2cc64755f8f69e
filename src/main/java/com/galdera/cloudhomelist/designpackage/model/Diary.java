/*
 * Holds a parsed reply: status, message and a list of rows. Each row has an image, log text, a
 * time and a nested MyLogEntity with the full entry. Every level implements Serializable, so a row
 * travels through an Intent extra together with its nested entry.
 */
package com.galdera.cloudhomelist.designpackage.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of tongyong.kl queryMyLog (the user's logs) and of delMyLog. Each row carries the
 * first image and the whole log under myLog, which is handed to MyDiaryDetailActivity as an extra.
 */
public class Diary implements Serializable {

    private String status;
    private String message;
    /**
     * Not initialised here, so it stays null unless the reply fills it.
     */
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and serialized without an outer Diary instance.
     */
    public static class DataEntity implements Serializable {

        private String image;
        private String log;
        private String time;
        /**
         * Must itself be Serializable for a serialized row to include it.
         */
        private MyLogEntity myLog;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLog() {
            return log;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public MyLogEntity getMyLog() {
            return myLog;
        }

        public void setMyLog(MyLogEntity myLog) {
            this.myLog = myLog;
        }

        /**
         * Also static and Serializable; its time and log share names with the row's own fields but
         * are separate values.
         */
        public static class MyLogEntity implements Serializable {

            private String myLogId;
            private String name;
            private String photoId;
            private String time;
            private String log;
            /**
             * Declared as a List, so serialization works only if the runtime list object is
             * Serializable, as ArrayList is.
             */
            private List<String> images;

            public String getMyLogId() {
                return myLogId;
            }

            public void setMyLogId(String myLogId) {
                this.myLogId = myLogId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhotoId() {
                return photoId;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getLog() {
                return log;
            }

            public void setLog(String log) {
                this.log = log;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}
