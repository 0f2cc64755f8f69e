/*
 * Holds one parsed reply; data stays null until set, and getData returns the stored list itself,
 * not a copy.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Reply of user.kl selectZxtc: the packages on sale with their company's ratings.
 */
public class FitMealModel {

    private String status;
    private String message;
    /**
     * Null when the reply carried no data, so check it before iterating.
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
     * One package on sale. Its tcid, userid, name, jiage, fengge, imageid and jifen carry the same
     * names that Company.packageOnSale sends to zhuangxiugongsi insertTaocan, for example jiage
     * "800" and jifen "0". xiaoliang, zhuanye, goutong and fuwu are not among those parameters.
     */
    public static class DataBean {

        private String tcid;
        private String userid;
        private String name;
        private String fengge;
        /**
         * Kept as text. Compared as strings, "1000" sorts before "800", so parse prices as numbers
         * before sorting or summing them.
         */
        private String jiage;
        /**
         * A single image id here, where a FirstPageModel case holds a list of them.
         */
        private String imageid;
        private String jifen;
        private String xiaoliang;
        /**
         * zhuanye, goutong and fuwu are also text. Integer.parseInt and Double.parseDouble throw
         * on a null or empty value, so check each one before parsing.
         */
        private String zhuanye;
        private String goutong;
        private String fuwu;

        public String getTcid() {
            return tcid;
        }

        public void setTcid(String tcid) {
            this.tcid = tcid;
        }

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

        public String getFengge() {
            return fengge;
        }

        public void setFengge(String fengge) {
            this.fengge = fengge;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getImageid() {
            return imageid;
        }

        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        public String getJifen() {
            return jifen;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }

        public String getXiaoliang() {
            return xiaoliang;
        }

        public void setXiaoliang(String xiaoliang) {
            this.xiaoliang = xiaoliang;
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
    }
}
