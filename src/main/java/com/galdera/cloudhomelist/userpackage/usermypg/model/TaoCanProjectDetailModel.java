/*
 * Holds a nested, read-write record made only of plain data holders with no logic of their own.
 * TaoCanProjectDetailModel carries id, message, status and responseTime plus one DataBean.
 * DataBean carries one ZxTimeBean, ZxddKsBean, ZxddBjBean and ZxddBean, plus five lists; two of
 * the list element types, ZxddSdInfoListBean and ZxddNmInfoListBean, each nest a further list.
 * Data moves only through the get/set pairs: every setter stores the given reference and every
 * getter returns it unchanged, with no checks, copying or defaults. Every field is a reference
 * type with no initializer, so any value not set reads back as null.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Top level of the tree. The status and message strings sit beside the payload in data, and
 * nothing here checks one against the other, so a caller deciding whether data is usable has to
 * read status itself.
 */
public class TaoCanProjectDetailModel {

    private String id;
    private String message;
    private String status;
    /**
     * Declared Object, so any value can be stored and a reader must test its runtime type before
     * casting; nothing in this class writes to it or logs through it.
     */
    private Object logger;
    /**
     * Null until setData is called, even when status and message are set.
     */
    private DataBean data;
    /**
     * An ordinary instance property with an accessor pair, not the private static final long of
     * that name that Java serialization reads; this class declares no Serializable interface, so
     * the value has no effect on serialization.
     */
    private Object serialVersionUID;
    /**
     * Kept as a raw String with no format enforced, so any parsing into a date or number is the
     * caller's job and must handle null and malformed text.
     */
    private String responseTime;

    /**
     * The get/set pairs follow JavaBeans naming, so the property name a convention-based tool sees
     * comes from the method name: renaming a field without its accessors, or the reverse, changes
     * that name.
     */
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

    /**
     * Returns null until setData is called. A path down to one deep entry shows how many checks a
     * reader needs: getData().getZxddSdInfoList().get(0).getZxddSdList().get(0).getImageid()
     * passes through two objects and two lists, any of which may be null, and each get(0) throws
     * IndexOutOfBoundsException on an empty list.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; references obtained earlier from getData keep pointing at the
     * old object, so values cached from it go stale.
     */
    public void setData(DataBean data) {
        this.data = data;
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
     * Static nested, so it is created with new TaoCanProjectDetailModel.DataBean() without an
     * outer instance, and it holds no reference back to the model that contains it. Its id is a
     * separate field from the outer model's id, and nothing keeps the two equal.
     */
    public static class DataBean {

        private String id;
        /**
         * The four single holders are each optional: any of them may be null while the lists are
         * set, and the reverse, since nothing ties them together.
         */
        private ZxTimeBean zxTime;
        private ZxddKsBean zxddKs;
        private ZxddBjBean zxddBj;
        private ZxddBean zxdd;
        private Object logger;
        private Object serialVersionUID;
        /**
         * The five lists are stored by reference exactly as handed to their setters, so adding to
         * or removing from a list obtained through a getter changes what this bean holds, and a
         * list shared between two beans changes in both.
         */
        private List<ZxddTzListBean> zxddTzList;
        private List<ZxddYqListBean> zxddYqList;
        private List<ZxddSdInfoListBean> zxddSdInfoList;
        private List<ZxddWcListBean> zxddWcList;
        private List<ZxddNmInfoListBean> zxddNmInfoList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ZxTimeBean getZxTime() {
            return zxTime;
        }

        public void setZxTime(ZxTimeBean zxTime) {
            this.zxTime = zxTime;
        }

        public ZxddKsBean getZxddKs() {
            return zxddKs;
        }

        public void setZxddKs(ZxddKsBean zxddKs) {
            this.zxddKs = zxddKs;
        }

        public ZxddBjBean getZxddBj() {
            return zxddBj;
        }

        public void setZxddBj(ZxddBjBean zxddBj) {
            this.zxddBj = zxddBj;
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

        public ZxddBean getZxdd() {
            return zxdd;
        }

        public void setZxdd(ZxddBean zxdd) {
            this.zxdd = zxdd;
        }

        /**
         * Returns null rather than an empty list when nothing was set; loop over it only after a
         * null check.
         */
        public List<ZxddTzListBean> getZxddTzList() {
            return zxddTzList;
        }

        /**
         * Passing null clears the list. Passing a list makes this bean share it with the caller,
         * so later changes the caller makes show up here.
         */
        public void setZxddTzList(List<ZxddTzListBean> zxddTzList) {
            this.zxddTzList = zxddTzList;
        }

        public List<ZxddYqListBean> getZxddYqList() {
            return zxddYqList;
        }

        public void setZxddYqList(List<ZxddYqListBean> zxddYqList) {
            this.zxddYqList = zxddYqList;
        }

        public List<ZxddSdInfoListBean> getZxddSdInfoList() {
            return zxddSdInfoList;
        }

        public void setZxddSdInfoList(List<ZxddSdInfoListBean> zxddSdInfoList) {
            this.zxddSdInfoList = zxddSdInfoList;
        }

        public List<ZxddWcListBean> getZxddWcList() {
            return zxddWcList;
        }

        public void setZxddWcList(List<ZxddWcListBean> zxddWcList) {
            this.zxddWcList = zxddWcList;
        }

        public List<ZxddNmInfoListBean> getZxddNmInfoList() {
            return zxddNmInfoList;
        }

        public void setZxddNmInfoList(List<ZxddNmInfoListBean> zxddNmInfoList) {
            this.zxddNmInfoList = zxddNmInfoList;
        }

        /**
         * Unlike its siblings, every field here, logger and serialVersionUID included, is declared
         * String. Storing a non-string value in those two is therefore a compile error, though the
         * same-named Object fields elsewhere accept anything. All other values are unparsed text
         * with no format check.
         */
        public static class ZxTimeBean {

            private String id;
            private String fuwuwanchengshijian;
            private String yiqikuanzhifushijian;
            private String youqishangchuanshijian;
            private String kaishifuwu;
            private String erqikuanzhifushijian;
            private String siqikuanzhifushijian;
            private String shuidianshangchuanshijian;
            private String baojiashijian;
            private String sanqikuanzhifushijian;
            private String logger;
            private String nimushangchuanshijian;
            private String serialVersionUID;
            private String dingdanshijian;
            private String tuzhishangchuanshijian;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFuwuwanchengshijian() {
                return fuwuwanchengshijian;
            }

            public void setFuwuwanchengshijian(String fuwuwanchengshijian) {
                this.fuwuwanchengshijian = fuwuwanchengshijian;
            }

            public String getYiqikuanzhifushijian() {
                return yiqikuanzhifushijian;
            }

            public void setYiqikuanzhifushijian(String yiqikuanzhifushijian) {
                this.yiqikuanzhifushijian = yiqikuanzhifushijian;
            }

            public String getYouqishangchuanshijian() {
                return youqishangchuanshijian;
            }

            public void setYouqishangchuanshijian(String youqishangchuanshijian) {
                this.youqishangchuanshijian = youqishangchuanshijian;
            }

            public String getKaishifuwu() {
                return kaishifuwu;
            }

            public void setKaishifuwu(String kaishifuwu) {
                this.kaishifuwu = kaishifuwu;
            }

            public String getErqikuanzhifushijian() {
                return erqikuanzhifushijian;
            }

            public void setErqikuanzhifushijian(String erqikuanzhifushijian) {
                this.erqikuanzhifushijian = erqikuanzhifushijian;
            }

            public String getSiqikuanzhifushijian() {
                return siqikuanzhifushijian;
            }

            public void setSiqikuanzhifushijian(String siqikuanzhifushijian) {
                this.siqikuanzhifushijian = siqikuanzhifushijian;
            }

            public String getShuidianshangchuanshijian() {
                return shuidianshangchuanshijian;
            }

            public void setShuidianshangchuanshijian(String shuidianshangchuanshijian) {
                this.shuidianshangchuanshijian = shuidianshangchuanshijian;
            }

            public String getBaojiashijian() {
                return baojiashijian;
            }

            public void setBaojiashijian(String baojiashijian) {
                this.baojiashijian = baojiashijian;
            }

            public String getSanqikuanzhifushijian() {
                return sanqikuanzhifushijian;
            }

            public void setSanqikuanzhifushijian(String sanqikuanzhifushijian) {
                this.sanqikuanzhifushijian = sanqikuanzhifushijian;
            }

            public String getLogger() {
                return logger;
            }

            public void setLogger(String logger) {
                this.logger = logger;
            }

            public String getNimushangchuanshijian() {
                return nimushangchuanshijian;
            }

            public void setNimushangchuanshijian(String nimushangchuanshijian) {
                this.nimushangchuanshijian = nimushangchuanshijian;
            }

            public String getSerialVersionUID() {
                return serialVersionUID;
            }

            public void setSerialVersionUID(String serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }

            public String getDingdanshijian() {
                return dingdanshijian;
            }

            public void setDingdanshijian(String dingdanshijian) {
                this.dingdanshijian = dingdanshijian;
            }

            public String getTuzhishangchuanshijian() {
                return tuzhishangchuanshijian;
            }

            public void setTuzhishangchuanshijian(String tuzhishangchuanshijian) {
                this.tuzhishangchuanshijian = tuzhishangchuanshijian;
            }
        }

        /**
         * Holds a ddid next to its own id. Nothing here checks that this ddid matches the one in
         * ZxddBean or those in the list entries, so any agreement depends on whoever fills the
         * beans.
         */
        public static class ZxddKsBean {

            private String id;
            private String ddid;
            private Object logger;
            private Object serialVersionUID;
            private String kaishi;
            /**
             * Declared Object while kaishi beside it is a String, so reading it needs an
             * instanceof test before any cast; a String cast on a non-string value throws
             * ClassCastException.
             */
            private Object jieshu;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDdid() {
                return ddid;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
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

            public String getKaishi() {
                return kaishi;
            }

            public void setKaishi(String kaishi) {
                this.kaishi = kaishi;
            }

            /**
             * Returns whatever object was stored, with its runtime type unchanged, or null if none
             * was set.
             */
            public Object getJieshu() {
                return jieshu;
            }

            public void setJieshu(Object jieshu) {
                this.jieshu = jieshu;
            }
        }

        /**
         * Every value here except logger and serialVersionUID is a String, so numeric use of any
         * of them needs parsing by the caller. Double.parseDouble throws NullPointerException on
         * null and NumberFormatException on text that is not a number.
         */
        public static class ZxddBjBean {

            private String id;
            private String yqje;
            private String sqje;
            private String sqbf;
            private String mark;
            private Object logger;
            private Object serialVersionUID;
            private String sqfksj;
            private String bjid;
            private String yqfksj;
            private String siqje;
            private String siqbf;
            private String zongjine;
            private String eqfksj;
            private String time;
            private String siqfksj;
            private String eqje;
            private String eqbf;
            private String yqbf;

            /**
             * Accessors appear in a different order from the fields. Order has no effect on
             * behaviour, so locate each pair by name rather than by position.
             */
            public String getSqfksj() {
                return sqfksj;
            }

            public void setSqfksj(String sqfksj) {
                this.sqfksj = sqfksj;
            }

            public String getSiqbf() {
                return siqbf;
            }

            public void setSiqbf(String siqbf) {
                this.siqbf = siqbf;
            }

            public String getEqfksj() {
                return eqfksj;
            }

            public void setEqfksj(String eqfksj) {
                this.eqfksj = eqfksj;
            }

            public String getEqbf() {
                return eqbf;
            }

            public void setEqbf(String eqbf) {
                this.eqbf = eqbf;
            }

            public String getEqje() {
                return eqje;
            }

            public void setEqje(String eqje) {
                this.eqje = eqje;
            }

            public String getYqfksj() {
                return yqfksj;
            }

            public void setYqfksj(String yqfksj) {
                this.yqfksj = yqfksj;
            }

            public String getSqbf() {
                return sqbf;
            }

            public void setSqbf(String sqbf) {
                this.sqbf = sqbf;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getYqje() {
                return yqje;
            }

            public void setYqje(String yqje) {
                this.yqje = yqje;
            }

            public String getSqje() {
                return sqje;
            }

            public void setSqje(String sqje) {
                this.sqje = sqje;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSiqfksj() {
                return siqfksj;
            }

            public void setSiqfksj(String siqfksj) {
                this.siqfksj = siqfksj;
            }

            public String getBjid() {
                return bjid;
            }

            public void setBjid(String bjid) {
                this.bjid = bjid;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getYqbf() {
                return yqbf;
            }

            public void setYqbf(String yqbf) {
                this.yqbf = yqbf;
            }

            public String getZongjine() {
                return zongjine;
            }

            public void setZongjine(String zongjine) {
                this.zongjine = zongjine;
            }

            public Object getLogger() {
                return logger;
            }

            public void setLogger(Object logger) {
                this.logger = logger;
            }

            public String getSiqje() {
                return siqje;
            }

            public void setSiqje(String siqje) {
                this.siqje = siqje;
            }

            public Object getSerialVersionUID() {
                return serialVersionUID;
            }

            public void setSerialVersionUID(Object serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }
        }

        /**
         * The largest holder here. All of its values apart from logger and serialVersionUID are
         * Strings, stored exactly as given.
         */
        public static class ZxddBean {

            private String mark;
            private String beizhu;
            private String bjid;
            private String tcid;
            private String zhuangxiugongsiid;
            private String id;
            private Object logger;
            private Object serialVersionUID;
            private String dingdanshijian;
            private String dizhi;
            private String mianji;
            private String time;
            private String huxing;
            private String name;
            /**
             * Coordinates stay as text. Turning them into numbers with Double.parseDouble throws
             * NullPointerException when unset and NumberFormatException on malformed text. Nothing
             * here checks the ranges of -90 to 90 for latitude or -180 to 180 for longitude.
             */
            private String latitude;
            /**
             * Separate from id above and from the ddid fields in the other holders; no code keeps
             * them consistent.
             */
            private String ddid;
            private String xiangxidizhi;
            private String longitude;
            private String mobile;
            private String userid;
            private String fangwuType;

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getBeizhu() {
                return beizhu;
            }

            public void setBeizhu(String beizhu) {
                this.beizhu = beizhu;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBjid() {
                return bjid;
            }

            public void setBjid(String bjid) {
                this.bjid = bjid;
            }

            public String getTcid() {
                return tcid;
            }

            public void setTcid(String tcid) {
                this.tcid = tcid;
            }

            public String getZhuangxiugongsiid() {
                return zhuangxiugongsiid;
            }

            public void setZhuangxiugongsiid(String zhuangxiugongsiid) {
                this.zhuangxiugongsiid = zhuangxiugongsiid;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getDdid() {
                return ddid;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getXiangxidizhi() {
                return xiangxidizhi;
            }

            public void setXiangxidizhi(String xiangxidizhi) {
                this.xiangxidizhi = xiangxidizhi;
            }

            public Object getLogger() {
                return logger;
            }

            public void setLogger(Object logger) {
                this.logger = logger;
            }

            public String getDingdanshijian() {
                return dingdanshijian;
            }

            public void setDingdanshijian(String dingdanshijian) {
                this.dingdanshijian = dingdanshijian;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public Object getSerialVersionUID() {
                return serialVersionUID;
            }

            public void setSerialVersionUID(Object serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }

            public String getHuxing() {
                return huxing;
            }

            public void setHuxing(String huxing) {
                this.huxing = huxing;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getFangwuType() {
                return fangwuType;
            }

            public void setFangwuType(String fangwuType) {
                this.fangwuType = fangwuType;
            }
        }

        /**
         * Same four fields as ZxddWcListBean, but the two are unrelated types with no shared
         * parent. An entry of one cannot be put in a list of the other without copying field by
         * field.
         */
        public static class ZxddTzListBean {

            private String time;
            private String miaoshu;
            private String ddid;
            private String imageid;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public String getDdid() {
                return ddid;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
            }

            public String getImageid() {
                return imageid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }
        }

        /**
         * Carries the same six properties as ZxddSdListBean and ZxddNmListBean, yet the three
         * types are unrelated, so code handling all of them must be written once per type or copy
         * values across.
         */
        public static class ZxddYqListBean {

            /**
             * Held as a String, so ordering entries by it compares text: "10" sorts before "2"
             * because '1' is less than '2'. Parse it first when a numeric order is needed.
             */
            private String xuhao;
            private String name;
            private String time;
            private String miaoshu;
            private String ddid;
            private String imageid;

            public String getXuhao() {
                return xuhao;
            }

            public void setXuhao(String xuhao) {
                this.xuhao = xuhao;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public String getDdid() {
                return ddid;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
            }

            public String getImageid() {
                return imageid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }
        }

        /**
         * Groups entries: its own ddid, miaoshu, name and xuhao sit beside a list of
         * ZxddSdListBean. No entry has a link back to its group, so keep the group at hand while
         * iterating.
         */
        public static class ZxddSdInfoListBean {

            private String ddid;
            private String miaoshu;
            private String name;
            private String xuhao;
            /**
             * Stored by reference and null until set, as with the lists on DataBean.
             */
            private List<ZxddSdListBean> zxddSdList;

            public String getDdid() {
                return ddid;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getXuhao() {
                return xuhao;
            }

            public void setXuhao(String xuhao) {
                this.xuhao = xuhao;
            }

            /**
             * Returns the stored list itself. An empty group and an unset one differ: the first
             * gives an empty list, the second null.
             */
            public List<ZxddSdListBean> getZxddSdList() {
                return zxddSdList;
            }

            public void setZxddSdList(List<ZxddSdListBean> zxddSdList) {
                this.zxddSdList = zxddSdList;
            }

            /**
             * Nested two levels deep and static, so it is built with new
             * TaoCanProjectDetailModel.DataBean.ZxddSdInfoListBean.ZxddSdListBean() without any
             * enclosing instance. Its ddid repeats the one on the group, and nothing here checks
             * that they match.
             */
            public static class ZxddSdListBean {

                private String ddid;
                private String imageid;
                private String miaoshu;
                private String name;
                private String time;
                private String xuhao;

                public String getDdid() {
                    return ddid;
                }

                public void setDdid(String ddid) {
                    this.ddid = ddid;
                }

                public String getImageid() {
                    return imageid;
                }

                public void setImageid(String imageid) {
                    this.imageid = imageid;
                }

                public String getMiaoshu() {
                    return miaoshu;
                }

                public void setMiaoshu(String miaoshu) {
                    this.miaoshu = miaoshu;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getXuhao() {
                    return xuhao;
                }

                public void setXuhao(String xuhao) {
                    this.xuhao = xuhao;
                }
            }
        }

        /**
         * Same layout as ZxddTzListBean, with no type relation between them.
         */
        public static class ZxddWcListBean {

            private String time;
            private String miaoshu;
            private String ddid;
            private String imageid;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public String getDdid() {
                return ddid;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
            }

            public String getImageid() {
                return imageid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }
        }

        /**
         * Mirrors ZxddSdInfoListBean field for field; only its list holds ZxddNmListBean entries,
         * so the two group types cannot be mixed in one list.
         */
        public static class ZxddNmInfoListBean {

            private String ddid;
            private String miaoshu;
            private String name;
            private String xuhao;
            /**
             * Stored by reference; null until set, and then shared with whoever passed it in.
             */
            private List<ZxddNmListBean> zxddNmList;

            public String getDdid() {
                return ddid;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getXuhao() {
                return xuhao;
            }

            public void setXuhao(String xuhao) {
                this.xuhao = xuhao;
            }

            public List<ZxddNmListBean> getZxddNmList() {
                return zxddNmList;
            }

            public void setZxddNmList(List<ZxddNmListBean> zxddNmList) {
                this.zxddNmList = zxddNmList;
            }

            /**
             * Same six String properties as ZxddSdListBean and ZxddYqListBean. Being static, it
             * needs no enclosing ZxddNmInfoListBean to exist and keeps no pointer to one.
             */
            public static class ZxddNmListBean {

                private String ddid;
                private String imageid;
                private String miaoshu;
                private String name;
                private String time;
                private String xuhao;

                public String getDdid() {
                    return ddid;
                }

                public void setDdid(String ddid) {
                    this.ddid = ddid;
                }

                public String getImageid() {
                    return imageid;
                }

                public void setImageid(String imageid) {
                    this.imageid = imageid;
                }

                public String getMiaoshu() {
                    return miaoshu;
                }

                public void setMiaoshu(String miaoshu) {
                    this.miaoshu = miaoshu;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getXuhao() {
                    return xuhao;
                }

                /**
                 * Changes only this entry; the group's own xuhao is a separate field and is not
                 * updated.
                 */
                public void setXuhao(String xuhao) {
                    this.xuhao = xuhao;
                }
            }
        }
    }
}
