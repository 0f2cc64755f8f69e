/*
 * Data holder that GongZhangAnLiFg fills with Gson. Field names must match the reply's JSON keys,
 * since Gson maps keys to fields by name, and every value arrives as a String.
 */
package com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model;

import java.util.List;

/**
 * Reply of user.kl selectAlBean: a foreman's cases.
 */
public class AnLiModel {

    private String status;
    private String message;
    /**
     * Left null by Gson when the reply has no data key. GongZhangAnLiFg checks for that before
     * replacing its list.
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

        private String alid;
        private String time;
        private String fengge;
        private String shigongfangshi;
        private String mianji;
        private String fangwuType;

        /**
         * Sent by GongZhangAnLiFg as the "alid" extra when a row is tapped, so it identifies the
         * chosen case to GongZhangAnliDetailAy.
         */
        public String getAlid() {
            return alid;
        }

        public void setAlid(String alid) {
            this.alid = alid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getFengge() {
            return fengge;
        }

        public void setFengge(String fengge) {
            this.fengge = fengge;
        }

        public String getShigongfangshi() {
            return shigongfangshi;
        }

        public void setShigongfangshi(String shigongfangshi) {
            this.shigongfangshi = shigongfangshi;
        }

        public String getMianji() {
            return mianji;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        public String getFangwuType() {
            return fangwuType;
        }

        public void setFangwuType(String fangwuType) {
            this.fangwuType = fangwuType;
        }
    }
}
