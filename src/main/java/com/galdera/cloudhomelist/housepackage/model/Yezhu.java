/*
 * Plain holder of thirteen string fields for one order, each with a getter and setter and no
 * checks. The class implements Serializable and every field is a String, so default Java
 * serialization covers the whole object with no extra code. That is what lets it go into an Intent
 * with putExtra and come back through getSerializableExtra.
 */
package com.galdera.cloudhomelist.housepackage.model;

import java.io.Serializable;

/**
 * One house-inspection order row of yanfang.kl queryRequest / queryMyProject, passed between
 * screens as the extra "yezhu".
 */
public class Yezhu implements Serializable {

    /**
     * Identifies the order. userId is a separate value, and this class never links the two.
     */
    private String yanfangId;
    private String userId;
    private String name;
    private String mobile;
    private String type;
    private String mianJi;
    private String jiaGe;
    private String diZhi;
    /**
     * Stored apart from diZhi; this class neither joins nor compares the two.
     */
    private String xiangXiDiZhi;
    private String beizhu;
    /**
     * Any string is accepted; no set of allowed values is kept here.
     */
    private String mark;
    private String time;
    /**
     * A second time string alongside time; the class does not relate or format either one.
     */
    private String dingDanShiJian;

    public String getYanfangId() {
        return yanfangId;
    }

    public void setYanfangId(String yanfangId) {
        this.yanfangId = yanfangId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMianJi() {
        return mianJi;
    }

    public void setMianJi(String mianJi) {
        this.mianJi = mianJi;
    }

    public String getJiaGe() {
        return jiaGe;
    }

    public void setJiaGe(String jiaGe) {
        this.jiaGe = jiaGe;
    }

    public String getDiZhi() {
        return diZhi;
    }

    public void setDiZhi(String diZhi) {
        this.diZhi = diZhi;
    }

    public String getXiangXiDiZhi() {
        return xiangXiDiZhi;
    }

    public void setXiangXiDiZhi(String xiangXiDiZhi) {
        this.xiangXiDiZhi = xiangXiDiZhi;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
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

    public String getDingDanShiJian() {
        return dingDanShiJian;
    }

    public void setDingDanShiJian(String dingDanShiJian) {
        this.dingDanShiJian = dingDanShiJian;
    }
}
