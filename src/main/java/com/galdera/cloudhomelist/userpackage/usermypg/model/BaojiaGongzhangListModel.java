/*
 * Keeps a parsed reply as a list of DataBean rows, each with id, contact and photo strings plus an
 * optional nested GzBaojiaBean; no member computes anything, so every rule lives with the code
 * that reads it. A reader walks getData(), then each row, then getGzBaojia() for the figures, and
 * has to check each step for null because every reference field starts null.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Reply of zhuangxiugongsi.kl queryGongZhangBaoJiaList: the foremen who took an order,
 * with their quotes (gzBaojia is null while unquoted).
 */
public class BaojiaGongzhangListModel {

    private String status;
    private String message;
    /**
     * getData returns this very list, not a copy, so sorting or removing rows through it changes
     * the model itself.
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

        /**
         * gzbjid, userid and yygzid are separate String fields; nothing here ties one to another,
         * so a caller that needs a particular id must read that field by name.
         */
        private String gzbjid;
        private String userid;
        private String yygzid;
        private String name;
        private String mobile;
        private String photoId;
        /**
         * Read through getGzBaojia(); calling getJiage() or another getter on it without a null
         * check throws NullPointerException for a row that has no quote yet.
         */
        private GzBaojiaBean gzBaojia;

        public String getGzbjid() {
            return gzbjid;
        }

        public void setGzbjid(String gzbjid) {
            this.gzbjid = gzbjid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getYygzid() {
            return yygzid;
        }

        public void setYygzid(String yygzid) {
            this.yygzid = yygzid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public GzBaojiaBean getGzBaojia() {
            return gzBaojia;
        }

        public void setGzBaojia(GzBaojiaBean gzBaojia) {
            this.gzBaojia = gzBaojia;
        }

        /**
         * Static nested, so it can be built without an enclosing DataBean instance and then set on
         * a row with setGzBaojia.
         */
        public static class GzBaojiaBean {

            /**
             * All six fields are String; to do arithmetic on jiage or any of yiqi through siqi a
             * caller must parse it first, e.g. Double.parseDouble("250.5") yields 250.5, while a
             * non-numeric string throws NumberFormatException.
             */
            private String jiage;
            private String baojiatime;
            private String yiqi;
            private String erqi;
            private String sanqi;
            private String siqi;

            public String getJiage() {
                return jiage;
            }

            public void setJiage(String jiage) {
                this.jiage = jiage;
            }

            public String getBaojiatime() {
                return baojiatime;
            }

            public void setBaojiatime(String baojiatime) {
                this.baojiatime = baojiatime;
            }

            public String getYiqi() {
                return yiqi;
            }

            public void setYiqi(String yiqi) {
                this.yiqi = yiqi;
            }

            public String getErqi() {
                return erqi;
            }

            public void setErqi(String erqi) {
                this.erqi = erqi;
            }

            public String getSanqi() {
                return sanqi;
            }

            public void setSanqi(String sanqi) {
                this.sanqi = sanqi;
            }

            public String getSiqi() {
                return siqi;
            }

            public void setSiqi(String siqi) {
                this.siqi = siqi;
            }
        }
    }
}
