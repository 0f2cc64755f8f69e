/*
 * Carries a response envelope whose data list holds DataEntity rows of String properties plus an
 * imageIds list. Values pass through plain setters and getters with no checks, so each field is
 * null until set and holds exactly what was last stored. DataEntity is a non-static inner class,
 * so serializing a row also writes its enclosing Shensu through the hidden outer reference.
 * Serializing the envelope writes the rows only if the List implementation stored in data is
 * itself serializable.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope with status, message and rows, like the other response classes. Both the outer class
 * and the inner DataEntity implement Serializable. Its serialVersionUID is a String
 * property, not a serialization id.
 */
public class Shensu implements Serializable {


    private String message;
    private String id;
    private String status;

    /**
     * Stored and returned by reference, so changes to the returned list change this envelope. It
     * is null until setData runs.
     */
    private List<DataEntity> data;
    private String logger;
    /**
     * As a non-static, non-transient field, it is written and read with the rest of the object
     * during serialization. The stream id still comes from the default value the JVM computes from
     * the class structure.
     */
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
     * Creating a row needs a Shensu, as in envelope.new DataEntity(). Neither class declares a
     * static serialVersionUID, so each gets a computed default that changes when its fields
     * change.
     */
    public class DataEntity implements Serializable{


        private String ddId;
        private String shenSuId;
        private String time;
        /**
         * detail and miaoShu are separate fields; nothing copies text between them.
         */
        private String detail;
        /**
         * imageId and imageIds are independent; nothing keeps the single id in step with the list.
         */
        private String imageId;
        private String miaoShu;
        private String userId;
        private String tel;
        private String name;
        private String mark;
        private String type;
        private List<String> imageIds;

        /**
         * An ordinary property like the others; its accessors just come before the rest.
         */
        private String weiBaoId;

        public String getWeiBaoId() {
            return weiBaoId;
        }

        public void setWeiBaoId(String weiBaoId) {
            this.weiBaoId = weiBaoId;
        }

        public void setShenSuId(String shenSuId) {
            this.shenSuId = shenSuId;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public void setMiaoShu(String miaoShu) {
            this.miaoShu = miaoShu;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDdId(String ddId) {
            this.ddId = ddId;
        }

        /**
         * Keeps the caller's list reference rather than a copy, and null is accepted.
         */
        public void setImageIds(List<String> imageIds) {
            this.imageIds = imageIds;
        }

        public String getShenSuId() {
            return shenSuId;
        }

        public String getTime() {
            return time;
        }

        public String getDetail() {
            return detail;
        }

        public String getImageId() {
            return imageId;
        }

        public String getMiaoShu() {
            return miaoShu;
        }

        public String getUserId() {
            return userId;
        }

        public String getTel() {
            return tel;
        }

        public String getName() {
            return name;
        }

        public String getMark() {
            return mark;
        }

        public String getType() {
            return type;
        }

        public String getDdId() {
            return ddId;
        }

        /**
         * Returns the stored list itself, so changes made through it reach this row.
         */
        public List<String> getImageIds() {
            return imageIds;
        }
    }
}
