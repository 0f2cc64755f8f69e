/*
 * Builds the settings screen. init looks up the views, fills in the cache size and app version,
 * then attaches click handlers, in that order because the later steps use the views the first step
 * finds. Rows open the password, payment password, about, legal statement and feedback screens.
 * The cache row clears cached data after a confirm dialog. The logout row wipes the stored login
 * keys and returns to the login screen. FindViewDate writes the shared cacheSize field and
 * ShoeDialog shows it.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.AboutUsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.ForBackActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.ForgetLoginPassActivity;
import com.galdera.cloudhomelist.utils.DataCleanManager;
import com.galdera.cloudhomelist.utils.SharedUtil;

/**
 * 设置页面
 */
public class SettingActivity extends Activity {

	LinearLayout mLinearLayoutLeft;
	LinearLayout mLinearLayoutUpdateFwd;
	LinearLayout mLinearLayoutUpdateZhifuFwd;
	LinearLayout mLinearLayoutAboutUs;
	LinearLayout mLinearLayoutForback;
	RelativeLayout mLinearLayoutHuancun;
	RelativeLayout mLinearLayoutGenxin;
	LinearLayout mLinearLayoutFalvshengming;
	LinearLayout mLinearLayoutOut;
	/**
	 * Reused by every click handler: each one builds a fresh Intent into it before starting its
	 * target, so it only ever holds the last screen launched.
	 */
	Intent mIntent;
	Context mContext;
	/**
	 * Stays empty until FindViewDate reads the cache size. If that read throws, the field keeps
	 * its previous value, so the dialog can show an empty or older size.
	 */
	String cacheSize = "";
	TextView mTextViewGenxin;
	TextView mTextViewHuancun;
	PackageManager packageManager;
	PackageInfo packageInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_syssetting);
		// Must be set before init, because FindViewDate, every click handler and the clear-cache
		// dialog use mContext.
		mContext = this;
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		// Has to run first: the next two calls set text on, and attach listeners to, the views
		// found here, and would throw on null fields otherwise.
		FindViewById();
		FindViewDate();

		FindViewEvent();
	}

	/**
	 * 寻件
	 */
	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Setting_Layout_Left);
		mLinearLayoutUpdateFwd = (LinearLayout) findViewById(R.id.Setting_Layout_UpdatePwd);
		mLinearLayoutUpdateZhifuFwd = (LinearLayout) findViewById(R.id.Setting_Layout_UpdateZhifuPwd);
		mLinearLayoutAboutUs = (LinearLayout) findViewById(R.id.Setting_Layout_AboutUs);
		mLinearLayoutForback = (LinearLayout) findViewById(R.id.Setting_Layout_ForBack);
		mLinearLayoutOut = (LinearLayout) findViewById(R.id.Setting_Layout_Out);
		mLinearLayoutGenxin = (RelativeLayout) findViewById(R.id.Setting_Layout_Genxin);
		mLinearLayoutHuancun = (RelativeLayout) findViewById(R.id.Setting_Layout_Huancun);
		mLinearLayoutFalvshengming = (LinearLayout) findViewById(R.id.Setting_Layout_Falvshengming);
		mTextViewGenxin = (TextView) findViewById(R.id.Setting_TextView_Genxin);
		mTextViewHuancun = (TextView) findViewById(R.id.Setting_TextView_huancun);

	}

	/**
	 * 赋值
	 */
	private void FindViewDate() {
		try {
			// When this read throws, both the field and the label keep their old values. It runs
			// again after each clear, so the label and the dialog pick up the new size.
			cacheSize = DataCleanManager.getTotalCacheSize(mContext);
			mTextViewHuancun.setText(cacheSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		packageManager = getPackageManager();
		try {
			// Flag 0 asks only for basic package info. The label shows the versionName, so a
			// version of "1.2" becomes "当前版本:1.2". A lookup failure for this app's own package is
			// only logged, and the label stays as laid out.
			packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			mTextViewGenxin.setText("当前版本:" + packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mLinearLayoutUpdateFwd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到修改密码界面
				mIntent = new Intent(mContext, ForgetLoginPassActivity.class);
				startActivity(mIntent);
			}
		});
		mLinearLayoutUpdateZhifuFwd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到修改支付密码界面
				mIntent = new Intent(mContext, PayPassActivity.class);
				startActivity(mIntent);
			}
		});
		mLinearLayoutAboutUs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mIntent = new Intent(mContext, AboutUsActivity.class);
				// The legal statement row below opens the same screen with "1" instead, and this
				// extra is the only thing that tells the two entries apart.
				mIntent.putExtra("Flag", "0");
				startActivity(mIntent);
			}
		});
		mLinearLayoutFalvshengming.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mIntent = new Intent(mContext, AboutUsActivity.class);
				mIntent.putExtra("Flag", "1");
				startActivity(mIntent);
			}
		});
		mLinearLayoutForback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mIntent = new Intent(mContext, ForBackActivity.class);
				startActivity(mIntent);
			}
		});

		mLinearLayoutHuancun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShoeDialog();
			}
		});
		mLinearLayoutOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 退出
				SharedUtil.clearData(getApplicationContext(), "userid");
				// Both spellings, "userid" and "userId", are removed along with the name and
				// password, so no stored login value remains under any of these four keys.
				SharedUtil.clearData(getApplicationContext(), "userId");
				SharedUtil.clearData(getApplicationContext(), "userName");
				SharedUtil.clearData(getApplicationContext(), "userPwd");
				mIntent = new Intent(SettingActivity.this, com.galdera.cloudhomelist.LoginActivity.class);
				mIntent.putExtra("biaozhi", "1");
				startActivity(mIntent);
				// HomeActivity is finished through its static instance together with this page;
				// its instance is null once that screen has been destroyed. Back from the login
				// screen then has neither page to return to.
				if (HomeActivity.instance != null) {
					HomeActivity.instance.finish();
				}
				finish();

			}
		});

	}

	/**
	 * Asks before clearing the cache. The size in the message is the value read at start and after
	 * each clear.
	 */
	private void ShoeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("是否清除缓存");
		builder.setMessage("当前缓存大小为" + cacheSize);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// FindViewDate runs right after the clear so that cacheSize and the label match
				// the cache as it is now.
				DataCleanManager.clearAllCache(mContext);
				FindViewDate();
				Toast.makeText(mContext, "清除成功", Toast.LENGTH_SHORT).show();
			}
		});
		// A null listener means the cancel button only closes the dialog.
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}
}
