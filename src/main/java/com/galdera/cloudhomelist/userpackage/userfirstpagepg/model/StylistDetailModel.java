/*
 * Holds one parsed JSON reply as plain fields: a status string, a message and a single nested
 * DataBean with one designer's details. Every getter returns its stored field and every setter
 * replaces it. Nothing is checked or converted, so every value, counts included, arrives as a
 * string, and a field missing from the JSON stays null. If a name-matching parser such as Gson
 * fills the class, as the activities here do for similar replies, renaming a field silently leaves
 * it null.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

/**
 * Reply of shejishi.kl querySjsInfo: one designer.
 */
public class StylistDetailModel {

    /**
     * Outcome flag of the reply; the activities shown treat only the exact string "Y" as success
     * and otherwise display message.
     */
    private String status;
    private String message;
    /**
     * A single object, unlike the list in StylistModel; it is null when the reply has no data key,
     * so check it before calling any DataBean getter.
     */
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

    /**
     * Detail fields of one designer, all kept as strings. A count such as contractCount must be
     * parsed before any arithmetic, and an empty or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static class DataBean {

        private String name;
        /**
         * A string even though it holds a count, so a missing key gives null rather than zero.
         */
        private String contractCount;
        private String zhuanye;
        private String goutong;
        private String fuwu;
        private String quyu;
        private String gongzuonianxian;
        private String shanchang;
        private String fanwei;
        private String liangfangjiage;
        private String shejishoufei;
        private String zhucaipeigou;
        private String ruanzhuangpeigou;
        private String zishu;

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

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public String getGongzuonianxian() {
            return gongzuonianxian;
        }

        public void setGongzuonianxian(String gongzuonianxian) {
            this.gongzuonianxian = gongzuonianxian;
        }

        public String getShanchang() {
            return shanchang;
        }

        public void setShanchang(String shanchang) {
            this.shanchang = shanchang;
        }

        public String getFanwei() {
            return fanwei;
        }

        public void setFanwei(String fanwei) {
            this.fanwei = fanwei;
        }

        public String getLiangfangjiage() {
            return liangfangjiage;
        }

        public void setLiangfangjiage(String liangfangjiage) {
            this.liangfangjiage = liangfangjiage;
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

        public String getZishu() {
            return zishu;
        }

        public void setZishu(String zishu) {
            this.zishu = zishu;
        }
    }
}
