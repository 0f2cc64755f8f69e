/*
 * Holds a reply whose data is a list of lists: the outer list groups rows by kind, and each inner
 * list holds that kind's rows. All kinds share one DataBean that carries the union of their
 * fields. A row therefore fills only the fields its kind sends, and the rest stay null. Every
 * field is a String, so prices and counts must be parsed before use.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Reply of user.kl queryShopCar: four lists (foremen, supervisors, designers, packages).
 */
public class ShoppingCarModel {

    private String status;
    private String message;
    /**
     * The declared type List<List<DataBean>> lets Gson build DataBean objects in the inner lists
     * rather than maps. For example, data.get(0).get(2) is the third row of the first group.
     */
    private List<List<DataBean>> data;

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

    /**
     * Returns the held list itself, not a copy. An inner list can be empty when a group has no
     * rows, and an index at or past size() throws IndexOutOfBoundsException.
     */
    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    /**
     * One shape for every group, so reading a field that a group does not send, such as
     * gongsimingcheng on a package row, yields null rather than an error.
     */
    public static class DataBean {

        private String userid;
        private String name;
        private String photoid;
        private String zhuanye;
        private String goutong;
        private String fuwu;
        /**
         * qianyue and qianyueCount are separate Strings; the class does not relate one to the
         * other.
         */
        private String qianyue;
        private String anli;
        private String zuopin;
        private String zishu;
        private String gongzuonianxian;
        private String gongsimingcheng;
        private String gongsi;
        /**
         * yuanjia and xianjia are two independent price strings. Any difference between them must
         * be computed after parsing both; for example, "500" and "450" give 50.
         */
        private String yuanjia;
        private String xianjia;
        /**
         * A further price string, independent of yuanjia, xianjia and jiage; none of them is
         * derived from another here.
         */
        private String liangfangjiage;
        /**
         * tcid, imageid, fengge and jiage use the same names as fields in FitMealModel.DataBean,
         * so package rows are read with the same keys.
         */
        private String tcid;
        private String imageid;
        private String fengge;
        private String jiage;
        /**
         * Counts kept as text compare lexically: as Strings, "9" sorts after "10", so parse the
         * value before ordering rows by it.
         */
        private String qianyueCount;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhotoid() {
            return photoid;
        }

        public void setPhotoid(String photoid) {
            this.photoid = photoid;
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

        public String getQianyue() {
            return qianyue;
        }

        public void setQianyue(String qianyue) {
            this.qianyue = qianyue;
        }

        public String getAnli() {
            return anli;
        }

        public void setAnli(String anli) {
            this.anli = anli;
        }

        public String getZuopin() {
            return zuopin;
        }

        public void setZuopin(String zuopin) {
            this.zuopin = zuopin;
        }

        public String getZishu() {
            return zishu;
        }

        public void setZishu(String zishu) {
            this.zishu = zishu;
        }

        public String getGongzuonianxian() {
            return gongzuonianxian;
        }

        public void setGongzuonianxian(String gongzuonianxian) {
            this.gongzuonianxian = gongzuonianxian;
        }

        public String getGongsimingcheng() {
            return gongsimingcheng;
        }

        public void setGongsimingcheng(String gongsimingcheng) {
            this.gongsimingcheng = gongsimingcheng;
        }

        public String getGongsi() {
            return gongsi;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public String getYuanjia() {
            return yuanjia;
        }

        public void setYuanjia(String yuanjia) {
            this.yuanjia = yuanjia;
        }

        public String getXianjia() {
            return xianjia;
        }

        public void setXianjia(String xianjia) {
            this.xianjia = xianjia;
        }

        public String getLiangfangjiage() {
            return liangfangjiage;
        }

        public void setLiangfangjiage(String liangfangjiage) {
            this.liangfangjiage = liangfangjiage;
        }

        public String getTcid() {
            return tcid;
        }

        public void setTcid(String tcid) {
            this.tcid = tcid;
        }

        public String getImageid() {
            return imageid;
        }

        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        public String getFengge() {
            return fengge;
        }

        public void setFengge(String fengge) {
            this.fengge = fengge;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getQianyueCount() {
            return qianyueCount;
        }

        public void setQianyueCount(String qianyueCount) {
            this.qianyueCount = qianyueCount;
        }
    }
}
