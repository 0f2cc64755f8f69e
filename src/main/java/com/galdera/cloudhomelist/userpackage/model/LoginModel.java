/*
 * Data holder for the login reply, with fields named after the reply's JSON keys. status and
 * message sit at the top level, and data is an object whose user holds the account's values. The
 * nested static classes mirror the nesting of the JSON, so renaming a field breaks its mapping to
 * the matching key.
 */
package com.galdera.cloudhomelist.userpackage.model;

/**
 * Reply of user.kl denglu: data.user is the logged-in user.
 */
public class LoginModel {

    private String status;
    private String message;
    /**
     * Null when the reply carries no data object, so check it before calling getUser.
     */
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

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Every value is a String, including userid, so code that needs a number must parse it.
         */
        public static class UserBean {

            private String userid;
            private String username;
            private String password;
            private String zhifumima;
            private String type;
            private String mark;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getZhifumima() {
                return zhifumima;
            }

            public void setZhifumima(String zhifumima) {
                this.zhifumima = zhifumima;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }
        }
    }
}
