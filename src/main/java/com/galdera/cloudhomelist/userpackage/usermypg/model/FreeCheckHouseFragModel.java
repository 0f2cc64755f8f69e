/*
 * Carries a parsed reply with a status, a message and a list of DataBean rows, each a flat set of
 * six String fields; it has no logic.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Reply of zhuangxiufuwu.kl queryMianFeiYf: the owner's free inspection requests.
 */
public class FreeCheckHouseFragModel {

    private String status;
    private String message;
    /**
     * Null until set and shared by reference through getData, so an adapter that kept an earlier
     * list still sees the old one after setData replaces it, until it fetches the list again.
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

        private String mark;
        /**
         * dingdanshijian and time are two separate String times with no parsing here; ordering
         * rows by either needs a parse, since string order matches time order only when every
         * value has the same fixed-width format.
         */
        private String dingdanshijian;
        private String type;
        private String name;
        private String mianji;
        private String time;

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getDingdanshijian() {
            return dingdanshijian;
        }

        public void setDingdanshijian(String dingdanshijian) {
            this.dingdanshijian = dingdanshijian;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
