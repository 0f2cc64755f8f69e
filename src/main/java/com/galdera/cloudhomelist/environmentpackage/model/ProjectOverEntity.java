/*
 * Holds sixteen text values for one entry, all declared as String and passed through unchanged by
 * paired getters and setters. The field set is the same as in ProjectWorkingEntity, and Yezhu adds
 * a status field to it, so copying between these types maps one field to one field. Nothing is
 * validated, and no field is computed from another.
 */
package com.galdera.cloudhomelist.environmentpackage.model;

public class ProjectOverEntity {

    private String shuLiang;
    /**
     * latitude and longitude are kept as text like every other value, so any numeric use needs
     * parsing by the caller, and a null or malformed string is stored without complaint.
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
     * Every setter stores its argument directly, with no trimming, so passing null replaces an
     * earlier value and the matching getter then returns null.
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
     * Getters return the stored reference as it is; a field that was never set returns null.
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
