/*
 * Wraps a parsed reply whose data is a single DataBean around a list of YijiBean rows, so reaching
 * a row takes getData().getYiji() and then an index; the classes only store and return values.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Reply of gongzhang.kl queryGongZhangBaoJia: the first level items of a foreman quote.
 */
public class BaoJiaDetail_GongZhangModel {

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
         * Null until set; a caller walking getData().getYiji() must check both getData() and this
         * list for null before indexing.
         */
        private List<YijiBean> yiji;

        public List<YijiBean> getYiji() {
            return yiji;
        }

        public void setYiji(List<YijiBean> yiji) {
            this.yiji = yiji;
        }

        public static class YijiBean {

            /**
             * All three row fields are String, so a numeric-looking value must be parsed by the
             * caller, and a non-numeric one makes Double.parseDouble throw NumberFormatException.
             */
            private String name;
            private String mianji;
            private String heji;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public String getHeji() {
                return heji;
            }

            public void setHeji(String heji) {
                this.heji = heji;
            }
        }
    }
}
