/*
 * Plain mutable holder of five string fields, each with a getter and a setter. Nothing is
 * validated or converted: time stays the raw text the caller stored, a setter stores null as
 * given, and a field that is never set stays null.
 */
package com.galdera.cloudhomelist.environmentpackage.model;

/**
 * One message of tongyong.kl queryMyXiaoXi, filled by hand from the reply rows.
 */
public class Message {

    private String from;
    private String message;
    private String time;
    private String userId;
    private String xiaoXiId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getXiaoXiId() {
        return xiaoXiId;
    }

    public void setXiaoXiId(String xiaoXiId) {
        this.xiaoXiId = xiaoXiId;
    }
}
