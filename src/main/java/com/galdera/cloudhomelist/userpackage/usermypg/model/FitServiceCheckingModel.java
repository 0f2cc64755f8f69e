/*
 * Plain data holder for a response envelope: string id, message, status and responseTime, two
 * fields typed Object, and a data payload of nested lists of DataBean records. Each field has a
 * getter and a setter that read or write it directly, with no validation, defaulting or copying,
 * so a field never set reads back as null. DataBean is a flat record of string fields, several of
 * which differ only in letter case or an underscore and are stored separately.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * 装修状态模型类
 */

public class FitServiceCheckingModel {

    private String id;
    private String message;
    private String status;
    /**
     * logger and serialVersionUID are ordinary instance fields typed Object; the class implements
     * no interface, so serialVersionUID here plays no part in Java serialization and is just
     * another settable value.
     */
    private Object logger;
    private Object serialVersionUID;
    /**
     * Kept as a string; no parsing or time type is applied.
     */
    private String responseTime;

    /**
     * Two-level payload: an outer list whose elements are themselves lists of DataBean, so callers
     * index twice, e.g. getData().get(0).get(1) is the second record of the first group. Null
     * until setData is called.
     */
    private List<List<DataBean>> data;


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

    /**
     * Returns the status text as stored; this class attaches no meaning to its values and compares
     * it with nothing.
     */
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

    /**
     * Returns the stored list itself, so a caller's changes to the returned list are seen through
     * this model.
     */
    public List<List<DataBean>> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying; passing null clears the payload.
     */
    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances need no enclosing FitServiceCheckingModel. Every field is
     * a String, including latitude and longitude, so any arithmetic needs explicit parsing by the
     * caller.
     */
    public static class DataBean {


        /**
         * Declaration order has no effect on behaviour; shejiid and shejishiid are declared
         * further down among the accessors and behave like the fields listed here.
         */
        private String yanfangshiid;
        private String jianlishiid;
        private String tcid;
        private String huanjianshiid;
        private String pingjiaid;
        private String yanfangId;
        private String hjjcId;
        private String jianliId;
        private String userid;
        private String name;
        private String mobile;
        /**
         * Stored as text, so a caller converting latitude or longitude to a number must handle
         * null and text that does not parse.
         */
        private String latitude;
        private String longitude;
        private String mark;
        private String jifen;
        private String gongzhangid;
        private String yygzid;
        private String dingDanShiJian;
        /**
         * fangWuType, fangwuType and fangwu_type are three separate fields with their own
         * accessors (getFangWuType, getFangwuType, getFangwu_type); writing one never updates the
         * others, so read the one that was actually set.
         */
        private String fangWuType;
        private String fangwuType;
        private String fanwei;
        private String jzmj;
        /**
         * xiangxidizhi and xiangXiDiZhi differ only in case and are independent, as are the pairs
         * mianji and mianJi, jiage and jiaGe, dingdanshijian and dingDanShiJian, and dizhi and
         * diZhi.
         */
        private String xiangxidizhi;
        private String xiangXiDiZhi;
        private String yuSuan;
        private String diZhi;
        private String fangwu_type;
        private String mianji;
        private String mianJi;
        private String fangwu_huxing;
        private String fengge;
        private String zhuangXiuFengGe;
        private String beizhu;
        private String shenyu;
        private String type;
        private String jiage;
        private String jiaGe;
        private String dingdanshijian;
        private String dizhi;
        private String goutong;
        private String zhuanye;
        private String fuwu;
        private String ddId;
        private String time;
        private String gongsi;
        private String imageid;

        public String getYanfangshiid() {
            return yanfangshiid;
        }

        public void setYanfangshiid(String yanfangshiid) {
            this.yanfangshiid = yanfangshiid;
        }

        public String getJianlishiid() {
            return jianlishiid;
        }

        public void setJianlishiid(String jianlishiid) {
            this.jianlishiid = jianlishiid;
        }

        public String getTcid() {
            return tcid;
        }

        public void setTcid(String tcid) {
            this.tcid = tcid;
        }

        public String getHuanjianshiid() {
            return huanjianshiid;
        }

        public void setHuanjianshiid(String huanjianshiid) {
            this.huanjianshiid = huanjianshiid;
        }

        public String getPingjiaid() {
            return pingjiaid;
        }

        public void setPingjiaid(String pingjiaid) {
            this.pingjiaid = pingjiaid;
        }

        public String getYanfangId() {
            return yanfangId;
        }

        public void setYanfangId(String yanfangId) {
            this.yanfangId = yanfangId;
        }

        public String getHjjcId() {
            return hjjcId;
        }

        public void setHjjcId(String hjjcId) {
            this.hjjcId = hjjcId;
        }

        public String getJianliId() {
            return jianliId;
        }

        public void setJianliId(String jianliId) {
            this.jianliId = jianliId;
        }

        public String getFuwu() {
            return fuwu;
        }

        public void setFuwu(String fuwu) {
            this.fuwu = fuwu;
        }

        public String getGoutong() {
            return goutong;
        }

        public void setGoutong(String goutong) {
            this.goutong = goutong;
        }

        public String getZhuanye() {
            return zhuanye;
        }

        public void setZhuanye(String zhuanye) {
            this.zhuanye = zhuanye;
        }

        public String getJifen() {
            return jifen;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }

        private String shejiid;

        public String getShejiid() {
            return shejiid;
        }

        public void setShejiid(String shejiid) {
            this.shejiid = shejiid;
        }

        /**
         * Reads shejishiid, whose field is declared after this method; Java lets a method use a
         * field declared later in the class.
         */
        public String getShejishiid() {
            return shejishiid;
        }

        public void setShejishiid(String shejishiid) {
            this.shejishiid = shejishiid;
        }

        private String shejishiid;

        public String getYuSuan() {
            return yuSuan;
        }

        public void setYuSuan(String yuSuan) {
            this.yuSuan = yuSuan;
        }

        /**
         * Reads jiaGe only; a value stored through setJiage is held in a different field and is
         * not returned here.
         */
        public String getJiaGe() {
            return jiaGe;
        }

        public void setJiaGe(String jiaGe) {
            this.jiaGe = jiaGe;
        }

        /**
         * Reads xiangXiDiZhi, not xiangxidizhi; getXiangxidizhi further down returns the
         * lower-case field.
         */
        public String getXiangXiDiZhi() {
            return xiangXiDiZhi;
        }

        public void setXiangXiDiZhi(String xiangXiDiZhi) {
            this.xiangXiDiZhi = xiangXiDiZhi;
        }

        public String getGongsi() {
            return gongsi;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public String getImageid() {
            return imageid;
        }

        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        public String getDdId() {
            return ddId;
        }

        public void setDdId(String ddId) {
            this.ddId = ddId;
        }

        /**
         * Reads dingDanShiJian; getDingdanshijian returns the separate lower-case field.
         */
        public String getDingDanShiJian() {
            return dingDanShiJian;
        }

        public void setDingDanShiJian(String dingDanShiJian) {
            this.dingDanShiJian = dingDanShiJian;
        }

        /**
         * Reads fangwuType only; values stored through setFangWuType or setFangwu_type are not
         * visible here.
         */
        public String getFangwuType() {
            return fangwuType;
        }

        public void setFangwuType(String fangwuType) {
            this.fangwuType = fangwuType;
        }

        public String getFanwei() {
            return fanwei;
        }

        public void setFanwei(String fanwei) {
            this.fanwei = fanwei;
        }

        /**
         * Returns mianJi, not mianji; getMianji further down reads the lower-case field.
         */
        public String getMianJi() {
            return mianJi;
        }

        public void setMianJi(String mianJi) {
            this.mianJi = mianJi;
        }

        /**
         * Reads fangWuType, the capital-W field, which is independent of fangwuType and
         * fangwu_type.
         */
        public String getFangWuType() {
            return fangWuType;
        }

        public void setFangWuType(String fangWuType) {
            this.fangWuType = fangWuType;
        }

        public String getZhuangXiuFengGe() {
            return zhuangXiuFengGe;
        }

        public void setZhuangXiuFengGe(String zhuangXiuFengGe) {
            this.zhuangXiuFengGe = zhuangXiuFengGe;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Reads diZhi; getDizhi returns the separate lower-case dizhi field.
         */
        public String getDiZhi() {
            return diZhi;
        }

        public void setDiZhi(String diZhi) {
            this.diZhi = diZhi;
        }

        public String getJzmj() {
            return jzmj;
        }

        public void setJzmj(String jzmj) {
            this.jzmj = jzmj;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        /**
         * Lower-case counterpart of getDingDanShiJian; the two fields never share a value unless
         * both are set.
         */
        public String getDingdanshijian() {
            return dingdanshijian;
        }

        public void setDingdanshijian(String dingdanshijian) {
            this.dingdanshijian = dingdanshijian;
        }

        /**
         * Reads dizhi, independent of diZhi.
         */
        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getFangwu_huxing() {
            return fangwu_huxing;
        }

        public void setFangwu_huxing(String fangwu_huxing) {
            this.fangwu_huxing = fangwu_huxing;
        }

        /**
         * Reads the underscore field fangwu_type, the third of the three house-type fields.
         */
        public String getFangwu_type() {
            return fangwu_type;
        }

        public void setFangwu_type(String fangwu_type) {
            this.fangwu_type = fangwu_type;
        }

        public String getFengge() {
            return fengge;
        }

        public void setFengge(String fengge) {
            this.fengge = fengge;
        }

        public String getGongzhangid() {
            return gongzhangid;
        }

        public void setGongzhangid(String gongzhangid) {
            this.gongzhangid = gongzhangid;
        }

        /**
         * Reads jiage, the lower-case counterpart of jiaGe.
         */
        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        /**
         * Reads mianji, the lower-case counterpart of mianJi returned by getMianJi.
         */
        public String getMianji() {
            return mianji;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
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

        public String getShenyu() {
            return shenyu;
        }

        public void setShenyu(String shenyu) {
            this.shenyu = shenyu;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * Reads xiangxidizhi, independent of xiangXiDiZhi.
         */
        public String getXiangxidizhi() {
            return xiangxidizhi;
        }

        public void setXiangxidizhi(String xiangxidizhi) {
            this.xiangxidizhi = xiangxidizhi;
        }

        public String getYygzid() {
            return yygzid;
        }

        /**
         * Like every setter in DataBean, stores the value as given, including null or an empty
         * string, with no trimming or checking.
         */
        public void setYygzid(String yygzid) {
            this.yygzid = yygzid;
        }
    }
}
