/*
 * Holds one response envelope whose data is a list of DataEntity records, each with an alId, a
 * time, a name, a maioShu text and a list of image strings. Both classes are mutable beans: each
 * setter stores the reference it is given and each getter returns it unchanged, so nothing here
 * parses, checks or copies values. Every field stays null until its setter runs. DataEntity is a
 * non-static inner class, so each instance holds a reference to a Shuidian, and building one by
 * hand needs an existing outer object.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.util.List;

public class Shuidian {

    private String message;
    private String id;
    private String status;

    /**
     * The list is stored and returned by reference. A caller that later changes the list it passed
     * in, or the one getData returns, also changes what this object holds.
     */
    private List<DataEntity> data;
    private String logger;
    private String serialVersionUID;
    private String responseTime;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(List<DataEntity> data) {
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

    public List<DataEntity> getData() {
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

    /**
     * Being non-static, instances are created as shuidian.new DataEntity(). Unlike the other
     * entity envelopes in this package, neither this class nor Shuidian implements Serializable.
     */
    public class DataEntity {
        private String alId;
        private String time;
        private String name;
        private String maioShu;
        private List<String> imageList;

        public void setAlId(String alId) {
            this.alId = alId;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMaioShu(String maioShu) {
            this.maioShu = maioShu;
        }

        public String getAlId() {
            return alId;
        }

        public String getTime() {
            return time;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public String getName() {
            return name;
        }

        public String getMaioShu() {
            return maioShu;
        }
    }
}
