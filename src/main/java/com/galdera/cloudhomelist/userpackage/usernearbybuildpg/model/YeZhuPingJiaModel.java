/*
 * Plain data holder for a reply carrying a list of DataBean rows, each with six String fields. One
 * class serves several replies, so a field missing from a given reply simply stays null, and
 * readers must allow for that.
 */
package com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model;

import java.util.List;

/**
 * Reply of the rating lists (selectGzpf, queryJianliPF, queryShejiPF): owners' ratings.
 */
public class YeZhuPingJiaModel {

    private String status;
    private String message;
    /**
     * Null until set; check it before iterating.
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

        private String name;
        private String time;
        /**
         * These three are Strings, so averaging them, as in "4" and "5" giving 4.5, requires
         * parsing each one first.
         */
        private String zhuanye;
        private String goutong;
        private String fuwu;
        private String neirong;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getZhuanye() {
            return zhuanye;
        }

        public void setZhuanye(String zhuanye) {
            this.zhuanye = zhuanye;
        }

        public String getGoutong() {
            return goutong;
        }

        public void setGoutong(String goutong) {
            this.goutong = goutong;
        }

        public String getFuwu() {
            return fuwu;
        }

        public void setFuwu(String fuwu) {
            this.fuwu = fuwu;
        }

        public String getNeirong() {
            return neirong;
        }

        public void setNeirong(String neirong) {
            this.neirong = neirong;
        }
    }
}
