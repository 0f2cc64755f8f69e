/*
 * Holds the reply of two registration calls, where data arrives as a JSON array. The getter and
 * setter types differ so that callers read a single element while the list is filled from the
 * array.
 */
package com.galdera.cloudhomelist.userpackage.model;

import java.util.List;

/**
 * Reply of user.kl registerMobile (data[0].regcode) and checkMobileAndRegCode (data[0].userid).
 */
public class RegisterModel {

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

    /**
     * The server sends data as a one-element list; this returns that element, or null.
     */
    public DataBean getData() {
        // Examples: data null gives null, [] gives null, and [a, b] gives a, with any later
        // elements ignored.
        return data == null || data.isEmpty() ? null : data.get(0);
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * regcode and userid are filled by different calls; the one absent from a reply stays
         * null.
         */
        private String regcode;
        private String userid;

        public String getRegcode() {
            return regcode;
        }

        public void setRegcode(String regcode) {
            this.regcode = regcode;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
