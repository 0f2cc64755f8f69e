/*
 * Wraps a parsed reply whose data holds one UserBean, so a profile field is read as
 * getData().getUser() then a getter, with a null check at each of the two levels since both start
 * null. UserBean is a flat set of seven Strings with accessors and no logic.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

/**
 * Reply of user.kl queryYonghuXinxi: data.user is the owner's profile.
 */
public class OwnInformationModel {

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
         * Null until setUser runs; a DataBean can exist with no user, so getData() being non-null
         * does not make getUser() safe to dereference.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {

            private String photoid;
            private String nickname;
            /**
             * sex is a String, not a boolean or enum, so any branch on it must compare with equals
             * against the exact text that was set.
             */
            private String sex;
            private String mobile;
            /**
             * sheng, shi and qu are three separate Strings; joining them for display is left to
             * callers, and a null part concatenates as the text null.
             */
            private String sheng;
            private String shi;
            private String qu;

            public String getPhotoid() {
                return photoid;
            }

            public void setPhotoid(String photoid) {
                this.photoid = photoid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getSheng() {
                return sheng;
            }

            public void setSheng(String sheng) {
                this.sheng = sheng;
            }

            public String getShi() {
                return shi;
            }

            public void setShi(String shi) {
                this.shi = shi;
            }

            public String getQu() {
                return qu;
            }

            public void setQu(String qu) {
                this.qu = qu;
            }
        }
    }
}
