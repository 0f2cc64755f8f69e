/*
 * Plain holder for one message row: sender, text and time, all kept as strings with no checks.
 */
package com.galdera.cloudhomelist.supervisorpackager.Bean;

/**
 * One message row of tongyong.kl queryMyXiaoXi.
 */
public class Message {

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
