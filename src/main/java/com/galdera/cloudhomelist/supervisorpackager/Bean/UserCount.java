/*
 * Holds one record as eighteen String fields, exposing each through a getter and a setter that
 * only read or assign it. No constructor sets defaults and nothing validates input, so unset
 * fields read null and any text, null included, is accepted as given.
 */
package com.galdera.cloudhomelist.supervisorpackager.Bean;

/**
 * Shares its field list with MyClose and MyProject but no supertype, so converting between them
 * means copying every field through its accessors.
 */
public class UserCount {
    /**
     * Neither required nor checked for uniqueness; equals and hashCode are inherited from Object,
     * so instances with the same id are not treated as equal.
     */
    private String userId;                 //用户id

    private String jianliId;               //监理人的id号

    private String type;

    private String diZhi;

    private String xiangXiDiZhi;

    private String fangWuType;

    private String mianJi;

    private String yuSuan;

    private String zhuangXiuFengGe;

    private String jiaGe;

    private String beizhu;

    private String time;

    /**
     * Held as a String, so a numeric coordinate must be parsed by the caller, which also has to
     * handle null or malformed text.
     */
    private String longitude;       //  经度

    /**
     * Set separately from longitude, so a record can carry one coordinate without the other.
     */
    private String latitude;       //  纬度

    private String mark;

    private String dingDanShiJian;

    private String mobile;

    private String name;

    /**
     * Setters store the argument reference unchanged, and a repeated call simply replaces the
     * earlier value.
     */
    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public void setDiZhi(String diZhi) {
        this.diZhi = diZhi;
    }

    public void setDingDanShiJian(String dingDanShiJian) {
        this.dingDanShiJian = dingDanShiJian;
    }

    public void setFangWuType(String fangWuType) {
        this.fangWuType = fangWuType;
    }

    public void setJiaGe(String jiaGe) {
        this.jiaGe = jiaGe;
    }

    public void setJianliId(String jianliId) {
        this.jianliId = jianliId;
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

    public void setMianJi(String mianJi) {
        this.mianJi = mianJi;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setXiangXiDiZhi(String xiangXiDiZhi) {
        this.xiangXiDiZhi = xiangXiDiZhi;
    }

    public void setYuSuan(String yuSuan) {
        this.yuSuan = yuSuan;
    }

    public void setZhuangXiuFengGe(String zhuangXiuFengGe) {
        this.zhuangXiuFengGe = zhuangXiuFengGe;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public String getDiZhi() {
        return diZhi;
    }

    public String getDingDanShiJian() {
        return dingDanShiJian;
    }

    public String getFangWuType() {
        return fangWuType;
    }

    public String getJiaGe() {
        return jiaGe;
    }

    public String getJianliId() {
        return jianliId;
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

    public String getMianJi() {
        return mianJi;
    }
    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getXiangXiDiZhi() {
        return xiangXiDiZhi;
    }

    public String getYuSuan() {
        return yuSuan;
    }

    /**
     * Returns null if setZhuangXiuFengGe was never called, the same as every other getter here for
     * its own field.
     */
    public String getZhuangXiuFengGe() {
        return zhuangXiuFengGe;
    }
}
