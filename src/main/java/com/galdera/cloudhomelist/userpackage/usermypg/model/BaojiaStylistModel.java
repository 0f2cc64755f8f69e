/*
 * Stores a parsed reply whose data is a list of DataBean rows, each a flat set of fourteen String
 * fields with no nested object below it. Nothing is derived or checked, so values arrive and leave
 * as raw text and any parsing or comparison happens in the caller.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Reply of zhuangxiugongsi.kl queryShejiBaoJia: the designers who took an order, with their
 * quotes (sjsbjid is "" while unquoted).
 */
public class BaojiaStylistModel {

    private String status;
    private String message;
    /**
     * Null before setData and returned by reference from getData; a caller must null-check it
     * before iterating.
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
         * Compare this and the other String ids with equals, not ==, since two equal strings read
         * from a reply need not be the same object.
         */
        private String sjsbjid;
        private String shejishiid;
        private String name;
        private String tel;
        private String photoId;
        /**
         * time is a raw String with no parsing here; any format check or conversion belongs to the
         * caller.
         */
        private String time;
        /**
         * shejishoufei through qita and heji are separate Strings; nothing here keeps heji in step
         * with the others, so setting one leaves the rest unchanged.
         */
        private String shejishoufei;
        private String zhucaipeigou;
        private String ruanzhuangpeigou;
        private String qita;
        private String heji;
        /**
         * yiqi, erqi and sanqi are three fields here, against four (up to siqi) in the foreman
         * quote bean, so code shared between the two quote lists cannot treat them as one shape.
         */
        private String yiqi;
        private String erqi;
        private String sanqi;

        public String getSjsbjid() {
            return sjsbjid;
        }

        public void setSjsbjid(String sjsbjid) {
            this.sjsbjid = sjsbjid;
        }

        public String getShejishiid() {
            return shejishiid;
        }

        public void setShejishiid(String shejishiid) {
            this.shejishiid = shejishiid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getShejishoufei() {
            return shejishoufei;
        }

        public void setShejishoufei(String shejishoufei) {
            this.shejishoufei = shejishoufei;
        }

        public String getZhucaipeigou() {
            return zhucaipeigou;
        }

        public void setZhucaipeigou(String zhucaipeigou) {
            this.zhucaipeigou = zhucaipeigou;
        }

        public String getRuanzhuangpeigou() {
            return ruanzhuangpeigou;
        }

        public void setRuanzhuangpeigou(String ruanzhuangpeigou) {
            this.ruanzhuangpeigou = ruanzhuangpeigou;
        }

        public String getQita() {
            return qita;
        }

        public void setQita(String qita) {
            this.qita = qita;
        }

        public String getHeji() {
            return heji;
        }

        public void setHeji(String heji) {
            this.heji = heji;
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
    }
}
