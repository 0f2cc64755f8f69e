/*
 * Holds a response whose data is a list of DataBean entries, each a wide, flat set of String
 * fields plus two nested lists. Several DataBean fields differ from one another only in letter
 * case, and each is its own field with its own getter and setter. Setters store values unchanged
 * and getters return them, so fields never set stay null and nothing is copied or validated.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

public class SearchModel {

    private String id;
    private String message;
    private String status;
    private Object logger;
    private Object serialVersionUID;
    private String responseTime;
    /**
     * Null until setData runs; setData keeps the given list reference, so getData returns that
     * same list, not a copy.
     */
    private List<DataBean> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getLogger() {
        return logger;
    }

    public void setLogger(Object logger) {
        this.logger = logger;
    }

    public Object getSerialVersionUID() {
        return serialVersionUID;
    }

    public void setSerialVersionUID(Object serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Shares many field names with FitJianLiModel.DataBean and GongZhangAnliDetailModel's
     * GongzhangBeanBean. Here, though, every scalar is a String, including distance, mark and
     * anli, which are Object in GongzhangBeanBean.
     */
    public static class DataBean {
        /**
         * Both list fields are stored by reference like data above and stay null until their
         * setters run.
         */
        private List<BuffBean> buff;
        private List<ImagesBean> images;
        private String anli;
        private String distance;
        private String fuwu;
        private String gongsi;
        private String gongzuonianxian;
        private String goutong;
        /**
         * String here, but Object in GzalBean and GongzhangBeanBean, so a value copied from those
         * needs a cast or conversion.
         */
        private String mark;
        private String mobile;
        private String name;
        private String photoid;
        /**
         * Separate from qianyueCount below; setting one leaves the other as it was, null if never
         * set.
         */
        private String qianyue;
        private String qq;
        private String quyu;
        private String userid;
        private String weixin;
        private String zhuanye;
        private String zishu;
        private String fengge;//风格
        private String jiage;
        private String qianyueCount;//客户加入次数
        private String qita;//其他
        private String tcid;//套餐id
        private String time;//时间

        /**
         * Separate from fuwu above. setFuWu writes only this field and getFuwu never sees it, so a
         * reader must use the getter whose spelling matches the setter that was called. The same
         * holds for gouTong and goutong, zhuanYe and zhuanye, and photoId and photoid.
         */
        private String fuWu;
        private String gouTong;
        private String jiFen;
        private String jianlishiId;
        private String photoId;
        private String qyShuLiang;
        private String userName;
        private String xianJia;
        private String yuanJia;
        private String zhuanYe;
        private String tel;//电话

        /**
         * A single String, independent of the images list above; filling one does not fill the
         * other.
         */
        private String imageid;  //图片路径

        /**
         * Kept as Strings like every other scalar here, so summing or comparing these values needs
         * the reader to parse them, and a null or non-numeric value fails at that parse.
         */
        private String contractCount;
        private String liangfangjiage;
        private String shejishoufei;
        private String sjsId;
        private String worksCount;

        public List<BuffBean> getBuff() {
            return buff;
        }

        public void setBuff(List<BuffBean> buff) {
            this.buff = buff;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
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

        public String getQita() {
            return qita;
        }

        public void setQita(String qita) {
            this.qita = qita;
        }

        public String getTcid() {
            return tcid;
        }

        public void setTcid(String tcid) {
            this.tcid = tcid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Reads only fuWu; a value stored through setFuwu is returned by getFuwu instead.
         */
        public String getFuWu() {
            return fuWu;
        }

        public void setFuWu(String fuWu) {
            this.fuWu = fuWu;
        }

        public String getGouTong() {
            return gouTong;
        }

        public void setGouTong(String gouTong) {
            this.gouTong = gouTong;
        }

        public String getJiFen() {
            return jiFen;
        }

        public void setJiFen(String jiFen) {
            this.jiFen = jiFen;
        }

        public String getJianlishiId() {
            return jianlishiId;
        }

        public void setJianlishiId(String jianlishiId) {
            this.jianlishiId = jianlishiId;
        }

        public String getQyShuLiang() {
            return qyShuLiang;
        }

        public void setQyShuLiang(String qyShuLiang) {
            this.qyShuLiang = qyShuLiang;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getXianJia() {
            return xianJia;
        }

        public void setXianJia(String xianJia) {
            this.xianJia = xianJia;
        }

        public String getYuanJia() {
            return yuanJia;
        }

        public void setYuanJia(String yuanJia) {
            this.yuanJia = yuanJia;
        }

        public String getZhuanYe() {
            return zhuanYe;
        }

        public void setZhuanYe(String zhuanYe) {
            this.zhuanYe = zhuanYe;
        }

        public String getContractCount() {
            return contractCount;
        }

        public void setContractCount(String contractCount) {
            this.contractCount = contractCount;
        }

        public String getLiangfangjiage() {
            return liangfangjiage;
        }

        public void setLiangfangjiage(String liangfangjiage) {
            this.liangfangjiage = liangfangjiage;
        }

        /**
         * Reads photoId, the camel-case field; getPhotoid reads the separate lowercase photoid
         * field.
         */
        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public String getShejishoufei() {
            return shejishoufei;
        }

        public void setShejishoufei(String shejishoufei) {
            this.shejishoufei = shejishoufei;
        }

        public String getSjsId() {
            return sjsId;
        }

        public void setSjsId(String sjsId) {
            this.sjsId = sjsId;
        }

        public String getWorksCount() {
            return worksCount;
        }

        public void setWorksCount(String worksCount) {
            this.worksCount = worksCount;
        }

        public String getAnli() {
            return anli;
        }

        public void setAnli(String anli) {
            this.anli = anli;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Reads the lowercase fuwu field, which only setFuwu writes.
         */
        public String getFuwu() {
            return fuwu;
        }

        public void setFuwu(String fuwu) {
            this.fuwu = fuwu;
        }

        public String getGongsi() {
            return gongsi;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public String getGongzuonianxian() {
            return gongzuonianxian;
        }

        public void setGongzuonianxian(String gongzuonianxian) {
            this.gongzuonianxian = gongzuonianxian;
        }

        /**
         * Paired with getGouTong; each returns its own field.
         */
        public String getGoutong() {
            return goutong;
        }

        public void setGoutong(String goutong) {
            this.goutong = goutong;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Reads photoid, the lowercase field, which GongzhangBeanBean also uses under the same
         * getter name.
         */
        public String getPhotoid() {
            return photoid;
        }

        public void setPhotoid(String photoid) {
            this.photoid = photoid;
        }

        public String getQianyue() {
            return qianyue;
        }

        public void setQianyue(String qianyue) {
            this.qianyue = qianyue;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        /**
         * Reads zhuanye. zhuanYe is a separate field reached through getZhuanYe.
         */
        public String getZhuanye() {
            return zhuanye;
        }

        public void setZhuanye(String zhuanye) {
            this.zhuanye = zhuanye;
        }

        public String getZishu() {
            return zishu;
        }

        public void setZishu(String zishu) {
            this.zishu = zishu;
        }

        public static class BuffBean {
        }

        public static class ImagesBean {
        }
    }
}
