/*
 * Holds a parsed withdrawal reply: status and message strings beside a list of rows. Each row
 * keeps account number, amount, name, status, time and type as strings, with plain accessors and
 * no validation.
 */
package com.galdera.cloudhomelist.designpackage.model;

import java.util.List;

/**
 * Reply of shejishi.kl queryTiXian: the designer's withdrawals.
 */
public class Tixian {

    private String status;
    private String message;
    /**
     * Stays null until setData runs; callers iterating it must handle null as well as an empty
     * list.
     */
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Static, so rows can be created without an outer Tixian instance.
     */
    public static class DataEntity {

        private String accountNo;
        /**
         * Text, not a number: any sum or comparison of amounts needs parsing first, and a
         * malformed value only fails there.
         */
        private String money;
        private String name;
        private String status;
        private String time;
        private String type;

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
    }
}
