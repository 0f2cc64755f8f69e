/*
 * Holds a list of DataEntity records with the same six String metadata fields as the other
 * wrappers here. Each record carries five fields: alId, time, name, maioShu and a list of image
 * Strings. Lists are kept by reference, and every field is null until set.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.util.List;

public class GzShuidian {

    private String id;
    private String message;
    private String responseTime;
    private String status;
    private List<DataEntity> data;
    private String logger;
    private String serialVersionUID;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Keeps the caller's list; a null argument makes getData return null rather than an empty
     * list.
     */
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
     * Non-static inner class; records need an enclosing GzShuidian and are built as outer.new
     * DataEntity().
     */
    public class DataEntity {

        private String alId;
        private String time;
        /**
         * Stored as given; getImageList returns the same list or null, and its elements are plain
         * Strings with no format checked.
         */
        private List<String> imageList;
        private String name;
        /**
         * Spelled maioShu here and in GzYouqi, unlike miaoShu in GzShensu; the accessors follow
         * this spelling.
         */
        private String maioShu;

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
