/*
 * Holds one detail response whose data is a single DataBean, not a list as in the other response
 * models here. That DataBean groups a GzalBean record, a GongzhangBeanBean record and four lists
 * whose element types declare the same six String fields but are separate classes. Every value
 * goes in through a setter and comes out unchanged through the matching getter, with nothing
 * validated, defaulted or copied, so unset records and lists read back as null. No call order is
 * required; a reader goes from getData() to getGzal(), getGongzhangBean() or a list getter and has
 * to allow for null at each step.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Code that reads data as a list, as it does for FitJianLiModel or SearchModel, cannot be reused
 * here because getData returns one object.
 */
public class GongZhangAnliDetailModel {

    private String id;
    private String message;
    private String status;
    /**
     * Typed Object, as is serialVersionUID below, so their getters give back whatever was set and
     * the caller must cast it.
     */
    private Object logger;
    /**
     * Null until setData runs, so getData().getGzal() on a model whose data was never set throws
     * NullPointerException.
     */
    private DataBean data;
    private Object serialVersionUID;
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
     * Groups two single records and four lists under its own id. That id is a separate field from
     * the outer model's id and from the ids inside GzalBean and GongzhangBeanBean, and nothing
     * here links them or checks that they agree.
     */
    public static class DataBean {

        private String id;
        private GzalBean gzal;
        private Object logger;
        private Object serialVersionUID;
        private GongzhangBeanBean gongzhangBean;
        /**
         * The four lists have element types with the same fields. Because the types differ, a
         * List<AlsdListBean> cannot be passed where a List<AlnmListBean> is expected, so a helper
         * that handles all four must be written for each type.
         */
        private List<AlsdListBean> alsdList;
        private List<AlnmListBean> alnmList;
        private List<AljgListBean> aljgList;
        private List<AlyqListBean> alyqList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public GzalBean getGzal() {
            return gzal;
        }

        public void setGzal(GzalBean gzal) {
            this.gzal = gzal;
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

        public GongzhangBeanBean getGongzhangBean() {
            return gongzhangBean;
        }

        public void setGongzhangBean(GongzhangBeanBean gongzhangBean) {
            this.gongzhangBean = gongzhangBean;
        }

        public List<AlsdListBean> getAlsdList() {
            return alsdList;
        }

        /**
         * Keeps the list reference it is given, as do the other three list setters, so later
         * changes to the caller's list show through the matching getter.
         */
        public void setAlsdList(List<AlsdListBean> alsdList) {
            this.alsdList = alsdList;
        }

        public List<AlnmListBean> getAlnmList() {
            return alnmList;
        }

        public void setAlnmList(List<AlnmListBean> alnmList) {
            this.alnmList = alnmList;
        }

        public List<AljgListBean> getAljgList() {
            return aljgList;
        }

        public void setAljgList(List<AljgListBean> aljgList) {
            this.aljgList = aljgList;
        }

        public List<AlyqListBean> getAlyqList() {
            return alyqList;
        }

        public void setAlyqList(List<AlyqListBean> alyqList) {
            this.alyqList = alyqList;
        }

        /**
         * A flat record whose fields are Strings except fengge, mark, logger and serialVersionUID,
         * which are Object. The Object fields must be cast or checked with instanceof before use.
         */
        public static class GzalBean {

            /**
             * The name alid also appears in all four list element types. Nothing in these classes
             * ties those values to this one or checks that they match.
             */
            private String alid;
            private String id;
            private String mianji;
            private String time;
            private String name;
            /**
             * longitude and latitude are kept as text, so any numeric use must parse them first. A
             * null or malformed value then fails at that parse, not in this class.
             */
            private String longitude;
            private String latitude;
            private String mobile;
            private String fangwuHuxing;
            private String xiangxidizhi;
            /**
             * Typed Object here, while SearchModel.DataBean declares a fengge field as String, so
             * copying a value from one to the other needs an explicit cast or conversion.
             */
            private Object fengge;
            private String shigongfangshi;
            private String dizhi;
            private String userid;
            /**
             * Object here as in GongzhangBeanBean, but String in SearchModel.DataBean.
             */
            private Object mark;
            private String beizhu;
            private Object logger;
            private Object serialVersionUID;
            private String fangwuType;

            /**
             * Returns Object. For example, a caller that expects text must check instanceof String
             * before casting, or a ClassCastException follows.
             */
            public Object getFengge() {
                return fengge;
            }

            public void setFengge(Object fengge) {
                this.fengge = fengge;
            }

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

            public Object getMark() {
                return mark;
            }

            public void setMark(Object mark) {
                this.mark = mark;
            }

            public String getBeizhu() {
                return beizhu;
            }

            public void setBeizhu(String beizhu) {
                this.beizhu = beizhu;
            }

            public String getAlid() {
                return alid;
            }

            public void setAlid(String alid) {
                this.alid = alid;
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

            public String getFangwuHuxing() {
                return fangwuHuxing;
            }

            public void setFangwuHuxing(String fangwuHuxing) {
                this.fangwuHuxing = fangwuHuxing;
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

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getShigongfangshi() {
                return shigongfangshi;
            }

            public void setShigongfangshi(String shigongfangshi) {
                this.shigongfangshi = shigongfangshi;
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
         * Another flat record. distance and anli are Object here, while SearchModel.DataBean
         * declares fields with those names as String, and mark is Object as in GzalBean. Copying
         * between these types therefore needs a null check and a cast or conversion for each of
         * those fields.
         */
        public static class GongzhangBeanBean {

            private String goutong;
            private String zishu;
            private String fuwu;
            /**
             * userid and id are two independent fields; setting one leaves the other unchanged and
             * possibly null.
             */
            private String userid;
            private Object mark;
            private String qianyue;
            private String quyu;
            private String id;
            /**
             * Object, so comparing or sorting by distance first requires the caller to cast or
             * convert it. Nothing here guarantees a numeric type.
             */
            private Object distance;
            private String weixin;
            private String gongsi;
            private String name;
            private String zhuanye;
            private Object logger;
            private Object serialVersionUID;
            private String gongzuonianxian;
            private String qq;
            /**
             * Object here but a plain String in SearchModel.DataBean, so the two getAnli methods
             * return different static types.
             */
            private Object anli;
            private String mobile;
            /**
             * Spelled with a lowercase i. SearchModel.DataBean has both photoid and photoId as
             * separate fields, so code mapping between them must match the getter name exactly.
             */
            private String photoid;

            public String getGoutong() {
                return goutong;
            }

            public void setGoutong(String goutong) {
                this.goutong = goutong;
            }

            public String getZishu() {
                return zishu;
            }

            public void setZishu(String zishu) {
                this.zishu = zishu;
            }

            public String getFuwu() {
                return fuwu;
            }

            public void setFuwu(String fuwu) {
                this.fuwu = fuwu;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public Object getMark() {
                return mark;
            }

            public void setMark(Object mark) {
                this.mark = mark;
            }

            public String getQianyue() {
                return qianyue;
            }

            public void setQianyue(String qianyue) {
                this.qianyue = qianyue;
            }

            public String getQuyu() {
                return quyu;
            }

            public void setQuyu(String quyu) {
                this.quyu = quyu;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getDistance() {
                return distance;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public String getWeixin() {
                return weixin;
            }

            public void setWeixin(String weixin) {
                this.weixin = weixin;
            }

            public String getGongsi() {
                return gongsi;
            }

            public void setGongsi(String gongsi) {
                this.gongsi = gongsi;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getZhuanye() {
                return zhuanye;
            }

            public void setZhuanye(String zhuanye) {
                this.zhuanye = zhuanye;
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

            public String getGongzuonianxian() {
                return gongzuonianxian;
            }

            public void setGongzuonianxian(String gongzuonianxian) {
                this.gongzuonianxian = gongzuonianxian;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public Object getAnli() {
                return anli;
            }

            public void setAnli(Object anli) {
                this.anli = anli;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPhotoid() {
                return photoid;
            }

            public void setPhotoid(String photoid) {
                this.photoid = photoid;
            }
        }

        /**
         * Element type of alsdList. Its six String fields are the same as those of AlnmListBean,
         * AljgListBean and AlyqListBean, but the four classes share no supertype, so one cannot be
         * assigned to another.
         */
        public static class AlsdListBean {

            /**
             * Being a String, any ordering by this field compares text: under String.compareTo,
             * "10" sorts before "9" because '1' is less than '9'.
             */
            private String xuhao;
            private String alid;
            private String name;
            /**
             * Returned exactly as set; nothing here resolves or checks it.
             */
            private String imageid;
            private String time;
            private String miaoshu;

            public String getXuhao() {
                return xuhao;
            }

            public void setXuhao(String xuhao) {
                this.xuhao = xuhao;
            }

            public String getAlid() {
                return alid;
            }

            public void setAlid(String alid) {
                this.alid = alid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImageid() {
                return imageid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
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
        }

        /**
         * Element type of alnmList, with the same fields as AlsdListBean. Edits to one of the four
         * element classes do not carry over to the others.
         */
        public static class AlnmListBean {

            private String xuhao;
            private String alid;
            private String name;
            private String imageid;
            private String time;
            private String miaoshu;

            public String getXuhao() {
                return xuhao;
            }

            public void setXuhao(String xuhao) {
                this.xuhao = xuhao;
            }

            public String getAlid() {
                return alid;
            }

            public void setAlid(String alid) {
                this.alid = alid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImageid() {
                return imageid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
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
        }

        /**
         * Element type of aljgList, with the same six fields as the other list element classes and
         * no shared supertype.
         */
        public static class AljgListBean {

            private String xuhao;
            private String alid;
            private String name;
            private String imageid;
            private String time;
            private String miaoshu;

            public String getXuhao() {
                return xuhao;
            }

            public void setXuhao(String xuhao) {
                this.xuhao = xuhao;
            }

            public String getAlid() {
                return alid;
            }

            public void setAlid(String alid) {
                this.alid = alid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImageid() {
                return imageid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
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
        }

        /**
         * Element type of alyqList. Like the other three, it is a static nested class that can be
         * created without a DataBean instance.
         */
        public static class AlyqListBean {

            private String xuhao;
            private String alid;
            private String name;
            private String imageid;
            private String time;
            private String miaoshu;

            public String getXuhao() {
                return xuhao;
            }

            public void setXuhao(String xuhao) {
                this.xuhao = xuhao;
            }

            public String getAlid() {
                return alid;
            }

            public void setAlid(String alid) {
                this.alid = alid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImageid() {
                return imageid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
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
        }
    }
}
