/*
 * Holds one response made of top-level id, message, status and responseTime strings plus a list of
 * DataBean entries, each a flat set of String fields. Values come in only through the setters and
 * go out unchanged through the matching getters, with no validation, conversion or default values,
 * so anything never set reads back as null. No field is static, so instances share no state, and
 * the setters can be called in any order.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Reading getData().get(0).getUserName() needs setData to have run with a non-empty list;
 * otherwise it throws NullPointerException or IndexOutOfBoundsException.
 */
public class FitJianLiModel  {

    private String id;
    private String message;
    private String status;
    /**
     * logger and serialVersionUID are ordinary instance fields typed Object, so a caller must cast
     * what their getters return; the class only stores and returns them.
     */
    private Object logger;
    private Object serialVersionUID;
    private String responseTime;

    /**
     * Null until setData runs, and setData keeps the list it is given, so adding to or removing
     * from that list later changes what getData returns.
     */
    private List<DataBean> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getLogger() {
        return logger;
    }

    public void setLogger(Object logger) {
        this.logger = logger;
    }

    public Object getSerialVersionUID() {
        return serialVersionUID;
    }

    public void setSerialVersionUID(Object serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Returns the stored list itself, so a caller that sorts or clears it also changes this
     * model's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so new FitJianLiModel.DataBean() needs no outer instance. Every field is a
     * String that is returned exactly as set, so any parsing, trimming or formatting is left to
     * the code that reads it. The same names fuWu, gouTong, jiFen, jianlishiId, photoId,
     * qyShuLiang, userName, xianJia, yuanJia and zhuanYe also appear with these spellings in
     * SearchModel.DataBean, but the two classes share no supertype.
     */
    public static class DataBean {
        private String fuWu;
        private String gongsi;
        private String gongzuonianxian;
        private String gouTong;
        private String jiFen;
        private String jianlishiId;
        private String photoId;
        private String qyShuLiang;
        private String userName;
        private String xianJia;
        private String yuanJia;
        private String zhuanYe;
        private String zishu;
        private String quyu;

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public String getZishu() {
            return zishu;
        }

        public void setZishu(String zishu) {
            this.zishu = zishu;
        }

        public String getGongsi() {
            return gongsi;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public String getGongzuonianxian() {
            return gongzuonianxian;
        }

        public void setGongzuonianxian(String gongzuonianxian) {
            this.gongzuonianxian = gongzuonianxian;
        }

        public String getFuWu() {
            return fuWu;
        }

        public void setFuWu(String fuWu) {
            this.fuWu = fuWu;
        }

        public String getGouTong() {
            return gouTong;
        }

        public void setGouTong(String gouTong) {
            this.gouTong = gouTong;
        }

        public String getJiFen() {
            return jiFen;
        }

        public void setJiFen(String jiFen) {
            this.jiFen = jiFen;
        }

        public String getJianlishiId() {
            return jianlishiId;
        }

        public void setJianlishiId(String jianlishiId) {
            this.jianlishiId = jianlishiId;
        }

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public String getQyShuLiang() {
            return qyShuLiang;
        }

        public void setQyShuLiang(String qyShuLiang) {
            this.qyShuLiang = qyShuLiang;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getXianJia() {
            return xianJia;
        }

        public void setXianJia(String xianJia) {
            this.xianJia = xianJia;
        }

        public String getYuanJia() {
            return yuanJia;
        }

        public void setYuanJia(String yuanJia) {
            this.yuanJia = yuanJia;
        }

        public String getZhuanYe() {
            return zhuanYe;
        }

        public void setZhuanYe(String zhuanYe) {
            this.zhuanYe = zhuanYe;
        }
    }
}
