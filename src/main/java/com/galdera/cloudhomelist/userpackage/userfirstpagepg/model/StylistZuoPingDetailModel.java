/*
 * Holds a list reply of works: status, message and a list of DataBean entries. Each entry carries
 * an id, a name, an image reference, text and a time, all as strings. The accessors do no
 * checking, so data is null when the reply lacks it.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Reply of shejishi.kl querySjszpList: a designer's works.
 */
public class StylistZuoPingDetailModel {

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Opaque id string; no format is assumed or checked here.
         */
        private String zpId;
        private String zpName;
        private String showImage;
        private String miaoshu;
        /**
         * The raw string from the reply; no date parsing happens here, so a change of format
         * passes through unnoticed until something parses it.
         */
        private String time;

        public String getZpId() {
            return zpId;
        }

        public void setZpId(String zpId) {
            this.zpId = zpId;
        }

        public String getZpName() {
            return zpName;
        }

        public void setZpName(String zpName) {
            this.zpName = zpName;
        }

        public String getShowImage() {
            return showImage;
        }

        public void setShowImage(String showImage) {
            this.showImage = showImage;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
