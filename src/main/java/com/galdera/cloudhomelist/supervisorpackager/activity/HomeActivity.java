/*
 * Supervisor home screen. It loads the logged-in supervisor's profile and shows the name, avatar,
 * signing count, price and averaged rating, and it sends taps on its tiles to the feature screens.
 * onCreate publishes itself in the static instance field, binds views and attaches listeners
 * before starting the POST, so getJson can write into bound views. The request puts the stored
 * userName in the query and the stored userPwd in the body.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.utils.FileUtils;
import com.galdera.cloudhomelist.utils.RoundImageView;
import com.galdera.cloudhomelist.utils.ShowShare;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
	private RoundImageView headImg;
	private LinearLayout xuqiu, project, usercount, message, rizhi, yeji,
			setting;
	private ImageView share;
	private TextView jifen, qianyue, money, title;
	/**
	 * Static handle to the live home screen, set in onCreate and cleared in onDestroy.
	 */
	public static HomeActivity instance;
	/**
	 * Profile values filled by getJson from the jianlishi object; optString stores "" for missing
	 * keys.
	 */
	private String fuwu,zhuanye, goutong, zishu, qiany, quyu, xianjia, weixin,name, gongsi, photoid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_actiivty_home);
		instance = this;
		initview();
		setListener();
		initData();

	}

	@Override
	protected void onDestroy() {
		// Clears the handle only if it still points here, so a newer HomeActivity already
		// published is not wiped.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	private void initData() {
		// This SharedUtil comes from designpackage.util, a different class from the one
		// DingDanActivity reads userid from.
		RequestParams params = new RequestParams(Path.user(
				SharedUtil.getString(getApplicationContext(), "userName")));
		params.addBodyParameter("password", SharedUtil.getString(getApplicationContext(), "userPwd"));
		x.http().post(params,
				new Callback.CommonCallback<String>() {

					@Override
					public void onSuccess(String result) {
						// Only a success is handled; on errors the views keep their layout
						// defaults.
						getJson(result);
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {

					}

					@Override
					public void onCancelled(Callback.CancelledException cex) {

					}

					@Override
					public void onFinished() {

					}
				});
	}

	private void getJson(String result) {
		try {
			JSONObject object = new JSONObject(result);
			String status = object.optString("status");
			if ("Y".equals(status)) {
				// getJSONObject throws if data or jianlishi is absent; the catch below then leaves
				// every view unchanged.
				JSONObject jianlishi = object.getJSONObject("data")
						.getJSONObject("jianlishi");
				
				goutong=jianlishi.optString("goutong");
				fuwu=jianlishi.optString("fuwu");
				zishu=jianlishi.optString("zishu");
				qiany=jianlishi.optString("qianyue");
				quyu=jianlishi.optString("quyu");
				xianjia=jianlishi.optString("xianjia");
				weixin=jianlishi.optString("weixin");
				gongsi=jianlishi.optString("gongsi");
				photoid=jianlishi.optString("photoid");
				zhuanye=jianlishi.optString("zhuanye");
				name=jianlishi.optString("name");
				title.setText(name);
				// The avatar loads asynchronously from the image address built for the returned
				// photo id.
				x.image().bind(headImg, Path.photoUrl(photoid));
				// An empty count falls back to "0次签约" instead of leaving the label blank.
				if (qiany!=null&&!"".equals(qiany)) {
					qianyue.setText(qiany+"次签约");
				}else{
					qianyue.setText("0次签约");
				}
				if (xianjia!=null&&!"".equals(xianjia)) {
					money.setText(xianjia+"m²");
				}else{
					money.setText("0m²");
				}
				// 三项评分都有值时才计算平均分
				if (goutong!=null&&!"".equals(goutong)&&zhuanye!=null&&!"".equals(zhuanye)&&fuwu!=null&&!"".equals(fuwu)) {
					// The three scores are averaged, then rounded half-up to one decimal. For
					// example, 4, 4 and 5 sum to 13, divide to 4.333… and display as 4.3.
					double  v=(Double.parseDouble(zhuanye)+Double.parseDouble(goutong)+Double.parseDouble(fuwu))/3;
					double f1 = new BigDecimal(v).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					jifen.setText("综合评分:" + f1 + "分");
				}else{
					jifen.setText("综合评分：0分");
				}
				
				
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			jifen.setText("综合评分：0分");
		}
	}

	private void setListener() {
		headImg.setOnClickListener(this);
		xuqiu.setOnClickListener(this);
		project.setOnClickListener(this);
		usercount.setOnClickListener(this);
		message.setOnClickListener(this);
		rizhi.setOnClickListener(this);
		yeji.setOnClickListener(this);
		setting.setOnClickListener(this);
		share.setOnClickListener(this);
	}

	private void initview() {
		headImg = (RoundImageView) findViewById(R.id.Y_House_Home_HeadImg);
		xuqiu = (LinearLayout) findViewById(R.id.home_user);
		project = (LinearLayout) findViewById(R.id.home_project);
		usercount = (LinearLayout) findViewById(R.id.home_usercount);
		message = (LinearLayout) findViewById(R.id.home_message);
		rizhi = (LinearLayout) findViewById(R.id.home_write);
		yeji = (LinearLayout) findViewById(R.id.home_yeji);
		share = (ImageView) findViewById(R.id.home_share);
		setting = (LinearLayout) findViewById(R.id.home_setting);
		jifen = (TextView) findViewById(R.id.Y_House_Home_TextView_Fudongjifen);
		qianyue = (TextView) findViewById(R.id.Y_House_Home_TextView_Qianyuesheji);
		money = (TextView) findViewById(R.id.home_money);
		title = (TextView) findViewById(R.id.Y_House_Home_TextView_Name);
	}

	@Override
	public void onClick(View v) {
		// One Intent is reused; each case sets its target class before starting it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.Y_House_Home_HeadImg:
			intent.setClass(HomeActivity.this, PersonActivity.class);
			startActivity(intent);
			break;
		case R.id.home_share:// 分享
			// The share path is built from FileUtils.SDPATH plus the same name with ".png", so it
			// must match where saveBitmap writes the launcher icon.
			FileUtils.saveBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), "dddd");
			ShowShare.ShowShare(this, FileUtils.SDPATH+"dddd.png");
			break;
		case R.id.home_user:// 需求
			intent.setClass(HomeActivity.this, UserActivity.class);
			startActivity(intent);
			break;
		case R.id.home_project:// 项目
			intent.setClass(HomeActivity.this, MyProjectActivity.class);
			startActivity(intent);
			break;
		case R.id.home_usercount:// 收入
			intent.setClass(HomeActivity.this, MyCountActivity.class);
			startActivity(intent);
			break;
		case R.id.home_message:// 消息
			intent.setClass(HomeActivity.this, MyMessageActivity.class);
			startActivity(intent);
			break;
		case R.id.home_write:// 写日志
			intent.setClass(HomeActivity.this, WriteActivity.class);
			startActivity(intent);
			break;
		case R.id.home_yeji:// 成绩
			intent.setClass(HomeActivity.this, ChengJiActivivty.class);
			startActivity(intent);
			break;
		case R.id.home_setting:// 设置
			intent.setClass(HomeActivity.this, SettingActivity.class);
			startActivity(intent);
			break;
		}
	}
}
