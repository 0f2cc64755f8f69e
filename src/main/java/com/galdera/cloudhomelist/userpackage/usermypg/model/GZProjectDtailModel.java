/*
 * Holds a nested record made only of private fields with paired getters and setters, with no
 * parsing, validation or other logic. The outer object carries id, message, status, responseTime
 * and a DataBean payload. DataBean groups a GongzhangBean profile, a SelectedGzBaojiaBean, a
 * YygzBean and a list of YygzJdAndBjBeansBean entries, plus a run of time strings. Nothing is
 * filled in by the classes themselves, so every field stays null until its setter runs. Callers
 * must null-check each level before walking down, such as getData().getYygz().getJiage().
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

/**
 * Outer envelope. Its fields have no initializers and it has no constructor besides the implicit
 * one, so a freshly created instance reports null for every getter.
 */
public class GZProjectDtailModel {

    /**
     * Envelope-level id, separate from DataBean.id. Setting one never changes the other.
     */
    private String id;
    private String message;
    /**
     * Kept as a raw String and never checked here. Callers comparing it should use equals on a
     * known constant rather than ==, and must expect null when it was never set.
     */
    private String status;
    /**
     * An untyped Object property. It is stored and returned exactly as given, with no logging
     * behaviour attached here.
     */
    private Object logger;
    /**
     * The payload. It is null until setData runs, so a chained call such as getData().getId()
     * throws NullPointerException on an envelope without data.
     */
    private DataBean data;
    /**
     * An ordinary per-instance Object property, not a static constant. The class does not
     * implement Serializable, so it has no part in Java serialization.
     */
    private Object serialVersionUID;
    /**
     * Kept as text with no parsing. Its format is whatever the setter received.
     */
    private String responseTime;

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
     * Returns the stored reference itself, so changes made through the returned DataBean are
     * visible to every holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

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
     * Static nested class, so it can be created without an outer GZProjectDtailModel instance, for
     * example new GZProjectDtailModel.DataBean(). All of its children are in turn static nested
     * classes reachable through this one.
     */
    public static class DataBean {

        private String id;
        /**
         * Typed profile sub-record. It is null until setGongzhang runs.
         */
        private GongzhangBean gongzhang;
        /**
         * Holds a single entry. Its fields match YygzJdAndBjBeansBean, but the two are unrelated
         * classes and cannot be assigned to each other.
         */
        private SelectedGzBaojiaBean selectedGzBaojia;
        /**
         * Every time value in this class, from beginTime to siqiTime, is a plain String with no
         * parsing. Ordering them with compareTo is lexical, so it is only meaningful if all values
         * share one fixed-width format.
         */
        private String beginTime;
        private String baojiaTime;
        private String jgTime;
        private Object logger;
        /**
         * Each time field is independent. Setting one leaves the others unchanged, and any absent
         * value simply stays null.
         */
        private String dingdanTime;
        private String yiqiTime;
        /**
         * A separate field from yiqiTime despite the similar name. Each pair has its own getter
         * and setter.
         */
        private String yqTime;
        private String erqiTime;
        private String nmTime;
        private String sanqiTime;
        private String sdTime;
        private String siqiTime;
        /**
         * Free text stored unchanged. The nested beans each have their own mark field, and none of
         * them is linked to this one.
         */
        private String mark;
        /**
         * Order sub-record holding location, size and price strings. It is null until setYygz
         * runs.
         */
        private YygzBean yygz;
        /**
         * Per-instance Object property like the one on the envelope, and just as inert.
         */
        private Object serialVersionUID;
        /**
         * Element list. It has no initializer, so it is null, not empty, until setYygzJdAndBjBeans
         * runs, and loops over it need a null guard first.
         */
        private List<YygzJdAndBjBeansBean> yygzJdAndBjBeans;
        /**
         * Accessors appear in a different order from the field declarations. Java does not tie the
         * two together, so regrouping them changes no behaviour.
         */
        public String getJgTime() {
            return jgTime;
        }

        public void setJgTime(String jgTime) {
            this.jgTime = jgTime;
        }
        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getNmTime() {
            return nmTime;
        }

        public void setNmTime(String nmTime) {
            this.nmTime = nmTime;
        }

        public YygzBean getYygz() {
            return yygz;
        }

        public void setYygz(YygzBean yygz) {
            this.yygz = yygz;
        }

        public String getBaojiaTime() {
            return baojiaTime;
        }

        public void setBaojiaTime(String baojiaTime) {
            this.baojiaTime = baojiaTime;
        }

        public String getSdTime() {
            return sdTime;
        }

        public void setSdTime(String sdTime) {
            this.sdTime = sdTime;
        }

        public String getSiqiTime() {
            return siqiTime;
        }

        public void setSiqiTime(String siqiTime) {
            this.siqiTime = siqiTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public GongzhangBean getGongzhang() {
            return gongzhang;
        }

        public void setGongzhang(GongzhangBean gongzhang) {
            this.gongzhang = gongzhang;
        }

        public String getDingdanTime() {
            return dingdanTime;
        }

        public void setDingdanTime(String dingdanTime) {
            this.dingdanTime = dingdanTime;
        }

        public String getYiqiTime() {
            return yiqiTime;
        }

        public void setYiqiTime(String yiqiTime) {
            this.yiqiTime = yiqiTime;
        }

        public String getSanqiTime() {
            return sanqiTime;
        }

        public void setSanqiTime(String sanqiTime) {
            this.sanqiTime = sanqiTime;
        }

        public SelectedGzBaojiaBean getSelectedGzBaojia() {
            return selectedGzBaojia;
        }

        public void setSelectedGzBaojia(SelectedGzBaojiaBean selectedGzBaojia) {
            this.selectedGzBaojia = selectedGzBaojia;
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

        public String getYqTime() {
            return yqTime;
        }

        public void setYqTime(String yqTime) {
            this.yqTime = yqTime;
        }

        public String getErqiTime() {
            return erqiTime;
        }

        public void setErqiTime(String erqiTime) {
            this.erqiTime = erqiTime;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing through the result
         * changes this DataBean's contents directly.
         */
        public List<YygzJdAndBjBeansBean> getYygzJdAndBjBeans() {
            return yygzJdAndBjBeans;
        }

        /**
         * Keeps the caller's list reference as is, so later changes the caller makes to that list
         * also show through the getter. Passing null puts the field back to null.
         */
        public void setYygzJdAndBjBeans(List<YygzJdAndBjBeansBean> yygzJdAndBjBeans) {
            this.yygzJdAndBjBeans = yygzJdAndBjBeans;
        }

        /**
         * Element type of yygzJdAndBjBeans. Each element carries contact strings, a typed gzBaojia
         * and an untyped yygzjd.
         */
        public static class  YygzJdAndBjBeansBean{

            private String gzbjid;
            private String userid;
            private String photoId;
            private String name;
            private String mobile;
            private String mark;
            /**
             * Declared as Object, so a caller must test its runtime type with instanceof before
             * casting. A wrong cast throws ClassCastException.
             */
            private Object yygzjd;
            private String yygzid;
            /**
             * Uses the GzBaojiaBean nested in this class, not the one nested in
             * SelectedGzBaojiaBean.
             */
            private GzBaojiaBean gzBaojia;

            public String getGzbjid() {
                return gzbjid;
            }

            public void setGzbjid(String gzbjid) {
                this.gzbjid = gzbjid;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getPhotoId() {
                return photoId;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public Object getYygzjd() {
                return yygzjd;
            }

            public void setYygzjd(Object yygzjd) {
                this.yygzjd = yygzjd;
            }

            public String getYygzid() {
                return yygzid;
            }

            public void setYygzid(String yygzid) {
                this.yygzid = yygzid;
            }

            public GzBaojiaBean getGzBaojia() {
                return gzBaojia;
            }

            public void setGzBaojia(GzBaojiaBean gzBaojia) {
                this.gzBaojia = gzBaojia;
            }

            /**
             * Same field names as SelectedGzBaojiaBean.GzBaojiaBean, but a distinct type. Moving
             * data between the two means copying field by field through the getters and setters.
             */
            public static class GzBaojiaBean {

                private String gzbjid;
                private String userid;
                private String name;
                /**
                 * Four String fields follow in sequence. Each is independent, and nothing checks
                 * that they add up to jiage or to anything else.
                 */
                private String yiqi;
                private String erqi;
                private String sanqi;
                private String siqi;
                private String yijiId;
                private String baojiatime;
                /**
                 * Stored as text, so arithmetic needs parsing first. For example, new
                 * BigDecimal("12.5") works, while null or non-numeric text throws. Compared as
                 * Strings, "100" sorts before "99".
                 */
                private String jiage;
                /**
                 * The four String fields from here to siqizhifu are stored as given. No check
                 * links them to yiqi through siqi.
                 */
                private String yiqizhifu;
                private String erqizhifu;
                private String sanqizhifu;
                private String siqizhifu;
                private String mark;

                public String getGzbjid() {
                    return gzbjid;
                }

                public void setGzbjid(String gzbjid) {
                    this.gzbjid = gzbjid;
                }

                public String getUserid() {
                    return userid;
                }

                public void setUserid(String userid) {
                    this.userid = userid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getYiqi() {
                    return yiqi;
                }

                public void setYiqi(String yiqi) {
                    this.yiqi = yiqi;
                }

                public String getErqi() {
                    return erqi;
                }

                public void setErqi(String erqi) {
                    this.erqi = erqi;
                }

                public String getSanqi() {
                    return sanqi;
                }

                public void setSanqi(String sanqi) {
                    this.sanqi = sanqi;
                }

                public String getSiqi() {
                    return siqi;
                }

                public void setSiqi(String siqi) {
                    this.siqi = siqi;
                }

                public String getYijiId() {
                    return yijiId;
                }

                public void setYijiId(String yijiId) {
                    this.yijiId = yijiId;
                }

                public String getBaojiatime() {
                    return baojiatime;
                }

                public void setBaojiatime(String baojiatime) {
                    this.baojiatime = baojiatime;
                }

                public String getJiage() {
                    return jiage;
                }

                public void setJiage(String jiage) {
                    this.jiage = jiage;
                }

                public String getYiqizhifu() {
                    return yiqizhifu;
                }

                public void setYiqizhifu(String yiqizhifu) {
                    this.yiqizhifu = yiqizhifu;
                }

                public String getErqizhifu() {
                    return erqizhifu;
                }

                public void setErqizhifu(String erqizhifu) {
                    this.erqizhifu = erqizhifu;
                }

                public String getSanqizhifu() {
                    return sanqizhifu;
                }

                public void setSanqizhifu(String sanqizhifu) {
                    this.sanqizhifu = sanqizhifu;
                }

                public String getSiqizhifu() {
                    return siqizhifu;
                }

                public void setSiqizhifu(String siqizhifu) {
                    this.siqizhifu = siqizhifu;
                }

                public String getMark() {
                    return mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }
            }
        }
        /**
         * Profile record made mostly of Strings, plus four untyped Object fields. The
         * image-related fields are Strings, not binary data.
         */
        public static class GongzhangBean {

            private String id;
            private String userid;
            private String photoid;
            /**
             * These four image-related fields are each held as a single String, stored and
             * returned unchanged.
             */
            private String shenfenzhengzm;
            private String shenfenzhengfm;
            private String scsfzzm;
            private String scsfzfm;
            private String goutong;
            /**
             * Kept as text, so a numeric comparison needs Integer.parseInt first, which throws
             * NumberFormatException on null or non-digit text.
             */
            private String gongzuonianxian;
            private String zishu;
            private String zhuanye;
            private String quyu;
            /**
             * Being a String, it keeps every character exactly as set, such as leading zeros or a
             * plus sign, which a numeric type would lose.
             */
            private String mobile;
            private String name;
            private String weixin;
            private String qq;
            private String fuwu;
            private Object logger;
            private String gongsimingcheng;
            private Object serialVersionUID;
            /**
             * The fields zeng, liao and bao are untyped Objects. Their getters return whatever was
             * stored, so callers must check the runtime type before casting.
             */
            private Object zeng;
            private Object liao;
            private Object bao;

            /**
             * Accessors start with shenfenzhengfm rather than id. Their order is independent of
             * the field order and has no effect.
             */
            public String getShenfenzhengfm() {
                return shenfenzhengfm;
            }

            public void setShenfenzhengfm(String shenfenzhengfm) {
                this.shenfenzhengfm = shenfenzhengfm;
            }

            public String getGoutong() {
                return goutong;
            }

            public void setGoutong(String goutong) {
                this.goutong = goutong;
            }

            public String getFuwu() {
                return fuwu;
            }

            public void setFuwu(String fuwu) {
                this.fuwu = fuwu;
            }

            public String getZishu() {
                return zishu;
            }

            public void setZishu(String zishu) {
                this.zishu = zishu;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getPhotoid() {
                return photoid;
            }

            public void setPhotoid(String photoid) {
                this.photoid = photoid;
            }

            public String getShenfenzhengzm() {
                return shenfenzhengzm;
            }

            public void setShenfenzhengzm(String shenfenzhengzm) {
                this.shenfenzhengzm = shenfenzhengzm;
            }

            public String getScsfzzm() {
                return scsfzzm;
            }

            public void setScsfzzm(String scsfzzm) {
                this.scsfzzm = scsfzzm;
            }

            public String getScsfzfm() {
                return scsfzfm;
            }

            public void setScsfzfm(String scsfzfm) {
                this.scsfzfm = scsfzfm;
            }

            public String getGongzuonianxian() {
                return gongzuonianxian;
            }

            public void setGongzuonianxian(String gongzuonianxian) {
                this.gongzuonianxian = gongzuonianxian;
            }



            public String getZhuanye() {
                return zhuanye;
            }

            public void setZhuanye(String zhuanye) {
                this.zhuanye = zhuanye;
            }

            public String getQuyu() {
                return quyu;
            }

            public void setQuyu(String quyu) {
                this.quyu = quyu;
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

            public String getWeixin() {
                return weixin;
            }

            public void setWeixin(String weixin) {
                this.weixin = weixin;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public Object getLogger() {
                return logger;
            }

            public void setLogger(Object logger) {
                this.logger = logger;
            }

            /**
             * Plain String getter. It is null unless set.
             */
            public String getGongsimingcheng() {
                return gongsimingcheng;
            }

            public void setGongsimingcheng(String gongsimingcheng) {
                this.gongsimingcheng = gongsimingcheng;
            }

            public Object getSerialVersionUID() {
                return serialVersionUID;
            }

            public void setSerialVersionUID(Object serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }

            public Object getZeng() {
                return zeng;
            }

            public void setZeng(Object zeng) {
                this.zeng = zeng;
            }

            public Object getLiao() {
                return liao;
            }

            public void setLiao(Object liao) {
                this.liao = liao;
            }

            public Object getBao() {
                return bao;
            }

            public void setBao(Object bao) {
                this.bao = bao;
            }
        }

        /**
         * The chosen entry, with the same layout as YygzJdAndBjBeansBean. It is a separate
         * instance from any list element, so editing one never updates the other.
         */
        public static class SelectedGzBaojiaBean {

            private String gzbjid;
            private String userid;
            private String photoId;
            private String name;
            private String mobile;
            private String mark;
            /**
             * Untyped like the same field in YygzJdAndBjBeansBean, and it needs the same
             * instanceof check before any cast.
             */
            private Object yygzjd;
            private String yygzid;
            /**
             * Refers to SelectedGzBaojiaBean.GzBaojiaBean, declared just below, so an instance
             * taken from a list element's gzBaojia will not fit here.
             */
            private GzBaojiaBean gzBaojia;

            public String getGzbjid() {
                return gzbjid;
            }

            public void setGzbjid(String gzbjid) {
                this.gzbjid = gzbjid;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getPhotoId() {
                return photoId;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public Object getYygzjd() {
                return yygzjd;
            }

            public void setYygzjd(Object yygzjd) {
                this.yygzjd = yygzjd;
            }

            public String getYygzid() {
                return yygzid;
            }

            public void setYygzid(String yygzid) {
                this.yygzid = yygzid;
            }

            public GzBaojiaBean getGzBaojia() {
                return gzBaojia;
            }

            public void setGzBaojia(GzBaojiaBean gzBaojia) {
                this.gzBaojia = gzBaojia;
            }

            /**
             * Field-for-field copy of YygzJdAndBjBeansBean.GzBaojiaBean with its own type. A
             * change to one class's fields does not carry over to the other.
             */
            public static class GzBaojiaBean {

                private String gzbjid;
                private String userid;
                private String name;
                private String yiqi;
                private String erqi;
                private String sanqi;
                private String siqi;
                private String yijiId;
                private String baojiatime;
                /**
                 * The same text-only price rule as the other GzBaojiaBean applies. Parse before
                 * doing arithmetic, and expect null.
                 */
                private String jiage;
                /**
                 * Stored exactly as set. No relation to the yiqi through siqi fields is enforced.
                 */
                private String yiqizhifu;
                private String erqizhifu;
                private String sanqizhifu;
                private String siqizhifu;
                private String mark;

                public String getGzbjid() {
                    return gzbjid;
                }

                public void setGzbjid(String gzbjid) {
                    this.gzbjid = gzbjid;
                }

                public String getUserid() {
                    return userid;
                }

                public void setUserid(String userid) {
                    this.userid = userid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getYiqi() {
                    return yiqi;
                }

                public void setYiqi(String yiqi) {
                    this.yiqi = yiqi;
                }

                public String getErqi() {
                    return erqi;
                }

                public void setErqi(String erqi) {
                    this.erqi = erqi;
                }

                public String getSanqi() {
                    return sanqi;
                }

                public void setSanqi(String sanqi) {
                    this.sanqi = sanqi;
                }

                public String getSiqi() {
                    return siqi;
                }

                public void setSiqi(String siqi) {
                    this.siqi = siqi;
                }

                public String getYijiId() {
                    return yijiId;
                }

                public void setYijiId(String yijiId) {
                    this.yijiId = yijiId;
                }

                public String getBaojiatime() {
                    return baojiatime;
                }

                public void setBaojiatime(String baojiatime) {
                    this.baojiatime = baojiatime;
                }

                public String getJiage() {
                    return jiage;
                }

                public void setJiage(String jiage) {
                    this.jiage = jiage;
                }

                public String getYiqizhifu() {
                    return yiqizhifu;
                }

                public void setYiqizhifu(String yiqizhifu) {
                    this.yiqizhifu = yiqizhifu;
                }

                public String getErqizhifu() {
                    return erqizhifu;
                }

                public void setErqizhifu(String erqizhifu) {
                    this.erqizhifu = erqizhifu;
                }

                public String getSanqizhifu() {
                    return sanqizhifu;
                }

                public void setSanqizhifu(String sanqizhifu) {
                    this.sanqizhifu = sanqizhifu;
                }

                public String getSiqizhifu() {
                    return siqizhifu;
                }

                public void setSiqizhifu(String siqizhifu) {
                    this.siqizhifu = siqizhifu;
                }

                public String getMark() {
                    return mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }
            }
        }

        /**
         * Order sub-record. Unlike the other beans, its gzBaojia is untyped, and its coordinates,
         * area and price are all kept as Strings.
         */
        public static class YygzBean {
            /**
             * There are two identifier fields, yygzid and id, each with its own accessors. Neither
             * is derived from the other.
             */
            private String yygzid;
            private String userid;
            private String mobile;
            private String mark;
            private String beizhu;
            private String id;
            /**
             * Kept as text, so any arithmetic on it needs parsing first, and the parse fails on
             * null or non-numeric content.
             */
            private String mianji;
            private String fengge;
            /**
             * Underscored name kept in the accessor names getFangwu_type and setFangwu_type. Any
             * tooling that matches fields by accessor name will see fangwu_type.
             */
            private String fangwu_type;
            /**
             * Declared as Object, unlike the typed gzBaojia fields in the other beans. A caller
             * must check which class it actually holds before casting.
             */
            private Object gzBaojia;
            private String time;
            private String name;
            private String xiangxidizhi;
            private String dingdanshijian;
            private Object logger;
            /**
             * Coordinates are Strings. Double.parseDouble(longitude) throws NullPointerException
             * when the field is unset and NumberFormatException on non-numeric text.
             */
            private String longitude;
            private Object serialVersionUID;
            private String fangwu_huxing;
            private String latitude;
            /**
             * Untyped Object. It is returned as stored, with no conversion.
             */
            private Object shigongfangshi;
            private String dizhi;
            private String jiage;

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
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

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public String getFangwu_type() {
                return fangwu_type;
            }

            public void setFangwu_type(String fangwu_type) {
                this.fangwu_type = fangwu_type;
            }

            /**
             * Returns Object, so reading quote fields from it needs an instanceof check and a cast
             * first.
             */
            public Object getGzBaojia() {
                return gzBaojia;
            }

            public void setGzBaojia(Object gzBaojia) {
                this.gzBaojia = gzBaojia;
            }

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

            public String getFangwu_huxing() {
                return fangwu_huxing;
            }

            public void setFangwu_huxing(String fangwu_huxing) {
                this.fangwu_huxing = fangwu_huxing;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public Object getShigongfangshi() {
                return shigongfangshi;
            }

            public void setShigongfangshi(Object shigongfangshi) {
                this.shigongfangshi = shigongfangshi;
            }

            /**
             * Refers to gongzhangid, which is declared a few lines below. Java allows a method to
             * use a field declared later in the class body.
             */
            public String getGongzhangid() {
                return gongzhangid;
            }

            public void setGongzhangid(String gongzhangid) {
                this.gongzhangid = gongzhangid;
            }

            /**
             * Declared after its accessors but otherwise an ordinary instance field. With no
             * initializer, it is null until setGongzhangid runs.
             */
            private String gongzhangid;

            /**
             * Separate from id above. Changing one identifier leaves the other as it was.
             */
            public String getYygzid() {
                return yygzid;
            }

            public void setYygzid(String yygzid) {
                this.yygzid = yygzid;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

        }
    }
}
