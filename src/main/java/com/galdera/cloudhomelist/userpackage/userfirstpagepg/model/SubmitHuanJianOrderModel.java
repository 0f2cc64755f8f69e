/*
 * Holds the reply to an order submission: status, message and a DataBean whose only field is the
 * new order's id. If the reply has no data key, getData() returns null and must be checked before
 * calling getHjjcid().
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

/**
 * Reply of user.kl insertHjjc: the id of the new order.
 */
public class SubmitHuanJianOrderModel {

    private String status;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All lower case, so a name-matching parser fills it only from the key hjjcid; any other
         * casing leaves it null.
         */
        private String hjjcid;

        public String getHjjcid() {
            return hjjcid;
        }

        public void setHjjcid(String hjjcid) {
            this.hjjcid = hjjcid;
        }
    }
}
