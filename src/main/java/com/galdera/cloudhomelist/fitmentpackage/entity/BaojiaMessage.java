/*
 * Serializable model for a response envelope (message, id, status, responseTime, logger,
 * serialVersionUID) whose data holds a three-level tree: a list of YijiEntity, each with a list of
 * ErjiEntity, each with a list of SanjiEntity. Every level is a plain bean of String fields and
 * lists with getters and setters and no checks, so fields and lists stay null until set. Each
 * child level repeats the id field of its parent, yjid in ErjiEntity and ejid in SanjiEntity,
 * beside its own id.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.io.Serializable;
import java.util.List;

/**
 * All nested levels also implement Serializable, so the whole tree can be written at once,
 * provided the List implementations held at runtime are serializable too.
 */
public class BaojiaMessage implements Serializable {

    private String serialVersionUID;
    private String logger;
    private String message;
    private String id;
    private String status;
    private String responseTime;
    /**
     * Root of the nested tree; null until setData is called.
     */
    private DataEntity data;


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
     * Non-static inner class: each instance keeps a reference to an enclosing BaojiaMessage, so
     * creating one needs an outer instance (outer.new DataEntity()) and Java serialization writes
     * that outer object too.
     */
    public class DataEntity implements Serializable {
        private String serialVersionUID;
        private String logger;
        private String id;
        /**
         * Top level of the tree; it may be null or empty, so code that iterates it has to check
         * first.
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

        /**
         * Keeps the caller's list, not a copy, so later changes to that list show here.
         */
        public void setYiji(List<YijiEntity> yiji) {
            this.yiji = yiji;
        }

        /**
         * This id is separate from the envelope's id in BaojiaMessage.
         */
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
         * Inner class of DataEntity, so each instance is tied to a DataEntity, which in turn is
         * tied to a BaojiaMessage; serializing one writes that whole chain.
         */
        public class YijiEntity implements Serializable {
            /**
             * Every field is a String, so any numeric use needs parsing by the caller, and no
             * format is checked here.
             */
            private String heji;
            private String name;
            private String mark;
            private String mianji;
            /**
             * This entry's own id; ErjiEntity carries a field with the same name, yjid.
             */
            private String yjid;
            private String userid;
            private String time;
            private String baojiaId;

            /**
             * Second level under this entry; null until setErji is called.
             */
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
            public String getBaojiaId() {
                return baojiaId;
            }

            /**
             * Returns the stored list itself, so changes made through it show in this object.
             */
            public List<ErjiEntity> getErji() {
                return erji;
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
             * Inner class of YijiEntity, one level deeper in the same chain of enclosing
             * instances.
             */
            public class ErjiEntity implements Serializable {
                private String heji;
                private String name;
                private String mark;
                private String mianji;
                /**
                 * Repeats the yjid field name of YijiEntity beside this level's own ejid.
                 */
                private String yjid;
                private String ejid;

                /**
                 * Third and last level; null until setSanji is called.
                 */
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
                 * Deepest level: an inner class of ErjiEntity, holding only String fields and no
                 * further list.
                 */
                public class SanjiEntity implements Serializable {
                    private String heji;
                    private String xiangqing;
                    private String mianji;
                    private String danjia;
                    private String xiangmu;
                    /**
                     * This level's own id, kept beside ejid, the field name that ErjiEntity also
                     * carries.
                     */
                    private String sjid;
                    private String mark;
                    private String ejid;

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
                     * Like every getter here, returns the raw String, which may be null.
                     */
                    public String getMark() {
                        return mark;
                    }
                }
            }
        }
    }
}
