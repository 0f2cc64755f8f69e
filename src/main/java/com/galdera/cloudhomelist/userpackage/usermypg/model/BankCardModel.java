/*
 * Holds one parsed reply as a status string, a message string and a list of DataBean rows, each
 * row carrying two String fields; it has no logic, so every value is kept exactly as it was set.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Reply of user.kl queryAccountCard: the user's bank cards.
 */
public class BankCardModel {

    private String status;
    private String message;
    /**
     * Starts null until setData runs, and getData hands back this same List reference, so edits a
     * caller makes to it show up here.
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

        private String accountname;
        private String accountno;

        public String getAccountname() {
            return accountname;
        }

        public void setAccountname(String accountname) {
            this.accountname = accountname;
        }

        public String getAccountno() {
            return accountno;
        }

        public void setAccountno(String accountno) {
            this.accountno = accountno;
        }
    }
}
