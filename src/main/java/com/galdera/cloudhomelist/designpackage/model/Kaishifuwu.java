/*
 * Holds one server reply as three strings, status, message and data; each getter returns what its
 * setter last stored, nothing is checked, and any field left unset stays null.
 */
package com.galdera.cloudhomelist.designpackage.model;

/**
 * Reply of shejishi.kl kaishiFuwu: data is the start time of the service.
 */
public class Kaishifuwu {

    private String status;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
