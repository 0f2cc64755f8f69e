/*
 * Plain data holder for a reply: a status string, a message string and a list of DataBean entries,
 * each pairing a maioShu string with a list of strings. It has no logic; every field starts null
 * and changes only through its setter, so readers must allow for a null list or null entries.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Reply of gongzhang.kl queryAlsd: the four 水电 groups with their image ids.
 */
public class ShuiDianDetailModel {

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

    /**
     * Static nested, so a DataBean holds no reference to the enclosing reply and can be built on
     * its own.
     */
    public static class DataBean {

        private String maioShu;
        private List<String> imageList;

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
