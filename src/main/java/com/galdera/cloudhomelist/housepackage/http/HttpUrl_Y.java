/*
 * Builds the server endpoint addresses the app calls by joining BASEURL with a servlet path and a
 * method query parameter, each held as a public static string. The constants are computed once,
 * when the class is first initialized, in declaration order, so BASEURL must stay declared above
 * them or their initializers will not compile. Get is the only member that reads BASEURL at call
 * time.
 */
package com.galdera.cloudhomelist.housepackage.http;

public class HttpUrl_Y {

	/**
	 * Reassigning this at run time changes only what Get returns; each constant below keeps the
	 * address built at class initialization.
	 */
	public static String BASEURL = "http://203.0.113.10/yunjiahui-server";
	
	
	
//	图片获取与上传
	
	public static String GETIMAGESTREAM = BASEURL + "/image.kl?method=get";
	public static String GETIMAGEID1 = BASEURL + "/image.kl?method=upload";

	// 完善用户资料
	public static String Wanshanyonghuziliao = BASEURL + "/user.kl?method=wanshan";

	// 查看业主需求
	public static String Chakanyezhuxuqiu = BASEURL + "/yanfang.kl?method=queryRequest";
	// 查看项目详情
	public static String CHAKANXIANGMUDETAIL = BASEURL + "/yanfang.kl?method=queryProById";
	//工程师接受订单
	public static String GONGCHENGSHIQIANGDAN = BASEURL + "/yanfang.kl?method=insertOrder";
	//查看工程师可进行的订单
	public static String CHAKANDINGDAN = BASEURL + "/yanfang.kl?method=queryMyProject";
	//工程师提现操作
	public static String TIXIAN = BASEURL + "/yanfang.kl?method=tiXian";
	//查看提现记录
	public static String CHAKANTIXIAN = BASEURL + "/yanfang.kl?method=queryTiXian";
	//确认开始服务
	public static String BEGINSERVICE = BASEURL + "/yanfang.kl?method=serviceStatus";
	//上传勘测结果
	public static String UPLOADRESULT = BASEURL + "/yanfang.kl?method=yanfangJieGuo";
	//查看勘测结果
	public static String CHAKANRESULT = BASEURL + "/yanfang.kl?method=queryJieGuo";
	//   意见反馈
	public static String FANKUIYIJIAN = BASEURL + "/tongyong.kl?method=yiJian";
//	编辑修改登录密码
	public static String EDITLOGINPWD = BASEURL + "/tongyong.kl?method=changeDengLuMiMa";
//	忘记登录密码
	public static String FORGETPWD = BASEURL + "/tongyong.kl?method=forgetDengLuMiMa";
//	修改支付密码
	public static String EDITZHIFUPWD = BASEURL + "/tongyong.kl?method=changeZhiFuMiMa";
	//	我的消息接口
	public static String MYMESSGE = BASEURL + "/tongyong.kl?method=queryMyXiaoXi";
//	查询业绩排行榜
	public static String YEJIPAIHANGBANG = BASEURL + "/yanfang.kl?method=queryRanking";
//工程师查看订单详情
	public static String CHAKANYANFANGORDERDETAIL = BASEURL + "/yanfang.kl?method=queryDingDanDetail";
//	工程师修改自己资料
	public static String UPDATEYANFANGSHIXINXI = BASEURL + "/yanfang.kl?method=updateYanfangshi";
//	修改
	public static String XiuGai = BASEURL + "/yanfang.kl?method=updateYanfangshi";
//查询用户信息
	public static String ChaxunYonghuxinxi = BASEURL + "/user.kl?method=queryYonghuXinxi";
//	我的账户
public static String MyAccount = BASEURL + "/yanfang.kl?method=queryMyAccount";
	
	
	
	
	
	
	/**
	 * Appends the id to the image fetch path without URL-encoding it; for example, Get("42") gives
	 * BASEURL + "/image.kl?method=get&imageid=42", and a null id becomes the text "null".
	 */
	public static String Get(String imageid) {
		return BASEURL + "/image.kl?method=get&imageid=" + imageid;
	}
	

}
