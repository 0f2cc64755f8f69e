/*
 * Holds a four-level reply: six strings, including status and message, around a single DataEntity.
 * DataEntity's yiji list holds YijiEntity rows, each with an erji list of ErjiEntity rows, each
 * with a sanji list of SanjiEntity rows. Every nested type is an inner, non-static class, so each
 * instance belongs to an instance of the class around it. All levels implement Serializable, so
 * the whole tree can be written out as one object graph. Values are only stored and returned;
 * nothing here parses amounts or checks ids.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.io.Serializable;
import java.util.List;

//监工报价单
public class BaojiaMessage implements Serializable {

    private String message;
    private String id;
    private String status;
    /**
     * A single object here, unlike GZDDList, whose data is a list.
     */
    private DataEntity data;
    private String logger;
    /**
     * A String instance field; Java serialization only honors a static final long of this name, so
     * this one travels as ordinary data and the class's version id is computed by default.
     */
    private String serialVersionUID;
    private String responseTime;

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
     * Being an inner class, a serialized DataEntity also carries a hidden reference to its
     * enclosing BaojiaMessage, which is written with it.
     */
    public class DataEntity implements Serializable{

        private String id;
        private String logger;
        /**
         * Same name again as a plain String field; like the outer one it has no effect on
         * serialization.
         */
        private String serialVersionUID;
        /**
         * Stays null until setYiji runs; a loop over it throws NullPointerException in that case.
         */
        private List<YijiEntity> yiji;

        public void setId(String id) {
            this.id = id;
        }

        public void setLogger(String logger) {
            this.logger = logger;
        }

        public void setSerialVersionUID(String serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public void setYiji(List<YijiEntity> yiji) {
            this.yiji = yiji;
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

        public List<YijiEntity> getYiji() {
            return yiji;
        }

        /**
         * Each YijiEntity is tied to a DataEntity, and through it to a BaojiaMessage, so it can
         * only be built with an enclosing instance, e.g. dataEntity.new YijiEntity().
         */
        public class YijiEntity implements Serializable {

            /**
             * yjid is text; ErjiEntity rows below carry their own separate yjid field.
             */
            private String yjid;
            private String baojiaId;
            private String time;
            private String name;
            /**
             * heji and mianji are stored as text, so totals need parsing before any sum.
             */
            private String heji;
            private String userid;
            /**
             * mark appears on this level and both lower ones, each as its own string.
             */
            private String mark;
            private String mianji;
            private List<ErjiEntity> erji;

            public void setYjid(String yjid) {
                this.yjid = yjid;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public void setErji(List<ErjiEntity> erji) {
                this.erji = erji;
            }

            public void setBaojiaId(String baojiaId) {
                this.baojiaId = baojiaId;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setHeji(String heji) {
                this.heji = heji;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getYjid() {
                return yjid;
            }

            public String getMianji() {
                return mianji;
            }

            public List<ErjiEntity> getErji() {
                return erji;
            }

            public String getBaojiaId() {
                return baojiaId;
            }

            public String getTime() {
                return time;
            }

            public String getName() {
                return name;
            }

            public String getHeji() {
                return heji;
            }

            public String getUserid() {
                return userid;
            }

            public String getMark() {
                return mark;
            }

            /**
             * Serializing an ErjiEntity writes the whole chain of enclosing YijiEntity, DataEntity
             * and BaojiaMessage objects along with it.
             */
            public class ErjiEntity implements Serializable {
                /**
                 * yjid :
                 * ejid : 2399
                 * name : 墙面
                 * heji : 5000.0
                 * mark : 0
                 * mianji : 2
                 * sanji : [{"xiangmu":"跟随主材","xiangqing":"大理石","danjia":"30000.0","mianji":"","heji":"60000.0","sjid":"7552","mark":"0","ejid":"2399"}]
                 */


                private String yjid;
                /**
                 * In the sample above, the nested SanjiEntity repeats this ejid, 2399, in its own
                 * ejid field.
                 */
                private String ejid;
                private String name;
                private String heji;
                private String mark;
                private String mianji;
                private List<SanjiEntity> sanji;

                public void setYjid(String yjid) {
                    this.yjid = yjid;
                }

                public void setMianji(String mianji) {
                    this.mianji = mianji;
                }

                public void setEjid(String ejid) {
                    this.ejid = ejid;
                }

                public void setSanji(List<SanjiEntity> sanji) {
                    this.sanji = sanji;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setHeji(String heji) {
                    this.heji = heji;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public String getYjid() {
                    return yjid;
                }

                public String getMianji() {
                    return mianji;
                }

                public String getEjid() {
                    return ejid;
                }

                public List<SanjiEntity> getSanji() {
                    return sanji;
                }

                public String getName() {
                    return name;
                }

                public String getHeji() {
                    return heji;
                }

                public String getMark() {
                    return mark;
                }

                /**
                 * Innermost level, nested four deep, so building one needs a BaojiaMessage,
                 * DataEntity, YijiEntity and ErjiEntity first.
                 */
                public class SanjiEntity implements Serializable {
                    /**
                     * xiangmu : 跟随主材
                     * xiangqing : 大理石
                     * danjia : 30000.0
                     * mianji :
                     * heji : 60000.0
                     * sjid : 7552
                     * mark : 0
                     * ejid : 2399
                     */


                    private String mianji;
                    /**
                     * Set independently of the enclosing ErjiEntity's ejid; no setter copies one
                     * to the other.
                     */
                    private String ejid;
                    private String xiangmu;
                    /**
                     * Prices are kept as text, so callers convert danjia and heji before any
                     * arithmetic.
                     */
                    private String danjia;
                    private String sjid;
                    private String heji;
                    private String xiangqing;
                    private String mark;

                    public void setMianji(String mianji) {
                        this.mianji = mianji;
                    }

                    public void setEjid(String ejid) {
                        this.ejid = ejid;
                    }

                    public void setXiangmu(String xiangmu) {
                        this.xiangmu = xiangmu;
                    }

                    public void setDanjia(String danjia) {
                        this.danjia = danjia;
                    }

                    public void setSjid(String sjid) {
                        this.sjid = sjid;
                    }

                    public void setHeji(String heji) {
                        this.heji = heji;
                    }

                    public void setXiangqing(String xiangqing) {
                        this.xiangqing = xiangqing;
                    }

                    public void setMark(String mark) {
                        this.mark = mark;
                    }

                    public String getMianji() {
                        return mianji;
                    }

                    public String getEjid() {
                        return ejid;
                    }

                    public String getXiangmu() {
                        return xiangmu;
                    }

                    public String getDanjia() {
                        return danjia;
                    }

                    public String getSjid() {
                        return sjid;
                    }

                    public String getHeji() {
                        return heji;
                    }

                    public String getXiangqing() {
                        return xiangqing;
                    }

                    /**
                     * No equals or hashCode is defined at any level, so two rows with the same
                     * values compare unequal.
                     */
                    public String getMark() {
                        return mark;
                    }
                }
            }
        }

    }
}
