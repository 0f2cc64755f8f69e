/*
 * Carries a parsed reply whose data is a single DataBean, not a list, so a caller reads one order
 * with getData() and no index. The DataBean is a flat bag of thirteen String fields with getter
 * and setter pairs and no logic; anything shown from it is exactly the text that was set.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

/**
 * Reply of zhuangxiufuwu.kl queryZhuangxiuDingDan: one package order.
 */
public class FitMealOrderDetailModel {

    private String status;
    private String message;
    /**
     * Null until setData runs; code that reads getData().getName() or any other field must check
     * it first or hit a NullPointerException.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * mark is a String, so any state test on it must use equals with the exact text the reply
         * sends; a number-like value is no match for an int, as "1".equals(1) is false.
         */
        private String mark;
        private String time;
        private String name;
        private String mobile;
        private String mianji;
        private String huxing;
        /**
         * dizhi and xiangxidizhi are kept apart; joining them for display is the caller's job, and
         * either may be null, so plain concatenation would print the word null.
         */
        private String dizhi;
        private String xiangxidizhi;
        private String beizhu;
        private String tcname;
        private String imageid;
        private String gongsi;
        /**
         * jiage is text; Double.parseDouble is needed before arithmetic and throws
         * NumberFormatException on non-numeric input.
         */
        private String jiage;

        public String getTcname() {
            return tcname;
        }

        public void setTcname(String tcname) {
            this.tcname = tcname;
        }

        public String getImageid() {
            return imageid;
        }

        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        public String getGongsi() {
            return gongsi;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMianji() {
            return mianji;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        public String getHuxing() {
            return huxing;
        }

        public void setHuxing(String huxing) {
            this.huxing = huxing;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getXiangxidizhi() {
            return xiangxidizhi;
        }

        public void setXiangxidizhi(String xiangxidizhi) {
            this.xiangxidizhi = xiangxidizhi;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }
    }
}
