/*
 * Holds a response envelope whose data is a single DataEntity rather than a list. That DataEntity
 * gathers one ZxddEntity, one ZxddKsEntity and one ZxddBjEntity, plus five lists of Nm info, Sd
 * info, Tz, Wc and Yq entries. The Nm and Sd info entries each hold a further list of item
 * records, giving four levels of nesting below the envelope. Every type is a mutable bean whose
 * setters store references as given and whose getters return them, with no parsing, validation or
 * copying, so every field starts null and lists are shared with whoever supplied them. All nested
 * types are non-static inner classes that implement Serializable, so each keeps a reference to its
 * enclosing object, and serializing any nested record also writes the chain of objects around it.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field reachable from this object. If any of them,
 * including a List implementation passed to a setter, is not Serializable at run time, writeObject
 * throws NotSerializableException.
 */
public class TaocanMessage implements Serializable{

    private String message;
    private String id;
    private String status;
    /**
     * Unlike the list-shaped data of the other envelopes, this is one object. It is null until
     * setData is called, so every walk into the nested groups through getData needs a null check
     * first.
     */
    private DataEntity data;
    private String logger;
    /**
     * An instance String like the other fields, serialized as ordinary data. It does not set the
     * class version id, which Java reads only from a static final long of this name.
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
     * Non-static, so it is created as message.new DataEntity(). All the types declared inside it
     * are inner classes of DataEntity, so they in turn are created from a DataEntity instance, for
     * example data.new ZxddEntity().
     */
    public class DataEntity implements Serializable{
        /**
         * These three groups are single objects, each null until set. ZxddEntity and ZxddBjEntity
         * both carry a bjid, and ZxddEntity and ZxddKsEntity both carry a ddid. The code never
         * compares these values, so keeping them matched is up to whoever fills the objects.
         */
        private ZxddEntity zxdd;
        private ZxddKsEntity zxddKs;
        private ZxddBjEntity zxddBj;
        /**
         * These share names with the envelope's id, logger and serialVersionUID but are separate
         * fields. Setting one on the envelope leaves these untouched, and the reverse holds too.
         */
        private String id;
        private String logger;
        private String serialVersionUID;

        /**
         * The five lists are independent of each other: each may be null, empty or any length.
         * Their order is the order of the list given to the setter, because nothing here sorts,
         * filters or removes duplicates.
         */
        private List<ZxddNmInfoListEntity> zxddNmInfoList;
        private List<ZxddSdInfoListEntity> zxddSdInfoList;
        private List<ZxddTzListEntity> zxddTzList;

        private List<ZxddWcListEntity> zxddWcList;

        private List<ZxddYqListEntity> zxddYqList;


        /**
         * Each accessor below reads or writes one field and has no other effect, so they can be
         * called in any order and any number of times. A later setter call simply replaces the
         * earlier reference.
         */
        public void setZxddTzList(List<ZxddTzListEntity> zxddTzList) {
            this.zxddTzList = zxddTzList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setZxddYqList(List<ZxddYqListEntity> zxddYqList) {
            this.zxddYqList = zxddYqList;
        }

        public void setLogger(String logger) {
            this.logger = logger;
        }

        public void setZxddBj(ZxddBjEntity zxddBj) {
            this.zxddBj = zxddBj;
        }

        public void setZxddKs(ZxddKsEntity zxddKs) {
            this.zxddKs = zxddKs;
        }

        public void setZxddSdInfoList(List<ZxddSdInfoListEntity> zxddSdInfoList) {
            this.zxddSdInfoList = zxddSdInfoList;
        }

        public void setZxddWcList(List<ZxddWcListEntity> zxddWcList) {
            this.zxddWcList = zxddWcList;
        }

        public void setSerialVersionUID(String serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public void setZxdd(ZxddEntity zxdd) {
            this.zxdd = zxdd;
        }

        public void setZxddNmInfoList(List<ZxddNmInfoListEntity> zxddNmInfoList) {
            this.zxddNmInfoList = zxddNmInfoList;
        }

        public List<ZxddTzListEntity> getZxddTzList() {
            return zxddTzList;
        }

        public String getId() {
            return id;
        }

        public List<ZxddYqListEntity> getZxddYqList() {
            return zxddYqList;
        }

        public String getLogger() {
            return logger;
        }

        public ZxddBjEntity getZxddBj() {
            return zxddBj;
        }

        public ZxddKsEntity getZxddKs() {
            return zxddKs;
        }

        public List<ZxddSdInfoListEntity> getZxddSdInfoList() {
            return zxddSdInfoList;
        }

        public List<ZxddWcListEntity> getZxddWcList() {
            return zxddWcList;
        }

        public String getSerialVersionUID() {
            return serialVersionUID;
        }

        public ZxddEntity getZxdd() {
            return zxdd;
        }

        public List<ZxddNmInfoListEntity> getZxddNmInfoList() {
            return zxddNmInfoList;
        }

        /**
         * A flat record of twenty-one String fields, among them ddid, bjid, tcid, userid,
         * longitude and latitude. It holds no nested objects and no lists.
         */
        public class ZxddEntity implements Serializable{
            private String id;
            private String time;
            private String mark;
            private String userid;
            private String zhuangxiugongsiid;
            private String ddid;
            private String xiangxidizhi;
            private String beizhu;
            /**
             * tcid carries the same name as the tcid in TaocanList.DataEntity, but nothing in this
             * code links the two values.
             */
            private String tcid;
            private String dingdanshijian;
            private String mianji;
            private String bjid;
            private String name;
            private String huxing;
            private String mobile;
            /**
             * Coordinates are kept as text, so no range or format check applies. A caller that
             * computes with them must parse them first, and a value outside -180..180 or -90..90
             * is stored unchanged.
             */
            private String longitude;
            private String latitude;
            private String logger;
            private String fangwuType;
            private String serialVersionUID;
            /**
             * dizhi and xiangxidizhi are separate fields, each set and read on its own; neither is
             * derived from the other.
             */
            private String dizhi;

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }

            public void setUserid(String userid) {
                this.userid = userid;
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

            public void setBjid(String bjid) {
                this.bjid = bjid;
            }

            public void setTcid(String tcid) {
                this.tcid = tcid;
            }

            public void setZhuangxiugongsiid(String zhuangxiugongsiid) {
                this.zhuangxiugongsiid = zhuangxiugongsiid;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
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

            public void setHuxing(String huxing) {
                this.huxing = huxing;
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

            public void setLatitude(String latitude) {
                this.latitude = latitude;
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

            public String getUserid() {
                return userid;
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

            public String getBjid() {
                return bjid;
            }

            public String getTcid() {
                return tcid;
            }

            public String getZhuangxiugongsiid() {
                return zhuangxiugongsiid;
            }

            public String getMianji() {
                return mianji;
            }

            public String getTime() {
                return time;
            }

            public String getDdid() {
                return ddid;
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

            public String getHuxing() {
                return huxing;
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

            public String getLatitude() {
                return latitude;
            }

            public String getFangwuType() {
                return fangwuType;
            }

            public String getMobile() {
                return mobile;
            }
        }

        /**
         * Six String fields. kaishi and jieshu are independent: nothing here compares them, orders
         * them or requires either one to be set.
         */
        public class ZxddKsEntity implements Serializable{
            private String id;
            private String ddid;
            private String kaishi;
            private String jieshu;
            private String logger;
            private String serialVersionUID;

            public void setId(String id) {
                this.id = id;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
            }

            public void setLogger(String logger) {
                this.logger = logger;
            }

            public void setSerialVersionUID(String serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }

            public void setKaishi(String kaishi) {
                this.kaishi = kaishi;
            }

            public void setJieshu(String jieshu) {
                this.jieshu = jieshu;
            }

            public String getId() {
                return id;
            }

            public String getDdid() {
                return ddid;
            }

            public String getLogger() {
                return logger;
            }

            public String getSerialVersionUID() {
                return serialVersionUID;
            }

            public String getKaishi() {
                return kaishi;
            }

            public String getJieshu() {
                return jieshu;
            }
        }

        /**
         * Twelve of the fields follow one pattern: the four prefixes sq, siq, eq and yq each
         * combine with the same three suffixes je, bf and fksj. zongjine is stored on its own and
         * never computed from those twelve, so it can disagree with them if they are changed
         * separately.
         */
        public class ZxddBjEntity implements Serializable{
            private String id;
            private String bjid;
            private String sqje;
            private String sqbf;
            private String sqfksj;
            private String siqje;
            private String siqbf;
            private String siqfksj;
            private String eqje;
            private String eqbf;
            private String eqfksj;
            private String yqje;
            private String yqbf;
            private String yqfksj;
            private String time;
            private String zongjine;
            private String logger;
            private String serialVersionUID;

            public void setSqfksj(String sqfksj) {
                this.sqfksj = sqfksj;
            }

            public void setSiqbf(String siqbf) {
                this.siqbf = siqbf;
            }

            public void setEqfksj(String eqfksj) {
                this.eqfksj = eqfksj;
            }

            public void setEqbf(String eqbf) {
                this.eqbf = eqbf;
            }

            public void setEqje(String eqje) {
                this.eqje = eqje;
            }

            public void setYqfksj(String yqfksj) {
                this.yqfksj = yqfksj;
            }

            public void setSqbf(String sqbf) {
                this.sqbf = sqbf;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            /**
             * This field is declared after its setter and apart from the block above. Java lets
             * methods refer to fields declared later in the class, so setMark and getMark behave
             * like the other accessors.
             */
            private String mark;

            public void setYqje(String yqje) {
                this.yqje = yqje;
            }

            public void setSqje(String sqje) {
                this.sqje = sqje;
            }

            public void setBjid(String bjid) {
                this.bjid = bjid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSiqfksj(String siqfksj) {
                this.siqfksj = siqfksj;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setYqbf(String yqbf) {
                this.yqbf = yqbf;
            }

            public void setZongjine(String zongjine) {
                this.zongjine = zongjine;
            }

            public void setLogger(String logger) {
                this.logger = logger;
            }

            public void setSiqje(String siqje) {
                this.siqje = siqje;
            }

            public void setSerialVersionUID(String serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }

            public String getSqfksj() {
                return sqfksj;
            }

            public String getSiqbf() {
                return siqbf;
            }

            public String getEqfksj() {
                return eqfksj;
            }

            public String getEqbf() {
                return eqbf;
            }

            public String getEqje() {
                return eqje;
            }

            public String getYqfksj() {
                return yqfksj;
            }

            public String getSqbf() {
                return sqbf;
            }

            public String getMark() {
                return mark;
            }

            public String getYqje() {
                return yqje;
            }

            public String getSqje() {
                return sqje;
            }

            public String getBjid() {
                return bjid;
            }

            public String getId() {
                return id;
            }

            public String getSiqfksj() {
                return siqfksj;
            }

            public String getTime() {
                return time;
            }

            public String getYqbf() {
                return yqbf;
            }

            public String getZongjine() {
                return zongjine;
            }

            public String getLogger() {
                return logger;
            }

            public String getSiqje() {
                return siqje;
            }

            public String getSerialVersionUID() {
                return serialVersionUID;
            }
        }

        /**
         * An entry in the Nm info list, holding its own ddid, name, xuhao and miaoshu plus a child
         * list zxddNmList. The child records repeat ddid, xuhao, miaoshu and name and add time and
         * imageid. Nothing keeps the children's values in step with the parent's.
         */
        public class ZxddNmInfoListEntity implements Serializable {



            private String ddid;
            private String name;
            private String xuhao;
            private String miaoshu;

            /**
             * May be null or empty. It is stored and returned by reference like the other lists,
             * so changes made through the returned list show up here.
             */
            private List<ZxddNmListEntity> zxddNmList;

            public void setZxddNmList(List<ZxddNmListEntity> zxddNmList) {
                this.zxddNmList = zxddNmList;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
            }

            public void setXuhao(String xuhao) {
                this.xuhao = xuhao;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public List<ZxddNmListEntity> getZxddNmList() {
                return zxddNmList;
            }

            public String getName() {
                return name;
            }

            public String getDdid() {
                return ddid;
            }

            public String getXuhao() {
                return xuhao;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            /**
             * An inner class of an inner class. Creating one needs a ZxddNmInfoListEntity, which
             * needs a DataEntity, which in turn needs a TaocanMessage. Serializing one therefore
             * also writes all three enclosing objects.
             */
            public class ZxddNmListEntity implements Serializable{
                private String time;
                private String ddid;
                private String imageid;
                private String xuhao;
                private String miaoshu;
                private String name;
                /**
                 * Here each getter sits directly before its setter, unlike the grouped accessors
                 * above. Each pair still only reads and writes its one field.
                 */
                public String getTime() {
                    return time;
                }
                public void setTime(String time) {
                    this.time = time;
                }
                public String getName() {
                    return name;
                }
                public void setName(String name) {
                    this.name = name;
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
                public String getXuhao() {
                    return xuhao;
                }
                public void setXuhao(String xuhao) {
                    this.xuhao = xuhao;
                }
                public String getMiaoshu() {
                    return miaoshu;
                }
                public void setMiaoshu(String miaoshu) {
                    this.miaoshu = miaoshu;
                }
            }
        }

        /**
         * Holds the same four String fields as ZxddTzListEntity: ddid, imageid, miaoshu and time.
         * The two classes share no base type, so code that handles both has to treat them
         * separately.
         */
        public class ZxddWcListEntity implements Serializable{
            private String ddid;
            private String imageid;
            private String miaoshu;
            private String time;

            public void setTime(String time) {
                this.time = time;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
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

            public String getDdid() {
                return ddid;
            }

            public String getImageid() {
                return imageid;
            }

            public String getMiaoshu() {
                return miaoshu;
            }
        }

        /**
         * Adds xuhao and name to the four fields of the Wc and Tz entries, which gives it the same
         * six fields as ZxddNmListEntity and ZxddSdListEntity. It sits directly in a flat list,
         * with no parent info record around it.
         */
        public class ZxddYqListEntity implements Serializable{
            private String ddid;
            private String imageid;
            private String xuhao;
            private String miaoshu;
            private String name;
            private String time;

            public void setTime(String time) {
                this.time = time;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }

            public void setXuhao(String xuhao) {
                this.xuhao = xuhao;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public String getTime() {
                return time;
            }

            public String getName() {
                return name;
            }

            public String getDdid() {
                return ddid;
            }

            public String getImageid() {
                return imageid;
            }

            public String getXuhao() {
                return xuhao;
            }

            public String getMiaoshu() {
                return miaoshu;
            }
        }

        /**
         * A class distinct from ZxddWcListEntity despite identical fields. A field added to one
         * does not appear in the other, and instances of one cannot be stored in a list typed for
         * the other.
         */
        public class ZxddTzListEntity implements Serializable{
            private String ddid;
            private String imageid;
            private String miaoshu;
            private String time;

            public void setTime(String time) {
                this.time = time;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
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

            public String getDdid() {
                return ddid;
            }

            public String getImageid() {
                return imageid;
            }

            public String getMiaoshu() {
                return miaoshu;
            }
        }



        /**
         * Mirrors ZxddNmInfoListEntity field for field, with its own child type ZxddSdListEntity.
         * The two pairs are separate classes, so a change to one pair is not carried over to the
         * other.
         */
        public class ZxddSdInfoListEntity implements Serializable{
            private String name;
            private String ddid;
            private String xuhao;
            private String miaoshu;

            /**
             * Child records stored by reference, in the order supplied. Their ddid, xuhao, miaoshu
             * and name are independent of this entry's fields of the same names.
             */
            private List<ZxddSdListEntity> zxddSdList;

            public void setZxddSdList(List<ZxddSdListEntity> zxddSdList) {
                this.zxddSdList = zxddSdList;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
            }

            public void setXuhao(String xuhao) {
                this.xuhao = xuhao;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public List<ZxddSdListEntity> getZxddSdList() {
                return zxddSdList;
            }

            public String getName() {
                return name;
            }

            public String getDdid() {
                return ddid;
            }

            public String getXuhao() {
                return xuhao;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            /**
             * Same six fields as ZxddNmListEntity, with accessors likewise placed in getter-setter
             * pairs. Creating one needs a ZxddSdInfoListEntity instance, and through it a
             * DataEntity and a TaocanMessage.
             */
            public class ZxddSdListEntity implements Serializable{
                private String time;
                private String ddid;
                private String imageid;
                private String xuhao;
                private String miaoshu;
                private String name;
                public String getTime() {
                    return time;
                }
                public void setTime(String time) {
                    this.time = time;
                }
                public String getName() {
                    return name;
                }
                public void setName(String name) {
                    this.name = name;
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
                public String getXuhao() {
                    return xuhao;
                }
                public void setXuhao(String xuhao) {
                    this.xuhao = xuhao;
                }
                public String getMiaoshu() {
                    return miaoshu;
                }
                public void setMiaoshu(String miaoshu) {
                    this.miaoshu = miaoshu;
                }
            }
        }


    }


}
