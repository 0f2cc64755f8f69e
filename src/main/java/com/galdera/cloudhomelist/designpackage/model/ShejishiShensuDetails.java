/*
 * Holds a response with the same six text fields as ShejiShiShensu, but with a single DataEntity
 * instead of a list. The DataEntity carries twenty-one text fields, and eighteen of them share
 * names with YeZhuXuqiu.DataEntity. Its own id, logger and serialVersionUID are independent of the
 * outer fields of the same names. All values are stored and returned as given, with no parsing or
 * checks, and stay null until set.
 */
package com.galdera.cloudhomelist.designpackage.model;

public class ShejishiShensuDetails {

    /**
     * A single object rather than a list; it is null until setData is called, so a chained
     * getData().getX() call throws NullPointerException when no data was set.
     */
    private DataEntity data;
    private String id;
    private String status;
    private String responseTime;
    private String serialVersionUID;
    private String logger;
    private String message;

    /**
     * Keeps the given reference, so changes made later to that DataEntity through any other
     * reference are seen through getData.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public void setSerialVersionUID(String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public void setLogger(String logger) {
        this.logger = logger;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public String getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getLogger() {
        return logger;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Non-static, so it can only be created against an enclosing ShejishiShensuDetails (outer.new
     * DataEntity()) and holds a hidden reference to it; that enclosing object need not be the one
     * whose data field points to it.
     */
    public class DataEntity {
        /**
         * Latitude and longitude are plain strings; nothing here parses or range-checks them, so
         * any numeric use must parse the text itself.
         */
        private String latitude;
        private String shejiid;
        private String baojia;
        private String shengyu;
        private String fengge;
        private String dizhi;
        private String mark;
        private String beizhu;
        /**
         * This id is separate from the outer ShejishiShensuDetails.id; setting either one leaves
         * the other unchanged.
         */
        private String id;
        private String fanwei;
        private String mianji;
        private String time;
        private String name;
        private String xiangxidizhi;
        /**
         * Both logger here and serialVersionUID below are ordinary String fields with accessors,
         * unrelated to the outer fields of the same names.
         */
        private String logger;
        private String longitude;
        private String serialVersionUID;
        private String shejishiid;
        private String mobile;
        /**
         * Stored as text, like time above; neither value is parsed into a date, so ordering or
         * comparing them is left to the caller.
         */
        private String dingdanshijian;
        /**
         * Like every field here, it accepts any string, including an empty one, with no check
         * against a fixed set of values.
         */
        private String fangwuType;

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setShejiid(String shejiid) {
            this.shejiid = shejiid;
        }

        public void setBaojia(String baojia) {
            this.baojia = baojia;
        }

        public void setShengyu(String shengyu) {
            this.shengyu = shengyu;
        }

        public void setFengge(String fengge) {
            this.fengge = fengge;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFanwei(String fanwei) {
            this.fanwei = fanwei;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setXiangxidizhi(String xiangxidizhi) {
            this.xiangxidizhi = xiangxidizhi;
        }

        public void setLogger(String logger) {
            this.logger = logger;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setSerialVersionUID(String serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public void setShejishiid(String shejishiid) {
            this.shejishiid = shejishiid;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setDingdanshijian(String dingdanshijian) {
            this.dingdanshijian = dingdanshijian;
        }

        public void setFangwuType(String fangwuType) {
            this.fangwuType = fangwuType;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getShejiid() {
            return shejiid;
        }

        public String getBaojia() {
            return baojia;
        }

        public String getShengyu() {
            return shengyu;
        }

        public String getFengge() {
            return fengge;
        }

        public String getDizhi() {
            return dizhi;
        }

        public String getMark() {
            return mark;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public String getId() {
            return id;
        }

        public String getFanwei() {
            return fanwei;
        }

        public String getMianji() {
            return mianji;
        }

        public String getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public String getXiangxidizhi() {
            return xiangxidizhi;
        }

        public String getLogger() {
            return logger;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getSerialVersionUID() {
            return serialVersionUID;
        }

        public String getShejishiid() {
            return shejishiid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDingdanshijian() {
            return dingdanshijian;
        }

        public String getFangwuType() {
            return fangwuType;
        }
    }
}
