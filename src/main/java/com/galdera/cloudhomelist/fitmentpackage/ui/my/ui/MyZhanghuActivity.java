/*
 * Shows the user's account: the balance, withdrawable, frozen and deposit amounts, plus two lists
 * of per-project entries. The account is fetched from init and again in every onResume. On a first
 * open onCreate and onResume therefore each send a request, and returning from the withdrawal or
 * history screens refreshes the figures. On a "Y" status the response fills both lists through new
 * adapters and sets the four amount labels, and the balance is also saved under the "yue" key with
 * SharedUtil.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.MyZhanghu_Dongjiejie_Adapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.MyZhanghu_Xiangmubaozhengjin_Adapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyZhanghuActivity extends Activity {
	Context mContext;
	/**
	 * Reused by both navigation handlers. Each click overwrites it with a new Intent before
	 * starting the target screen.
	 */
	Intent mIntent;

	LinearLayout mLinearLayoutLeft;
	LinearLayout mLinearLayoutketixian;
	TextView mTextViewTixianjilu;
	ListView mListViewDongjiejine;
	ListView mListViewXiangmubaozhengjin;
	TextView mTextViewYuye;
	TextView mTextViewTixian;
	TextView mTextViewDongjie;
	TextView mTextViewXiangmubaozhengjin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_my_zhanghu);
		mContext = this;
		init();
	}
	
	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}
	
	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.MyZhanghu_Layout_Left);
		mLinearLayoutketixian = (LinearLayout) findViewById(R.id.MyZhanghu_Layout_Ketixian);
		mTextViewTixianjilu = (TextView) findViewById(R.id.MyZhanghu_TextView_Tixianjilu);
		mListViewDongjiejine = (ListView) findViewById(R.id.MyZhanghu_ListView_Dongjiejine);
		mListViewXiangmubaozhengjin = (ListView) findViewById(R.id.MyZhanghu_ListView_Xiangmubaozhengjin);
		mTextViewYuye = (TextView) findViewById(R.id.MyZhanghu_TextView_Yue);
		mTextViewTixian = (TextView) findViewById(R.id.MyZhanghu_TextView_Tixian);
		mTextViewDongjie = (TextView) findViewById(R.id.MyZhanghu_TextView_Dongjie);
		mTextViewXiangmubaozhengjin = (TextView) findViewById(R.id.MyZhanghu_TextView_XiangmuBaozhengjin);
	}
	
	private void FindViewDate() {
		GetMessage();
	}
	
	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		mTextViewTixianjilu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens WithDrwaDetailsActivity. This screen stays on the back stack, so onResume
				// refetches the account when the user returns.
				mIntent = new Intent(mContext, WithDrwaDetailsActivity.class);
				startActivity(mIntent);
			}
		});
		
		mLinearLayoutketixian.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens WithDrawActivity. A withdrawal made there shows up here through the
				// refetch in onResume.
				mIntent = new Intent(mContext, WithDrawActivity.class);
				startActivity(mIntent);
			}
		});
		
	}
	
	/**
	 * Runs after onCreate and after every return to this screen, so the figures are reloaded each
	 * time the screen becomes visible.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		GetMessage();
	}
	
	private void GetMessage(){
		RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=queryMyAccount");
		params.addParameter("userId", SharedUtil.getString(mContext, "userid"));
		x.http().post(params, new Callback.ProgressCallback<String>() {

			@Override
			public void onWaiting() {

			}

			@Override
			public void onStarted() {

			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {

			}

			@Override
			public void onSuccess(String result) {
				Log.e("666" , "result:" + result);
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					if (json.getStatus().equals("Y")) {
						// Two new adapters are built on each success. getProjectWorking fills the
						// Dongjiejie list and getProjectOver fills the Xiangmubaozhengjin list.
						MyZhanghu_Dongjiejie_Adapter adapter1 = new MyZhanghu_Dongjiejie_Adapter(mContext);
						MyZhanghu_Xiangmubaozhengjin_Adapter adapter2 = new MyZhanghu_Xiangmubaozhengjin_Adapter(mContext);
						adapter1.addDatas(json.getData().getProjectWorking());
						adapter2.addDatas(json.getData().getProjectOver());
						
						mListViewDongjiejine.setAdapter(adapter1);
						mListViewXiangmubaozhengjin.setAdapter(adapter2);
						
						// Each amount is the ￥ sign joined to the raw value with no formatting or
						// rounding. For example, a balance of 120.5 shows as "￥120.5".
						mTextViewXiangmubaozhengjin.setText("￥"+json.getData().getBaoZhengJin());
						mTextViewYuye.setText("￥"+json.getData().getBalance());
						mTextViewTixian.setText("￥"+json.getData().getAvailableAmount());
						mTextViewDongjie.setText("￥"+json.getData().getAmountFrozen());
						// Stores the raw balance string, without the ￥ prefix, under "yue".
						SharedUtil.putString(mContext, "yue", json.getData().getBalance());
					}else if (json.getStatus().equals("N")) {
						if (json.getData()==null) {
						}
						
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				// On failure a short toast appears, and any figures from an earlier load stay
				// visible.
				Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}

		});
	}
}
