/*
 * Same status and message pair as DataListMessage, but data is a single MyProject. The upload
 * screens here parse replies into it and read only status, which they test for "Y", and message.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

/**
 * Reply envelope whose data is one MyProject object.
 */
public class DataMessage {

    private String status;
    private String message;
    private MyProject data;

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

    public MyProject getData() {
        return data;
    }

    public void setData(MyProject data) {
        this.data = data;
    }
}
