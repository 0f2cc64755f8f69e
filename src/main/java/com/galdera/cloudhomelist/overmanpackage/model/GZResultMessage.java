/*
 * Holds one record of many string properties, read and written through getters and setters with no
 * logic of its own. Every value, including prices, the paired stage values and coordinates, is
 * kept as text, so callers parse any numbers themselves, and a property never set reads as null.
 * The baojia property nests a second instance of this same class, so a record can carry another
 * full record inside it. Implementing Serializable lets a whole record, nested baojia included, go
 * through Java serialization, because every field is either a String or this class.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.io.Serializable;

/**工长返回的条目类,接收GZ的订单信息数据,实体类
 * 
 *
 */
public class GZResultMessage implements Serializable{
	/**工长:userid
	 * 
	 */
	private String userid;
	/**订单时间
	 * 
	 */
	private String dingdanshijian;
	/**手机号
	 * 
	 */
	private String mobile;
	/**装修地址
	 * 
	 */
	private String dizhi;
	/**姓名
	 * 
	 */
	private String name;
	/**主材配置价格 m
	 * 
	 */
	private String money;
	/**主材配置价格 x
	 * 
	 */
	private String jiage;
	/**
	 * Held apart from dizhi; no code here links the two values, so setting one leaves the other
	 * unchanged.
	 */
	private String xiangxidizhi;
	/**
	 * Underscore spelling differs from the camelCase fangwuType and fangwuHuxing of the entities
	 * in this package, so the two classes share no field name for these values.
	 */
	private String fangwu_type;
	private String beizhu;
	/**
	 * Any string is accepted; this class defines no allowed status values.
	 */
	private String status;
	private String fengge;
	private String type;
	private String fangwu_huxing;
	private String gzbjid;
	/**
	 * siqi, sanqi, erqi and yiqi each have a matching ...zhifu field; each pair is two independent
	 * strings, and no setter updates its partner.
	 */
	private String siqi;
	private String sanqizhifu;
	private String erqi;
	private String erqizhifu;
	private String yijiId;
	private String sanqi;
	private String siqizhifu;
	/**
	 * gongzhangid, yygzid and the two user id fields are separate properties; this class never
	 * derives one from another.
	 */
	private String gongzhangid;
	private String yygzid;
	private String time;
	/**主材配置价格 baojia
	 * 
	 */
	private GZResultMessage baojia;
	private String miaoshu;
	private String yiqi;
	private String yiqizhifu;
	private String imageid;
	/**
	 * accountNo, tiXianId and yinHang get no format checks; whatever is set is returned unchanged.
	 */
	private String accountNo;
	private String tiXianId;
	private String yinHang;
	private String baojiatime;
	/**
	 * Coordinates are stored as text, not numbers, so a caller converting them must handle null
	 * and non-numeric strings itself.
	 */
	private String longitude;
	private String latitude;
	/**
	 * Distinct from the userid field declared above: Java names are case-sensitive, so getUserId
	 * and getUserid read different values, and a record may have either, both or neither set.
	 */
	private String userId;
	private String mark;
	/**
	 * Kept as text like the price fields; no unit or range is enforced here.
	 */
	private String mianji;
	private String shenyu;
	private String shigongfangshi;
	/** 监理项目的id(监理的我的项目) */
	private String jianliId;
	public String getJianliId() {
		return jianliId;
	}
	public String getBaojiatime() {
		return baojiatime;
	}
	public void setBaojiatime(String baojiatime) {
		this.baojiatime = baojiatime;
	}
	public String getAccountNo() {
		return accountNo;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	/**
	 * Returns the raw text, for example a value set as "1200.50" comes back as that exact string
	 * with no rounding or parsing.
	 */
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getTiXianId() {
		return tiXianId;
	}
	public void setTiXianId(String tiXianId) {
		this.tiXianId = tiXianId;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getYinHang() {
		return yinHang;
	}
	public void setYinHang(String yinHang) {
		this.yinHang = yinHang;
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
	 * Returns the nested record itself, not a copy, so changes made through it show up in this
	 * record's baojia; null until setBaojia is called.
	 */
	public GZResultMessage getBaojia() {
		return baojia;
	}
	/**
	 * No check stops a record from being its own baojia or forming a loop, so code that walks
	 * baojia recursively needs its own stop besides null.
	 */
	public void setBaojia(GZResultMessage baojia) {
		this.baojia = baojia;
	}
	public String getErqi() {
		return erqi;
	}
	public void setErqi(String erqi) {
		this.erqi = erqi;
	}
	public String getErqizhifu() {
		return erqizhifu;
	}
	public void setErqizhifu(String erqizhifu) {
		this.erqizhifu = erqizhifu;
	}
	public String getGzbjid() {
		return gzbjid;
	}
	public void setGzbjid(String gzbjid) {
		this.gzbjid = gzbjid;
	}
	public String getSanqi() {
		return sanqi;
	}
	public void setSanqi(String sanqi) {
		this.sanqi = sanqi;
	}
	public String getSanqizhifu() {
		return sanqizhifu;
	}
	public void setSanqizhifu(String sanqizhifu) {
		this.sanqizhifu = sanqizhifu;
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
	public String getYijiId() {
		return yijiId;
	}
	public void setYijiId(String yijiId) {
		this.yijiId = yijiId;
	}
	public String getYiqi() {
		return yiqi;
	}
	public void setYiqi(String yiqi) {
		this.yiqi = yiqi;
	}
	public String getYiqizhifu() {
		return yiqizhifu;
	}
	public void setYiqizhifu(String yiqizhifu) {
		this.yiqizhifu = yiqizhifu;
	}
	public String getBeizhu() {
		return beizhu;
	}
	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
	}
	public String getDingdanshijian() {
		return dingdanshijian;
	}
	public void setDingdanshijian(String dingdanshijian) {
		this.dingdanshijian = dingdanshijian;
	}
	public String getDizhi() {
		return dizhi;
	}
	public void setDizhi(String dizhi) {
		this.dizhi = dizhi;
	}
	public String getFangwu_huxing() {
		return fangwu_huxing;
	}
	public void setFangwu_huxing(String fangwu_huxing) {
		this.fangwu_huxing = fangwu_huxing;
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
	public String getGongzhangid() {
		return gongzhangid;
	}
	public void setGongzhangid(String gongzhangid) {
		this.gongzhangid = gongzhangid;
	}
	public String getJiage() {
		return jiage;
	}
	public void setJiage(String jiage) {
		this.jiage = jiage;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getMark() {
		return mark;
	}
	public void setMark(String mark) {
		this.mark = mark;
	}
	public String getMianji() {
		return mianji;
	}
	public void setMianji(String mianji) {
		this.mianji = mianji;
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
	public String getShenyu() {
		return shenyu;
	}
	public void setShenyu(String shenyu) {
		this.shenyu = shenyu;
	}
	public String getShigongfangshi() {
		return shigongfangshi;
	}
	public void setShigongfangshi(String shigongfangshi) {
		this.shigongfangshi = shigongfangshi;
	}
	/**
	 * Reads the lower-case userid field, not the userId field that getUserId returns.
	 */
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getXiangxidizhi() {
		return xiangxidizhi;
	}
	public void setXiangxidizhi(String xiangxidizhi) {
		this.xiangxidizhi = xiangxidizhi;
	}
	public String getYygzid() {
		return yygzid;
	}
	public void setYygzid(String yygzid) {
		this.yygzid = yygzid;
	}
	
	
}
