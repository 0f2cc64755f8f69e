/*
 * Holds a reply listing log entries. Each row has its own log and time plus a nested myLog object
 * with a name, photo id, time, log text and a list of image strings. The row and its myLog both
 * have log and time fields, so a caller must choose which level to read.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Reply of tongyong.kl queryMyLog: a user's logs, the whole log under myLog.
 */
public class RiZhiModel {

    private String status;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Row-level log text, set independently of MyLogBean's own log field.
         */
        private String log;
        private String time;
        /**
         * Null when the row's JSON has no myLog object, so getMyLog() needs a null check before
         * getImages() is called on its result.
         */
        private MyLogBean myLog;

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

        public MyLogBean getMyLog() {
            return myLog;
        }

        public void setMyLog(MyLogBean myLog) {
            this.myLog = myLog;
        }

        /**
         * Static nested class, so Gson can create it without an enclosing DataBean.
         */
        public static class MyLogBean {

            private String name;
            private String photoId;
            private String time;
            private String log;
            /**
             * Image strings in reply order; this is null rather than empty when the key is absent.
             */
            private List<String> images;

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
