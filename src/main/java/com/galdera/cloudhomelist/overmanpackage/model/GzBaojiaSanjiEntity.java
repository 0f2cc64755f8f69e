/*
 * Plain holder of five string fields with getters and setters. heji is stored as given and is not
 * computed from danjia and mianji here, so nothing keeps the three consistent. Any check or
 * recalculation belongs to the caller.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

/**
 * Third level of a foreman quote (sanji): item, detail, unit price, area and total.
 */
public class GzBaojiaSanjiEntity {

    private String xiangmu;
    private String xiangqing;
    private String danjia;
    private String mianji;
    private String heji;

    public String getXiangmu() {
        return xiangmu;
    }

    public void setXiangmu(String xiangmu) {
        this.xiangmu = xiangmu;
    }

    public String getXiangqing() {
        return xiangqing;
    }

    public void setXiangqing(String xiangqing) {
        this.xiangqing = xiangqing;
    }

    public String getDanjia() {
        return danjia;
    }

    public void setDanjia(String danjia) {
        this.danjia = danjia;
    }

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getHeji() {
        return heji;
    }

    public void setHeji(String heji) {
        this.heji = heji;
    }
}
