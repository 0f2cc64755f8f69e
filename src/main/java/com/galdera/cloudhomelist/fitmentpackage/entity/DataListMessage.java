/*
 * Holds a status, a message and a list of ResultMessage rows. Nothing here checks status, so
 * callers test it themselves. getData returns the stored list itself, and it is null until setData
 * is called.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.util.List;

/**
 * Reply envelope whose data is a list of ResultMessage rows.
 */
public class DataListMessage {

    private String status;
    private String message;
    private List<ResultMessage> data;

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

    public List<ResultMessage> getData() {
        return data;
    }

    public void setData(List<ResultMessage> data) {
        this.data = data;
    }
}
