/*
 * Holds one supervision request as fourteen string fields, read and written only through plain
 * getters and setters. No field is checked or converted here, so mianji and jige stay text.
 * UserAdapter formats them for display, adding "¥" before jige and "㎡" after mianji. Nothing in
 * this class relates the fields to each other.
 */
package com.galdera.cloudhomelist.supervisorpackager.Bean;

/**
 * One open supervision request of jianli.kl queryRequest, filled by hand from the reply rows.
 */
public class YeZhu {

    /**
     * userId and jianliId are kept as strings and never parsed here.
     */
    private String userId;
    private String jianliId;
    private String type;
    private String fangwu;
    private String zhangxiu;
    /**
     * Shown by UserAdapter with "㎡" appended.
     */
    private String mianji;
    private String time;
    /**
     * Kept as text; this class gives mark no fixed set of values.
     */
    private String mark;
    private String dizhi;
    private String xiangxi;
    /**
     * Shown by UserAdapter with "¥" in front.
     */
    private String jige;
    private String name;
    private String phone;
    private String beizhu;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getJianliId() {
        return jianliId;
    }

    public void setJianliId(String jianliId) {
        this.jianliId = jianliId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFangwu() {
        return fangwu;
    }

    public void setFangwu(String fangwu) {
        this.fangwu = fangwu;
    }

    public String getZhangxiu() {
        return zhangxiu;
    }

    public void setZhangxiu(String zhangxiu) {
        this.zhangxiu = zhangxiu;
    }

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getXiangxi() {
        return xiangxi;
    }

    public void setXiangxi(String xiangxi) {
        this.xiangxi = xiangxi;
    }

    public String getJige() {
        return jige;
    }

    public void setJige(String jige) {
        this.jige = jige;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }
}
