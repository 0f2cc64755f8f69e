/*
 * Holds the client's server addresses as string constants: a base address, plus one constant per
 * server action in the nested URL interface. Most constants are built by appending a servlet path
 * and a method query parameter to that base. Callers read them statically, as in
 * HttpUrl.URL.LOGIN, and nothing here sends a request. Every value is a compile-time constant, so
 * the compiler copies it into each class that uses it. A change to the base or to any path
 * therefore takes effect only once those classes are recompiled.
 */
package com.galdera.cloudhomelist.userpackage.http;

/**
 * Fields declared in an interface are implicitly public, static and final, so ip and sha1 are
 * shared constants without any modifiers.
 */
public interface HttpUrl {
	
	/**
	 * Prefix for every URL below. It ends with a slash, so entries that append "/user.kl..." yield
	 * "...yunjiahui-server//user.kl...". Entries that append "zhifubao/..." or "user.kl..." get a
	 * single slash. Changing this trailing slash alters both forms at once.
	 */
	String ip = "http://203.0.113.10/yunjiahui-server/";
	/**
	 * A separate constant of twenty colon-separated hex pairs; no URL below is built from it.
	 */
	String sha1 = "36:04:5F:3D:4D:C1:40:BE:C6:F1:D1:E5:D0:6C:7C:61:7C:E1:4A:1A";
	
	/**
	 * Nested interface, so constants are referenced as HttpUrl.URL.NAME. The explicit public
	 * static final on each member repeats what the interface already implies.
	 */
	public interface URL
	{
		/**
		 * Most entries take the form ip + "/<module>.kl?method=<action>". The query string already
		 * starts with "?", so callers add further parameters with "&", e.g. LOGIN + "&x=1".
		 */
		public static final String SHEQUSHOUYE=ip+"/user.kl?method=selectSq";//社区话题
		public static final String ADDONE=ip+"/user.kl?method=updateSq";//更新社区话题
		public static final String LOGIN=ip+"/user.kl?method=denglu";//登录
		
		//我的
		public static final String ADDSHOUCANG=ip+"/user.kl?method=insertShopCar";
		/**
		 * The cart entries differ from ADDSHOUCANG only in the method value, and all of them
		 * target user.kl.
		 */
		public static final String CHAKANGOUWUCHE=ip+"/user.kl?method=queryShopCar";
		public static final String DELETEGOUWUCHEXINXI=ip+"/user.kl?method=delShopCar";
		/**
		 * This and CHAKANTIXIANJILU sit under the same section comment as the user.kl entries, but
		 * they target zhuangxiugongsi.kl.
		 */
		public static final String CHAKANSHEJIPINGMIANTU=ip+"/zhuangxiugongsi.kl?method=pingmiantu";
		public static final String CHAKANMYJIFEN=ip+"/user.kl?method=queryJiFen";
		public static final String CHONGZHIRECORD=ip+"/user.kl?method=queryChongZhiRecord";
		public static final String CHAKANTIXIANJILU=ip+"/zhuangxiugongsi.kl?method=queryTiXian";
		public static final String DAIKUANSHENGQING=ip+"/user.kl?method=insertDaiKuanApply";
		public static final String SHENSU=ip+"/user.kl?method=shenSu";
		
		public static final String SHEQUPINGLUNLINK=ip+"/user.kl?method=selectSqpl";//社区评论展示
		/**
		 * SHEQUDIANZAN and SHEQUPINGLUN are the identical string (method=insertSqpl), so the URL
		 * alone does not tell the two uses apart.
		 */
		public static final String SHEQUDIANZAN=ip+"/user.kl?method=insertSqpl";//社区点赞
		public static final String SHEQUPINGLUN=ip+"/user.kl?method=insertSqpl";//社区评论
		public static final String SHEQUJUBAO=ip+"/user.kl?method=insertSqjb";//社区举报
		public static final String FABUSHEQU=ip+"/user.kl?method=insertSq";//社区发布配图
		public static final String SUBMITPIC=ip+"/image.kl?method=upload";//上传图片，返回uuid
		public static final String LUNBOTU=ip+"/user.kl?method=queryLunBo";//首页轮播图
		/**
		 * Same string as CHOOSESTYLIST further down; editing one constant does not change the
		 * other.
		 */
		public static final String CHOOSESTYLISTPAY=ip+"/zhuangxiugongsi.kl?method=xuanze";//设计师支付选择
		public static final String SUBMITDESIGNORDER=ip+"/user.kl?method=insertSheji";//提交设计订单
		public static final String SUBMITFREECHECKHOUSEORDER=ip+"/user.kl?method=insertMfyf";//验房免费
		public static final String CHAKANSHEJISHIZUOPINGDETAIL=ip+"/shejishi.kl?method=querySjszpDetail";//设计师大图展示
		public static final String STYLISTDETAILYEZHUPINGJIA=ip+"/shejishi.kl?method=queryShejiPF";//设计师业主评价
		public static final String STYLISTDETAILZUOPINGDETAIL=ip+"/shejishi.kl?method=querySjszpList";//设计师作品列表
		public static final String STYLISTDETAILRIZHIDETAIL=ip+"/tongyong.kl?method=queryMyLog";//日志详情
		public static final String DESIGNPROJECTDETAIL=ip+"/shejishi.kl?method=xiangmuxiangqing";//设计师项目详情
		public static final String DESIGNPERSONDETAIL=ip+"/shejishi.kl?method=querySjsInfo";//设计师个人信息
		public static final String DESIGNPERSONLIST=ip+"/shejishi.kl?method=queryShejishiList";//设计师列表
		public static final String GETKONGJIAN=ip+"/shejishi.kl?method=selectKongjian";//空间
		public static final String GETFENGGE=ip+"/shejishi.kl?method=selectFengge";//风格
		public static final String GETMIANJI=ip+"/shejishi.kl?method=selectMianji";//面积
		public static final String GETHUXING=ip+"/shejishi.kl?method=selectHuxing";//户型
		public static final String FITSERVICEMEALORDER=ip+"/user.kl?method=tcdd";//套餐订单
		public static final String SHOUYEFITMEALANLI=ip+"/user.kl?method=queryZxtcAl";//首页套餐案例
		public static final String FITMEALDETAIL=ip+"/user.kl?method=selectZxtcxq";//装修套餐详情
		public static final String FITMEAL=ip+"/user.kl?method=selectZxtc";//首页三大套餐
		/**
		 * These four project-list queries share zhuangxiufuwu.kl and differ only in the method
		 * value; each one names a single status.
		 */
		public static final String FITSERVICECHECKING=ip+"/zhuangxiufuwu.kl?method=queryProjectShenHeZhong";//审核中
		public static final String FITSERVICING=ip+"/zhuangxiufuwu.kl?method=queryProjectFuWuZhong";//服务中
		public static final String FITFINISHED=ip+"/zhuangxiufuwu.kl?method=queryProjectYiWanCheng";//已完成
		public static final String FITCLOSED=ip+"/zhuangxiufuwu.kl?method=queryProjectYiGuanBi";//已关闭
		/**
		 * Lives on zhuangxiufuwu.kl, while the submit and update order actions that follow are on
		 * user.kl.
		 */
		public static final String CHAKANFITMEALORDERDETAIL=ip+"/zhuangxiufuwu.kl?method=queryZhuangxiuDingDan";//装修订单详情
		public static final String FITORDERSUBMIT=ip+"/user.kl?method=insertZxdd";//提交装修订单
		public static final String UPDATEFITORDER=ip+"/user.kl?method=updateZxdd";//更新装修订单
		public static final String FITTUZISURE=ip+"/user.kl?method=querentuzhi";//确认图纸
		public static final String FITNIMUSURE=ip+"/zhuangxiugongsi.kl?method=querenwbgznimushigong";//泥木确认施工
		public static final String FITSHUIDIANSURE=ip+"/zhuangxiugongsi.kl?method=querenwbgzshuidianshigong";//水电确认施工
		public static final String FITYOUQISURE=ip+"/zhuangxiugongsi.kl?method=querenwbgzyouqishigong";//油漆确认施工

		/**
		 * Targets a JSP page rather than a .kl?method= action and has no leading slash, so the
		 * result is ip + "zhifubao/zhuangxiuZhifu.jsp" with a single slash. ZHIFUBAOCHONGZHI and
		 * the later zhifubao entries use the same form.
		 */
		public static final String ZHIFUBAOZHUANGXIUGONGSI=ip+"zhifubao/zhuangxiuZhifu.jsp";//支付宝装修公司支付
		/**
		 * SURESHIGONGTU and SURESHEJISHIGONGTU hold the same URL (method=querenshigongtu).
		 */
		public static final String SURESHIGONGTU=ip+"/zhuangxiugongsi.kl?method=querenshigongtu";//确认施工图
		public static final String SURESHEJISHIGONGTU=ip+"/zhuangxiugongsi.kl?method=querenshigongtu";//确认施工图
		/**
		 * Same URL as DESIGNSUREFINISH (method=shejidingdanwancheng).
		 */
		public static final String SUREORDERFINISHED=ip+"/zhuangxiugongsi.kl?method=shejidingdanwancheng";//确认完成
		/**
		 * SUREXIAOGUOTUZI and SUREXIAOGUOTUZHI differ only by one letter in their names and hold
		 * the same URL.
		 */
		public static final String SUREXIAOGUOTUZI=ip+"/zhuangxiugongsi.kl?method=querenxiaoguotuzi";//确认效果图纸
		public static final String SUREXIAOGUOTUZHI=ip+"/zhuangxiugongsi.kl?method=querenxiaoguotuzi";//确认效果图纸
		public static final String FITSERVICEFINISH=ip+"/zhuangxiugongsi.kl?method=querenwbgzdingdanwancheng";//确认完成
		/**
		 * These taocan confirmations use user.kl, whereas the similarly named FITNIMUSURE,
		 * FITSHUIDIANSURE and FITYOUQISURE above use zhuangxiugongsi.kl; the two groups are
		 * distinct endpoints.
		 */
		public static final String FITNIMUSURETAOCAN=ip+"/user.kl?method=querennimutuzhi";//泥木套餐确认施工
		public static final String FITYOUQISURETAOCAN=ip+"/user.kl?method=querenyouqituzhi";//油漆套餐确认施工
		public static final String FITSHUIDIANSURETAOCAN=ip+"/user.kl?method=querenshuidiantuzhi";//水电套餐确认施工
		public static final String FITSERVICEFINISHEDTAOCAN=ip+"/user.kl?method=querenfuwuwancheng";//套餐确认完成
		/**
		 * Payment actions come as one ...xianxia and one ...yue method per stage. Both groups are
		 * declared in the order er, san, si, yi, so neighbouring lines are not in stage order.
		 */
		public static final String FITORDERERQIXIANXIA=ip+"/user.kl?method=erqizhifuxianxia";//二期线下支付
		public static final String FITORDERSANQIXIANXIA=ip+"/user.kl?method=sanqizhifuxianxia";//三期线下支付
		public static final String FITORDERSIQIXIANXIA=ip+"/user.kl?method=siqizhifuxianxia";//四期线下支付
		public static final String FITORDERYIQIXIANXIA=ip+"/user.kl?method=yiqizhifuxianxia";//一期线下支付
		public static final String FITORDERERQIYUE=ip+"/user.kl?method=erqizhifuyue";//二期余额支付
		public static final String FITORDERSANQIYUE=ip+"/user.kl?method=sanqizhifuyue";//三期余额支付
		public static final String FITORDERSIQIYUE=ip+"/user.kl?method=siqizhifuyue";//四期余额支付
		public static final String FITORDERYIQIYUE=ip+"/user.kl?method=yiqizhifuyue";//一期余额支付
		
		public static final String SUBMITGONGZHANGORDER=ip+"/user.kl?method=insertYygz";//预约工长
		/**
		 * CHECKHOUSERESULT, HUANJIANRESULT and JIANLIJUNGONGANLI all call method=queryJieGuo, but
		 * on yanfang.kl, huanjian.kl and jianli.kl, so they are three different URLs.
		 */
		public static final String CHECKHOUSERESULT=ip+"/yanfang.kl?method=queryJieGuo";//验房结果
		public static final String SUBMITCHECKHOUSEORDER=ip+"/user.kl?method=insertYanfang";//提交验房订单
		public static final String QUERYUSERXINXI=ip+"/user.kl?method=queryYonghuXinxi";//查询用户信息
		public static final String YIKAITONGCITY=ip+"/user.kl?method=queryCity";//已开通城市
		public static final String UPDATEUSERXINXI=ip+"/user.kl?method=yonghuXinxiXiugai";//更新用户信息
		public static final String MYZHANGHU=ip+"/user.kl?method=queryMyAccount";//我的帐户
		public static final String ZHIFUBAOCHONGZHI=ip+"zhifubao/chongzhi.jsp";//支付宝充值
		
		/**
		 * ORDERPAY is the only entry on account.kl.
		 */
		public static final String ORDERPINGFEN=ip+"/user.kl?method=insertPf";//提交评分
		public static final String ORDERPAY=ip+"/account.kl?method=zhifu";//订单支付

		public static final String HUANJIANRESULT=ip+"/huanjian.kl?method=queryJieGuo";//环检结果
		
		public static final String ZHIFUBAOSHEJISHI=ip+"zhifubao/shejishiZhifu.jsp";//支付宝设计师支付
 		public static final String ZHIFUBAOYANFANGSHI=ip+"zhifubao/yanfangZhifu.jsp";//支付宝验房支付
 		public static final String ZHIFUBAOHUANJIAN=ip+"zhifubao/huanjianZhifu.jsp";//支付宝环检支付
 		public static final String ZHIFUBAOJIANLI=ip+"zhifubao/jianliZhifu.jsp";//支付宝监理支付
 		public static final String ZHIFUBAOGONGZHANG=ip+"zhifubao/gongzhangZhifu.jsp";//支付宝工长支付
 		/**
 		 * Uses image.kl, like SUBMITPIC and GETPICLIU, but a different method (selectTxpz).
 		 */
 		public static final String CHECKHOUSESYSSET=ip+"/image.kl?method=selectTxpz";
 		public static final String SUBMITDAIKUANAPPOINT=ip+"/user.kl?method=insertDksq";//预约贷款
 		/**
 		 * Seven constants resolve to this same string (method=wanshan): this one,
 		 * WANSHANUSERINFOR, WANSHANZILIAOGONGZHANG, WANSHANZILIAOSTYLIST, WANSHANZILIAOJIANLI,
 		 * WANSHANZILIAOHUANJIAN and WANSHANZILIAOYANFANG.
 		 */
 		public static final String WANSHANZILIAOFITGONGSI=ip+"/user.kl?method=wanshan";//完善装修公司资料
 		public static final String CHAKANFITMEALCHANSHU=ip+"/user.kl?method=queryZxgsTcCs";//套餐参数
 		public static final String FITMEALSTARTSERVICE=ip+"/user.kl?method=beginService";//套餐开始服务
 		public static final String FITMEALPROJECTDETAIL=ip+"/zhuangxiugongsi.kl?method=xmxq";//套餐项目详情
 		/**
 		 * Sits next to LOGIN's user.kl action but calls a separate method, disanfanglogin.
 		 */
 		public static final String DISANFANGLOGIN=ip+"/user.kl?method=disanfanglogin";//第三方登陆
 		public static final String WANSHANUSERINFOR=ip+"/user.kl?method=wanshan";//完善个人信息
 		/**
 		 * Same URL as CHAKANSTYLISTBAOJIA (method=queryShejiBaoJia).
 		 */
 		public static final String CHAKANDESIGNBAOJIA=ip+"/zhuangxiugongsi.kl?method=queryShejiBaoJia";//查看设计报价
 		public static final String DESIGNSUREFINISH=ip+"/zhuangxiugongsi.kl?method=shejidingdanwancheng";//确认完成
 		/**
 		 * Same image.kl module as SUBMITPIC; the two differ only in the method value (get versus
 		 * upload).
 		 */
 		public static final String GETPICLIU=ip+"/image.kl?method=get";//图片流
 		public static final String WANSHANZILIAOGONGZHANG=ip+"/user.kl?method=wanshan";//完善资料
 		/**
 		 * Each of these four free-order queries has a ...Jd twin, one method apart, for the
 		 * jiedangongsi view named in the constant.
 		 */
 		public static final String FREESHEJIORDER=ip+"/zhuangxiufuwu.kl?method=queryMianFeiSj";//免费设计
 		public static final String FREESHEJIORDERJIEDANGONGSI=ip+"/zhuangxiufuwu.kl?method=queryMianFeiSjJd";//免费设计
 		public static final String FREEYANFANGORDER=ip+"/zhuangxiufuwu.kl?method=queryMianFeiYf";//免费验房
 		public static final String FREEYANFANGORDERJIEDANGONGSI=ip+"/zhuangxiufuwu.kl?method=queryMianFeiYfJd";//免费验房
 		public static final String CUSTOMERMADE=ip+"/user.kl?method=shejiZp";//客户定制
 		public static final String WANSHANZILIAOSTYLIST=ip+"/user.kl?method=wanshan";//完善设计师资料
 		/**
 		 * The four gongzhang case queries differ only in the method suffix (Aljg, Alnm, Alsd,
 		 * Alyq), and the jianli.kl case queries further down follow the same pattern.
 		 */
 		public static final String CHAKANJUNGONGANLI=ip+"/gongzhang.kl?method=queryAljg";//查看竣工案例
 		public static final String CHAKANNIMUANLI=ip+"/gongzhang.kl?method=queryAlnm";//查看泥木案例
 		public static final String CHAKANSHUIDIANANLI=ip+"/gongzhang.kl?method=queryAlsd";//查看水电案例
 		public static final String CHAKANYOUQIANLI=ip+"/gongzhang.kl?method=queryAlyq";//查看油漆案例
 		public static final String MYMESSAGE=ip+"/tongyong.kl?method=queryMyXiaoXi";//查看我的消息
 		public static final String FABUFREEDESIGNORDER=ip+"/user.kl?method=insertMfsj";//发布免费设计订单
 		public static final String CHOOSESTYLIST=ip+"/zhuangxiugongsi.kl?method=xuanze";//选择设计师
 		public static final String CHOOSEGONGZHANG=ip+"/zhuangxiugongsi.kl?method=xuanzeGz";//选择工长
 		public static final String CHAKANSTYLISTBAOJIA=ip+"/zhuangxiugongsi.kl?method=queryShejiBaoJia";//查看设计师报价
 		/**
 		 * The list call goes to zhuangxiugongsi.kl, but the detail call on the next line goes to
 		 * gongzhang.kl.
 		 */
 		public static final String CHAKANGONGZHANGBAOJIA=ip+"/zhuangxiugongsi.kl?method=queryGongZhangBaoJiaList";//查看工长报价
 		public static final String CHAKANGONGZHANGBAOJIADETAIL=ip+"/gongzhang.kl?method=queryGongZhangBaoJia";//查看工长报价详情
 		public static final String CHAKANBANKCARD=ip+"/user.kl?method=queryAccountCard";//查看银行卡
 		public static final String ADDBANKCARD=ip+"/user.kl?method=addAccountCard";//添加银行卡
 		public static final String TIXIAN=ip+"/zhuangxiugongsi.kl?method=tiXian";//提现
 		public static final String WANSHANZILIAOJIANLI=ip+"/user.kl?method=wanshan";//完善监理资料
 		public static final String WANSHANZILIAOHUANJIAN=ip+"/user.kl?method=wanshan";//完善环检资料
 		public static final String WANSHANZILIAOYANFANG=ip+"/user.kl?method=wanshan";//完善验房资料
 		public static final String CHAKANJIANLILIST=ip+"/jianli.kl?method=queryJianlishiList";//查看监理列表
 		public static final String JIANLIJUNGONGANLI=ip+"/jianli.kl?method=queryJieGuo";//查看监理竣工案例
 		public static final String JIANLINIMUSHIGONG=ip+"/jianli.kl?method=queryNiMu";//查看监理泥木案例
 		public static final String JIANLISHUIDIANSHIGONG=ip+"/jianli.kl?method=queryShuiDian";//查看监理水电案例
 		public static final String JIANLIYOUQISHIGONG=ip+"/jianli.kl?method=queryYouQi";//查看监理油漆案例
 		public static final String SUBMITJIANLIORDER=ip+"/user.kl?method=insertJianli";//提交监理订单
 		/**
 		 * HUANJIANSTARTSERVICE and CHECKHOUSESTARTSERVICE both call method=serviceStatus, but on
 		 * huanjian.kl and yanfang.kl, so they are separate URLs.
 		 */
 		public static final String HUANJIANSTARTSERVICE=ip+"/huanjian.kl?method=serviceStatus";//环检开始服务
 		public static final String CHECKHOUSESTARTSERVICE=ip+"/yanfang.kl?method=serviceStatus";//验房开始服务
 		public static final String CHAKNCANCELYUANYIN=ip+"/user.kl?method=queryCloseOrder";//取消预约原因
 		public static final String CANCELAPPOINT=ip+"/user.kl?method=cancelYuYue";//取消预约
 		public static final String CHULIWEIBAOORDER=ip+"/user.kl?method=updateWeiBao";//处理维保订单
 		public static final String JIANLIPINGFEN=ip+"/user.kl?method=insertJianliPF";//监理评分
 		public static final String SUBMITHUANJIANORDER=ip+"/user.kl?method=insertHjjc";//提交环检订单
 		public static final String GONGZHANGLIEBIAO=ip+"/user.kl?method=selectGongzhangLiebiao";//工长列表
 		/**
 		 * One of the two tongyong.kl actions besides STYLISTDETAILRIZHIDETAIL and MYMESSAGE, which
 		 * also use that module.
 		 */
 		public static final String UPDATELOGINPWD=ip+"/tongyong.kl?method=changeDengLuMiMa";//更新登陆密码
 		public static final String GONGZHANGDETAILANLI=ip+"/user.kl?method=selectAlBean";//工长案例
 		public static final String GONGZHANGDETAILYEZHUPINGJIA=ip+"/user.kl?method=selectGzpf";//工长业主评价
 		public static final String GONGZHANGPINGFEN=ip+"/user.kl?method=insertGzpf";//工长评分
 		public static final String GONGZHANGMAP=ip+"/user.kl?method=selectGzdt";//工长地图
 		public static final String GONGZHANGPROJECTDETAIL=ip+"/zhuangxiugongsi.kl?method=waibaoGongzhangXiangmuxiangqing";//工长项目详情
 		public static final String GONGZHANGANLIDETAIL=ip+"/user.kl?method=selectGzalxiangqing";//工长案例详情
 		/**
 		 * The only gongzhang.kl entry here that updates rather than queries (method=updateGzwz).
 		 */
 		public static final String GONGZHANGWEIZHIUPDATE=ip+"/gongzhang.kl?method=updateGzwz";//工长定位
 		public static final String GETUUID=ip+"/user.kl?method=getUUID";//获取uuid
 		public static final String CHAKANSHENSU=ip+"/user.kl?method=queryShenSu";//查看申诉
 		public static final String SHENSUWENTIMIAOSU=ip+"/user.kl?method=queryShenSuWenTi";//申诉问题描述
 		public static final String SHENSUORDERDETAIL=ip+"/user.kl?method=queryShenSuDetail";//申诉订单详情
 		/**
 		 * The three confirm actions from here on all use user.kl, each with its own method.
 		 */
 		public static final String JIANLISUREORDERJIEDIAN=ip+"/user.kl?method=jianliChangeMark";//确认监理
 		public static final String HUANJINGTESTSUREORDERFINISHED=ip+"/user.kl?method=huanjianQueRenWanCheng";//确认环检
 		public static final String CHECKHOUSESUREORDERFINISHED=ip+"/user.kl?method=yanfangQueRenWanCheng";//确认验房
 		public static final String SOUSUOCHAXUN=ip+"/user.kl?method=searchByName";//搜索查询
 		
 		public static final String WEIBAO=ip+"/user.kl?method=weiBao";//维保
 		public static final String CHAKANWEIBAO=ip+"/user.kl?method=queryWeiBao";//查看维保
 		
 		public static final String CHAKANJIANLIPINGFEN=ip+"/user.kl?method=queryJianliPF";//查看监理评分
 		/**
 		 * These last three entries append "user.kl" with no leading slash, so they produce a
 		 * single slash after the base, unlike the other user.kl entries.
 		 */
 		public static final String GETYANZHENGMA=ip+"user.kl?method=registerMobile";//验证码，包含再次获取
 		public static final String OWNCHECKCODE=ip+"user.kl?method=checkMobileAndRegCode";//提交验证码检测
 		public static final String OWNSETPWD=ip+"user.kl?method=save";//提交新密码
 		
	}
}
