/*
 * Builds the request URLs for the supervisor screens' server calls. Each builder appends a servlet
 * path, a method query parameter and any arguments to the one static base address held in url. The
 * builders are static and return a new string on each call. Callers pass that string to xUtils
 * RequestParams. Only user() percent-encodes its argument; every other argument is inserted
 * exactly as passed.
 */
package com.galdera.cloudhomelist.supervisorpackager.Model;

import android.net.Uri;

public class Path {
	/**
	 * Base address shared by every builder in this class, so changing it moves all of them at
	 * once. ChengJiActivivty writes the same address literally instead of reading this field.
	 */
	static String url = "http://203.0.113.10/yunjiahui-server/";
	String sha1 = "SHA1_FINGERPRINT_PLACEHOLDER";
	/**
	 * 需求列表
	 */
	public static String userUrl(int offset, int limit) {
		// Paging is passed through unchanged: offset 20 and limit 10 give
		// "...method=queryRequest&offset=20&limit=10".
		return url + "jianli.kl?method=queryRequest&offset=" + offset
				+ "&limit=" + limit;
	}

	/**
	 * 抢单
	 */
	public static String qiangdan(String jianliid, String userid, String money) {
		// Parameters appear in the order jianliId, userId, money. DingDanActivity fills them from
		// its jianliid extra, the stored userid and its money extra.
		return url + "jianli.kl?method=insertOrder&jianliId=" + jianliid
				+ "&userId=" + userid + "&money=" + money;
	}

	/**
	 * 头像地址
	 */
	public static String photoUrl(String imageid) {
		// Image fetch address for one image id. HomeActivity binds the avatar to it with
		// x.image().
		return url + "image.kl?method=get&imageid=" + imageid;
	}

	/**
	 * 后台传值
	 */
	public static String houtaiUrl() {
		// Carries only the method name, so the caller must put the upload payload in the request
		// body.
		return url + "image.kl?method=upload";
	}

	/**
	 * 完善用户信息
	 */
	public static String wanshanUrl() {
		return url + "user.kl?"
				+ "method=wanshan&userid=1&type=6&photoid=1&name=a&mobile=1"
				+ "&weixin=1&qq=1&gongzuonianxain=1&quyu=1&gongsi=a&shenfenzhengzm=1"
				+ "&shenfenzhengfm=1&shouchishenfenzhengzm=1&shouchishenfenzhengfm=1"
				+ "&zigezhengzm=1&zigezhengfm=1&zishu=1";
	}

	/**
	 * 项目描述
	 */
	public static String xiangmuUrl(String jianliid) {
		return url + "jianli.kl?method=queryProById&jianliId=" + jianliid;
	}

	/**
	 * 我的项目
	 */
	public static String dingdanUrl(String userid, int status, String paixu,
			int offset, int limit) {
		// paixu and status are copied into the query as given, with no checking or encoding.
		return url + "jianli.kl?method=queryMyProject&userId=" + userid
				+ "&status=" + status + "&paixu=" + paixu + "&offset=" + offset
				+ "&limit=" + limit;
	}

	/**
	 * 收入详情
	 */
	public static String usercountUrl(String userid) {
		return url + "jianli.kl?method=queryMyAccount&userId=" + userid;
	}

	/**
	 * 提现接口
	 */
	public static String tixianUrl() {
		return url + "jianli.kl?method=tiXian";
	}

	/**
	 * 提现记录接口
	 */
	public static String tixianjiluUrl(String userid) {
		return url + "jianli.kl?method=queryTiXian&userId=" + userid;
	}

	/**
	 * 监理人员反馈服勤状态
	 */
	public static String fuwuUrl(String jianliid) {
		// The status parameter is fixed at 4 whatever the caller passes; only the id varies.
		return url + "jianli.kl?method=serviceStatus&jianliId=" + jianliid
				+ "&status=4";
	}

	/**
	 * 成果管理上传接口
	 */
	public static String shangchuanUrl() {
		return url + "jianli.kl?method=jianliJieGuo";
	}

	/**
	 * 成果管理查看接口
	 */
	public static String chankanUrl() {
		return url + "jianli.kl?method=queryJieGuo";
	}

	/**
	 * 水电 巡视上传
	 */
	public static String shuidianUrl() {
		return url + "/jianli.kl?method=shuiDianShiGong";
	}

	/**
	 * 水电 巡视查看
	 */
	public static String shuidianresultUrl() {
		return url + "jianli.kl?method=queryShuiDian";
	}

	/**
	 * 泥木上传
	 */
	public static String nimuUrl() {
		return url + "jianli.kl?method=niMuShiGong";
	}

	/**
	 * 泥木查看
	 */
	public static String nimuresultUrl() {
		return url + "jianli.kl?method=queryNiMu";
	}

	/**
	 * 油漆上传
	 */
	public static String youqiUrl() {
		return url + "jianli.kl?method=youQiShiGong";
	}

	/**
	 * 油漆查看
	 */
	public static String youqiresultUrl() {
		return url + "jianli.kl?method=queryYouQi";
	}

	/**
	 * 加入日志接口
	 */
	public static String rizhiUrl() {
		return url + "tongyong.kl?method=insertMyLog";
	}

	/**
	 * 查看我的日志
	 */
	public static String chankanrizhiUrl(String userid) {
		return url + "tongyong.kl?method=queryMyLog&userId=" + userid;
	}

	/**
	 * 删除日志
	 */
	public static String shanchurizhiUrl(String logid) {
		return url + "tongyong.kl?method=delMyLog&myLogId=" + logid;
	}

	/**
	 * 查看我的最新消息
	 */
	public static String messageUrl(String userid) {
		// The paging is fixed, so this always asks for the first ten messages.
		return url + "tongyong.kl?method=queryMyXiaoXi&userId=" + userid
				+ "&offset=0&limit=10";
	}

	/**
	 * 意见反馈
	 */
	public static String yijan() {
		return url + "tongyong.kl?method=yiJian&userId=1&yiJian=123456";
	}

	/**
	 * 用户信息
	 */
	public static String user(String username) {
		// Uri.encode percent-escapes the name, so a name containing spaces or '&' stays a single
		// query value; for example "a b" becomes "a%20b".
		return url + "user.kl?method=queryYonghuXinxi&username=" + Uri.encode(username);
	}

	/**
	 * 我的项目统计
	 */
	public static String count() {
		// Same server method as dingdanUrl but with no query arguments appended.
		return url + "jianli.kl?method=queryMyProject";
	}

	/**
	 * 抢单开关
	 */
	public static String kaiguan(String userid, String mark) {
		return url + "jianli.kl?method=yuYue&userId=" + userid + "&mark="
				+ mark;
	}

	/**
	 * 修改个人信息
	 */
	public static String xiugai() {
		return url + "jianli.kl?method=updateJianlishi";
	}

}
