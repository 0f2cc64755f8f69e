/*
 * A mutable data holder in which every value is a String, so amounts, coordinates and times are
 * stored as text, with no parsing or validation. Besides flat fields, it can hold nested instances
 * of its own type: two lists and two single links (sheji and gzBaojia). A caller can build a tree
 * of objects of one class this way. No method reads more than one field or depends on call order.
 * The class implements Serializable, so Java serialization writes the nested objects along with
 * the parent.
 */
package com.galdera.cloudhomelist.designpackage.model;

import java.io.Serializable;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so every field, including the lists and nested
 * links, starts as null until its setter is called. Nothing in the class fills in defaults.
 */
public class ShejiMyProjectMessage implements Serializable{
	private String daizhifu;
	private String shejiid;
	private String fangwu_type;
	/**
	 * Prices and totals such as this are plain text. No number is checked or parsed here, so an
	 * empty or non-numeric value passes through unchanged, and any arithmetic must parse the
	 * string first.
	 */
	private String danjia;
	private String beizhu;
	private String kaishi;
	private String id;
	/**
	 * An ordinary instance String, stored and returned like any other field. Java serialization
	 * takes the class version only from a static final long of this name, so this field does not
	 * set that version.
	 */
	private String serialVersionUID;
	private String qita;
	private String time;
	private String xiangqing;
	private String baozhengjin;
	private String ddid;
	private String name;
	/**
	 * Plain String data with its own getter and setter, not a logging object; nothing in the class
	 * writes to it.
	 */
	private String logger;
	private String siqizhifu;
	private String dingdanshijian;
	private String photoid;
	private String fangwu_huxing;
	private String sqbf;
	private String ruanzhuangpeigou;
	private String gzbjid;
	private String xuhao;
	private String ejid;
	private String jiage;
	private String eqfksj;
	private String eqbf;
	private String imageid;
	private String siqi;
	private String fanwei;
	private String shejishoufei;
	private String yygzid;
	private String eqzhifu;
	private String jiedian;
	private String yiqi;
	/**
	 * Coordinates are stored as text with no range check, so values outside -90..90 or -180..180
	 * are kept as given. The caller must parse them before using them.
	 */
	private String latitude;
	private String shejishiid;
	private String jieshu;
	private String yqbf;
	private String xiangmu;
	private String zhifufangshi;
	private String sqfksj;
	private String zongjine;
	private String siqje;
	private String siqfksj;
	private String miaoshu;
	/**
	 * A different field from photoid above; the two differ only in letter case. Each has its own
	 * accessor pair, getPhotoId versus getPhotoid, so setting one leaves the other null.
	 */
	private String photoId;
	private String zhucaipeigou;
	private String huxing;
	private String siqbf;
	private String yqzhifu;
	private String eqje;
	private String erqi;
	private String fengge;
	/**
	 * Kept apart from fangwu_type. getFangwuType and getFangwu_type read different fields, so code
	 * must use the same spelling for writing and reading.
	 */
	private String fangwuType;
	private String sjid;
	private String tcname;
	private String xiangxidizhi;
	private String sanqi;
	private String sjsbjid;
	private String jine;
	private String yizhifu;
	private String zhifutime;
	private String sqzhifu;
	private String mark;
	private String tcid;
	private String zhuangxiugongsiid;
	private String dizhi;
	private String userid;
	private String mianji;
	private String bjid;
	private String mobile;
	private String yqfksj;
	private String longitude;
	private String heji;
	private String sqje;
	private String yjid;
	private String yqje;
	/**
	 * Elements have this same class, so each entry can carry its own lists and links, to any
	 * depth. A null list and an empty list are both possible and mean different states to a caller
	 * that checks for null.
	 */
	private List<ShejiMyProjectMessage> zxddNmList;
	private List<ShejiMyProjectMessage> zxddSdList;
	/**
	 * A nested instance of this class. Nothing stops an object from being linked to itself or to
	 * an ancestor. Java serialization writes a back-reference for an object it has already
	 * written, but hand-written code that walks these links recursively must guard against such a
	 * cycle.
	 */
	private ShejiMyProjectMessage sheji;
	/**
	 * Every accessor in the class reads or writes exactly one field directly. None checks, trims,
	 * converts or copies, so null and empty strings are stored and returned unchanged.
	 */
	public String getJiedian() {
		return jiedian;
	}
	public void setJiedian(String jiedian) {
		this.jiedian = jiedian;
	}
	
	public String getZhucaipeigou() {
		return zhucaipeigou;
	}
	public void setZhucaipeigou(String zhucaipeigou) {
		this.zhucaipeigou = zhucaipeigou;
	}
	public String getZhifutime() {
		return zhifutime;
	}
	public void setZhifutime(String zhifutime) {
		this.zhifutime = zhifutime;
	}
	/**
	 * Returns the stored nested object itself, so changes made through it are visible from this
	 * parent. It returns null if setSheji was never called.
	 */
	public ShejiMyProjectMessage getSheji() {
		return sheji;
	}
	/**
	 * Stores the reference it is given, with no copy; later changes to the argument show through
	 * this parent.
	 */
	public void setSheji(ShejiMyProjectMessage sheji) {
		this.sheji = sheji;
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
	public String getFangwu_huxing() {
		return fangwu_huxing;
	}
	public void setFangwu_huxing(String fangwu_huxing) {
		this.fangwu_huxing = fangwu_huxing;
	}
	/**
	 * The accessors come before the declaration of gzBaojia below. Java allows fields to be
	 * declared anywhere in the class body, so the order has no effect.
	 */
	public ShejiMyProjectMessage getGzBaojia() {
		return gzBaojia;
	}
	public void setGzBaojia(ShejiMyProjectMessage gzBaojia) {
		this.gzBaojia = gzBaojia;
	}
	/**
	 * A second self-typed link, kept separate from sheji. Setting one does not affect the other.
	 */
	private ShejiMyProjectMessage gzBaojia;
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
	 * Returns the stored list itself, not a copy, so adding or removing elements through the
	 * result changes this object's contents.
	 */
	public List<ShejiMyProjectMessage> getZxddSdList() {
		return zxddSdList;
	}
	/**
	 * Keeps a reference to the caller's list, so the caller and this object then share one list.
	 * For Java serialization to succeed, the list implementation and every element must be
	 * serializable.
	 */
	public void setZxddSdList(List<ShejiMyProjectMessage> zxddSdList) {
		this.zxddSdList = zxddSdList;
	}
	/**
	 * Like getZxddSdList, this hands out the live list, or null if none was set.
	 */
	public List<ShejiMyProjectMessage> getZxddNmList() {
		return zxddNmList;
	}
	public void setZxddNmList(List<ShejiMyProjectMessage> zxddNmList) {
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
	/**
	 * Returns the String field above, not a class version constant.
	 */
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
	/**
	 * The total is stored independently of the staged amounts around it. Nothing here sums those
	 * parts, so it can disagree with them unless the code that sets them keeps them consistent.
	 */
	public String getZongjine() {
		return zongjine;
	}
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
	/**
	 * Reads fangwuType only. A value stored with setFangwu_type is not returned here, and a value
	 * stored here is not returned by getFangwu_type.
	 */
	public String getFangwuType() {
		return fangwuType;
	}
	public void setFangwuType(String fangwuType) {
		this.fangwuType = fangwuType;
	}


}
