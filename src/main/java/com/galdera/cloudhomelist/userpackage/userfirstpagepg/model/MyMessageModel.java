/*
 * Holds a reply as status, message and a list of rows, each pairing a message text with a time
 * string.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Reply of tongyong.kl queryMyXiaoXi: the user's messages.
 */
public class MyMessageModel {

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
         * Not the same as the outer message field: that one belongs to the reply as a whole, while
         * this one belongs to a single row.
         */
        private String message;
        /**
         * A plain String; no date format is parsed here, so comparing two times compares text.
         */
        private String time;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
