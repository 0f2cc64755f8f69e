/*
 * Holds a list of DataEntity records next to the same six String metadata fields used by the other
 * wrappers in this package. The list is stored and returned by reference, so adding to or clearing
 * the list obtained from getData changes what this object holds. Every field starts as null, and
 * getData returns null rather than an empty list until setData runs, so code that iterates it
 * needs a null check.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.util.List;

public class GzShensu {

    private String id;
    private String message;
    private String responseTime;
    private String status;
    /**
     * May be null or empty; nothing here checks its size or contents.
     */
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
     * Keeps the caller's list itself, so later changes the caller makes show through getData.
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
     * Non-static inner class, so each record needs an enclosing GzShensu instance, built as
     * outer.new DataEntity(). It holds fourteen fields, thirteen Strings and one list of Strings,
     * each with plain accessors.
     */
    public class DataEntity {

        private String shenSuId;
        private String ddMark;
        private String time;
        private String detail;
        /**
         * imageId and imageIds are stored separately; setting one does not update the other, so a
         * record can carry a single id, a list, both or neither.
         */
        private String imageId;
        private String miaoShu;
        private String userId;
        private String tel;
        private String name;
        /**
         * Free-form String; no set of allowed values is checked here.
         */
        private String type;
        private String ddId;
        /**
         * Handled by reference like the outer data list: setImageIds keeps the given list, and
         * getImageIds returns that same list, or null if none was set.
         */
        private List<String> imageIds;
        private String mark;
        private String weiBaoId;

        public String getWeiBaoId() {
            return weiBaoId;
        }

        public void setWeiBaoId(String weiBaoId) {
            this.weiBaoId = weiBaoId;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setShenSuId(String shenSuId) {
            this.shenSuId = shenSuId;
        }

        public void setDdMark(String ddMark) {
            this.ddMark = ddMark;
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

        public void setType(String type) {
            this.type = type;
        }

        public void setDdId(String ddId) {
            this.ddId = ddId;
        }

        public void setImageIds(List<String> imageIds) {
            this.imageIds = imageIds;
        }

        public String getShenSuId() {
            return shenSuId;
        }

        public String getDdMark() {
            return ddMark;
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

        public String getType() {
            return type;
        }

        public String getDdId() {
            return ddId;
        }

        public List<String> getImageIds() {
            return imageIds;
        }
    }
}
