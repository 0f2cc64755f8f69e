/*
 * Holds a nested, mutable tree of values. The outer object has an id, message, status, response
 * time and one DataBean. That DataBean holds one ShejiKsBean and three lists whose element types
 * have the same four String fields. Every member is a private field with a public getter and
 * setter that store and return the reference as given, with no validation, copying or defaulting,
 * so each field stays null until its setter runs. No method calls another and no call order is
 * required.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.util.List;

public class SheJiProjectDetailModel {

    private String id;
    private String message;
    private String status;
    /**
     * Typed as Object, so any value can be stored here; callers must check the runtime type before
     * casting.
     */
    private Object logger;
    private DataBean data;
    /**
     * This is an ordinary per-object field of type Object, not the static final long that Java
     * serialization reads, and the class does not implement Serializable, so it has no effect on
     * serialization.
     */
    private Object serialVersionUID;
    /**
     * Kept as raw text; nothing here parses it or checks its format.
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

    public DataBean getData() {
        return data;
    }

    /**
     * The reference is stored as given, so later changes to that DataBean show through getData.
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
     * Static nested, so it can be created and filled without an outer SheJiProjectDetailModel
     * instance.
     */
    public static class DataBean {

        private String id;
        /**
         * Like sjBaojia and sjPingmianList, this is held as a bare Object, so the compiler gives
         * no guarantee about its shape.
         */
        private Object sheji;
        private ShejiKsBean shejiKs;
        private Object sjBaojia;
        private Object logger;
        private Object serialVersionUID;
        /**
         * Despite its name this is declared Object, not List, so code reading it must check
         * whether it actually holds a list.
         */
        private Object sjPingmianList;
        /**
         * The three lists share an element shape but use distinct types, so a List of one bean
         * type cannot be passed to another list's setter without copying into the matching type.
         */
        private List<ShejiWcListBean> shejiWcList;
        private List<ShejiSgListBean> shejiSgList;
        private List<ShejiTzListBean> shejiTzList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getSheji() {
            return sheji;
        }

        public void setSheji(Object sheji) {
            this.sheji = sheji;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes what this
         * DataBean holds; it is null until setShejiWcList runs.
         */
        public List<ShejiWcListBean> getShejiWcList() {
            return shejiWcList;
        }

        public void setShejiWcList(List<ShejiWcListBean> shejiWcList) {
            this.shejiWcList = shejiWcList;
        }

        public ShejiKsBean getShejiKs() {
            return shejiKs;
        }

        public void setShejiKs(ShejiKsBean shejiKs) {
            this.shejiKs = shejiKs;
        }

        public Object getSjBaojia() {
            return sjBaojia;
        }

        public void setSjBaojia(Object sjBaojia) {
            this.sjBaojia = sjBaojia;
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

        public Object getSjPingmianList() {
            return sjPingmianList;
        }

        public void setSjPingmianList(Object sjPingmianList) {
            this.sjPingmianList = sjPingmianList;
        }

        public List<ShejiSgListBean> getShejiSgList() {
            return shejiSgList;
        }

        public void setShejiSgList(List<ShejiSgListBean> shejiSgList) {
            this.shejiSgList = shejiSgList;
        }

        public List<ShejiTzListBean> getShejiTzList() {
            return shejiTzList;
        }

        public void setShejiTzList(List<ShejiTzListBean> shejiTzList) {
            this.shejiTzList = shejiTzList;
        }

        /**
         * kaishi is typed String but jieshu is Object, so the two are not read the same way;
         * jieshu needs a type check before use.
         */
        public static class ShejiKsBean {

            private String id;
            private Object logger;
            private Object serialVersionUID;
            private String kaishi;
            /**
             * Nothing in this code links this value to DataBean's id or to the list items'
             * shejiid, so no consistency between them is enforced.
             */
            private String shejiid;
            private Object jieshu;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getShejiid() {
                return shejiid;
            }

            public void setShejiid(String shejiid) {
                this.shejiid = shejiid;
            }

            public Object getJieshu() {
                return jieshu;
            }

            public void setJieshu(Object jieshu) {
                this.jieshu = jieshu;
            }
        }

        /**
         * Has no common supertype with ShejiSgListBean or ShejiTzListBean, so code handling all
         * three must treat each type separately.
         */
        public static class ShejiWcListBean {

            private String shejiid;
            private String imageid;
            private String miaoshu;
            private String time;

            public String getShejiid() {
                return shejiid;
            }

            public void setShejiid(String shejiid) {
                this.shejiid = shejiid;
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

            /**
             * Stored as text, so comparing two values compares characters, not time order, unless
             * every value uses a fixed-width format.
             */
            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Has the same four String fields as ShejiWcListBean but is a separate type, so instances
         * cannot be mixed in a typed list.
         */
        public static class ShejiSgListBean {

            private String shejiid;
            private String imageid;
            private String miaoshu;
            private String time;

            public String getShejiid() {
                return shejiid;
            }

            public void setShejiid(String shejiid) {
                this.shejiid = shejiid;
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

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * A third type with the same shape; a change to the fields of one list bean is not
         * reflected in the others.
         */
        public static class ShejiTzListBean {

            private String shejiid;
            private String imageid;
            private String miaoshu;
            private String time;

            public String getShejiid() {
                return shejiid;
            }

            public void setShejiid(String shejiid) {
                this.shejiid = shejiid;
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

            public String getTime() {
                return time;
            }

            /**
             * Accepts any string, including null or empty, since no check is made.
             */
            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
