/*
 * Carries a parsed reply whose data is one DataBean with three double amounts and a list of
 * UserDetailBean rows, each a set of five Strings. The amounts are primitives and the row money is
 * text, so comparing a row with the totals needs a parse first; no member derives or checks any
 * value.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Reply of user.kl queryMyAccount: the balance and the account movements.
 */
public class MyZhangHuModel {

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
         * Primitive doubles start at 0.0, not null, so an unset amount cannot be told from a real
         * zero; nothing here relates the three amounts to one another.
         */
        private double balance;
        /**
         * Binary floating point is inexact for decimals: 0.1 + 0.2 gives 0.30000000000000004, so
         * format to two places before display and avoid == when comparing amounts.
         */
        private double availableAmount;
        private double amountFrozen;
        private List<UserDetailBean> userDetail;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getAvailableAmount() {
            return availableAmount;
        }

        public void setAvailableAmount(double availableAmount) {
            this.availableAmount = availableAmount;
        }

        public double getAmountFrozen() {
            return amountFrozen;
        }

        public void setAmountFrozen(double amountFrozen) {
            this.amountFrozen = amountFrozen;
        }

        public List<UserDetailBean> getUserDetail() {
            return userDetail;
        }

        public void setUserDetail(List<UserDetailBean> userDetail) {
            this.userDetail = userDetail;
        }

        public static class UserDetailBean {

            /**
             * money is a String while the totals above are double; Double.parseDouble("12.50")
             * gives 12.5 for comparison, and a non-numeric value throws NumberFormatException.
             */
            private String money;
            private String detail;
            private String address;
            private String type;
            private String time;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
