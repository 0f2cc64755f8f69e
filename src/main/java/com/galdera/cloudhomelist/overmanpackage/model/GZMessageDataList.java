/*
 * Holds status, message and a list of rows, with no checks. Every field stays null until set, so
 * callers such as ApealFragment test status "Y" before using data.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.util.List;

/**
 * Reply envelope whose data is a list of GZResultMessage rows.
 */
public class GZMessageDataList {

    private String status;
    private String message;
    private List<GZResultMessage> data;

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

    public List<GZResultMessage> getData() {
        return data;
    }

    public void setData(List<GZResultMessage> data) {
        this.data = data;
    }
}
