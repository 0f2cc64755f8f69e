/*
 * Holds a response with the same six text fields as the other classes here and a list of
 * DataEntity records. Each DataEntity has nineteen text fields: eighteen match names in
 * ShejishiShensuDetails.DataEntity, jiage is found only here, and that class's id, logger and
 * serialVersionUID are absent. Both classes implement Serializable. Values are stored and returned
 * as given, with no parsing or checks, and stay null until set.
 */
package com.galdera.cloudhomelist.designpackage.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization reads the stream version only from a static final long serialVersionUID, and
 * none is declared. The version is therefore computed from the class shape and changes when fields
 * are added or removed, while the String serialVersionUID field below is serialized as plain data.
 */
public class YeZhuXuqiu implements Serializable{

    /**
     * The runtime list must be Serializable for the object to be written. A null list is written
     * as null and comes back as null.
     */
    private List<DataEntity> data;
    private java.lang.String id;
    private java.lang.String status;
    private java.lang.String responseTime;
    private java.lang.String serialVersionUID;
    private java.lang.String logger;
    private java.lang.String message;

    /**
     * Stores the caller's list itself, so later changes made through that reference show up in
     * getData.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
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

    public void setMessage(java.lang.String message) {
        this.message = message;
    }

    public List<DataEntity> getData() {
        return data;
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

    public java.lang.String getMessage() {
        return message;
    }

    /**
     * Non-static: each instance is created against an enclosing YeZhuXuqiu (outer.new
     * DataEntity()) and holds a hidden reference to it. Serializing one record therefore also
     * writes that enclosing object and any records in its data list.
     */
    public class DataEntity implements Serializable{
        /**
         * Latitude and longitude are held as text; nothing here parses or range-checks them, so
         * numeric use requires the caller to parse them.
         */
        private java.lang.String latitude;
        private java.lang.String shengyu;
        private java.lang.String dizhi;
        private java.lang.String fengge;
        private java.lang.String beizhu;
        private java.lang.String shejiid;
        private java.lang.String fanwei;
        private java.lang.String mianji;
        private java.lang.String name;
        private java.lang.String longitude;
        private java.lang.String mobile;
        /**
         * Both dingdanshijian and time are plain strings; no date parsing happens in this class,
         * so any date handling is left to the caller.
         */
        private java.lang.String dingdanshijian;
        private java.lang.String fangwuType;
        /**
         * baojia and jiage further down are independent fields; setting one does not affect the
         * other.
         */
        private java.lang.String baojia;
        private java.lang.String mark;
        private java.lang.String time;
        private java.lang.String xiangxidizhi;
        private java.lang.String shejishiid;
        /**
         * The one field with no counterpart in ShejishiShensuDetails.DataEntity. Its accessors sit
         * first in the class, ahead of the others, which has no effect on behavior.
         */
        private java.lang.String jiage;

        public java.lang.String getJiage() {
            return jiage;
        }

        public void setJiage(java.lang.String jiage) {
            this.jiage = jiage;
        }

        public void setBaojia(java.lang.String baojia) {
            this.baojia = baojia;
        }

        public void setShengyu(java.lang.String shengyu) {
            this.shengyu = shengyu;
        }

        public void setDizhi(java.lang.String dizhi) {
            this.dizhi = dizhi;
        }

        public void setFengge(java.lang.String fengge) {
            this.fengge = fengge;
        }

        public void setBeizhu(java.lang.String beizhu) {
            this.beizhu = beizhu;
        }

        public void setMark(java.lang.String mark) {
            this.mark = mark;
        }

        public void setMianji(java.lang.String mianji) {
            this.mianji = mianji;
        }

        public void setTime(java.lang.String time) {
            this.time = time;
        }

        public void setName(java.lang.String name) {
            this.name = name;
        }

        public void setXiangxidizhi(java.lang.String xiangxidizhi) {
            this.xiangxidizhi = xiangxidizhi;
        }

        public void setShejishiid(java.lang.String shejishiid) {
            this.shejishiid = shejishiid;
        }

        public void setDingdanshijian(java.lang.String dingdanshijian) {
            this.dingdanshijian = dingdanshijian;
        }

        public void setLongitude(java.lang.String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(java.lang.String latitude) {
            this.latitude = latitude;
        }

        public void setShejiid(java.lang.String shejiid) {
            this.shejiid = shejiid;
        }

        public void setFanwei(java.lang.String fanwei) {
            this.fanwei = fanwei;
        }

        public void setFangwuType(java.lang.String fangwuType) {
            this.fangwuType = fangwuType;
        }

        public void setMobile(java.lang.String mobile) {
            this.mobile = mobile;
        }

        public java.lang.String getBaojia() {
            return baojia;
        }

        public java.lang.String getShengyu() {
            return shengyu;
        }

        public java.lang.String getDizhi() {
            return dizhi;
        }

        public java.lang.String getFengge() {
            return fengge;
        }

        public java.lang.String getBeizhu() {
            return beizhu;
        }

        public java.lang.String getMark() {
            return mark;
        }

        public java.lang.String getMianji() {
            return mianji;
        }

        public java.lang.String getTime() {
            return time;
        }

        public java.lang.String getName() {
            return name;
        }

        public java.lang.String getXiangxidizhi() {
            return xiangxidizhi;
        }

        public java.lang.String getShejishiid() {
            return shejishiid;
        }

        public java.lang.String getDingdanshijian() {
            return dingdanshijian;
        }

        public java.lang.String getLongitude() {
            return longitude;
        }

        public java.lang.String getLatitude() {
            return latitude;
        }

        public java.lang.String getShejiid() {
            return shejiid;
        }

        public java.lang.String getFanwei() {
            return fanwei;
        }

        public java.lang.String getFangwuType() {
            return fangwuType;
        }

        public java.lang.String getMobile() {
            return mobile;
        }
    }
}
