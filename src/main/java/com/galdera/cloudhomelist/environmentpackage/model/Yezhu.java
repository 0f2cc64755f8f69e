/*
 * Holds one entry's details as seventeen String fields with a getter and setter for each. It is
 * marked Serializable, so an instance can be written to Java object streams or put into an Android
 * Bundle or Intent as a Serializable value. It adds a status field to the sixteen fields it shares
 * with ProjectOverEntity and ProjectWorkingEntity.
 */
package com.galdera.cloudhomelist.environmentpackage.model;

import java.io.Serializable;

/**
 * Every field is a String, which is itself serializable, so no field stops an instance from being
 * serialized.
 */
public class Yezhu implements Serializable {
    /**
     * status is the one field beyond the sixteen shared with ProjectOverEntity and
     * ProjectWorkingEntity; copying from those types leaves it null unless it is set separately.
     */
    private String status;
    private String shuLiang;        // 数量
    /**
     * Coordinates are stored as text, so parsing happens in the caller: Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on an empty string, there rather than
     * here.
     */
    private String latitude;        // 纬度
    private String userId;          // 用户ID
    private String dingDanShiJian;      // 订单时间
    private String name;                // 业主姓名
    private String mark;                // 订单状态
    private String mobile;              // 手机号码
    private String type;                // 项目类型
    private String hjjcId;              // 淘餐订单id
    private String jzmj;                // 建筑面积
    private String beiZhu;              // 备注
    private String diZhi;               // 切换地址
    private String xiangXiDiZhi;            // 详细地址
    private String time;
    private String jiaGe;                   // 项目价格
    private String longitude;               // 经度

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Setters do a plain assignment with no validation, so values such as a mobile number or price
     * are kept in whatever format the caller supplied.
     */
    public void setBeiZhu(String beiZhu) {
        this.beiZhu = beiZhu;
    }

    public void setDiZhi(String diZhi) {
        this.diZhi = diZhi;
    }

    public void setDingDanShiJian(String dingDanShiJian) {
        this.dingDanShiJian = dingDanShiJian;
    }

    public void setHjjcId(String hjjcId) {
        this.hjjcId = hjjcId;
    }

    public void setJiaGe(String jiaGe) {
        this.jiaGe = jiaGe;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShuLiang(String shuLiang) {
        this.shuLiang = shuLiang;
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

    /**
     * Getters return the stored string unchanged; a field that was never set yields null.
     */
    public String getBeiZhu() {
        return beiZhu;
    }

    public String getDiZhi() {
        return diZhi;
    }

    public String getDingDanShiJian() {
        return dingDanShiJian;
    }

    public String getHjjcId() {
        return hjjcId;
    }

    public String getJiaGe() {
        return jiaGe;
    }

    public String getJzmj() {
        return jzmj;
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

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getShuLiang() {
        return shuLiang;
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
}
