/*
 * Plain data holder for one reply with a single DataBean carrying a maioShu string, a time string
 * and a list of strings. It matches ShuiDianDetailModel's bean fields plus time, but data here is
 * one object rather than a list.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Reply of gongzhang.kl queryAlyq: the 油漆 stage with its image ids.
 */
public class YouQiDetailModel {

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

        private String maioShu;
        /**
         * Kept as a String. Nothing here parses or checks its format, so a caller that needs a
         * date must parse it itself.
         */
        private String time;
        private List<String> imageList;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMaioShu() {
            return maioShu;
        }

        public void setMaioShu(String maioShu) {
            this.maioShu = maioShu;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }
    }
}
