/*
 * Flat record of nineteen String fields, each with a getter and a setter, plus a toString that
 * prints them all. Unlike the wrappers in this package it has no nested DataEntity and no status
 * or message fields, and it uses only the underscore spellings fangwu_huxing and fangwu_type.
 * Every field is null until set, and nothing is parsed or validated, latitude and longitude
 * included.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

/**
 * Plain mutable bean with only the implicit no-argument constructor.
 */
public class NoBaoJia {

    private String baojia;
    private String beizhu;
    private String dingdanshijian;
    private String dizhi;
    private String fangwu_huxing;
    private String fangwu_type;
    private String fengge;
    private String gongzhangid;
    /**
     * gzbjid appears only in this class among these models; it is stored independently of
     * gongzhangid and yygzid.
     */
    private String gzbjid;
    private String jiage;
    /**
     * Coordinates are kept as text in separate fields; setting one leaves the other null.
     */
    private String latitude;
    private String longitude;
    private String mark;
    private String mianji;
    private String mobile;
    private String name;
    private String userid;
    private String xiangxidizhi;
    private String yygzid;

    /**
     * Setters store values exactly as passed, empty strings and null included, with no trimming.
     */
    public void setBaojia(String baojia) {
        this.baojia = baojia;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public void setDingdanshijian(String dingdanshijian) {
        this.dingdanshijian = dingdanshijian;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public void setFangwu_huxing(String fangwu_huxing) {
        this.fangwu_huxing = fangwu_huxing;
    }

    public void setFangwu_type(String fangwu_type) {
        this.fangwu_type = fangwu_type;
    }

    public void setFengge(String fengge) {
        this.fengge = fengge;
    }

    public void setGongzhangid(String gongzhangid) {
        this.gongzhangid = gongzhangid;
    }

    public void setGzbjid(String gzbjid) {
        this.gzbjid = gzbjid;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setXiangxidizhi(String xiangxidizhi) {
        this.xiangxidizhi = xiangxidizhi;
    }

    public void setYygzid(String yygzid) {
        this.yygzid = yygzid;
    }

    /**
     * Getters return the stored reference, or null when the field was never set.
     */
    public String getBaojia() {
        return baojia;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public String getDingdanshijian() {
        return dingdanshijian;
    }

    public String getDizhi() {
        return dizhi;
    }

    public String getFangwu_huxing() {
        return fangwu_huxing;
    }

    public String getFangwu_type() {
        return fangwu_type;
    }

    public String getFengge() {
        return fengge;
    }

    public String getGongzhangid() {
        return gongzhangid;
    }

    public String getGzbjid() {
        return gzbjid;
    }

    public String getJiage() {
        return jiage;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMark() {
        return mark;
    }

    public String getMianji() {
        return mianji;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getUserid() {
        return userid;
    }

    public String getXiangxidizhi() {
        return xiangxidizhi;
    }

    public String getYygzid() {
        return yygzid;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, each as name='value' and separated by ", ". An
        // unset field prints the text null inside the quotes; a fresh instance begins
        // NoBaoJia{baojia='null', beizhu='null', so a null field and the four-letter string "null"
        // print the same.
        return "NoBaoJia{" +
                "baojia='" + baojia + '\'' +
                ", beizhu='" + beizhu + '\'' +
                ", dingdanshijian='" + dingdanshijian + '\'' +
                ", dizhi='" + dizhi + '\'' +
                ", fangwu_huxing='" + fangwu_huxing + '\'' +
                ", fangwu_type='" + fangwu_type + '\'' +
                ", fengge='" + fengge + '\'' +
                ", gongzhangid='" + gongzhangid + '\'' +
                ", gzbjid='" + gzbjid + '\'' +
                ", jiage='" + jiage + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", mark='" + mark + '\'' +
                ", mianji='" + mianji + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", userid='" + userid + '\'' +
                ", xiangxidizhi='" + xiangxidizhi + '\'' +
                ", yygzid='" + yygzid + '\'' +
                '}';
    }
}
