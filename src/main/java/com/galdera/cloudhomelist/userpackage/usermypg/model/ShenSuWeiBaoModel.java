/*
 * Stores a parsed reply with a status, a message and a list of DataBean rows; each row holds eight
 * Strings plus a list of image id strings, with accessors and no logic.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Reply of user.kl queryShenSu / queryWeiBao: the complaints or maintenance requests the owner filed.
 */
public class ShenSuWeiBaoModel {

    private String status;
    private String message;
    /**
     * The outer class keeps no field naming the query that filled it, so a caller reusing one
     * adapter for both lists must track that itself.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String weiBaoId;
        private String type;
        private String miaoShu;
        /**
         * miaoShu and detail are separate Strings; nothing here links, trims or bounds them.
         */
        private String detail;
        private String tel;
        private String name;
        /**
         * A list field inside each row, null until setImageIds runs, so a row with no images set
         * must be checked before looping; getImageIds returns this same list, not a copy.
         */
        private List<String> imageIds;
        private String time;
        /**
         * mark is a String; branching on it needs equals with the exact text set, since
         * "1".equals(1) is false.
         */
        private String mark;

        public String getWeiBaoId() {
            return weiBaoId;
        }

        public void setWeiBaoId(String weiBaoId) {
            this.weiBaoId = weiBaoId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMiaoShu() {
            return miaoShu;
        }

        public void setMiaoShu(String miaoShu) {
            this.miaoShu = miaoShu;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getImageIds() {
            return imageIds;
        }

        public void setImageIds(List<String> imageIds) {
            this.imageIds = imageIds;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }
}
