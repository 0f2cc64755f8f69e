/*
 * Holds a reply about one work, so data is a single object rather than a list. It carries the
 * work's name, the designer's name, a time, a description and a list of image strings.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Reply of shejishi.kl querySjszpDetail: one work of a designer.
 */
public class SheJiShiZuoPingDetail {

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
         * zpName and sjsName are separate name fields; nothing here links or checks one against
         * the other.
         */
        private String zpName;
        private String sjsName;
        private String time;
        private String miaoshu;
        /**
         * Images in reply order; null when the key is absent, so a list or pager built from it
         * needs a null check.
         */
        private List<String> images;

        public String getZpName() {
            return zpName;
        }

        public void setZpName(String zpName) {
            this.zpName = zpName;
        }

        public String getSjsName() {
            return sjsName;
        }

        public void setSjsName(String sjsName) {
            this.sjsName = sjsName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
