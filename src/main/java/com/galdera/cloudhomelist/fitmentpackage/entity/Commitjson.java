/*
 * Plain bean that pairs an alid String with a list of SubmitJson entries; unlike BaojiaMessage, it
 * does not implement Serializable.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.util.List;

/**
 * 接单提交实体类
 */

public class Commitjson {
    public String getAlid() {
        return alid;
    }

    public void setAlid(String alid) {
        this.alid = alid;
    }

    private String alid;//接单id

    public List<SubmitJson> getSd() {
        return sd;
    }

    public void setSd(List<SubmitJson> sd) {
        this.sd = sd;
    }

    private List<SubmitJson> sd;

}
