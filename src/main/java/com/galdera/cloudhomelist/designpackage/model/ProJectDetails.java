/*
 * Plain serializable data holder for a nested record: an outer envelope carries message, id,
 * status, logger, serialVersionUID and responseTime strings plus one DataEntity. DataEntity in
 * turn holds three single sub-records (ShejiEntity, ShejiKsEntity, SjBaojiaEntity) and four typed
 * lists. Every member is a bare getter or setter over a field that starts as null, with no
 * validation, conversion or copying. The nested classes are non-static inner classes, so each
 * level can only be constructed through an instance of the level that encloses it. Nothing
 * enforces that any field is set before it is read.
 */
package com.galdera.cloudhomelist.designpackage.model;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope; it must exist first because DataEntity, being an inner class, is created as
 * outer.new DataEntity().
 */
public class ProJectDetails implements Serializable {

    /**
     * Each setter overwrites its field with the argument as given, null included, and has no other
     * effect.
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

    /**
     * Each getter returns the current field value, which is null until the matching setter has
     * run.
     */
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
     * All envelope values except data are kept as raw strings, so a status or responseTime is
     * never parsed here and callers must convert and handle null themselves.
     */
    private String message;
    private String id;
    private String status;
    /**
     * Only link from the envelope to the payload; getData() returns null if this was never set, so
     * callers must check before reading nested records.
     */
    private DataEntity data;
    private String logger;
    /**
     * An ordinary private instance String like the others, so it is read and written through the
     * getter and setter and serialized along with the other fields.
     */
    private String serialVersionUID;
    private String responseTime;

    /**
     * Non-static inner class: every instance holds an implicit reference to the enclosing
     * ProJectDetails, so serializing a DataEntity with Java serialization also writes that
     * envelope, which must itself be Serializable (it is).
     */
    public class DataEntity implements Serializable{

        private String logger;
        private ShejiEntity sheji;
        private ShejiKsEntity shejiKs;
        private SjBaojiaEntity sjBaojia;
        private String serialVersionUID;
        /**
         * The four list fields may be null rather than empty when never set, so iterating them
         * needs a null check first.
         */
        private List<ShejiSgListEntity> shejiSgList;
        private String id;
        private List<ShejiTzListEntity> shejiTzList;
        private List<ShejiWcListEntity> shejiWcList;
        private List<SjPingmianListEntity> sjPingmianList;

        /**
         * Stores the caller's list reference itself, so later changes the caller makes to that
         * list are visible through getShejiSgList().
         */
        public void setShejiSgList(List<ShejiSgListEntity> shejiSgList) {
            this.shejiSgList = shejiSgList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShejiTzList(List<ShejiTzListEntity> shejiTzList) {
            this.shejiTzList = shejiTzList;
        }

        public void setSheji(ShejiEntity sheji) {
            this.sheji = sheji;
        }

        public void setShejiWcList(List<ShejiWcListEntity> shejiWcList) {
            this.shejiWcList = shejiWcList;
        }

        public void setShejiKs(ShejiKsEntity shejiKs) {
            this.shejiKs = shejiKs;
        }

        public void setLogger(String logger) {
            this.logger = logger;
        }

        public void setSjBaojia(SjBaojiaEntity sjBaojia) {
            this.sjBaojia = sjBaojia;
        }

        public void setSerialVersionUID(String serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public void setSjPingmianList(List<SjPingmianListEntity> sjPingmianList) {
            this.sjPingmianList = sjPingmianList;
        }

        /**
         * Returns the stored list reference itself rather than a copy, so adding to or removing
         * from the result changes this object's contents.
         */
        public List<ShejiSgListEntity> getShejiSgList() {
            return shejiSgList;
        }

        public String getId() {
            return id;
        }

        public List<ShejiTzListEntity> getShejiTzList() {
            return shejiTzList;
        }

        public ShejiEntity getSheji() {
            return sheji;
        }

        public List<ShejiWcListEntity> getShejiWcList() {
            return shejiWcList;
        }

        public ShejiKsEntity getShejiKs() {
            return shejiKs;
        }

        public String getLogger() {
            return logger;
        }

        public SjBaojiaEntity getSjBaojia() {
            return sjBaojia;
        }

        public String getSerialVersionUID() {
            return serialVersionUID;
        }

        public List<SjPingmianListEntity> getSjPingmianList() {
            return sjPingmianList;
        }

        /**
         * Holds twenty-two string fields and no behaviour; as an inner class of an inner class it
         * must be created as data.new ShejiEntity(), which needs an existing DataEntity.
         */
        public class ShejiEntity implements Serializable{

            private String userid;
            private String name;
            private String xiangxidizhi;
            private String time;
            private String mark;
            /**
             * Latitude and longitude are strings; turning them into numbers, e.g.
             * Double.parseDouble on "30.5", is left to callers, who must handle null and
             * NumberFormatException.
             */
            private String latitude;
            private String id;
            private String fengge;
            private String logger;
            private String mobile;
            private String shejishiid;
            private String dizhi;
            /**
             * Kept as text, so no arithmetic or rounding happens here; the value comes back
             * exactly as it was set.
             */
            private String jiage;
            /**
             * Because the field name contains an underscore, its accessors are getFangwu_type and
             * setFangwu_type, and bean-style tools derive the property name fangwu_type from them.
             */
            private String fangwu_type;
            private String beizhu;
            private String mianji;
            private String longitude;
            private String zhifufangshi;
            private String serialVersionUID;
            private String shejiid;
            private String fanwei;
            private String dingdanshijian;

            public void setFengge(String fengge) {
                this.fengge = fengge;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }

            public void setJiage(String jiage) {
                this.jiage = jiage;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setZhifufangshi(String zhifufangshi) {
                this.zhifufangshi = zhifufangshi;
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

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            /**
             * Keeps the underscore spelling, so renaming it would change the bean property name
             * that reflection-based tools see.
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

            public void setXiangxidizhi(String xiangxidizhi) {
                this.xiangxidizhi = xiangxidizhi;
            }

            public void setSerialVersionUID(String serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setShejishiid(String shejishiid) {
                this.shejishiid = shejishiid;
            }

            public void setDingdanshijian(String dingdanshijian) {
                this.dingdanshijian = dingdanshijian;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setShejiid(String shejiid) {
                this.shejiid = shejiid;
            }

            public void setFanwei(String fanwei) {
                this.fanwei = fanwei;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getFengge() {
                return fengge;
            }

            public String getDizhi() {
                return dizhi;
            }

            public String getJiage() {
                return jiage;
            }

            public String getUserid() {
                return userid;
            }

            public String getZhifufangshi() {
                return zhifufangshi;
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

            public String getXiangxidizhi() {
                return xiangxidizhi;
            }

            public String getSerialVersionUID() {
                return serialVersionUID;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getShejishiid() {
                return shejishiid;
            }

            public String getDingdanshijian() {
                return dingdanshijian;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getShejiid() {
                return shejiid;
            }

            public String getFanwei() {
                return fanwei;
            }

            public String getMobile() {
                return mobile;
            }
        }

        /**
         * Six-string record; kaishi and jieshu are stored independently with no check of their
         * order or format.
         */
        public class ShejiKsEntity implements Serializable {

            private String shejiid;
            private String serialVersionUID;
            private String jieshu;
            private String kaishi;
            private String logger;
            private String id;

            public void setId(String id) {
                this.id = id;
            }

            public void setLogger(String logger) {
                this.logger = logger;
            }

            public void setSerialVersionUID(String serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }

            public void setShejiid(String shejiid) {
                this.shejiid = shejiid;
            }

            /**
             * Overwrites kaishi only; jieshu is left unchanged, so the two can be set in any order
             * or not at all.
             */
            public void setKaishi(String kaishi) {
                this.kaishi = kaishi;
            }

            public void setJieshu(String jieshu) {
                this.jieshu = jieshu;
            }

            public String getId() {
                return id;
            }

            public String getLogger() {
                return logger;
            }

            public String getSerialVersionUID() {
                return serialVersionUID;
            }

            public String getShejiid() {
                return shejiid;
            }

            public String getKaishi() {
                return kaishi;
            }

            public String getJieshu() {
                return jieshu;
            }
        }

        /**
         * Holds nineteen string fields. heji is a separate field like the rest: setting yiqi, erqi
         * or sanqi does not change it, and nothing here checks it against them.
         */
        public class SjBaojiaEntity implements Serializable{

            private String eqzhifu;
            private String heji;
            private String id;
            private String shejiid;
            private String yiqi;
            private String erqi;
            private String sanqi;
            private String logger;
            private String mark;
            private String sqzhifu;
            private String yqzhifu;
            private String time;
            private String shejishiid;
            private String serialVersionUID;
            private String qita;
            private String sjsbjid;
            private String ruanzhuangpeigou;
            private String zhucaipeigou;
            private String shejishoufei;

            public void setZhucaipeigou(String zhucaipeigou) {
                this.zhucaipeigou = zhucaipeigou;
            }

            public void setSqzhifu(String sqzhifu) {
                this.sqzhifu = sqzhifu;
            }

            public void setYqzhifu(String yqzhifu) {
                this.yqzhifu = yqzhifu;
            }

            public void setErqi(String erqi) {
                this.erqi = erqi;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setRuanzhuangpeigou(String ruanzhuangpeigou) {
                this.ruanzhuangpeigou = ruanzhuangpeigou;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSjsbjid(String sjsbjid) {
                this.sjsbjid = sjsbjid;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setEqzhifu(String eqzhifu) {
                this.eqzhifu = eqzhifu;
            }

            /**
             * Replaces heji directly; no sum is recomputed, so a caller that changes yiqi, erqi or
             * sanqi must also update this value if it should match them.
             */
            public void setHeji(String heji) {
                this.heji = heji;
            }

            public void setLogger(String logger) {
                this.logger = logger;
            }

            public void setSerialVersionUID(String serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }

            public void setShejishiid(String shejishiid) {
                this.shejishiid = shejishiid;
            }

            public void setShejishoufei(String shejishoufei) {
                this.shejishoufei = shejishoufei;
            }

            public void setShejiid(String shejiid) {
                this.shejiid = shejiid;
            }

            public void setSanqi(String sanqi) {
                this.sanqi = sanqi;
            }

            public void setYiqi(String yiqi) {
                this.yiqi = yiqi;
            }

            public void setQita(String qita) {
                this.qita = qita;
            }

            public String getZhucaipeigou() {
                return zhucaipeigou;
            }

            public String getSqzhifu() {
                return sqzhifu;
            }

            public String getYqzhifu() {
                return yqzhifu;
            }

            public String getErqi() {
                return erqi;
            }

            public String getMark() {
                return mark;
            }

            public String getRuanzhuangpeigou() {
                return ruanzhuangpeigou;
            }

            public String getId() {
                return id;
            }

            public String getSjsbjid() {
                return sjsbjid;
            }

            public String getTime() {
                return time;
            }

            public String getEqzhifu() {
                return eqzhifu;
            }

            public String getHeji() {
                return heji;
            }

            public String getLogger() {
                return logger;
            }

            public String getSerialVersionUID() {
                return serialVersionUID;
            }

            public String getShejishiid() {
                return shejishiid;
            }

            public String getShejishoufei() {
                return shejishoufei;
            }

            public String getShejiid() {
                return shejiid;
            }

            public String getSanqi() {
                return sanqi;
            }

            public String getYiqi() {
                return yiqi;
            }

            public String getQita() {
                return qita;
            }
        }

        /**
         * Same four string fields as ShejiTzListEntity and ShejiSgListEntity, but a distinct type,
         * so an element of one list cannot be stored in another list without copying field by
         * field.
         */
        public class ShejiWcListEntity implements Serializable{

            private String time;
            private String shejiid;
            private String imageid;
            private String miaoshu;

            public void setTime(String time) {
                this.time = time;
            }

            public void setShejiid(String shejiid) {
                this.shejiid = shejiid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public String getTime() {
                return time;
            }

            public String getShejiid() {
                return shejiid;
            }

            public String getImageid() {
                return imageid;
            }

            public String getMiaoshu() {
                return miaoshu;
            }
        }

        /**
         * Element type of shejiTzList; like its two siblings it is an inner class, so each element
         * needs a DataEntity instance to be constructed.
         */
        public class ShejiTzListEntity implements Serializable{

            private String time;
            private String shejiid;
            private String imageid;
            private String miaoshu;

            public void setTime(String time) {
                this.time = time;
            }

            public void setShejiid(String shejiid) {
                this.shejiid = shejiid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public String getTime() {
                return time;
            }

            public String getShejiid() {
                return shejiid;
            }

            public String getImageid() {
                return imageid;
            }

            public String getMiaoshu() {
                return miaoshu;
            }
        }

        /**
         * Element type of shejiSgList, structurally identical to the other two list element
         * classes yet not assignable to them.
         */
        public class ShejiSgListEntity implements Serializable{

            private String time;
            private String shejiid;
            private String imageid;
            private String miaoshu;

            public void setTime(String time) {
                this.time = time;
            }

            public void setShejiid(String shejiid) {
                this.shejiid = shejiid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public String getTime() {
                return time;
            }

            public String getShejiid() {
                return shejiid;
            }

            public String getImageid() {
                return imageid;
            }

            public String getMiaoshu() {
                return miaoshu;
            }
        }

        /**
         * Two-string element type of sjPingmianList; its sjsbjid shares a field name with
         * SjBaojiaEntity.sjsbjid, but nothing in this class links or checks the two.
         */
        public class SjPingmianListEntity implements Serializable{

            private String sjsbjid;
            private String imageid;

            public void setSjsbjid(String sjsbjid) {
                this.sjsbjid = sjsbjid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }

            public String getSjsbjid() {
                return sjsbjid;
            }

            public String getImageid() {
                return imageid;
            }
        }
    }

}
