/*
 * System settings menu. onCreate finds the rows, shows the cache size and the app version name,
 * then attaches click handlers. The password, about, legal and feedback rows each start another
 * screen through the shared mIntent field. The cache row asks for confirmation, clears the cache
 * and shows the new size. Log out clears the stored login keys, opens LoginActivity and closes
 * both this screen and MyActivity.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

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

import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.AboutUsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.ForBackActivity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.utils.DataCleanManager;

/*系统设置*/
public class SysSetingActivity extends Activity
{
	Context mContext;
	/*跳转*/
	Intent mIntent;
	/*左边箭头*/
	LinearLayout mLinearLayoutLeft;
	/*修改登录密码*/
	LinearLayout mLinearLayoutUpdateFwd;
	/*修改支付密码*/
	LinearLayout mLinearLayoutUpdateZhifuFwd;
	/*关于我们*/
	LinearLayout mLinearLayoutAboutUs;
	/*法律声明*/
	LinearLayout mLinearLayoutFalvshengming;
	/*意见反馈*/
	LinearLayout mLinearLayoutForback;
	/*更新*/
	RelativeLayout mLinearLayoutGenxin;
	/*缓存*/
	RelativeLayout mLinearLayoutHuancun;
	/*退出*/
	LinearLayout mLinearLayoutOut;
	TextView mTextViewGenxin;
	TextView mTextViewHuancun;
	/**
	 * packageManager and packageInfo are filled in FindViewDate; packageInfo stays null if the
	 * lookup fails.
	 */
	PackageManager packageManager;
	String cacheSize="";
	PackageInfo packageInfo=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_syssetting);
		mContext=this;
		init();
	}
	
	private void init()
	{
		// Views must be found before FindViewDate writes the cache and version labels and before
		// FindViewEvent attaches listeners.
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}
	
	private void FindViewById()
	{
		mLinearLayoutLeft=(LinearLayout) findViewById(R.id.Setting_Layout_Left);
		mLinearLayoutUpdateFwd=(LinearLayout) findViewById(R.id.Setting_Layout_UpdatePwd);
		mLinearLayoutUpdateZhifuFwd=(LinearLayout) findViewById(R.id.Setting_Layout_UpdateZhifuPwd);
		mLinearLayoutAboutUs=(LinearLayout) findViewById(R.id.Setting_Layout_AboutUs);
		mLinearLayoutForback=(LinearLayout) findViewById(R.id.Setting_Layout_ForBack);
		mLinearLayoutOut=(LinearLayout) findViewById(R.id.Setting_Layout_Out);
		mLinearLayoutGenxin=(RelativeLayout) findViewById(R.id.Setting_Layout_Genxin);
		mLinearLayoutHuancun=(RelativeLayout) findViewById(R.id.Setting_Layout_Huancun);
		mLinearLayoutFalvshengming=(LinearLayout) findViewById(R.id.Setting_Layout_Falvshengming);
		mTextViewGenxin=(TextView) findViewById(R.id.Setting_TextView_Genxin);
		mTextViewHuancun=(TextView) findViewById(R.id.Setting_TextView_huancun);
	}
	
	private void FindViewDate()
	{
		try {
			// The cache size is read here and again after clearing. The clear-cache dialog shows
			// this stored value.
			cacheSize=DataCleanManager.getTotalCacheSize(mContext);
			mTextViewHuancun.setText(cacheSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		packageManager=getPackageManager();
		try {
			// Flags 0 request only the basic package info for this app. NameNotFoundException
			// leaves the version label as the layout set it.
			packageInfo=packageManager.getPackageInfo(getPackageName(), 0);
			mTextViewGenxin.setText("当前版本:"+packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	private void FindViewEvent()
	{
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Each handler builds a fresh Intent in the shared mIntent field before starting it, so no
		// extras carry over between rows.
		mLinearLayoutUpdateFwd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mIntent=new Intent(mContext, ForgetLoginPassActivity.class);
				startActivity(mIntent);
			}
		});
		
		mLinearLayoutUpdateZhifuFwd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mIntent=new Intent(mContext, ForgetPayPassActivity.class);
				startActivity(mIntent);
			}
		});
		
		mLinearLayoutAboutUs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mIntent=new Intent(mContext, AboutUsActivity.class);
				// The about row and the legal row open the same AboutUsActivity and differ only in
				// the Flag extra: "0" here, "1" below.
				mIntent.putExtra("Flag", "0");
				startActivity(mIntent);
			}
		});
		
		mLinearLayoutFalvshengming.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mIntent=new Intent(mContext, AboutUsActivity.class);
				mIntent.putExtra("Flag", "1");
				startActivity(mIntent);
			}
		});
		
		mLinearLayoutForback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mIntent=new Intent(mContext, ForBackActivity.class);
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
			    // Both spellings of the user id key are removed, along with the stored name and
			    // password.
			    SharedUtil.clearData(getApplicationContext(), "userid");
			    SharedUtil.clearData(getApplicationContext(), "userId");
			    SharedUtil.clearData(getApplicationContext(), "userName");
			    SharedUtil.clearData(getApplicationContext(), "userPwd");

			    mIntent=new Intent(SysSetingActivity.this,LoginActivity.class);
			    // LoginActivity receives biaozhi "1" so it can tell that it was opened from log
			    // out.
			    mIntent.putExtra("biaozhi","1");
			    startActivity(mIntent);
			    // Closes the MyActivity behind settings as well as this one; its instance is null
			    // once that screen has been destroyed.
			    if (MyActivity.instance != null) {
			        MyActivity.instance.finish();
			    }
			    
			    // This screen finishes last, after LoginActivity has been started.
			    finish();
			}
		});
	}
	
	/*是否清除缓存*/
	private void ShoeDialog()
	{
		// Built from mContext, which is this activity, so the dialog is attached to this screen.
		AlertDialog.Builder builder =new AlertDialog.Builder(mContext);
		builder.setTitle("是否清除缓存");
		builder.setMessage("当前缓存大小为"+cacheSize);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Clears the cache, then refreshes cacheSize and the size label.
				DataCleanManager.clearAllCache(mContext);
				try {
					cacheSize=DataCleanManager.getTotalCacheSize(mContext);
					mTextViewHuancun.setText(cacheSize);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The success toast sits outside the try, so it appears even if reading the new
				// size throws.
				Toast.makeText(mContext, "清除成功", Toast.LENGTH_SHORT).show();
			}
		});
		// A null listener makes the cancel button only dismiss the dialog.
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}
}
