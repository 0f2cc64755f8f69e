/*
 * Holds a response envelope whose data is a list of DataEntity records, each carrying a tcid,
 * name, fengge, jiage, qianyueCount, mark, time, imageid, qita and a list of image strings. Both
 * classes are mutable beans whose accessors store and return references as given, with no parsing
 * or checks, so every field starts null. The outer class and DataEntity both implement
 * Serializable. Because DataEntity is non-static, writing one with Java object streams also writes
 * the TaocanList that encloses it.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.io.Serializable;
import java.util.List;

public class TaocanList implements Serializable {

    private String message;
    private String id;
    private String status;
    /**
     * Being an instance String, this is serialized like any other field. Java treats only a static
     * final long of this name as the class version id, so this value plays no part in versioning.
     */
    private String serialVersionUID;
    private String responseTime;

    private List<DataEntity> data;
    private String logger;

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
     * Instances need an enclosing TaocanList and are created as list.new DataEntity().
     */
    public class DataEntity implements Serializable {
        /**
         * Every field of this record is a plain String except images. Nothing converts or
         * validates their content, so callers that need numbers or dates must parse the text
         * themselves, and malformed text is stored unchanged.
         */
        private String tcid;
        private String name;
        private String fengge;
        private String jiage;
        private String qianyueCount;
        private String mark;
        /**
         * images and imageid are set independently, and nothing here keeps the list and the single
         * string consistent with each other.
         */
        private List<String> images;
        private String time;
        private String imageid;
        private String qita;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getQita() {
            return qita;
        }

        public void setQita(String qita) {
            this.qita = qita;
        }

        public String getImageid() {
            return imageid;
        }

        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        public void setTcid(String tcid) {
            this.tcid = tcid;
        }

        public void setFengge(String fengge) {
            this.fengge = fengge;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setQianyueCount(String qianyueCount) {
            this.qianyueCount = qianyueCount;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getTcid() {
            return tcid;
        }

        public String getFengge() {
            return fengge;
        }

        public String getJiage() {
            return jiage;
        }

        public String getName() {
            return name;
        }

        public List<String> getImages() {
            return images;
        }

        public String getQianyueCount() {
            return qianyueCount;
        }

        public String getMark() {
            return mark;
        }
    }
}
