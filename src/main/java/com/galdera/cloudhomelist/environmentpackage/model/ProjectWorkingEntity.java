/*
 * Holds the same sixteen String fields as ProjectOverEntity, with a getter and setter for each and
 * no logic of its own. Because the two classes are separate types with identical members, a list
 * of one cannot be used as a list of the other, and conversion has to copy each field. No value is
 * checked, parsed or derived.
 */
package com.galdera.cloudhomelist.environmentpackage.model;

public class ProjectWorkingEntity {

    private String shuLiang;
    /**
     * Coordinates, like the other values, are plain strings; nothing here confirms they hold
     * numbers, so a value such as "30.5" must be parsed wherever it is used.
     */
    private String latitude;
    private String userId;
    private String dingDanShiJian;
    private String name;
    private String mark;
    private String mobile;
    private String type;
    private String hjjcId;
    private String jzmj;
    private String beiZhu;
    private String diZhi;
    private String xiangXiDiZhi;
    private String time;
    private String jiaGe;
    private String longitude;

    /**
     * Setters overwrite the field with whatever is passed, including null, and do not touch any
     * other field.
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
     * Getters only read the field; an unset value comes back as null rather than an empty string.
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
