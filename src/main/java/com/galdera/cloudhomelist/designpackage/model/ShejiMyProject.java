/*
 * Holds the data for one project view as a mutable, serializable bean. It carries single
 * ShejiMyProjectMessage entries, several lists of them, and many String fields for ids, times,
 * amounts, location and free text. Each field is reached only through its own plain getter and
 * setter, and no method reads or changes any other field. Callers can therefore fill the object in
 * any order, and nothing here derives one value from another. Every field starts as null and keeps
 * whatever value, or reference, was last given to its setter.
 */
package com.galdera.cloudhomelist.designpackage.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no custom readObject or writeObject, so default Java serialization
 * writes every non-transient field. That includes each nested ShejiMyProjectMessage and each list,
 * so those values must themselves be serializable or writing the object throws
 * NotSerializableException.
 */
public class ShejiMyProject implements Serializable{
	private ShejiMyProjectMessage zxddKs;               /*已选择的开始设计*/
	private ShejiMyProjectMessage zxddBj;
	/**
	 * zxdd, zxddKs and zxddBj are three independent references. Setting one leaves the other two
	 * untouched, and the same message object may be stored in more than one of them.
	 */
	private ShejiMyProjectMessage zxdd;
	private List<ShejiMyProjectMessage> shejiSgList;   /*未完成订单中施工的项目*/
	private List<ShejiMyProjectMessage> shejiTzList;   /*未完成订单中图纸的项目*/
	private List<ShejiMyProjectMessage> shejiWcList;
	/**
	 * Every list field stays null until its setter runs, so a getter on an unset list returns
	 * null, not an empty list, and a caller that iterates needs a null check first.
	 */
	private List<ShejiMyProjectMessage> zxddNmInfoList;

	private List<ShejiMyProjectMessage> zxddWcList;
	private List<ShejiMyProjectMessage> zxddTzList;
	private List<ShejiMyProjectMessage> zxddYqList;
	private List<ShejiMyProjectMessage> zxddSdInfoList;
	/**
	 * Amounts are kept as Strings and are never parsed or compared here, so nothing ties
	 * availableAmount, balance and amountFrozen together. For example, setting balance to "100"
	 * leaves availableAmount as it was, possibly null.
	 */
	private String availableAmount;
	private String balance;
	private String amountFrozen;

	private ShejiMyProjectMessage yygz;
	private List<ShejiMyProjectMessage> yygzJdAndBjBeans;
	private ShejiMyProjectMessage selectedGzBaojia;


	private ShejiMyProjectMessage sheji;
	private ShejiMyProjectMessage shejiKs;
	private String id;
	/**
	 * Like every String in this class, the time fields are stored exactly as given, with no format
	 * check or conversion. An empty or unparseable value comes back from its getter unchanged.
	 */
	private String sdTime;
	private String yqTime;
	private String nmTime;
	private String jgTime;
	private String diZhi;
	private String imageid;
	private String name;
	private String time;
	private String qita;
	private String yanfangId;
	private String mobile;
	/**
	 * Coordinates are Strings, so a caller needing numbers must parse them itself and handle
	 * failure; Double.parseDouble, for one, throws NumberFormatException on bad text.
	 */
	private String longitude;
	private String latitude;
	/**
	 * userid and userId differ only in case but are separate fields with separate accessor pairs,
	 * getUserid/setUserid and getUserId/setUserId. A value set through one is not seen through the
	 * other.
	 */
	private String userid;
	private String userId;
	private String success;
	private String alId;//宝贝id
	private String fileName;
	private String serialVersionUID;
	private String url;
	private String logger;
	private String beginTime;
	private String baoZhengJin;

	private String maioShu;
	/**
	 * This field name begins with an uppercase letter, while its accessors are still named
	 * getProjectOver and setProjectOver.
	 */
	private List<ShejiMyProjectMessage> ProjectOver;
	private List<ShejiMyProjectMessage> projectWorking;//进行订单


	private String xiangXiDiZhi;
	private String type;
	private String dingDanShiJian;
	private String beizhu;
	private String tcid;
	private String mianJi;
	private String fengge;
	private String jiage;
	private String mark;
	private String jiaGe;

	/**
	 * imageList is the only list holding plain Strings; every other list holds
	 * ShejiMyProjectMessage entries.
	 */
	private List<String> imageList;
	private List<ShejiMyProjectMessage> sjPingmianList;
	private ShejiMyProjectMessage sjBaojia;
	private List<ShejiMyProjectMessage> shejiBaojiaBeanList;

	public List<ShejiMyProjectMessage> getSjPingmianList() {
		return sjPingmianList;
	}

	/**
	 * Setters store the list reference they receive without copying it. Later changes made through
	 * the caller's reference show up in what the getter returns, and changes made through the
	 * getter's result show up for the caller.
	 */
	public void setSjPingmianList(List<ShejiMyProjectMessage> sjPingmianList) {
		this.sjPingmianList = sjPingmianList;
	}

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

	public String getNmTime() {
		return nmTime;
	}

	public void setNmTime(String nmTime) {
		this.nmTime = nmTime;
	}

	public String getYqTime() {
		return yqTime;
	}

	public void setYqTime(String yqTime) {
		this.yqTime = yqTime;
	}

	public String getSdTime() {
		return sdTime;
	}

	public void setSdTime(String sdTime) {
		this.sdTime = sdTime;
	}

	public List<ShejiMyProjectMessage> getZxddWcList() {
		return zxddWcList;
	}

	public void setZxddWcList(List<ShejiMyProjectMessage> zxddWcList) {
		this.zxddWcList = zxddWcList;
	}

	public String getMaioShu() {
		return maioShu;
	}

	public void setMaioShu(String maioShu) {
		this.maioShu = maioShu;
	}
	public String getAlId() {
		return alId;
	}
	public void setAlId(String alId) {
		this.alId = alId;
	}

	public List<String> getImageList() {
		return imageList;
	}
	public void setImageList(List<String> imageList) {
		this.imageList = imageList;
	}

	public String getBaoZhengJin() {
		return baoZhengJin;
	}
	public void setBaoZhengJin(String baoZhengJin) {
		this.baoZhengJin = baoZhengJin;
	}

	public String getAvailableAmount() {
		return availableAmount;
	}
	public void setAvailableAmount(String availableAmount) {
		this.availableAmount = availableAmount;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getAmountFrozen() {
		return amountFrozen;
	}
	public void setAmountFrozen(String amountFrozen) {
		this.amountFrozen = amountFrozen;
	}

	public List<ShejiMyProjectMessage> getProjectOver() {
		return ProjectOver;
	}

	public void setProjectOver(List<ShejiMyProjectMessage> projectOver) {
		// No "this." is needed here because the parameter projectOver differs in case from the
		// field ProjectOver, so the bare name on the left resolves to the field.
		ProjectOver = projectOver;
	}

	public List<ShejiMyProjectMessage> getProjectWorking() {
		return projectWorking;
	}

	public void setProjectWorking(List<ShejiMyProjectMessage> projectWorking) {
		this.projectWorking = projectWorking;
	}

	public List<ShejiMyProjectMessage> getYygzJdAndBjBeans() {
		return yygzJdAndBjBeans;
	}


	public void setYygzJdAndBjBeans(List<ShejiMyProjectMessage> yygzJdAndBjBeans) {
		this.yygzJdAndBjBeans = yygzJdAndBjBeans;
	}

	public ShejiMyProjectMessage getSelectedGzBaojia() {
		return selectedGzBaojia;
	}

	/**
	 * selectedGzBaojia is a single reference kept apart from the yygzJdAndBjBeans list. Storing an
	 * entry here does not add it to or remove it from that list, and the list does not update this
	 * field.
	 */
	public void setSelectedGzBaojia(ShejiMyProjectMessage selectedGzBaojia) {
		this.selectedGzBaojia = selectedGzBaojia;
	}

	public ShejiMyProjectMessage getYygz() {
		return yygz;
	}

	public void setYygz(ShejiMyProjectMessage yygz) {
		this.yygz = yygz;
	}

	public List<ShejiMyProjectMessage> getShejiWcList() {

        return shejiWcList;
    }

    public void setShejiWcList(List<ShejiMyProjectMessage> shejiWcList) {
        this.shejiWcList = shejiWcList;
    }

    public ShejiMyProjectMessage getSheji() {
        return sheji;
    }

    public void setSheji(ShejiMyProjectMessage sheji) {
        this.sheji = sheji;
    }
	public String getYanfangId() {
		return yanfangId;
	}

	public void setYanfangId(String yanfangId) {
		this.yanfangId = yanfangId;
	}

	/**
	 * Returns the jiaGe field only. A value set through setJiage is stored in jiage and does not
	 * come back from here.
	 */
	public String getJiaGe() {
		return jiaGe;
	}

	public void setJiaGe(String jiaGe) {
		this.jiaGe = jiaGe;
	}

	public String getXiangXiDiZhi() {
		return xiangXiDiZhi;
	}

	public void setXiangXiDiZhi(String xiangXiDiZhi) {
		this.xiangXiDiZhi = xiangXiDiZhi;
	}
	public String getDingDanShiJian() {
		return dingDanShiJian;
	}

	public void setDingDanShiJian(String dingDanShiJian) {
		this.dingDanShiJian = dingDanShiJian;
	}
	public String getMianJi() {
		return mianJi;
	}

	public void setMianJi(String mianJi) {
		this.mianJi = mianJi;
	}
	public String getBeizhu() {
		return beizhu;
	}

	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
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

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getDiZhi() {
		return diZhi;
	}

	public void setDiZhi(String diZhi) {
		this.diZhi = diZhi;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	/**
	 * tcid, id, yanfangId, alId and imageid are separate String identifiers, each changed only by
	 * its own setter, and none is checked against another.
	 */
	public String getTcid() {
		return tcid;
	}

	public void setTcid(String tcid) {
		this.tcid = tcid;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getImageid() {
		return imageid;
	}

	public void setImageid(String imageid) {
		this.imageid = imageid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getQita() {
		return qita;
	}

	public void setQita(String qita) {
		this.qita = qita;
	}

	/**
	 * sjBaojia is a single entry kept apart from shejiBaojiaBeanList, and setting either one
	 * leaves the other unchanged.
	 */
	public ShejiMyProjectMessage getSjBaojia() {
		return sjBaojia;
	}

	public void setSjBaojia(ShejiMyProjectMessage sjBaojia) {
		this.sjBaojia = sjBaojia;
	}

	public List<ShejiMyProjectMessage> getShejiSgList() {
		return shejiSgList;
	}

	public void setShejiSgList(List<ShejiMyProjectMessage> shejiSgList) {
		this.shejiSgList = shejiSgList;
	}

	public List<ShejiMyProjectMessage> getShejiTzList() {
		return shejiTzList;
	}

	public void setShejiTzList(List<ShejiMyProjectMessage> shejiTzList) {
		this.shejiTzList = shejiTzList;
	}

	public ShejiMyProjectMessage getShejiKs() {
		return shejiKs;
	}

	public void setShejiKs(ShejiMyProjectMessage shejiKs) {
		this.shejiKs = shejiKs;
	}

	public List<ShejiMyProjectMessage> getShejiBaojiaBeanList() {
		return shejiBaojiaBeanList;
	}

	public void setShejiBaojiaBeanList(List<ShejiMyProjectMessage> shejiBaojiaBeanList) {
		this.shejiBaojiaBeanList = shejiBaojiaBeanList;
	}

	/**
	 * Returns the id field as last set, or null if setId was never called; no other field is
	 * consulted.
	 */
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

	public List<ShejiMyProjectMessage> getZxddTzList() {
		return zxddTzList;
	}

	public void setZxddTzList(List<ShejiMyProjectMessage> zxddTzList) {
		this.zxddTzList = zxddTzList;
	}

	public List<ShejiMyProjectMessage> getZxddYqList() {
		return zxddYqList;
	}

	public void setZxddYqList(List<ShejiMyProjectMessage> zxddYqList) {
		this.zxddYqList = zxddYqList;
	}

	public List<ShejiMyProjectMessage> getZxddSdInfoList() {
		return zxddSdInfoList;
	}

	public void setZxddSdInfoList(List<ShejiMyProjectMessage> zxddSdInfoList) {
		this.zxddSdInfoList = zxddSdInfoList;
	}

	/**
	 * Returns the stored reference itself, so changes made to the returned ShejiMyProjectMessage
	 * are seen through this object as well.
	 */
	public ShejiMyProjectMessage getZxddKs() {
		return zxddKs;
	}

	public void setZxddKs(ShejiMyProjectMessage zxddKs) {
		this.zxddKs = zxddKs;
	}

	public ShejiMyProjectMessage getZxddBj() {
		return zxddBj;
	}

	public void setZxddBj(ShejiMyProjectMessage zxddBj) {
		this.zxddBj = zxddBj;
	}

	public ShejiMyProjectMessage getZxdd() {
		return zxdd;
	}

	public void setZxdd(ShejiMyProjectMessage zxdd) {
		this.zxdd = zxdd;
	}

	public List<ShejiMyProjectMessage> getZxddNmInfoList() {
		return zxddNmInfoList;
	}

	/**
	 * Like the other list setters, this accepts null and simply stores it, returning the field to
	 * its unset state for later getter calls.
	 */
	public void setZxddNmInfoList(List<ShejiMyProjectMessage> zxddNmInfoList) {
		this.zxddNmInfoList = zxddNmInfoList;
	}
}
