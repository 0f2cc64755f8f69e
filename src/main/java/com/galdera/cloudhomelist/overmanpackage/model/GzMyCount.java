/*
 * Holds one response envelope whose data part carries four int amounts, two identifiers and two
 * lists of project records, with one further record nested in each project record. Instances are
 * plain mutable holders: every reference field starts as null and every int as 0, and values
 * change only through their setters, with no validation, copying or derived value anywhere. All
 * nested types are non-static inner classes, so Java needs an enclosing instance to create one,
 * e.g. count.new DataEntity(), and a ProjectWorkingEntity needs a DataEntity in turn. A reader
 * walks getData(), then getProjectWorking() or getProjectOver(), then getBaojia(), checking each
 * step for null.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.util.List;

/**
 * Top-level envelope. Its status, message and responseTime are kept as Strings exactly as set, so
 * any test on status is a string comparison and any timing use needs parsing first. No class in
 * this file overrides equals or hashCode, so two instances holding the same values are equal only
 * when they are the same object.
 */
public class GzMyCount {

    private String message;
    private String id;
    private String status;
    /**
     * Null until setData is called; chaining getData().getBalance() on a fresh instance throws
     * NullPointerException, so the null check has to come before the chain.
     */
    private DataEntity data;
    /**
     * A String value that is stored and returned unchanged; nothing in this class writes log
     * output through it.
     */
    private String logger;
    /**
     * A non-static String instance field, so it is ordinary data carried with the others and plays
     * no part in Java serialization, which this class does not implement.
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
     * Non-static inner class, so each instance is tied to the GzMyCount it was created through;
     * setData still accepts any GzMyCount.DataEntity, so the object held need not have been
     * created through the same envelope.
     */
    public class DataEntity {
        /**
         * The four amounts are primitive ints, so an amount never set reads as 0 and cannot be
         * told apart from a real zero. They hold whole numbers only, within the int range, and
         * sums of them wrap silently on overflow, e.g. Integer.MAX_VALUE + 1 gives
         * Integer.MIN_VALUE.
         */
        private int amountFrozen;
        private int availableAmount;
        private int baoZhengJin;
        private int balance;
        /**
         * This id is independent of the envelope's id, and userId is independent of both; setting
         * one never changes another.
         */
        private String id;
        private String userId;
        private String logger;
        private String serialVersionUID;
        /**
         * List references are stored as given, not copied: after setProjectWorking(list), a later
         * list.add(item) also makes getProjectWorking().size() grow by one, and a caller changing
         * the returned list changes this object's state.
         */
        private List<ProjectWorkingEntity> projectWorking;
        /**
         * The field name starts with an upper-case letter while its accessors are getProjectOver
         * and setProjectOver, so field-based mapping sees the key ProjectOver and accessor-based
         * mapping sees projectOver.
         */
        private List<ProjectOverEntity> ProjectOver;

        /**
         * Setters overwrite without checks: setAmountFrozen(-5) is stored and later returned as
         * -5.
         */
        public void setAmountFrozen(int amountFrozen) {
            this.amountFrozen = amountFrozen;
        }

        public void setAvailableAmount(int availableAmount) {
            this.availableAmount = availableAmount;
        }

        public void setBaoZhengJin(int baoZhengJin) {
            this.baoZhengJin = baoZhengJin;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        /**
         * Passing null is accepted; getProjectWorking then returns null rather than an empty list,
         * so iteration needs a null check.
         */
        public void setProjectWorking(List<ProjectWorkingEntity> projectWorking) {
            this.projectWorking = projectWorking;
        }

        /**
         * The parameter shadows the field of the same capitalised name, which is why the
         * assignment needs this.ProjectOver; without this. the parameter would be assigned to
         * itself and the field would stay unchanged.
         */
        public void setProjectOver(List<ProjectOverEntity> ProjectOver) {
            this.ProjectOver = ProjectOver;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setLogger(String logger) {
            this.logger = logger;
        }

        public void setSerialVersionUID(String serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        /**
         * Getters return stored values only. getAvailableAmount is not computed from balance or
         * amountFrozen: with balance 100 and amountFrozen 30 it still returns whatever was set, or
         * 0 if nothing was.
         */
        public int getAmountFrozen() {
            return amountFrozen;
        }

        public int getAvailableAmount() {
            return availableAmount;
        }

        public int getBaoZhengJin() {
            return baoZhengJin;
        }

        public String getId() {
            return id;
        }

        public int getBalance() {
            return balance;
        }

        public List<ProjectWorkingEntity> getProjectWorking() {
            return projectWorking;
        }

        public List<ProjectOverEntity> getProjectOver() {
            return ProjectOver;
        }

        public String getUserId() {
            return userId;
        }

        public String getLogger() {
            return logger;
        }

        public String getSerialVersionUID() {
            return serialVersionUID;
        }

        /**
         * Element type of the projectWorking list. Being a non-static inner class, a direct new
         * needs a DataEntity, e.g. data.new ProjectWorkingEntity(). It has the same field set as
         * ProjectOverEntity but is a separate type, so an element cannot move between the two
         * lists without a field-by-field copy.
         */
        public class ProjectWorkingEntity {
            /**
             * Typed as ProjectWorkingEntity.BaojiaEntity, which is distinct from
             * ProjectOverEntity.BaojiaEntity despite identical members, so a value of one cannot
             * be passed to the other's setBaojia; null until setBaojia is called.
             */
            private BaojiaEntity baojia;
            private String dizhi;
            private String fengge;
            /**
             * Every field from here on is a String, so any numeric use needs parsing first;
             * Double.parseDouble throws NumberFormatException on text such as "" or "abc" and
             * NullPointerException on null.
             */
            private String jiage;
            private String userid;
            private String beizhu;
            private String mark;
            private String mianji;
            private String fangwu_type;
            private String time;
            private String name;
            private String xiangxidizhi;
            private String shenyu;
            private String dingdanshijian;
            private String fangwu_huxing;
            /**
             * longitude and latitude are separate Strings with no range or format check, so a
             * swapped pair or a value such as "200" is held exactly as given.
             */
            private String longitude;
            private String shigongfangshi;
            private String latitude;
            /**
             * gongzhangid and yygzid are free-form Strings; nothing here checks that they refer to
             * an existing record.
             */
            private String gongzhangid;
            private String yygzid;
            private String mobile;


            public void setBaojia(BaojiaEntity baojia) {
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

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public void setFangwu_type(String fangwu_type) {
                this.fangwu_type = fangwu_type;
            }

            /**
             * Held as text, so sorting records by it is a string comparison unless parsed; e.g.
             * "9" sorts after "10" when the values do not share a fixed width.
             */
            public void setTime(String time) {
                this.time = time;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setXiangxidizhi(String xiangxidizhi) {
                this.xiangxidizhi = xiangxidizhi;
            }

            public void setShenyu(String shenyu) {
                this.shenyu = shenyu;
            }

            public void setDingdanshijian(String dingdanshijian) {
                this.dingdanshijian = dingdanshijian;
            }

            public void setFangwu_huxing(String fangwu_huxing) {
                this.fangwu_huxing = fangwu_huxing;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setShigongfangshi(String shigongfangshi) {
                this.shigongfangshi = shigongfangshi;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setGongzhangid(String gongzhangid) {
                this.gongzhangid = gongzhangid;
            }

            public void setYygzid(String yygzid) {
                this.yygzid = yygzid;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            /**
             * Returns the same BaojiaEntity object that was set, so changes made through the
             * returned reference are visible through this record too.
             */
            public BaojiaEntity getBaojia() {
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

            public String getMark() {
                return mark;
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

            public String getXiangxidizhi() {
                return xiangxidizhi;
            }

            public String getShenyu() {
                return shenyu;
            }

            public String getDingdanshijian() {
                return dingdanshijian;
            }

            public String getFangwu_huxing() {
                return fangwu_huxing;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getShigongfangshi() {
                return shigongfangshi;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getGongzhangid() {
                return gongzhangid;
            }

            public String getYygzid() {
                return yygzid;
            }

            public String getMobile() {
                return mobile;
            }

            /**
             * Created with new only through a ProjectWorkingEntity instance, e.g. working.new
             * BaojiaEntity(); its members repeat those of the BaojiaEntity under
             * ProjectOverEntity.
             */
            public class BaojiaEntity {
                private String gzbjid;
                /**
                 * Separate from the jiage on the enclosing record; setting one leaves the other
                 * unchanged.
                 */
                private String jiage;
                /**
                 * yiqi, erqi, sanqi and siqi each have a partner named with the suffix zhifu; the
                 * pairs are independent Strings, and no code here keeps a pair consistent.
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

                /**
                 * Setters assign directly and accept null; setting a field twice keeps only the
                 * last value.
                 */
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

                public String getSanqi() {
                    return sanqi;
                }
            }
        }

        /**
         * Element type of the ProjectOver list, mirroring ProjectWorkingEntity member for member;
         * a field change to one type has to be repeated in the other to keep the two lists alike.
         */
        public class ProjectOverEntity {
            /**
             * Typed as the BaojiaEntity declared inside this class, not the one under
             * ProjectWorkingEntity.
             */
            private BaojiaEntity baojia;
            private String dizhi;
            private String fengge;
            private String jiage;
            private String userid;
            private String beizhu;
            private String mark;
            private String mianji;
            private String fangwu_type;
            private String time;
            private String name;
            private String xiangxidizhi;
            private String shenyu;
            private String dingdanshijian;
            private String fangwu_huxing;
            private String longitude;
            private String shigongfangshi;
            private String latitude;
            private String gongzhangid;
            private String yygzid;
            private String mobile;

            public void setBaojia(BaojiaEntity baojia) {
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

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public void setFangwu_type(String fangwu_type) {
                this.fangwu_type = fangwu_type;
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

            public void setShenyu(String shenyu) {
                this.shenyu = shenyu;
            }

            public void setDingdanshijian(String dingdanshijian) {
                this.dingdanshijian = dingdanshijian;
            }

            public void setFangwu_huxing(String fangwu_huxing) {
                this.fangwu_huxing = fangwu_huxing;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setShigongfangshi(String shigongfangshi) {
                this.shigongfangshi = shigongfangshi;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setGongzhangid(String gongzhangid) {
                this.gongzhangid = gongzhangid;
            }

            public void setYygzid(String yygzid) {
                this.yygzid = yygzid;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            /**
             * Returns the stored reference or null; nothing here creates a default BaojiaEntity.
             */
            public BaojiaEntity getBaojia() {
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

            public String getMark() {
                return mark;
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

            public String getXiangxidizhi() {
                return xiangxidizhi;
            }

            public String getShenyu() {
                return shenyu;
            }

            public String getDingdanshijian() {
                return dingdanshijian;
            }

            public String getFangwu_huxing() {
                return fangwu_huxing;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getShigongfangshi() {
                return shigongfangshi;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getGongzhangid() {
                return gongzhangid;
            }

            public String getYygzid() {
                return yygzid;
            }

            public String getMobile() {
                return mobile;
            }

            /**
             * Created through a ProjectOverEntity instance, e.g. over.new BaojiaEntity(); code
             * handling both BaojiaEntity types must name them by their enclosing class to tell
             * them apart.
             */
            public class BaojiaEntity {
                private String gzbjid;
                private String jiage;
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

                /**
                 * Getters only return stored values; nothing is parsed or derived, so an unset
                 * field reads as null.
                 */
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

                public String getSanqi() {
                    return sanqi;
                }
            }
        }
    }
}
