/*
 * The outer object holds status, message and a list of DataEntity items. Each item holds only
 * from, message and time, all as strings. Unlike the Message model, these items carry no user id
 * or message id, so code that needs those cannot get them from this type.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.util.List;

/**
 * Reply of tongyong.kl queryMyXiaoXi: the user's messages.
 */
public class Xiaoxi {

    private String status;
    private String message;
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
     * Static nested, so a parser or caller can build items without an outer Xiaoxi.
     */
    public static class DataEntity {

        private String from;
        private String message;
        private String time;

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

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
