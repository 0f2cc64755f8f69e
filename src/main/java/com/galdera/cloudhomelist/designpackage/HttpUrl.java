/*
 * Central table of server endpoint addresses. Each field is BASEURL joined to a servlet path
 * ending in a method query parameter. Screens such as DingDanDetailActivity and MyAccountActivity
 * pass one of these fields to an xUtils RequestParams and then add their own parameters, for
 * example userid or shejiid. The strings are built once, when the class is first loaded, so every
 * request reads the same precomputed value.
 */
package com.galdera.cloudhomelist.designpackage;

/**
 * Holds only static string fields. The fields are public and not final, so any code can reassign
 * an endpoint at runtime, and later readers will see the new value.
 */
public class HttpUrl {
    /**
     * Every other field is built from this value in static initializer order when the class loads.
     * Reassigning BASEURL afterwards changes none of the derived URLs, because they have already
     * been concatenated. Changing the server address therefore means editing this literal, or
     * reassigning each dependent field as well.
     */
    public static String BASEURL  = "http://203.0.113.10/app-server/";
    /**
     * Ends with "imageid=", so callers append the image id directly to the string. For example, an
     * id of 42 yields a URL ending in "imageid=42".
     */
    public  static String GETIMAGE= BASEURL+"/image.kl?method=get&imageid=";
    /*上传图片*/
    public static String UPLODIMG=BASEURL+"/image.kl?method=upload";
    /*设计作品上传*/
    public static String TIJIAODESIGN=BASEURL+"/shejishi.kl?method=insertSjszp";
    /*查询设计师风格*/
    public static  String FENGGE=BASEURL+"/shejishi.kl?method=selectFengge";
    /*查询设计师户型*/
    public static  String HUXING=BASEURL+"/shejishi.kl?method=selectHuxing";
    /*查询设计师面积*/
    public static  String MINJI=BASEURL+"/shejishi.kl?method=selectMianji";
    /*查询设计师空间*/
    public static  String KONGJIN=BASEURL+"/shejishi.kl?method=selectKongjian";
    /*待抢单接口*/
    public static  String DAIQIANGDAN=BASEURL+"/shejishi.kl?method=dqd";
    /*设计师抢单 */
    public static  String QIANGDAN=BASEURL+"/shejishi.kl?method=qiangdan";
    /*设计师未报价*/
    public static  String WEIBOJIA=BASEURL+"/shejishi.kl?method=wbj";
    /*设计师填写价格*/
    public static  String TIANXIEPRICE=BASEURL+"/shejishi.kl?method=insertSjBaojia";
    /*查询我的消息*/
    public  static  String MYMESSGE=BASEURL+"/tongyong.kl?method=queryMyXiaoXi";
    /*查询我的日志*/
    public static  String CHAKANLOG=BASEURL+"/tongyong.kl?method=queryMyLog";
    /*删除我的日志*/
    public static  String DELLOG=BASEURL+"/tongyong.kl?method=delMyLog";
    /*设计师已报价接口*/
    public static  String Yibaojia=BASEURL+"/shejishi.kl?method=ybj";
    /*设计师未完成接口*/
    public static  String Weiwancheng=BASEURL+"/shejishi.kl?method=weiwancheng";
    /*项目详情*/
    public static  String Xiangmuxiangqing=BASEURL+"/shejishi.kl?method=xiangmuxiangqing";
    /*开始服务*/
    public static  String kaishifuwu=BASEURL+"/shejishi.kl?method=kaishiFuwu";
    /*上传图纸*/
    public static  String Shangchuantuzhi=BASEURL+"/shejishi.kl?method=shangchauntuzi";
    /*添加我的日志*/
    public static  String Woderizhi=BASEURL+"/tongyong.kl?method=insertMyLog";
    /*修改密码*/
    public  static  String Xiugaimima=BASEURL+"/tongyong.kl?method=changeDengLuMiMa";
    /*忘记密码*/
    public static  String Wanjimima=BASEURL+"/tongyong.kl?method=forgetDengLuMiMa";
    /*修改支付密码*/
    public static  String Xiugaizhifumima=BASEURL+"/tongyong.kl?method=changeZhiFuMiMa";
    /*已关闭*/
    public static  String Yiguanbi=BASEURL+"/shejishi.kl?method=yiGuanBi";
    /*查看我的订单*/
    public static  String Chakanwodedingdan=BASEURL+"/shejishi.kl?method=queryMyProject";
    /*我的账户*/
    public static  String Wodezhanghu=BASEURL+"/shejishi.kl?method=queryMyAccount";
    /*提现*/
    public static  String Tixian=BASEURL+"/shejishi.kl?method=tiXian";
    /*查看提现记录*/
    public static  String Chakantixianjilv=BASEURL+"/shejishi.kl?method=queryTiXian";
    /*上传完成效果图*/
    public static  String Shangchuanwanchengxiaoguotu=BASEURL+"/shejishi.kl?method=shangchuanwancheng";
    /*上传施工图*/
    public static  String Shangchuanshigongtu=BASEURL+"/shejishi.kl?method=shangchuanshigong";
     /*服务完成*/
    public static  String Fuwuwancheng=BASEURL+"/shejishi.kl?method=fuwuwancheng";
    public static  String Shangchunshigongtu2=BASEURL+"/shejishi.kl?method=queryRanking";
    /*业绩排行榜接口*/
    public static  String Yejipaihangbang=BASEURL+"/shejishi.kl?method=queryRanking";
    /*设计师作品列表查询*/
    public static  String Shejishizuopinbiaochaxun=BASEURL+"/shejishi.kl?method=querySjszpList";
    /*设计作品详情查询*/
    public static  String Shejishixiangqingchaxun=BASEURL+"/shejishi.kl?method=querySjszpDetail";
     /*设计师作品案例删除*/
    public static  String shejishizuopinluojishanchu=BASEURL+"/shejishi.kl?method=deleteSjsZp";
    /*查看申诉订单*/
    public static  String Chakanshensudingdan=BASEURL+"/shejishi.kl?method=queryShenSu";
    /*查看申诉订单详情*/
    public static  String Chakanshensudingdanxiangqing=BASEURL+"/shejishi.kl?method=queryShenSuDetail";
    /*设计师更改个人信息*/
    public static  String UpdataShejiMessage=BASEURL+"/shejishi.kl?method=updateShejishi";

}
