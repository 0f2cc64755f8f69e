/*
 * Holds a response made of six text fields (message, id, status, responseTime, serialVersionUID,
 * logger) and a list of DataEntity records, each a set of text fields plus a list of strings.
 * Values go in through setters and come out through getters that return exactly what was stored,
 * with no conversion, validation or defaults, so every field is null until set. DataEntity is a
 * non-static inner class, so each instance is tied to an enclosing ShejiShiShensu.
 */
package com.galdera.cloudhomelist.designpackage.model;

public class ShejiShiShensu {

    private java.lang.String message;
    private java.lang.String id;
    private java.lang.String status;
    private java.lang.String responseTime;
    /**
     * An ordinary String field with accessors like the others; this class does not implement
     * Serializable, so the name has no meaning for Java serialization here.
     */
    private java.lang.String serialVersionUID;
    private java.lang.String logger;

    /**
     * Null until setData is called; a null list and an empty list are both passed through
     * unchanged, so callers that iterate must check for null first.
     */
    private java.util.List<DataEntity> data;

    public void setMessage(java.lang.String message) {
        this.message = message;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public void setStatus(java.lang.String status) {
        this.status = status;
    }

    public void setResponseTime(java.lang.String responseTime) {
        this.responseTime = responseTime;
    }

    public void setSerialVersionUID(java.lang.String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public void setLogger(java.lang.String logger) {
        this.logger = logger;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later additions or removals made
     * through that reference show up in getData, and the reverse.
     */
    public void setData(java.util.List<DataEntity> data) {
        this.data = data;
    }

    public java.lang.String getMessage() {
        return message;
    }

    public java.lang.String getId() {
        return id;
    }

    public java.lang.String getStatus() {
        return status;
    }

    public java.lang.String getResponseTime() {
        return responseTime;
    }

    public java.lang.String getSerialVersionUID() {
        return serialVersionUID;
    }

    public java.lang.String getLogger() {
        return logger;
    }

    public java.util.List<DataEntity> getData() {
        return data;
    }

    /**
     * Because the class is not static, code outside ShejiShiShensu must create instances as
     * outer.new DataEntity(), and each one keeps a hidden reference to that enclosing object.
     */
    public class DataEntity {
        private java.lang.String ddId;
        private java.lang.String shenSuId;
        private java.lang.String ddMark;
        private java.lang.String time;
        private java.lang.String detail;
        private java.lang.String userId;
        /**
         * The single-string imageId and the imageIds list are separate fields; setting one never
         * changes the other, so they can disagree or both be null.
         */
        private java.lang.String imageId;
        private java.lang.String miaoShu;
        private java.lang.String tel;
        private java.lang.String name;
        private java.lang.String type;
        private java.util.List<java.lang.String> imageIds;

        public void setDdId(java.lang.String ddId) {
            this.ddId = ddId;
        }

        public void setShenSuId(java.lang.String shenSuId) {
            this.shenSuId = shenSuId;
        }

        public void setDdMark(java.lang.String ddMark) {
            this.ddMark = ddMark;
        }

        public void setTime(java.lang.String time) {
            this.time = time;
        }

        public void setDetail(java.lang.String detail) {
            this.detail = detail;
        }

        public void setUserId(java.lang.String userId) {
            this.userId = userId;
        }

        public void setImageId(java.lang.String imageId) {
            this.imageId = imageId;
        }

        public void setMiaoShu(java.lang.String miaoShu) {
            this.miaoShu = miaoShu;
        }

        public void setTel(java.lang.String tel) {
            this.tel = tel;
        }

        public void setName(java.lang.String name) {
            this.name = name;
        }

        public void setType(java.lang.String type) {
            this.type = type;
        }

        public void setImageIds(java.util.List<java.lang.String> imageIds) {
            this.imageIds = imageIds;
        }

        public java.lang.String getDdId() {
            return ddId;
        }

        public java.lang.String getShenSuId() {
            return shenSuId;
        }

        public java.lang.String getDdMark() {
            return ddMark;
        }

        public java.lang.String getTime() {
            return time;
        }

        public java.lang.String getDetail() {
            return detail;
        }

        public java.lang.String getUserId() {
            return userId;
        }

        public java.lang.String getImageId() {
            return imageId;
        }

        public java.lang.String getMiaoShu() {
            return miaoShu;
        }

        public java.lang.String getTel() {
            return tel;
        }

        public java.lang.String getName() {
            return name;
        }

        public java.lang.String getType() {
            return type;
        }

        public java.util.List<java.lang.String> getImageIds() {
            return imageIds;
        }
    }
}
