/*
 * Holds one record of string fields, string lists, and nested MyProjectMessage values and lists,
 * with no logic beyond plain getters and setters. Each getter returns its field as stored, and
 * each setter overwrites it, with no checks, copying, or conversion. Callers fill an instance
 * field by field and read it back, so any field that was never set reads as null. Numbers, times,
 * and coordinates are all kept as String, so any parsing or validation happens outside this class.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes every object it references. Each List
 * implementation and each MyProjectMessage held here must therefore be serializable, or
 * writeObject throws NotSerializableException.
 */
public class MyProject implements Serializable {
    /**
     * Java treats only a static final long named serialVersionUID as the stream version. This
     * String is ordinary instance data and is serialized like the other fields. The class version
     * is therefore computed from the class shape, so adding or removing fields changes it.
     */
    private String serialVersionUID;
    private String success;
    private List<String> images;
    /**
     * availableAmount, balance and amountFrozen are plain strings, so nothing here checks that
     * they are numeric or consistent with each other.
     */
    private String availableAmount;
    private String balance;
    private String amountFrozen;
    private String dingDanShiJian;
    private String yanfangId;
    private String jiaGe;
    private String xiangXiDiZhi;
    /**
     * userId and userid (next line) differ only in case but are distinct fields read by getUserId
     * and getUserid. Setting one never updates the other.
     */
    private String userId;
    private String userid;
    private String qianyueCount;
    private String huxing;
    private String fanwei;
    private String xiangxidizhi;
    private String dizhi;
    private String fangwu_type;
    private String mianji;
    private String fuwu;
    private String goutong;
    private String beginTime;
    private List<String> imageList;
    private String zhuanye;
    private String baoZhengJin;
    private String diZhi;
    private String mobile;
    /**
     * latitude and longitude are stored as text exactly as set. A caller that needs coordinates
     * must parse them and handle null or malformed values itself.
     */
    private String latitude;
    private String longitude;
    private String fileName;
    private String jgTime;
    private String nmTime;
    private String sdTime;
    private String yqTime;
    private String mark;
    private String name;
    private String tcid;
    private String url;
    /**
     * imageid and imageId (next line) are separate fields reached through getImageid and
     * getImageId.
     */
    private String imageid;
    private String imageId;
    private String id;
    private String type;
    private String mianJi;
    private String beizhu;
    private String time;
    private String logger;
    private String maioShu;
    private String alId;
    private String qita;
    private String fengge;
    private String jiage;
    private String jifen;
    /**
     * Single MyProjectMessage fields hold one nested entry, while the List fields beside them hold
     * several. A list field that was never set is null rather than empty, so callers should check
     * for null before iterating.
     */
    private MyProjectMessage shejiKs;
    private List<MyProjectMessage> shejiBaojiaBeanList;
    private List<MyProjectMessage> shejiTzList;
    private List<MyProjectMessage> shejiSgList;
    private List<MyProjectMessage> shejiWcList;
    private MyProjectMessage sjBaojia;
    private List<MyProjectMessage> zxgsTcals;
    private MyProjectMessage sheji;
    private MyProjectMessage gongzhang;
    private MyProjectMessage shejishi;
    private List<MyProjectMessage> projectWorking;
    /**
     * The field name starts with a capital letter while its accessors are getProjectOver and
     * setProjectOver. Code that maps by field name sees ProjectOver, and code that maps by bean
     * property sees projectOver.
     */
    private List<MyProjectMessage> ProjectOver;
    private List<MyProjectMessage> yygzJdAndBjBeans;
    private MyProjectMessage selectedGzBaojia;
    private MyProjectMessage yygz;
    //装修详情--订单信息
    private MyProjectMessage zxdd;
    /**
     * The zxdd group has three single entries (zxdd, zxddKs, zxddBj) and five lists. Each is set
     * on its own, so any of them may be null while the others are filled.
     */
    private MyProjectMessage zxddKs;
    private MyProjectMessage zxddBj;
    private List<MyProjectMessage> zxddTzList;
    private List<MyProjectMessage> zxddYqList;
    private List<MyProjectMessage> zxddSdInfoList;
    private List<MyProjectMessage> zxddNmInfoList;
    private List<MyProjectMessage> zxddWcList;

    /**
     * Returns the stored MyProjectMessage reference itself, so changes made to the returned object
     * show up in this record.
     */
    public MyProjectMessage getGongzhang() {
        return gongzhang;
    }

    public void setGongzhang(MyProjectMessage gongzhang) {
        this.gongzhang = gongzhang;
    }

    public MyProjectMessage getShejishi() {
        return shejishi;
    }

    public void setShejishi(MyProjectMessage shejishi) {
        this.shejishi = shejishi;
    }

    public String getHuxing() {
        return huxing;
    }

    public void setHuxing(String huxing) {
        this.huxing = huxing;
    }

    public String getFanwei() {
        return fanwei;
    }

    public void setFanwei(String fanwei) {
        this.fanwei = fanwei;
    }

    public String getXiangxidizhi() {
        return xiangxidizhi;
    }

    public void setXiangxidizhi(String xiangxidizhi) {
        this.xiangxidizhi = xiangxidizhi;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getFangwu_type() {
        return fangwu_type;
    }

    public void setFangwu_type(String fangwu_type) {
        this.fangwu_type = fangwu_type;
    }

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getFuwu() {
        return fuwu;
    }

    public void setFuwu(String fuwu) {
        this.fuwu = fuwu;
    }

    public String getGoutong() {
        return goutong;
    }

    public void setGoutong(String goutong) {
        this.goutong = goutong;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getQianyueCount() {
        return qianyueCount;
    }

    public void setQianyueCount(String qianyueCount) {
        this.qianyueCount = qianyueCount;
    }

    public String getZhuanye() {
        return zhuanye;
    }

    public void setZhuanye(String zhuanye) {
        this.zhuanye = zhuanye;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list without copying it. Later additions or removals on that list, made
     * by either side, are seen through getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<MyProjectMessage> getZxgsTcals() {
        return zxgsTcals;
    }

    public void setZxgsTcals(List<MyProjectMessage> zxgsTcals) {
        this.zxgsTcals = zxgsTcals;
    }

    public MyProjectMessage getSjBaojia() {
        return sjBaojia;
    }

    public void setSjBaojia(MyProjectMessage sjBaojia) {
        this.sjBaojia = sjBaojia;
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

    public List<MyProjectMessage> getZxddWcList() {
        return zxddWcList;
    }

    public void setZxddWcList(List<MyProjectMessage> zxddWcList) {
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

    /**
     * Returns the list held in ProjectOver, or null if setProjectOver was never called.
     */
    public List<MyProjectMessage> getProjectOver() {
        return ProjectOver;
    }

    /**
     * The parameter projectOver differs from the field ProjectOver only in case, so the assignment
     * needs no this qualifier to reach the field.
     */
    public void setProjectOver(List<MyProjectMessage> projectOver) {
        ProjectOver = projectOver;
    }

    public List<MyProjectMessage> getProjectWorking() {
        return projectWorking;
    }

    public void setProjectWorking(List<MyProjectMessage> projectWorking) {
        this.projectWorking = projectWorking;
    }

    public List<MyProjectMessage> getYygzJdAndBjBeans() {
        return yygzJdAndBjBeans;
    }

    public void setYygzJdAndBjBeans(List<MyProjectMessage> yygzJdAndBjBeans) {
        this.yygzJdAndBjBeans = yygzJdAndBjBeans;
    }

    public MyProjectMessage getSelectedGzBaojia() {
        return selectedGzBaojia;
    }

    public void setSelectedGzBaojia(MyProjectMessage selectedGzBaojia) {
        this.selectedGzBaojia = selectedGzBaojia;
    }

    public MyProjectMessage getYygz() {
        return yygz;
    }

    public void setYygz(MyProjectMessage yygz) {
        this.yygz = yygz;
    }

    public List<MyProjectMessage> getShejiWcList() {
        return shejiWcList;
    }

    public void setShejiWcList(List<MyProjectMessage> shejiWcList) {
        this.shejiWcList = shejiWcList;
    }

    public MyProjectMessage getSheji() {
        return sheji;
    }

    public void setSheji(MyProjectMessage sheji) {
        this.sheji = sheji;
    }

    public String getYanfangId() {
        return yanfangId;
    }

    public void setYanfangId(String yanfangId) {
        this.yanfangId = yanfangId;
    }

    public String getJiaGe() {
        return jiaGe;
    }

    public void setJiaGe(String jiaGe) {
        this.jiaGe = jiaGe;
    }

    /**
     * Returns only the camel-cased xiangXiDiZhi. The lower-case twin is read through
     * getXiangxidizhi.
     */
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

    /**
     * Reads userId. A value set with setUserid lands in the separate userid field and is not
     * returned here.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the raw longitude text. An unset value is null, not an empty string or zero.
     */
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

    /**
     * jifen is only read in this class, and no method here assigns it. The result is therefore
     * null unless the field is filled by some means other than a setter, such as deserialization.
     */
    public String getJifen() {
        return jifen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads userid, the lower-case twin of userId.
     */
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

    public List<MyProjectMessage> getShejiSgList() {
        return shejiSgList;
    }

    public void setShejiSgList(List<MyProjectMessage> shejiSgList) {
        this.shejiSgList = shejiSgList;
    }

    public List<MyProjectMessage> getShejiTzList() {
        return shejiTzList;
    }

    public void setShejiTzList(List<MyProjectMessage> shejiTzList) {
        this.shejiTzList = shejiTzList;
    }

    public MyProjectMessage getShejiKs() {
        return shejiKs;
    }

    public void setShejiKs(MyProjectMessage shejiKs) {
        this.shejiKs = shejiKs;
    }

    public List<MyProjectMessage> getShejiBaojiaBeanList() {
        return shejiBaojiaBeanList;
    }

    public void setShejiBaojiaBeanList(List<MyProjectMessage> shejiBaojiaBeanList) {
        this.shejiBaojiaBeanList = shejiBaojiaBeanList;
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
     * Returns this instance's own string. Two records may carry different values, because this
     * field does not identify the class version.
     */
    public String getSerialVersionUID() {
        return serialVersionUID;
    }

    public void setSerialVersionUID(String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    /**
     * Like every list setter here, setZxddTzList stores the given reference as is, so passing null
     * clears the field.
     */
    public List<MyProjectMessage> getZxddTzList() {
        return zxddTzList;
    }

    public void setZxddTzList(List<MyProjectMessage> zxddTzList) {
        this.zxddTzList = zxddTzList;
    }

    public List<MyProjectMessage> getZxddYqList() {
        return zxddYqList;
    }

    public void setZxddYqList(List<MyProjectMessage> zxddYqList) {
        this.zxddYqList = zxddYqList;
    }

    public List<MyProjectMessage> getZxddSdInfoList() {
        return zxddSdInfoList;
    }

    public void setZxddSdInfoList(List<MyProjectMessage> zxddSdInfoList) {
        this.zxddSdInfoList = zxddSdInfoList;
    }

    /**
     * zxddKs is one nested entry, unlike the zxddTzList and zxddYqList lists next to it.
     */
    public MyProjectMessage getZxddKs() {
        return zxddKs;
    }

    public void setZxddKs(MyProjectMessage zxddKs) {
        this.zxddKs = zxddKs;
    }

    public MyProjectMessage getZxddBj() {
        return zxddBj;
    }

    public void setZxddBj(MyProjectMessage zxddBj) {
        this.zxddBj = zxddBj;
    }

    /**
     * Returns the nested entry stored under zxdd, or null when setZxdd was never called.
     */
    public MyProjectMessage getZxdd() {
        return zxdd;
    }

    public void setZxdd(MyProjectMessage zxdd) {
        this.zxdd = zxdd;
    }

    public List<MyProjectMessage> getZxddNmInfoList() {
        return zxddNmInfoList;
    }

    /**
     * Replaces the whole list reference. Items are never merged with a previously stored list.
     */
    public void setZxddNmInfoList(List<MyProjectMessage> zxddNmInfoList) {
        this.zxddNmInfoList = zxddNmInfoList;
    }
}
