/*
 * Holds a flat set of String properties, one list of image ids and one nested instance of the same
 * class, all reached through plain getters and setters. No method checks, converts or derives
 * anything. Every field is null until its setter runs, and then holds exactly the last value
 * stored. Several names differ only by case or an underscore, such as mianJi and mianji or userId
 * and userid; each of these is a separate field, so a reader must use the getter that matches the
 * setter the writer used. Implementing Serializable lets the object go through Java object
 * serialization, together with gzBaojia and alImageList, as long as the list implementation stored
 * there is itself serializable.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes that id, and bytes serialized before the change can no
 * longer be read back.
 */
public class ResultMessage implements Serializable {


    /**
     * tiXianId, yinHang, accountNo, money and status are plain Strings like everything else here;
     * none of them is trimmed, checked or formatted on the way in or out.
     */
    private String tiXianId;
    private String yinHang;
    private String accountNo;
    /**
     * Amounts are kept as text, so nothing is parsed or rounded here. Code that adds or compares
     * them must parse them itself and handle null or non-numeric strings.
     */
    private String money;
    private String status;

    private String name;
    /**
     * tel and mobile are unrelated fields; nothing copies one into the other.
     */
    private String tel;
    /**
     * diZhi and dizhi are two separate fields, so a value stored with setDiZhi is not returned by
     * getDizhi.
     */
    private String diZhi;
    /**
     * fangwuHuxing and fangwu_huxing are independent, and so are fangwuType and fangwu_type. Each
     * pair has its own getter and setter, and writing one never fills the other.
     */
    private String fangwuHuxing;
    private String fangwuType;
    private String fangwu_huxing;
    private String fangwu_type;
    /**
     * xiangXiDiZhi and xiangxidizhi are separate fields with separate accessors.
     */
    private String xiangXiDiZhi;
    /**
     * mianJi and mianji are distinct: setMianJi("90") leaves getMianji() returning whatever it
     * held before, or null.
     */
    private String mianJi;
    private String mianji;
    private String kongjian;
    private String shejishiid;
    private String huxing;
    private String fengge;
    /**
     * yanfangId and yanfangid are two fields, not one.
     */
    private String yanfangId;
    private String yanfangid;
    /**
     * photoId, imageid and photoid are three independent fields. Each is reached only through its
     * own getter and setter.
     */
    private String photoId;
    private String imageid;
    private String ruanzhuangpeigou;
    private String zhucaipeigou;
    private String qita;
    private String shejiid;
    private String time;
    private String pingjiaid;
    private String shigongfangshi;
    private String mobile;
    /**
     * dingDanShiJian and dingdanshijian are separate. Like time and baojiatime, they are stored as
     * text with no date parsing or format check.
     */
    private String dingDanShiJian;
    private String dingdanshijian;
    /**
     * Nests another ResultMessage. It may be null, and nothing stops it from pointing back to this
     * same object. Java serialization writes a shared or cyclic instance only once, but code that
     * walks gzBaojia recursively must allow for a cycle.
     */
    private ResultMessage gzBaojia;
    /**
     * No field is computed from another. heji, zongjine and the staged values that follow each
     * hold only what was last set, so keeping them consistent is up to the code that fills them.
     */
    private String heji;
    /**
     * userId and userid are different fields; the getter used must match the setter used.
     */
    private String userId;
    private String userid;
    private String erqi;
    private String sanqi;
    private String siqi;
    private String yiqi;
    private String zhifufangshi;
    private String sqzhifu;
    private String eqzhifu;
    private String yqzhifu;
    private String sqbf;
    private String eqbf;
    private String yqbf;
    private String siqbf;
    private String zongjine;
    private String sqje;
    private String eqje;
    private String yqje;
    private String shejishoufei;
    private String siqje;
    private String mark;
    private String ddid;
    private String ddbeizhu;
    private String dizhi;
    /**
     * Coordinates are Strings, so their precision and format are whatever the producer wrote.
     * Converting them to numbers is left to the reader.
     */
    private String latitude;
    private String longitude;

    private String bjid;
    private String baojiatime;
    private String gzbjid;
    private String sjsbjid;
    /**
     * jiaGe and jiage are two separate price-named fields with separate accessors.
     */
    private String jiaGe;

    private String yygzid;
    private String fgid;
    private String hxid;
    private String mjid;
    private String kjid;

    private String fanwei;
    private String gongzhangid;
    private String alid;
    private String tcid;
    private String tcname;

    /**
     * miaoshu and miaoShu are distinct fields, each with its own getter and setter.
     */
    private String miaoshu;
    private String miaoShu;
    private String type;
    private String jine;
    private String shenyu;
    private String beizhu;

    /**
     * The setter keeps the caller's list reference and the getter returns it unchanged, so changes
     * made through either side are visible to the other.
     */
    private List<String> alImageList;
    private String jiage;
    private String xiangxidizhi;

    private String shenSuWenTiId;
    private String weibaoid;

    /**
     * Reads photoid, declared just below; values stored with setPhotoId or setImageid are not
     * returned here.
     */
    public String getPhotoid() {
        return photoid;
    }

    public void setPhotoid(String photoid) {
        this.photoid = photoid;
    }

    private String photoid;
    public String getWeibaoid() {
        return weibaoid;
    }

    public void setWeibaoid(String weibaoid) {
        this.weibaoid = weibaoid;
    }



    public String getPingjiaid() {
        return pingjiaid;
    }

    public void setPingjiaid(String pingjiaid) {
        this.pingjiaid = pingjiaid;
    }

    public String getFgid() {
        return fgid;
    }

    public void setFgid(String fgid) {
        this.fgid = fgid;
    }

    public String getHxid() {
        return hxid;
    }

    public void setHxid(String hxid) {
        this.hxid = hxid;
    }

    public String getMjid() {
        return mjid;
    }

    public void setMjid(String mjid) {
        this.mjid = mjid;
    }

    public String getKjid() {
        return kjid;
    }

    public void setKjid(String kjid) {
        this.kjid = kjid;
    }

    public String getShigongfangshi() {
        return shigongfangshi;
    }

    public void setShigongfangshi(String shigongfangshi) {
        this.shigongfangshi = shigongfangshi;
    }


    public String getFangwuHuxing() {
        return fangwuHuxing;
    }

    public void setFangwuHuxing(String fangwuHuxing) {
        this.fangwuHuxing = fangwuHuxing;
    }






    public String getShenSuWenTiId() {
        return shenSuWenTiId;
    }

    public void setShenSuWenTiId(String shenSuWenTiId) {
        this.shenSuWenTiId = shenSuWenTiId;
    }

    public String getMiaoShu() {
        return miaoShu;
    }

    public void setMiaoShu(String miaoShu) {
        this.miaoShu = miaoShu;
    }


    public String getXiangxidizhi() {
        return xiangxidizhi;
    }

    public void setXiangxidizhi(String xiangxidizhi) {
        this.xiangxidizhi = xiangxidizhi;
    }

    public String getGongzhangid() {
        return gongzhangid;
    }

    public void setGongzhangid(String gongzhangid) {
        this.gongzhangid = gongzhangid;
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

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getTcid() {
        return tcid;
    }

    public void setTcid(String tcid) {
        this.tcid = tcid;
    }

    public List<String> getAlImageList() {
        return alImageList;
    }

    /**
     * Passing null clears the list, and getAlImageList then returns null.
     */
    public void setAlImageList(List<String> alImageList) {
        this.alImageList = alImageList;
    }

    public String getBaojiatime() {
        return baojiatime;
    }

    public void setBaojiatime(String baojiatime) {
        this.baojiatime = baojiatime;
    }

    /**
     * Returns the nested instance itself, so edits made to it change the object held here.
     */
    public ResultMessage getGzBaojia() {
        return gzBaojia;
    }

    /**
     * Accepts any ResultMessage, including null or this same instance.
     */
    public void setGzBaojia(ResultMessage gzBaojia) {
        this.gzBaojia = gzBaojia;
    }

    public String getGzbjid() {
        return gzbjid;
    }

    public void setGzbjid(String gzbjid) {
        this.gzbjid = gzbjid;
    }

    public String getSjsbjid() {
        return sjsbjid;
    }

    public void setSjsbjid(String sjsbjid) {
        this.sjsbjid = sjsbjid;
    }

    public String getYygzid() {
        return yygzid;
    }

    public void setYygzid(String yygzid) {
        this.yygzid = yygzid;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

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

    public String getYinHang() {
        return yinHang;
    }

    public void setYinHang(String yinHang) {
        this.yinHang = yinHang;
    }

    public String getSiqi() {
        return siqi;
    }

    public void setSiqi(String siqi) {
        this.siqi = siqi;
    }

    public String getSqzhifu() {
        return sqzhifu;
    }

    public void setSqzhifu(String sqzhifu) {
        this.sqzhifu = sqzhifu;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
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

    public String getShejishoufei() {
        return shejishoufei;
    }

    public void setShejishoufei(String shejishoufei) {
        this.shejishoufei = shejishoufei;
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


    public String getDiZhi() {
        return diZhi;
    }

    public void setDiZhi(String diZhi) {
        this.diZhi = diZhi;
    }

    public String getDingDanShiJian() {
        return dingDanShiJian;
    }

    public void setDingDanShiJian(String dingDanShiJian) {
        this.dingDanShiJian = dingDanShiJian;
    }

    public String getJiaGe() {
        return jiaGe;
    }

    public void setJiaGe(String jiaGe) {
        this.jiaGe = jiaGe;
    }

    public String getMianJi() {
        return mianJi;
    }

    public void setMianJi(String mianJi) {
        this.mianJi = mianJi;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getXiangXiDiZhi() {
        return xiangXiDiZhi;
    }

    public void setXiangXiDiZhi(String xiangXiDiZhi) {
        this.xiangXiDiZhi = xiangXiDiZhi;
    }

    public String getYanfangId() {
        return yanfangId;
    }

    public void setYanfangId(String yanfangId) {
        this.yanfangId = yanfangId;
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

    public String getShejishiid() {
        return shejishiid;
    }

    public void setShejishiid(String shejishiid) {
        this.shejishiid = shejishiid;
    }

    public String getZhifufangshi() {
        return zhifufangshi;
    }

    public void setZhifufangshi(String zhifufangshi) {
        this.zhifufangshi = zhifufangshi;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }


    /**
     * Reads userid, not userId; the two getters return different values whenever different setters
     * were called.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getYanfangid() {
        return yanfangid;
    }

    public void setYanfangid(String yanfangid) {
        this.yanfangid = yanfangid;
    }

    /**
     * type is free text; no enum or check limits its values.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFanwei() {
        return fanwei;
    }

    public void setFanwei(String fanwei) {
        this.fanwei = fanwei;
    }

    public String getFengge() {
        return fengge;
    }

    public void setFengge(String fengge) {
        this.fengge = fengge;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getShejiid() {
        return shejiid;
    }

    public void setShejiid(String shejiid) {
        this.shejiid = shejiid;
    }

    public String getShenyu() {
        return shenyu;
    }

    public void setShenyu(String shenyu) {
        this.shenyu = shenyu;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getBjid() {
        return bjid;
    }

    public void setBjid(String bjid) {
        this.bjid = bjid;
    }

    public String getDdbeizhu() {
        return ddbeizhu;
    }

    public void setDdbeizhu(String ddbeizhu) {
        this.ddbeizhu = ddbeizhu;
    }

    public String getDdid() {
        return ddid;
    }

    public void setDdid(String ddid) {
        this.ddid = ddid;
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

    public String getFangwuType() {
        return fangwuType;
    }

    public void setFangwuType(String fangwuType) {
        this.fangwuType = fangwuType;
    }

    public String getHuxing() {
        return huxing;
    }

    public void setHuxing(String huxing) {
        this.huxing = huxing;
    }

    public String getImageid() {
        return imageid;
    }

    public void setImageid(String imageid) {
        this.imageid = imageid;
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

    public String getSiqbf() {
        return siqbf;
    }

    public void setSiqbf(String siqbf) {
        this.siqbf = siqbf;
    }

    public String getSiqje() {
        return siqje;
    }

    public void setSiqje(String siqje) {
        this.siqje = siqje;
    }

    public String getSqbf() {
        return sqbf;
    }

    public void setSqbf(String sqbf) {
        this.sqbf = sqbf;
    }

    public String getSqje() {
        return sqje;
    }

    public void setSqje(String sqje) {
        this.sqje = sqje;
    }

    public String getTcname() {
        return tcname;
    }

    public void setTcname(String tcname) {
        this.tcname = tcname;
    }

    public String getYqbf() {
        return yqbf;
    }

    public void setYqbf(String yqbf) {
        this.yqbf = yqbf;
    }

    public String getYqje() {
        return yqje;
    }

    public void setYqje(String yqje) {
        this.yqje = yqje;
    }

    public String getZongjine() {
        return zongjine;
    }

    public void setZongjine(String zongjine) {
        this.zongjine = zongjine;
    }
}
