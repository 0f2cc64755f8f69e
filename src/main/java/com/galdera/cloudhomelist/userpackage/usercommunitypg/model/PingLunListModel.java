/*
 * Holds the parsed reply that lists a post's comments: a status and message, and a list of
 * entries, each with a nickname, time, text and comment id. It has only getters and setters, and
 * no field is checked or given a default, so each stays null until set.
 */
package com.galdera.cloudhomelist.userpackage.usercommunitypg.model;

import java.util.List;

/**
 * Reply of user.kl selectSqpl: the comments of a post.
 */
public class PingLunListModel {

    private String status;
    private String message;
    /**
     * This is null, not an empty list, until something sets it.
     */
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

        private String nickname;
        /**
         * The time is kept as the raw string and is not parsed as a date here.
         */
        private String time;
        private String neirong;
        private String pinglunid;

        public String getPinglunid() {
            return pinglunid;
        }

        public void setPinglunid(String pinglunid) {
            this.pinglunid = pinglunid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getNeirong() {
            return neirong;
        }

        public void setNeirong(String neirong) {
            this.neirong = neirong;
        }
    }
}
