/*
 * Keeps a parsed reply with a status, a message and a list of DataBean rows, each a flat set of
 * eleven String fields and their accessors; nothing is derived or validated, so values stay
 * exactly as set.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Reply of zhuangxiufuwu.kl queryMianFeiSj: the owner's free design requests.
 */
public class FreeDesignFragModel {

    private String status;
    private String message;
    /**
     * Null until setData runs; iterating getData() without a check throws NullPointerException
     * when setData was never called or was passed null.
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

        /**
         * This row shape overlaps the free inspection row (mark, dingdanshijian, name, mianji) but
         * is a separate class, so code handling both needs separate paths or a shared interface
         * that neither declares.
         */
        private String mark;
        private String dingdanshijian;
        private String fanwei;
        private String fengge;
        private String name;
        private String mobile;
        /**
         * mianji is a String; to compare areas, parse it, e.g. Double.parseDouble("89.5") gives
         * 89.5, while as raw strings "100" sorts before "89.5".
         */
        private String mianji;
        private String fangwuType;
        private String dizhi;
        /**
         * dizhi and xiangxidizhi are stored apart; joining them is left to the caller, and a null
         * one concatenates as the text null.
         */
        private String xiangxidizhi;
        /**
         * beizhu may be null or of any length; nothing here trims or bounds it, so display code
         * must cope with both.
         */
        private String beizhu;

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getDingdanshijian() {
            return dingdanshijian;
        }

        public void setDingdanshijian(String dingdanshijian) {
            this.dingdanshijian = dingdanshijian;
        }

        public String getFanwei() {
            return fanwei;
        }

        public void setFanwei(String fanwei) {
            this.fanwei = fanwei;
        }

        public String getFengge() {
            return fengge;
        }

        public void setFengge(String fengge) {
            this.fengge = fengge;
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

        public String getFangwuType() {
            return fangwuType;
        }

        public void setFangwuType(String fangwuType) {
            this.fangwuType = fangwuType;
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
