/*
 * Holds the server endpoint URLs, each made by appending a servlet path and a method query to
 * BASEURL. Activities pass these strings to xUtils RequestParams and add their own query
 * parameters. The fields are non-final statics, and the constants are concatenated once, at class
 * initialisation. If BASEURL is reassigned later, only Get() sees the new value; the constants
 * keep the old prefix.
 */
package com.galdera.cloudhomelist.environmentpackage;

public class HttpUrl {

    /**
     * Shared prefix for every constant below and for Get().
     */
    public static String BASEURL = "http://203.0.113.10/app-server";

    public static String GETIMAGESTREAM = BASEURL + "/image.kl?method=get";//获取图片地址

    public static String GETIMAGEID1 = BASEURL + "/image.kl?method=upload";//存入服务器

    public static String WANSHNXINXI = BASEURL + "/user.kl?method=wanshan";  //完善信息

    public static String CHAKANYEZHUXUQIU = BASEURL + "/huanjian.kl?method=queryRequest";//查看业主需求

    public static String CHAKANXIANGMUDETAIL = BASEURL + "/huanjian.kl?method=queryProById";//查看详情

    public static String GONGCHENGSHIQIANGDAN = BASEURL + "/huanjian.kl?method=insertOrder";//抢单功能

    public static String CHAKANDINGDAN = BASEURL + "/huanjian.kl?method=queryMyProject";//查看我的订单

    public static String MYACCOUNT = BASEURL + "/huanjian.kl?method=queryMyAccount";//金额

    public static String TIXIAN = BASEURL + "/huanjian.kl?method=tiXian";//提现

    public static String CHAKANTIXIAN = BASEURL + "/huanjian.kl?method=queryTiXian";//提现记录

    public static String BEGINSERVICE = BASEURL + "/huanjian.kl?method=serviceStatus";//开始服务

    public static String UPLOADRESULT = BASEURL + "/huanjian.kl?method=huanjianJieGuo";//上传成果

    public static String CHAKANRESULT = BASEURL + "/huanjian.kl?method=queryJieGuo"; //查看成果

    public static String FANKUIYIJIAN = BASEURL + "/huanjian.kl?method=yiJian";//反馈意见

    public static String EDITLOGINPWD = BASEURL + "/tongyong.kl?method=changeDengLuMiMa";//修改登录密码

    public static String FORGETPWD = BASEURL + "/tongyong.kl?method=forgetDengLuMiMa";//找回密码

    public static String EDITZHIFUPWD = BASEURL + "/tongyong.kl?method=changeZhiFuMiMa";//修改支付密码

    public static String MYMESSGE = BASEURL + "/tongyong.kl?method=queryMyXiaoXi";  //我的消息

    public static String YEJIPAIHANGBANG = BASEURL + "/huanjian.kl?method=queryRanking";  //业绩排行榜

    public static String HUANJIANORDERDETAIL = BASEURL + "/huanjian.kl?method=queryDingDanDetail";  //环剑订单详情

    public static String UPDATEHUANJIANXINXI = BASEURL + "/huanjian.kl?method=updateHuanjianshi";  //更改环剑师信息

    /**
     * Holds the same URL as TIXIAN, so either name reaches the same method.
     */
    public static String TiXian = BASEURL + "/huanjian.kl?method=tiXian";//提现

    public static String ChaxunYonghuxinxi = BASEURL + "/user.kl?method=queryYonghuXinxi";//查询用户信息

    /**
     * Holds the same URL as UPDATEHUANJIANXINXI.
     */
    public static String XiuGai = BASEURL + "/huanjian.kl?method=updateHuanjianshi";//修改信息

    /**
     * Builds the image URL when called, so it reads BASEURL's current value. The id is appended as
     * given: Get("42") ends in /image.kl?method=get&imageid=42.
     */
    public static String Get(String imageid){
        return BASEURL+"/image.kl?method=get&imageid="+imageid;
    }
}
