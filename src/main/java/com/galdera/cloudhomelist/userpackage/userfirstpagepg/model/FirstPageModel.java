/*
 * Holds one parsed reply, with status and message describing the call and data the list of cases.
 * Every field is text or a list of text and stays null until set, so a field the reply lacks reads
 * as null, not as an empty list or string. The list getters return the stored list itself, not a
 * copy, so adding to a returned list changes the model.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Reply of user.kl queryZxtcAl: the package cases shown on the home page.
 */
public class FirstPageModel {

    private String status;
    private String message;
    /**
     * Null when the reply carried no data, so check it before iterating.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String tcid;
        private String name;
        private String fengge;
        private String miaoshu;
        private String time;
        /**
         * May be null or empty; a caller that shows the first image must check the size before
         * get(0).
         */
        private List<String> alImageList;

        public String getTcid() {
            return tcid;
        }

        public void setTcid(String tcid) {
            this.tcid = tcid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFengge() {
            return fengge;
        }

        public void setFengge(String fengge) {
            this.fengge = fengge;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<String> getAlImageList() {
            return alImageList;
        }

        public void setAlImageList(List<String> alImageList) {
            this.alImageList = alImageList;
        }
    }
}
