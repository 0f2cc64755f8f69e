/*
 * Wraps one DataEntity record with the six String metadata fields shared by the other wrappers in
 * this package. The record is wide, with thirty String fields, among them latitude, longitude,
 * mobile and name, all kept as text with no numeric or date parsing. Two pairs of fields,
 * fangwu_type with fangwuType and fangwu_huxing with fangwuHuxing, differ only in spelling yet are
 * fully independent, so code must read the spelling that was actually written.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

/**
 * Outer holder; getData returns the single record, or null before setData has run.
 */
public class GzShensuDetails {

    private DataEntity data;
    private String id;
    private String message;
    private String responseTime;
    private String status;
    private String logger;
    private String serialVersionUID;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setLogger(String logger) {
        this.logger = logger;
    }

    public void setSerialVersionUID(String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    public String getLogger() {
        return logger;
    }

    public String getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getResponseTime() {
        return responseTime;
    }

    /**
     * Non-static inner class tied to an enclosing GzShensuDetails; code outside this class builds
     * it as outer.new DataEntity(). Each field has its own getter and setter, and no accessor
     * touches any other field.
     */
    public class DataEntity {

        /**
         * Every field here is a String, so nothing stops a caller from storing non-numeric text;
         * no value is computed from another field, and no relation between fields is checked.
         */
        private String baojia;
        private String baozhengjin;
        private String yizhifu;
        private String jiage;
        /**
         * The id-like fields userid, id, yygzid and gongzhangid are each stored on their own; none
         * is derived from another or from the outer id.
         */
        private String userid;
        private String id;
        private String mianji;
        /**
         * Underscore spelling, independent of fangwuType below; for example, after
         * setFangwu_type("x"), getFangwuType() still returns null.
         */
        private String fangwu_type;
        private String time;
        private String name;
        private String logger;
        private String shenyu;
        /**
         * Same split as fangwu_type: setFangwu_huxing writes only this field, and getFangwuHuxing
         * never sees its value.
         */
        private String fangwu_huxing;
        private String serialVersionUID;
        /**
         * Coordinates are kept as text; longitude and latitude are not validated or paired, so one
         * can be set while the other stays null.
         */
        private String longitude;
        private String dingdanshijian;
        private String yygzid;
        private String dizhi;
        private String fengge;
        private String beizhu;
        private String mark;
        private String zongjine;
        private String xiangxidizhi;
        private String latitude;
        private String shigongfangshi;
        private String gongzhangid;
        private String daizhifu;
        private String mobile;

        /**
         * Camel-case counterparts of fangwu_huxing and fangwu_type with their own accessors;
         * nothing copies values between the two spellings.
         */
        private String  fangwuHuxing;
        private String  fangwuType;

        /**
         * Returns only the camel-case field; the underscore value is read through
         * getFangwu_huxing.
         */
        public String getFangwuHuxing() {
            return fangwuHuxing;
        }

        public void setFangwuHuxing(String fangwuHuxing) {
            this.fangwuHuxing = fangwuHuxing;
        }

        /**
         * Reads only fangwuType; a value written through setFangwu_type is returned by
         * getFangwu_type instead.
         */
        public String getFangwuType() {
            return fangwuType;
        }

        public void setFangwuType(String fangwuType) {
            this.fangwuType = fangwuType;
        }

        public void setBaojia(String baojia) {
            this.baojia = baojia;
        }

        public void setBaozhengjin(String baozhengjin) {
            this.baozhengjin = baozhengjin;
        }

        public void setYizhifu(String yizhifu) {
            this.yizhifu = yizhifu;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        /**
         * Writes only the underscore field, leaving fangwuType unchanged.
         */
        public void setFangwu_type(String fangwu_type) {
            this.fangwu_type = fangwu_type;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLogger(String logger) {
            this.logger = logger;
        }

        public void setShenyu(String shenyu) {
            this.shenyu = shenyu;
        }

        public void setFangwu_huxing(String fangwu_huxing) {
            this.fangwu_huxing = fangwu_huxing;
        }

        public void setSerialVersionUID(String serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setDingdanshijian(String dingdanshijian) {
            this.dingdanshijian = dingdanshijian;
        }

        public void setYygzid(String yygzid) {
            this.yygzid = yygzid;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public void setFengge(String fengge) {
            this.fengge = fengge;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setZongjine(String zongjine) {
            this.zongjine = zongjine;
        }

        public void setXiangxidizhi(String xiangxidizhi) {
            this.xiangxidizhi = xiangxidizhi;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setShigongfangshi(String shigongfangshi) {
            this.shigongfangshi = shigongfangshi;
        }

        public void setGongzhangid(String gongzhangid) {
            this.gongzhangid = gongzhangid;
        }

        public void setDaizhifu(String daizhifu) {
            this.daizhifu = daizhifu;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBaojia() {
            return baojia;
        }

        public String getBaozhengjin() {
            return baozhengjin;
        }

        public String getYizhifu() {
            return yizhifu;
        }

        public String getJiage() {
            return jiage;
        }

        public String getUserid() {
            return userid;
        }

        public String getId() {
            return id;
        }

        public String getMianji() {
            return mianji;
        }

        public String getFangwu_type() {
            return fangwu_type;
        }

        public String getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public String getLogger() {
            return logger;
        }

        public String getShenyu() {
            return shenyu;
        }

        public String getFangwu_huxing() {
            return fangwu_huxing;
        }

        public String getSerialVersionUID() {
            return serialVersionUID;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getDingdanshijian() {
            return dingdanshijian;
        }

        public String getYygzid() {
            return yygzid;
        }

        public String getDizhi() {
            return dizhi;
        }

        public String getFengge() {
            return fengge;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public String getMark() {
            return mark;
        }

        public String getZongjine() {
            return zongjine;
        }

        public String getXiangxidizhi() {
            return xiangxidizhi;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getShigongfangshi() {
            return shigongfangshi;
        }

        public String getGongzhangid() {
            return gongzhangid;
        }

        public String getDaizhifu() {
            return daizhifu;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
