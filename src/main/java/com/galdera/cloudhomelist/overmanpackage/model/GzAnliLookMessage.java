/*
 * Models a response envelope whose data part is a list of entries, each a flat set of string
 * properties such as name, mobile, coordinates and alid. The outer fields message, id, status,
 * logger, serialVersionUID and responseTime sit beside data as plain strings. Neither class checks
 * or converts values, so an unset property reads as null.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.util.List;

public class GzAnliLookMessage {
	private String message;
    private String id;
    private String status;
    /**
     * getData returns this same list reference, so adding or removing entries through it changes
     * what this object holds; null until setData is called.
     */
    private List<DataEntity> data;
    private String logger;
    /**
     * An ordinary instance String, unrelated to Java serialization: it is neither static nor
     * final, and this class does not implement Serializable.
     */
    private String serialVersionUID;
    /**
     * Held as text; nothing here parses it into a time value.
     */
    private String responseTime;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(List<DataEntity> data) {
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

    public List<DataEntity> getData() {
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
     * Inner, not static: an entry cannot be created without a GzAnliLookMessage instance, written
     * outer.new DataEntity(), and each entry keeps a hidden reference to that instance.
     */
    public class DataEntity {
        private String mobile;
        private String name;
        private String mianji;
        private String dizhi;
        private String beizhu;
        private String fangwuType;
        /**
         * longitude and latitude are separate strings declared apart; nothing here pairs them or
         * checks that they fall in coordinate ranges.
         */
        private String longitude;
        private String xiangxidizhi;
        private String fangwuHuxing;
        private String fengge;
        /**
         * alid is a plain string; nothing here checks that the entries of one list have different
         * alid values.
         */
        private String alid;
        private String latitude;
        private String time;
        private String userid;
        private String shigongfangshi;

		public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public void setFengge(String fengge) {
            this.fengge = fengge;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setAlid(String alid) {
            this.alid = alid;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setFangwuHuxing(String fangwuHuxing) {
            this.fangwuHuxing = fangwuHuxing;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setXiangxidizhi(String xiangxidizhi) {
            this.xiangxidizhi = xiangxidizhi;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setShigongfangshi(String shigongfangshi) {
            this.shigongfangshi = shigongfangshi;
        }

        public void setFangwuType(String fangwuType) {
            this.fangwuType = fangwuType;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDizhi() {
            return dizhi;
        }

        public String getFengge() {
            return fengge;
        }

        public String getUserid() {
            return userid;
        }

        public String getAlid() {
            return alid;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public String getMianji() {
            return mianji;
        }

        public String getTime() {
            return time;
        }

        public String getFangwuHuxing() {
            return fangwuHuxing;
        }

        public String getName() {
            return name;
        }

        public String getXiangxidizhi() {
            return xiangxidizhi;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getShigongfangshi() {
            return shigongfangshi;
        }

        public String getFangwuType() {
            return fangwuType;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
