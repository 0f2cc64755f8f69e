/*
 * Holds an order-list reply: six strings, including status and message, around a list of
 * DataEntity rows. Each DataEntity carries nineteen string values, including longitude and
 * latitude, plus one nested GzBaojiaEntity with fourteen more strings. Both nested types are
 * inner, non-static Serializable classes, so each instance belongs to an instance of the class
 * around it and is written out together with it. Values are only stored and returned; nothing here
 * parses numbers or checks ids.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.io.Serializable;
import java.util.List;

//工长订单列表
public class GZDDList implements Serializable {

    private String message;
    private String id;
    private String status;
    private String logger;
    /**
     * A String instance field; only a static final long of this name affects Java serialization,
     * so this is carried as plain data.
     */
    private String serialVersionUID;
    private String responseTime;
    /**
     * A list here, unlike BaojiaMessage, whose data is one object; it stays null until setData
     * runs.
     */
    private List<DataEntity> data;

    /**
     * Setters store any value, null included, without checks.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public void setData(List<DataEntity> data) {
        this.data = data;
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

    public String getLogger() {
        return logger;
    }

    public String getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * As an inner class, a serialized DataEntity carries a hidden reference to its enclosing
     * GZDDList, so the whole reply is written with each row.
     */
    public class DataEntity implements Serializable{

        private String mark;
        /**
         * gongzhangid, yygzid and userid are three separate id strings; none is checked against
         * the others.
         */
        private String gongzhangid;
        private String yygzid;
        private String xiangxidizhi;
        /**
         * longitude and latitude are kept as text in separate fields, so they must be parsed
         * before use as numbers.
         */
        private String longitude;
        /**
         * dingdanshijian is text, so any ordering by it is string ordering unless it is parsed
         * first.
         */
        private String dingdanshijian;
        private String latitude;
        private String fangwu_type;
        private String fangwu_huxing;
        private String name;
        private String gzbjid;
        /**
         * mobile is kept as text, so leading zeros or a plus sign survive unchanged.
         */
        private String mobile;
        /**
         * baojia and jiage are separate strings on the row, and jiage appears again inside
         * gzBaojia; nothing here keeps the two jiage values in step.
         */
        private String baojia;
        private String dizhi;
        private String fengge;
        private String jiage;
        /**
         * userid also appears in GzBaojiaEntity, as a separate field.
         */
        private String userid;
        private String beizhu;
        private String mianji;
        /**
         * One nested GzBaojiaEntity per row; it stays null until setGzBaojia runs.
         */
        private GzBaojiaEntity gzBaojia;

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setGongzhangid(String gongzhangid) {
            this.gongzhangid = gongzhangid;
        }

        public void setYygzid(String yygzid) {
            this.yygzid = yygzid;
        }

        public void setXiangxidizhi(String xiangxidizhi) {
            this.xiangxidizhi = xiangxidizhi;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setDingdanshijian(String dingdanshijian) {
            this.dingdanshijian = dingdanshijian;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setFangwu_type(String fangwu_type) {
            this.fangwu_type = fangwu_type;
        }

        public void setFangwu_huxing(String fangwu_huxing) {
            this.fangwu_huxing = fangwu_huxing;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGzbjid(String gzbjid) {
            this.gzbjid = gzbjid;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setBaojia(String baojia) {
            this.baojia = baojia;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public void setFengge(String fengge) {
            this.fengge = fengge;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        public void setGzBaojia(GzBaojiaEntity gzBaojia) {
            this.gzBaojia = gzBaojia;
        }

        public String getMark() {
            return mark;
        }

        public String getGongzhangid() {
            return gongzhangid;
        }

        public String getYygzid() {
            return yygzid;
        }

        public String getXiangxidizhi() {
            return xiangxidizhi;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getDingdanshijian() {
            return dingdanshijian;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getFangwu_type() {
            return fangwu_type;
        }

        public String getFangwu_huxing() {
            return fangwu_huxing;
        }

        public String getName() {
            return name;
        }

        public String getGzbjid() {
            return gzbjid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBaojia() {
            return baojia;
        }

        public String getDizhi() {
            return dizhi;
        }

        public String getFengge() {
            return fengge;
        }

        public String getJiage() {
            return jiage;
        }

        public String getUserid() {
            return userid;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public String getMianji() {
            return mianji;
        }

        /**
         * Returns the nested object itself, so changes made through it show in this row.
         */
        public GzBaojiaEntity getGzBaojia() {
            return gzBaojia;
        }

        /**
         * Needs a DataEntity to be created, e.g. row.new GzBaojiaEntity(), and serializing it also
         * writes that DataEntity and its GZDDList.
         */
        public class GzBaojiaEntity implements Serializable {

            /**
             * gzbjid also exists on the enclosing DataEntity; the two are separate fields and
             * nothing copies one to the other.
             */
            private String gzbjid;
            private String jiage;
            /**
             * Among the fourteen strings are four pairs sharing a stem: yiqi with yiqizhifu, erqi
             * with erqizhifu, sanqi with sanqizhifu and siqi with siqizhifu.
             */
            private String erqi;
            private String userid;
            private String sanqizhifu;
            private String yiqizhifu;
            private String mark;
            private String yijiId;
            private String siqi;
            private String siqizhifu;
            private String erqizhifu;
            private String name;
            private String yiqi;
            private String sanqi;

            public void setGzbjid(String gzbjid) {
                this.gzbjid = gzbjid;
            }

            public void setJiage(String jiage) {
                this.jiage = jiage;
            }

            public void setErqi(String erqi) {
                this.erqi = erqi;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setSanqizhifu(String sanqizhifu) {
                this.sanqizhifu = sanqizhifu;
            }

            public void setYiqizhifu(String yiqizhifu) {
                this.yiqizhifu = yiqizhifu;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setYijiId(String yijiId) {
                this.yijiId = yijiId;
            }

            public void setSiqi(String siqi) {
                this.siqi = siqi;
            }

            public void setSiqizhifu(String siqizhifu) {
                this.siqizhifu = siqizhifu;
            }

            public void setErqizhifu(String erqizhifu) {
                this.erqizhifu = erqizhifu;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setYiqi(String yiqi) {
                this.yiqi = yiqi;
            }

            public void setSanqi(String sanqi) {
                this.sanqi = sanqi;
            }

            public String getGzbjid() {
                return gzbjid;
            }

            public String getJiage() {
                return jiage;
            }

            public String getErqi() {
                return erqi;
            }

            public String getUserid() {
                return userid;
            }

            public String getSanqizhifu() {
                return sanqizhifu;
            }

            public String getYiqizhifu() {
                return yiqizhifu;
            }

            public String getMark() {
                return mark;
            }

            public String getYijiId() {
                return yijiId;
            }

            public String getSiqi() {
                return siqi;
            }

            public String getSiqizhifu() {
                return siqizhifu;
            }

            public String getErqizhifu() {
                return erqizhifu;
            }

            public String getName() {
                return name;
            }

            public String getYiqi() {
                return yiqi;
            }

            /**
             * Getters return the stored references unchanged; no equals or hashCode is defined, so
             * two rows with equal values compare unequal.
             */
            public String getSanqi() {
                return sanqi;
            }
        }
    }
}
