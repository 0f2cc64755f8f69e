/*
 * Wraps a server response whose data part is a list of records, each an instance of the inner
 * DataEntity class. It has the same outer field names as YFProjectDetails. Its DataEntity holds
 * the same sixteen record values as that class's DataEntity, minus logger and serialVersionUID.
 * All values are Strings, and both classes implement Serializable.
 */
package com.galdera.cloudhomelist.housepackage.model;

import java.io.Serializable;
import java.util.List;

public class YFXuqiu implements Serializable{

    /**
     * message
     * id
     * status
     * data : 需求列表
     */

    private String message;
    private String id;
    private String status;
    /**
     * Null until setData runs and possibly empty afterwards, so code iterating getData must guard
     * against both before reading any entry.
     */
    private List<DataEntity> data;
    private String logger;
    /**
     * Stored as ordinary data. Java serialization honours only a static final long of this name
     * for versioning, so the class's stream id is computed from its structure.
     */
    private String serialVersionUID;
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

    /**
     * Keeps the given list reference without copying, so later edits to that list, or to the list
     * returned by getData, change this object's data.
     */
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
     * Non-static, so each record holds a hidden reference to its YFXuqiu. New records are created
     * as outer.new DataEntity(), and serializing a record also writes the enclosing response
     * object.
     */
    public class DataEntity implements Serializable{

        private String userId;
        /**
         * Coordinates are held as text exactly as set; nothing here parses them or checks their
         * range.
         */
        private String latitude;
        private String longitude;
        private String jiaGe;
        private String xiangXiDiZhi;
        private String mark;
        private String dingDanShiJian;
        private String id;
        private String time;
        private String name;
        private String mobile;
        private String diZhi;
        private String type;
        private String mianJi;
        private String beizhu;
        private String yanfangId;

        /**
         * Setters here assign directly with no checks, so a null or empty value is returned
         * unchanged by the matching getter.
         */
        public void setYanfangId(String yanfangId) {
            this.yanfangId = yanfangId;
        }

        public void setJiaGe(String jiaGe) {
            this.jiaGe = jiaGe;
        }

        public void setXiangXiDiZhi(String xiangXiDiZhi) {
            this.xiangXiDiZhi = xiangXiDiZhi;
        }

        public void setDingDanShiJian(String dingDanShiJian) {
            this.dingDanShiJian = dingDanShiJian;
        }

        public void setMianJi(String mianJi) {
            this.mianJi = mianJi;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setDiZhi(String diZhi) {
            this.diZhi = diZhi;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getYanfangId() {
            return yanfangId;
        }

        public String getJiaGe() {
            return jiaGe;
        }

        public String getXiangXiDiZhi() {
            return xiangXiDiZhi;
        }

        public String getDingDanShiJian() {
            return dingDanShiJian;
        }

        public String getMianJi() {
            return mianJi;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public String getMark() {
            return mark;
        }

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getDiZhi() {
            return diZhi;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
