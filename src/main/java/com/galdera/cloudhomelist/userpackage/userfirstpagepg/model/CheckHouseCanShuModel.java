/*
 * Holds a server reply as a status, a message and a list of rows that each carry one price string.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Reply of image.kl selectTxpz: the inspection prices, 毛坯 first.
 */
public class CheckHouseCanShuModel {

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
         * Kept as a String, so a caller must parse it before doing arithmetic; this class does no
         * number check.
         */
        private String jiage;

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }
    }
}
