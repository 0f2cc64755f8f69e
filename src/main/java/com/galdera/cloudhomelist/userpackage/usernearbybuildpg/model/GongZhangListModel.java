/*
 * Plain data holder for a reply carrying a list of DataBean rows, each with thirteen String
 * fields. Nothing here converts or checks values: distance and every other field arrive as text,
 * and any field the reply omits stays null.
 */
package com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model;

import java.util.List;

/**
 * Reply of user.kl selectGongzhangLiebiao: the foremen near a point.
 */
public class GongZhangListModel {

    private String status;
    private String message;
    /**
     * Null until set, so a caller should check for null as well as for an empty list before
     * iterating.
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

    /**
     * Static nested, so rows carry no reference to the enclosing reply and can be created on their
     * own.
     */
    public static class DataBean {

        /**
         * A string, not a number, so an id with leading zeros or letters passes through unchanged.
         */
        private String userid;
        private String name;
        private String photoid;
        /**
         * Held as text, so comparing two rows as strings orders "10" before "9". Parse it to a
         * number before sorting by it.
         */
        private String distance;
        private String qianyue;
        /**
         * anli, zhuanye, goutong and fuwu are Strings like the rest. YeZhuPingJiaModel's rows
         * reuse the names zhuanye, goutong and fuwu.
         */
        private String anli;
        private String zhuanye;
        private String goutong;
        private String fuwu;
        private String quyu;
        private String gongzuonianxian;
        private String gongsi;
        private String zishu;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhotoid() {
            return photoid;
        }

        public void setPhotoid(String photoid) {
            this.photoid = photoid;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getQianyue() {
            return qianyue;
        }

        public void setQianyue(String qianyue) {
            this.qianyue = qianyue;
        }

        public String getAnli() {
            return anli;
        }

        public void setAnli(String anli) {
            this.anli = anli;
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

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public String getGongzuonianxian() {
            return gongzuonianxian;
        }

        public void setGongzuonianxian(String gongzuonianxian) {
            this.gongzuonianxian = gongzuonianxian;
        }

        public String getGongsi() {
            return gongsi;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public String getZishu() {
            return zishu;
        }

        public void setZishu(String zishu) {
            this.zishu = zishu;
        }
    }
}
