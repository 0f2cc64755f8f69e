/*
 * Holds the server endpoint addresses the app calls as string constants. Each one joins the single
 * base ip with a servlet path, and most add a method query parameter. Interface fields are
 * implicitly public static final, so callers read them as HttpUrl_y.URL.Name with no instance, as
 * GetImg does. The nested URL interface sees ip directly because members of the enclosing
 * interface are in scope. Changing ip moves every endpoint together; each name's path and method
 * value stay fixed.
 */
package com.galdera.cloudhomelist.fitmentpackage.utils;

public interface HttpUrl_y {
	// 服务器地址
	String ip = "http://203.0.113.1/yunjiahui-server/";

	String sha1 = "36:04:5F:3D:4D:C1:40:BE:C6:F1:D1:E5:D0:6C:7C:61:7C:E1:4A:1A";

	
	
	/**
	 * The base ends in a slash, so a path appended to it needs no leading slash of its own.
	 */
	public interface URL {
		/**
		 * Entries on the same servlet path, here user.kl, differ only in the method value, so that
		 * parameter alone picks the action.
		 */
		String Yzm = ip + "user.kl?method=registerMobile";// 获取注册验证码操作
		String Jianyanyzm = ip + "user.kl?method=checkMobileAndRegCode";// 认证手机号码与验证码是否正确操作
		String WanShanYonghuZiliao = ip + "user.kl?method=wanshan";// 完善用户资料操作
		String Weibao = ip + "user.kl?method=weiBao";// 维保
		String Shensu = ip + "user.kl?method=shenSu";// 申诉
		String ShensuWentimiaoshu = ip + "user.kl?method=queryShenSuWenTi";// 申诉问题描述
		/**
		 * The tongyong.kl entries are spread through the list rather than grouped, so look for a
		 * path by its text and not by its position.
		 */
		String Wodexiaoxi = ip + "tongyong.kl?method=queryMyXiaoXi";// 我的消息
		String Xiugaidenglumima = ip + "tongyong.kl?method=changeDengLuMiMa";// 修改登陆密码操作
		String Xiugaizhifumima = ip + "tongyong.kl?method=changeZhiFuMiMa";// 修改支付密码操作
		String TiJiaoGongZhangDingDan = ip + "user.kl?method=insertYygz";// 提交工长订单
		String TiJiaoSheJIDingDan = ip + "user.kl?method=insertSheji";// 提交设计师订单
		/**
		 * shejishi.kl also serves the selectMianji, selectKongjian, selectFengge and selectHuxing
		 * entries further down.
		 */
		String Shejishiyezhupinjia = ip + "shejishi.kl?method=queryShejiPF";
		String Shejishizuopinliebiaochaxun = ip + "shejishi.kl?method=querySjszpList";// 设计师作品列表
		String Shejishizuopinxiangqingchaxun = ip + "shejishi.kl?method=querySjszpDetail";// 设计师作品详情
		/**
		 * Most entries use zhuangxiugongsi.kl, with one method value per constant.
		 */
		String Chaxuntaocanxiangqingxiugai = ip + "zhuangxiugongsi.kl?method=queryTcXiangqingForXiugai";// 查询套餐详情修改
		String Chaxuntaoxinxinxi = ip + "zhuangxiugongsi.kl?method=queryTcXinxiForXiugai";// 查询套餐修改信息
		String UpdataTaocanDetails = ip + "zhuangxiugongsi.kl?method=xiangqingXiugai";// 修改套餐详情
		String WodeKeHuMianFeiSheJi = ip + "zhuangxiugongsi.kl?method=wdkhMfsj";// 我的客户联系我们状态为免费设计
		String WoDeXiangMuXiangQing = ip + "zhuangxiugongsi.kl?method=xmxq";// 我的项目详情
		String WoDeXiangMuWeiWanCheng = ip + "zhuangxiugongsi.kl?method=wdxmWwc";// 我的项目未完成
		String WodeKeHuMianFeiYanFang = ip + "zhuangxiugongsi.kl?method=wdkhMfyf";// 我的客户联系我们状态为免费验房
		String WaiBaoGongzhang = ip + "zhuangxiugongsi.kl?method=queryGongZhangOrder";// 外包公长订单
		String GzXiangmuxiqngqing = ip + "zhuangxiugongsi.kl?method=waibaoGongzhangXiangmuxiangqing";// 外包工长项目详情
		String WaiBaoSheJiShi = ip + "zhuangxiugongsi.kl?method=querySheJiOrder";// 外包设计师
		String WaiBaoSheJiShiXiangMuXiangQing = ip + "zhuangxiugongsi.kl?method=waibaoXiangmuxiangqing";// 外包设计师项目详情
		String WaiBaoSheJiShiSheJiPinMianTu = ip + "zhuangxiugongsi.kl?method=pingmiantu";// 外包设计师平面图链接
		String WaiBaoSheJiShiXuanZeSheJishi = ip + "zhuangxiugongsi.kl?method=xuanze";// 外包设计师选择设计师
		String WaiBaoSheJiShiBaoJiaXianXiaZhiFu = ip + "zhuangxiugongsi.kl?method=waibaoshejiYiqiyuezhifu";// 取得外包设计师报价线下支付
		String WaiBaoSheJiShiShenHeZhong = ip + "zhuangxiugongsi.kl?method=waibaoShejishiShenhe";// 外包设计师审核中
		/**
		 * This sits among zhuangxiugongsi.kl entries but targets user.kl, so neighbours do not
		 * tell you an entry's path.
		 */
		String Gongzhangyezhupingjia = ip + "user.kl?method=selectGzpf";
		String Chakanshejishibaojia = ip + "zhuangxiugongsi.kl?method=queryShejiBaoJia";// 查看设计师报价
		String Shejishipinlun = ip + "zhuangxiugongsi.kl?method=sjsPingJia";
		/**
		 * Zhifu is the only entry on account.kl.
		 */
		String Zhifu = ip + "account.kl?method=zhifu";// 支付工长定金
		/**
		 * The pages under zhifubao/ are plain .jsp paths with no query string, unlike the method=
		 * entries.
		 */
		String ZhifuGongzhang = ip + "zhifubao/gongzhangZhifu.jsp";// 工长定金支付链接地址
		/**
		 * These three share the querenwbgz prefix and differ only in the part that follows it.
		 */
		String Nimushigong = ip + "zhuangxiugongsi.kl?method=querenwbgznimushigong";
		String Shuidianshigong = ip + "zhuangxiugongsi.kl?method=querenwbgzshuidianshigong";
		String Youqi = ip + "zhuangxiugongsi.kl?method=querenwbgzyouqishigong";
		String KaiShiFuWu = ip + "zhuangxiugongsi.kl?method=kaishifuwu";// 开始服务
		String Fuwuwancheng = ip + "zhuangxiugongsi.kl?method=fuwuwancheng";
		String Gongzhangpinlun = ip + "zhuangxiugongsi.kl?method=gzPingJia";// 公长评论
		String ZhuangXiuTaoCanBaoJia = ip + "zhuangxiugongsi.kl?method=insertZxddBj";// 装修套餐报价
		String ZhuangXiuTaoCanYiBaoJia = ip + "zhuangxiugongsi.kl?method=yibaojia";// 装修套餐已报价
		String ZhuangXiuTaoCanWeiBaoJia = ip + "zhuangxiugongsi.kl?method=weibaojia";// 装修套餐未报价
		String ZhuangXiuTaoCanYiGuanBi = ip + "zhuangxiugongsi.kl?method=yiguanbi";// 装修套餐已关闭
		String ChaxunYonghuxinxi = ip + "user.kl?method=queryYonghuXinxi";// 查询用户信息
		String ChuangJianTaoCan = ip + "zhuangxiugongsi.kl?method=insertTaocan";// 创建套餐
		String ChuangJianTaoCanXiangQing = ip + "zhuangxiugongsi.kl?method=insertTaocanXiangqing";// 创建套餐详情
		String ChuangJianTaoCanAnLi = ip + "zhuangxiugongsi.kl?method=insertTaocanAnLi";// 创建套餐案例
		String Huoqumianji = ip + "shejishi.kl?method=selectMianji";// 获取面积
		String Huoqukongjian = ip + "shejishi.kl?method=selectKongjian";// 获取空间
		String Wodezhanghu = ip + "zhuangxiugongsi.kl?method=queryMyAccount";// 我的账户
		String Tixian = ip + "zhuangxiugongsi.kl?method=tiXian";// 提现
		String Tixianjilv = ip + "zhuangxiugongsi.kl?method=queryTiXian";
		String Chakanweibao = ip + "user.kl?method=queryWeiBao";// 查看未完成维保
		String Chakanwofachudeshensu = ip + "zhuangxiugongsi.kl?method=querySendShenSu";// 查询我发出的申诉
		String Chankanweibaoxiangqing = ip + "user.kl?method=queryWeiBaoDetail";// 查询维保详情
		String Chakanwoshoudaodeshensu = ip + "zhuangxiugongsi.kl?method=queryReceieveShenSu";// 查询我收到的申诉
		String Chakanwoshoudaodeweibao = ip + "zhuangxiugongsi.kl?method=queryReceieveWeiBao";// 查询我收到的维保
		String ForBack = ip + "tongyong.kl?method=yiJian";// 意见反馈
		String Chakanquxiaoyuanyin = ip + "user.kl?method=queryCloseOrder";// 查询取消原因
		String Quxiaoyueyue = ip + "user.kl?method=cancelYuYue";
		/**
		 * gongzhang.kl first appears here; its other entries sit near the end of the list.
		 */
		String Chakangongzhanganli = ip + "gongzhang.kl?method=queryGzal";
		String Querenxiaoguotuzhi = ip + "zhuangxiugongsi.kl?method=querenxiaoguotuzi";// 确认小过图纸
		String Querenshigongtu = ip + "zhuangxiugongsi.kl?method=querenshigongtu";// 确认施工图
		String Dingdanquerwancheng = ip + "zhuangxiugongsi.kl?method=shejidingdanwancheng";
		/**
		 * Falvshengming and AboutUs point at static .html pages under the base, not at servlet
		 * calls.
		 */
		String Falvshengming = ip + "service.html";
		String AboutUs = ip + "aboutus.html";
		String Yejipaihangbang = ip + "zhuangxiugongsi.kl?method=queryRanking";// 业绩排行榜
		/**
		 * These four join ZhifuGongzhang under zhifubao/ in the same form, with no query.
		 */
		String ZhifuYangfang = ip + "zhifubao/yanfangZhifu.jsp";
		String ZhifuMianfeiyanfang = ip + "zhifubao/mianfeiYanfangZhifu.jsp";
		String ZhifuSheji = ip + "zhifubao/shejishiZhifu.jsp";
		String ZhifuMianfeisheji = ip + "zhifubao/mianfeiShejiZhifu.jsp";
		String ZhifuZhuangxiugongsi = ip + "zhifubao/zhuangxiuZhifu.jsp";
		String Xuanzegongzhang = ip + "zhuangxiugongsi.kl?method=xuanzeGz";// 选择工长
		String RizhiDetails = ip + "tongyong.kl?method=queryMyLog";
		String Xiugaixixnxi = ip + "zhuangxiugongsi.kl?method=zhuangxiugongsiXinxiXiugai";// 修改公司信息
		String Xiugaitaocanxinxi = ip + "zhuangxiugongsi.kl?method=xiugaiTcXinxi";// 修改套餐信息
		String TaocanList = ip + "zhuangxiugongsi.kl?method=queryZxgsTcList";// 套餐列表
		String TaocanDetails = ip + "zhuangxiugongsi.kl?method=queryZxgsTcDetailInfo";// 套餐详情
		String HuoquFenge = ip + "shejishi.kl?method=selectFengge";// 获取风格
		String HuoquHuxing = ip + "shejishi.kl?method=selectHuxing";// 获取详细户型
		/* 工长完成保修订单 */
		String OrderWancheng = ip + "zhuangxiugongsi.kl?method=querenwbgzdingdanwancheng";
		String TaocanStateUpdate = ip + "zhuangxiugongsi.kl?method=zxgsTcStatusUpdate";
		String TaocanPinjia = ip + "zhuangxiugongsi.kl?method=queryZxgsTcYonghupingjia";
		String TaocanAnliDelet = ip + "zhuangxiugongsi.kl?method=deleteZxgsTcAl";
		String TaocanCHanpincanshuo = ip + "user.kl?method=queryZxgsTcCs";
		String GetImgID = ip + "/image.kl?method=upload";
		String TaocanlistChaxun = ip + "zhuangxiugongsi.kl?method=queryZxgsTcAlLiebiao";
		/**
		 * This ends with an empty imageid value so the caller can append the id directly;
		 * GetImg.GetImg does this, and id 42 gives the base plus image.kl?method=get&imageid=42.
		 */
		String GetImg = ip + "image.kl?method=get&imageid=";
		/**
		 * This holds the same address as Chakanbaojia below; they are separate constants, so
		 * editing one leaves the other unchanged.
		 */
		String ChakanGongzhangbaojia = ip + "gongzhang.kl?method=queryGongZhangBaoJia";
		/**
		 * The four ShangChuan entries share zhuangxiugongsi.kl and differ only in their method
		 * values.
		 */
		String ShangChuanNiMuShiGongTu = ip + "zhuangxiugongsi.kl?method=shangchuannimu";
		String ShangChuanTuzhi = ip + "zhuangxiugongsi.kl?method=shangchuantuzhi";
		String ShangChuanShuiDianShiGongTu = ip + "zhuangxiugongsi.kl?method=shangchuanshuidian";
		String ShangChuanYouQiTuZhi = ip + "zhuangxiugongsi.kl?method=shangchuanyouqituzhi";
		/**
		 * These gongzhang.kl queries differ only in the suffix after queryAl.
		 */
		String ChakanShuidiananli = ip + "gongzhang.kl?method=queryAlsd";
		String Chakanbaojia = ip + "gongzhang.kl?method=queryGongZhangBaoJia";
		String Chakanyouqi = ip + "gongzhang.kl?method=queryAlyq";
		String Chakannimu = ip + "gongzhang.kl?method=queryAlnm";
		String Chakanjungong = ip + "gongzhang.kl?method=queryAljg";
		String ChakanGongzhangbaojiaList = ip + "zhuangxiugongsi.kl?method=queryGongZhangBaoJiaList";
		/**
		 * This YueE pair and the ChaXun pair below use the same mfsj and mfyf fragments in their
		 * method values.
		 */
		String MianFeiShejiYueEZhifu = ip + "zhuangxiugongsi.kl?method=mfsjYue";
		String MianFeiYanFangYueEZhiFu = ip + "zhuangxiugongsi.kl?method=mfyfYue";
		String ChaXunMianFeiSheJiDingDan = ip + "zhuangxiugongsi.kl?method=selectMfsj";
		String ChaXunMianFeiYanFangDingDan = ip + "zhuangxiugongsi.kl?method=selectMfyf";
		String Chakanshensudingdanxiagqing = ip + "zhuangxiugongsi.kl?method=queryShenSuDetail";
		/**
		 * This update call shares user.kl with the queryWeiBao and queryWeiBaoDetail reads held by
		 * Chakanweibao and Chankanweibaoxiangqing.
		 */
		String Chuliweibaodingdan = ip + "user.kl?method=updateWeiBao";

	}
}
