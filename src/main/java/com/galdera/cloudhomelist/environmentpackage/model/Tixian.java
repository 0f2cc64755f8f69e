/*
 * Plain mutable holder of nine string fields, each with a getter and a setter. Money, status, type
 * and time are all text, so any arithmetic, comparison or date handling must parse them where they
 * are used. A setter stores its argument as is, null included, and a field that is never set stays
 * null.
 */
package com.galdera.cloudhomelist.environmentpackage.model;

/**
 * One withdrawal of queryTiXian, filled by hand from the reply rows.
 */
public class Tixian {

    private String accountNo;
    /**
     * Kept as text, with no rounding or currency handling, so getMoney returns exactly what was
     * set.
     */
    private String money;
    private String name;
    private String status;
    private String tiXianId;
    private String time;
    private String type;
    private String userId;
    private String yinHang;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTiXianId() {
        return tiXianId;
    }

    public void setTiXianId(String tiXianId) {
        this.tiXianId = tiXianId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getYinHang() {
        return yinHang;
    }

    public void setYinHang(String yinHang) {
        this.yinHang = yinHang;
    }
}
