/*
 * Stores a parsed reply with a status, a message and a list of DataBean rows of two String fields;
 * it only stores and returns values.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Reply of user.kl queryChongZhiRecord: the user's recharges.
 */
public class ChongZhiRecordModel {

    private String status;
    private String message;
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

        /**
         * money is text, not a number, so sorting or summing rows needs a parse first; compared as
         * strings, "9" sorts after "10".
         */
        private String money;
        private String time;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
