/*
 * Plain data holder for one reply whose data is a single DataBean, not a list: a time string, a
 * miaoShu string and a list of strings. No field is validated or defaulted, so an unset data, time
 * or images reads as null.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Reply of jianli.kl queryShuiDian / queryNiMu / queryYouQi: one supervision report.
 */
public class ShuiDian_jianli_model {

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

        private String time;
        private String miaoShu;
        /**
         * The list here is named images, while ShuiDianDetailModel and YouQiDetailModel use
         * imageList, and the text field is miaoShu rather than their maioShu. The beans are not
         * interchangeable.
         */
        private List<String> images;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMiaoShu() {
            return miaoShu;
        }

        public void setMiaoShu(String miaoShu) {
            this.miaoShu = miaoShu;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
