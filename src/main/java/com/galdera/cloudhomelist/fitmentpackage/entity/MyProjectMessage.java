/*
 * Holds one record of decoration-company project or order data as a mutable, serializable bean:
 * setters store values, getters return them, and there is no logic between the two. Nearly every
 * value, including amounts, percentages, times, coordinates and IDs, is kept as a String, so any
 * parsing, checking or arithmetic falls to the callers. Three fields make the type recursive: two
 * lists of MyProjectMessage and one nested MyProjectMessage, so a single instance can carry other
 * records of the same kind. No field is initialized and no constructor is declared, so a fresh
 * instance reads null everywhere until its setters run.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no writeObject or readObject hooks, so default serialization writes
 * every field here. That succeeds only if each reachable object is serializable too: the Strings
 * and nested instances are, but each List must be a serializable implementation such as ArrayList,
 * or writing fails with NotSerializableException. equals and hashCode are not overridden, so two
 * instances with identical values are unequal and hash differently in sets or as map keys. No
 * field is volatile and no method synchronizes, so an instance shared between threads needs
 * outside coordination.
 */
public class MyProjectMessage implements Serializable {
    private String serialVersionUID;
    /**
     * A plain String; nothing here makes it unique or non-null.
     */
    private String id;
    private String logger;
    /**
     * Child records of this same class; together with zxddNmList and gzBaojia this lets an
     * instance form a tree. The field starts null rather than empty, so code that iterates
     * getZxddSdList must check for null first.
     */
    private List<MyProjectMessage> zxddSdList;
    /**
     * A second child list, kept apart from zxddSdList. Nothing stops one element from sitting in
     * both lists; default serialization writes such a shared element once and restores it as one
     * object referenced from both places.
     */
    private List<MyProjectMessage> zxddNmList;
    /**
     * Holds plain strings rather than nested records; the list passed to setAlImageList is stored
     * as is, so later changes the caller makes to that list show through getAlImageList.
     */
    private List<String> alImageList;


    /**
     * Kept as text, so sorting records by this value is lexicographic: "10" sorts before "9"
     * unless the caller parses it to a number first.
     */
    private String xuhao;                   //序号
    private String name;                    //项目
    /**
     * Stored unparsed; this class imposes no date or time format, so any format producers and
     * consumers rely on must be enforced by callers.
     */
    private String time;                    //时间
    /**
     * Distinct from photoid further down. The two differ only in case, have separate accessors
     * (getPhotoId and getPhotoid) and never mirror each other, so writing one leaves the other
     * unchanged.
     */
    private String photoId;                 //图片ID
    private String qianyue;                 //签约时间

    /*********装修公司配套 Start*****/
    private String weixin;                  //微信
    private String qq;                      //QQ
    private String zhuanye;                 //专业
    private String gongzuonianxian;         //工作年限
    private String fuwu;                    //服务
    /**
     * This and the other share fields below are text; nothing checks that they are numeric, lie
     * between 0 and 100, or add up to any total.
     */
    private String goutong;                 //沟通占比
    private String zuopin;                  //作品
    private String anli;                    //案例
    private String liao;
    private String zeng;                    //赠送占比
    private String bao;                     //包工包料、清工或小材包半包占比
    private String su;                      //速度占比
    private String zishu;                   //装修公司资质
    private String gongsimingcheng;         //装修公司名称
    private String shenfenzhengfm;          //装修公司法人身份证反面
    private String shenfenzhengzm;          //装修公司法人身份证正面
    private String scsfzfm;
    private String scsfzzm;
    private String sjid;                    //设计方案ID
    private String xiangmu;                 //设计项目
    private String xiangqing;               //设计详情
    /**
     * Stored as text, so a value such as "1,200" or an empty string is accepted unchanged and must
     * be handled by whoever parses it.
     */
    private String jiage;                   //接单价格

    /**
     * The lower-case half of the pair with photoId. JavaBeans introspection sees them as two
     * separate properties, "photoId" and "photoid".
     */
    private String photoid;                 //现场勘查 photoID
    private String beizhu;                  //现场勘查 备注信息

    private String huxing;
    private String shejiid;
    private String shejishiid;
    private String shejishoufei;
    private String sjsbjid;
    /**
     * A nested record of this same class, not an ID. getGzBaojia hands out the live instance, so
     * edits made through it change what this object holds. The gzbjid string below is a separate
     * field that this class never keeps in step with it.
     */
    private MyProjectMessage gzBaojia;
    private String gzbjid;
    private String danjia;
    private String ejid;
    private String yjid;
    private String fanwei;
    private String fengge;
    /**
     * Separate from fangwuType further down despite the similar name. The underscore carries into
     * the accessor names getFangwu_type and setFangwu_type, so tools that map properties by getter
     * name see "fangwu_type" here and "fangwuType" there.
     */
    private String fangwu_type;
    private String fangwu_huxing;

    /**
     * Start and end are independent strings; nothing here ensures that jieshu falls after kaishi
     * or that either one parses.
     */
    private String kaishi;                             //开始时间
    private String jieshu;                             //结束时间
    /**
     * Each installment keeps its amount, percentage and payment time as three separate strings,
     * and no method derives one from another. For example, setting sqbf to "30" with zongjine
     * "100000" does not fill sqje with "30000"; the caller must compute and set it.
     */
    private String sqje;                               //首期金额
    private String sqbf;                               //首期百分比
    private String sqfksj;                             //首期付款时间
    private String yqbf;                               //一期百分比
    private String yqje;                               //一期金额
    private String yqfksj;                             //一期付款时间
    private String siqje;                              //四期金额
    private String siqbf;                              //四期百分比
    private String siqfksj;                            //四期付款时间
    private String eqbf;                               //二期百分比
    private String eqje;                               //二期金额
    private String eqfksj;                             //二期付款时间
    /**
     * A total kept as text alongside heji further down. The two are separate fields, and neither
     * is computed from the installment values.
     */
    private String zongjine;

    private String dizhi;
    private String userid;
    private String tcid;
    private String zhuangxiugongsiid;
    private String mianji;
    private String xiangxidizhi;
    private String dingdanshijian;
    /**
     * Longitude and latitude are strings, so they keep exactly what was set (for example "116.40"
     * keeps its trailing zero). Any distance or map calculation must parse them first and cope
     * with null or malformed text.
     */
    private String longitude;
    private String latitude;
    /**
     * No format or length check is applied; any string, including an empty one, is stored.
     */
    private String mobile;
    private String fangwuType;

    /******************装修公司套餐***********/
    private String bjid;                              //报价ID
    private String jine;                              //金额
    private String tcname;                            //套餐名称
    private String shanchang;                              //擅长
    private String quyu;                                   //区域
    private String alid;                                   //案例ID
    private String kongjian;                               //空间设计
    private String liangfangjiage;                         //量房价格


    /**
     * Stage amounts are stored as text, and heji is not derived from yiqi through qita. A caller
     * who changes one stage must also update heji if the two are meant to agree.
     */
    private String yiqi;                                    //一期
    private String erqi;                                    //二期
    private String sanqi;                                   //三期
    private String siqi;                                    //四期
    private String qita;                                    //其他
    private String heji;                                    //合计
    private String yygzid;                                  //运营管家ID
    private String zhifufangshi;                            //支付方式
    private String daizhifu;                                //待支付
    private String baozhengjin;                             //保证金
    /**
     * One of several independent ID strings (id, ddid, tcid, bjid, alid and others). The class
     * links none of them to each other; nested records are reached only through the two lists and
     * gzBaojia.
     */
    private String ddid;                                    //订单ID
    private String mark;
    private String zhucaipeigou;                            //主材配购

    /*************订单分享**************/
    private String imageid;
    private String miaoshu;
    /*************订单分享**************/

    private String eqzhifu;
    private String sanqizhifu;
    /**
     * All the *zhifu strings are distinct fields with their own accessors. Look-alike pairs such
     * as yqzhifu and yiqizhifu, or eqzhifu and erqizhifu, share no storage, so setting one never
     * changes the other.
     */
    private String sqzhifu;
    private String erqizhifu;
    private String siqizhifu;
    private String baojiatime;
    private String yiqizhifu;
    private String yqzhifu;
    private String ruanzhuangpeigou;
    private String yizhifu;

    public String getZuopin() {
        return zuopin;
    }

    public void setZuopin(String zuopin) {
        this.zuopin = zuopin;
    }

    public String getQianyue() {
        return qianyue;
    }

    public void setQianyue(String qianyue) {
        this.qianyue = qianyue;
    }

    public String getAnli() {
        return anli;
    }

    public void setAnli(String anli) {
        this.anli = anli;
    }

    public String getLiao() {
        return liao;
    }

    public void setLiao(String liao) {
        this.liao = liao;
    }

    public String getZeng() {
        return zeng;
    }

    public void setZeng(String zeng) {
        this.zeng = zeng;
    }

    public String getBao() {
        return bao;
    }

    public void setBao(String bao) {
        this.bao = bao;
    }

    public String getSu() {
        return su;
    }

    public void setSu(String su) {
        this.su = su;
    }

    public String getScsfzfm() {
        return scsfzfm;
    }

    public void setScsfzfm(String scsfzfm) {
        this.scsfzfm = scsfzfm;
    }

    public String getScsfzzm() {
        return scsfzzm;
    }

    public void setScsfzzm(String scsfzzm) {
        this.scsfzzm = scsfzzm;
    }

    public String getGongsimingcheng() {
        return gongsimingcheng;
    }

    public void setGongsimingcheng(String gongsimingcheng) {
        this.gongsimingcheng = gongsimingcheng;
    }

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

    public String getLiangfangjiage() {
        return liangfangjiage;
    }

    public void setLiangfangjiage(String liangfangjiage) {
        this.liangfangjiage = liangfangjiage;
    }

    public String getQuyu() {
        return quyu;
    }

    public void setQuyu(String quyu) {
        this.quyu = quyu;
    }

    public String getShanchang() {
        return shanchang;
    }

    public void setShanchang(String shanchang) {
        this.shanchang = shanchang;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getZhuanye() {
        return zhuanye;
    }

    public void setZhuanye(String zhuanye) {
        this.zhuanye = zhuanye;
    }

    public String getShenfenzhengzm() {
        return shenfenzhengzm;
    }

    public void setShenfenzhengzm(String shenfenzhengzm) {
        this.shenfenzhengzm = shenfenzhengzm;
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

    public String getAlid() {
        return alid;
    }

    public void setAlid(String alid) {
        this.alid = alid;
    }

    public String getKongjian() {
        return kongjian;
    }

    public void setKongjian(String kongjian) {
        this.kongjian = kongjian;
    }

    /**
     * Returns the stored reference itself, which is null until setAlImageList runs; the caller
     * gets the same list object, not a copy.
     */
    public List<String> getAlImageList() {
        return alImageList;
    }

    /**
     * Stores whatever reference is passed in, null included, without copying it or checking its
     * elements.
     */
    public void setAlImageList(List<String> alImageList) {
        this.alImageList = alImageList;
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

    public String getBaojiatime() {
        return baojiatime;
    }

    public void setBaojiatime(String baojiatime) {
        this.baojiatime = baojiatime;
    }

    public String getSiqi() {
        return siqi;
    }

    public void setSiqi(String siqi) {
        this.siqi = siqi;
    }

    public String getSiqizhifu() {
        return siqizhifu;
    }

    public void setSiqizhifu(String siqizhifu) {
        this.siqizhifu = siqizhifu;
    }

    public String getBaozhengjin() {
        return baozhengjin;
    }

    public void setBaozhengjin(String baozhengjin) {
        this.baozhengjin = baozhengjin;
    }

    public String getDaizhifu() {
        return daizhifu;
    }

    public void setDaizhifu(String daizhifu) {
        this.daizhifu = daizhifu;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getTcname() {
        return tcname;
    }

    public void setTcname(String tcname) {
        this.tcname = tcname;
    }

    public String getYizhifu() {
        return yizhifu;
    }

    public void setYizhifu(String yizhifu) {
        this.yizhifu = yizhifu;
    }

    /**
     * The JavaBeans property name taken from this getter keeps the underscore, so it differs from
     * any camel-case property even when the words are alike.
     */
    public String getFangwu_huxing() {
        return fangwu_huxing;
    }

    public void setFangwu_huxing(String fangwu_huxing) {
        this.fangwu_huxing = fangwu_huxing;
    }

    public MyProjectMessage getGzBaojia() {
        return gzBaojia;
    }

    /**
     * Accepts any instance, null or even this object itself. Default serialization restores such a
     * self-reference as a link back to the same object, but any code that follows gzBaojia
     * recursively would then never stop.
     */
    public void setGzBaojia(MyProjectMessage gzBaojia) {
        this.gzBaojia = gzBaojia;
    }

    public String getGzbjid() {
        return gzbjid;
    }

    public void setGzbjid(String gzbjid) {
        this.gzbjid = gzbjid;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getYygzid() {
        return yygzid;
    }

    public void setYygzid(String yygzid) {
        this.yygzid = yygzid;
    }

    public String getJiage() {
        return jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public String getZhifufangshi() {
        return zhifufangshi;
    }

    public void setZhifufangshi(String zhifufangshi) {
        this.zhifufangshi = zhifufangshi;
    }

    public String getFanwei() {
        return fanwei;
    }

    public void setFanwei(String fanwei) {
        this.fanwei = fanwei;
    }

    public String getFangwu_type() {
        return fangwu_type;
    }

    public void setFangwu_type(String fangwu_type) {
        this.fangwu_type = fangwu_type;
    }

    public String getFengge() {
        return fengge;
    }

    public void setFengge(String fengge) {
        this.fengge = fengge;
    }

    public String getEjid() {
        return ejid;
    }

    public void setEjid(String ejid) {
        this.ejid = ejid;
    }

    public String getYjid() {
        return yjid;
    }

    public void setYjid(String yjid) {
        this.yjid = yjid;
    }

    public String getDanjia() {
        return danjia;
    }

    public void setDanjia(String danjia) {
        this.danjia = danjia;
    }

    public String getSjid() {
        return sjid;
    }

    public void setSjid(String sjid) {
        this.sjid = sjid;
    }

    public String getXiangmu() {
        return xiangmu;
    }

    public void setXiangmu(String xiangmu) {
        this.xiangmu = xiangmu;
    }

    public String getXiangqing() {
        return xiangqing;
    }

    public void setXiangqing(String xiangqing) {
        this.xiangqing = xiangqing;
    }

    public String getShejiid() {
        return shejiid;
    }

    public void setShejiid(String shejiid) {
        this.shejiid = shejiid;
    }

    public String getShejishiid() {
        return shejishiid;
    }

    public void setShejishiid(String shejishiid) {
        this.shejishiid = shejishiid;
    }

    public String getShejishoufei() {
        return shejishoufei;
    }

    public void setShejishoufei(String shejishoufei) {
        this.shejishoufei = shejishoufei;
    }

    public String getSjsbjid() {
        return sjsbjid;
    }

    public void setSjsbjid(String sjsbjid) {
        this.sjsbjid = sjsbjid;
    }

    public String getSqzhifu() {
        return sqzhifu;
    }

    public void setSqzhifu(String sqzhifu) {
        this.sqzhifu = sqzhifu;
    }

    public String getYiqi() {
        return yiqi;
    }

    public void setYiqi(String yiqi) {
        this.yiqi = yiqi;
    }

    public String getYqzhifu() {
        return yqzhifu;
    }

    public void setYqzhifu(String yqzhifu) {
        this.yqzhifu = yqzhifu;
    }

    public String getZhucaipeigou() {
        return zhucaipeigou;
    }

    public void setZhucaipeigou(String zhucaipeigou) {
        this.zhucaipeigou = zhucaipeigou;
    }

    public String getEqzhifu() {
        return eqzhifu;
    }

    public void setEqzhifu(String eqzhifu) {
        this.eqzhifu = eqzhifu;
    }

    public String getErqi() {
        return erqi;
    }

    public void setErqi(String erqi) {
        this.erqi = erqi;
    }

    public String getHeji() {
        return heji;
    }

    public void setHeji(String heji) {
        this.heji = heji;
    }

    /**
     * Reads the lower-case photoid field, not photoId; callers must pick the accessor that matches
     * the field their data was written to.
     */
    public String getPhotoid() {
        return photoid;
    }

    public void setPhotoid(String photoid) {
        this.photoid = photoid;
    }

    public String getQita() {
        return qita;
    }

    public void setQita(String qita) {
        this.qita = qita;
    }

    public String getRuanzhuangpeigou() {
        return ruanzhuangpeigou;
    }

    public void setRuanzhuangpeigou(String ruanzhuangpeigou) {
        this.ruanzhuangpeigou = ruanzhuangpeigou;
    }

    public String getSanqi() {
        return sanqi;
    }

    public void setSanqi(String sanqi) {
        this.sanqi = sanqi;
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
     * Returns null rather than an empty list for a fresh instance.
     */
    public List<MyProjectMessage> getZxddSdList() {
        return zxddSdList;
    }

    /**
     * Replaces the whole list reference. It neither merges with nor clears the previous list,
     * which stays intact for anyone still holding it.
     */
    public void setZxddSdList(List<MyProjectMessage> zxddSdList) {
        this.zxddSdList = zxddSdList;
    }

    public List<MyProjectMessage> getZxddNmList() {
        return zxddNmList;
    }

    /**
     * Replaces the reference the same way as setZxddSdList. Passing one list to both setters makes
     * the two fields share it, so an element added through either getter shows up in both.
     */
    public void setZxddNmList(List<MyProjectMessage> zxddNmList) {
        this.zxddNmList = zxddNmList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogger() {
        return logger;
    }

    public void setLogger(String logger) {
        this.logger = logger;
    }

    public String getSerialVersionUID() {
        return serialVersionUID;
    }

    public void setSerialVersionUID(String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public String getKaishi() {
        return kaishi;
    }

    public void setKaishi(String kaishi) {
        this.kaishi = kaishi;
    }

    public String getJieshu() {
        return jieshu;
    }

    public void setJieshu(String jieshu) {
        this.jieshu = jieshu;
    }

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

    public String getYqbf() {
        return yqbf;
    }

    public void setYqbf(String yqbf) {
        this.yqbf = yqbf;
    }

    public String getZongjine() {
        return zongjine;
    }

    /**
     * Stores the text unchanged; "12,000.50" and "12000.5" are both accepted as given, so parsing
     * code must handle whatever format producers supply.
     */
    public void setZongjine(String zongjine) {
        this.zongjine = zongjine;
    }

    public String getSiqje() {
        return siqje;
    }

    public void setSiqje(String siqje) {
        this.siqje = siqje;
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

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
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

    public String getXiangxidizhi() {
        return xiangxidizhi;
    }

    public void setXiangxidizhi(String xiangxidizhi) {
        this.xiangxidizhi = xiangxidizhi;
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

    /**
     * No range check is applied, so out-of-range or non-numeric text is kept as is.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    /**
     * Writes only fangwuType; code that reads getFangwu_type sees no change.
     */
    public void setFangwuType(String fangwuType) {
        this.fangwuType = fangwuType;
    }
}
