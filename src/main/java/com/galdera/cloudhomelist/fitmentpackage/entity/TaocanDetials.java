/*
 * Holds a response envelope with the same message, id, status, logger, serialVersionUID and
 * responseTime fields as the other entity classes here, but its data is a plain list of strings
 * rather than nested records. Plain accessors set and read every field with no checks, so each
 * field is null until set. The list is shared by reference with whoever supplied it.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.util.List;

public class TaocanDetials {

    private String message;
    private String id;
    private String status;
    private String logger;
    private String serialVersionUID;
    private String responseTime;
    private List<String> data;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setLogger(String logger) {
        this.logger = logger;
    }

    public void setSerialVersionUID(String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }

    public String getLogger() {
        return logger;
    }

    public String getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getResponseTime() {
        return responseTime;
    }


}
