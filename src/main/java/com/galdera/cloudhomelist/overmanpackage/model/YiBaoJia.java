/*
 * Holds one quoted order record as nineteen plain string fields, set through setters and read
 * through getters, with no other logic. Numbers such as area, prices and coordinates are kept as
 * text, so any arithmetic or map use must parse them first. Every field stays null until its
 * setter is called.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

/**
 * A mutable bean with only the implicit no-argument constructor, so instances start empty and are
 * filled one field at a time.
 */
public class YiBaoJia {
    /*
    *gzbjid:服务公职id
    * dizhi:地址
    * xiangxidizhi:小区
    * gongzhangid:公职id
    * yygzid:预约服务id
    * mark:标记
    * fangwu_type:房屋类型
    * fangwu_huxing:户型
    * mianji:面积
    * fengge:风格
    * beizhu:备注
    * userid:业主id
    * dingdanshijian:订单时间
    * jiage:价格
    * baojia:报价金额
    * longitude:经度
    * latitude:纬度
    * mobile:手机号
    * name:工长名称
    * */
    private String gzbjid;
    private String dizhi;
    private String xiangxidizhi;
    private String gongzhangid;
    private String yygzid;
    private String mark;
    private String fangwu_type;
    private String fangwu_huxing;
    /**
     * Area is kept as an unparsed string, so an empty or non-numeric value is stored as it is.
     */
    private String mianji;
    private String fengge;
    private String beizhu;
    private String userid;
    private String dingdanshijian;
    /**
     * Two separate price values are kept, jiage and baojia, both as text, and nothing here links
     * them or checks that they agree.
     */
    private String jiage;
    private String baojia;
    /**
     * Coordinates are strings too, so a caller that needs a location must convert both longitude
     * and latitude to numbers and handle a null or malformed value.
     */
    private String longitude;
    private String latitude;
    private String mobile;
    private String name;

    /**
     * Setters assign the argument directly with no trimming, validation or null check, so null and
     * empty strings are stored unchanged.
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
     * Getters return the stored reference as it is, which is null for any field never set.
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
}
