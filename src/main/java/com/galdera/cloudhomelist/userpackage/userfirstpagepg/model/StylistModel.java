/*
 * Holds a list reply: status, message and a list of DataBean entries, one summary per designer.
 * The accessors only store and return the list the parser built. data is null when the key is
 * absent and empty when the reply lists nobody, so code that iterates it should handle both cases.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Reply of shejishi.kl queryShejishiList: the designers.
 */
public class StylistModel {

    private String status;
    private String message;
    /**
     * Entries keep the order of the JSON array, and the list is handed out without copying.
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

    /**
     * Summary of one designer. sjsId and photoId exist only here and not in
     * StylistDetailModel.DataBean, so the ids have to come from a list entry.
     */
    public static class DataBean {

        private String sjsId;
        private String photoId;
        private String name;
        private String contractCount;
        /**
         * Held as a string like the other counts, so it must be parsed before it can be compared
         * numerically.
         */
        private String worksCount;
        private String zhuanye;
        private String goutong;
        private String fuwu;
        private String shejishoufei;

        public String getSjsId() {
            return sjsId;
        }

        public void setSjsId(String sjsId) {
            this.sjsId = sjsId;
        }

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContractCount() {
            return contractCount;
        }

        public void setContractCount(String contractCount) {
            this.contractCount = contractCount;
        }

        public String getWorksCount() {
            return worksCount;
        }

        public void setWorksCount(String worksCount) {
            this.worksCount = worksCount;
        }

        public String getZhuanye() {
            return zhuanye;
        }

        public void setZhuanye(String zhuanye) {
            this.zhuanye = zhuanye;
        }

        public String getGoutong() {
            return goutong;
        }

        public void setGoutong(String goutong) {
            this.goutong = goutong;
        }

        public String getFuwu() {
            return fuwu;
        }

        public void setFuwu(String fuwu) {
            this.fuwu = fuwu;
        }

        public String getShejishoufei() {
            return shejishoufei;
        }

        public void setShejishoufei(String shejishoufei) {
            this.shejishoufei = shejishoufei;
        }
    }
}
