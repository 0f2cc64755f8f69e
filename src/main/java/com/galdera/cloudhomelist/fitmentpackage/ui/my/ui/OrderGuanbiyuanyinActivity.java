/*
 * Shows why an order was closed and when. FindViewDate reads the "ddId" and "type" extras from the
 * launching intent and then posts them to fetch the close record. On a "Y" status the reason and
 * close time fill the two text views. The extras must be read before GetMessage runs, because the
 * request is built from these two fields.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.LookGuanbiReson;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderGuanbiyuanyinActivity extends Activity {
	Context mContext;
	Intent mIntent;

	LinearLayout mLinearLayoutLeft;
	TextView mTextViewContent;
	TextView mTextViewTime;
	
	/**
	 * Starts as an empty string but is overwritten in FindViewDate. getStringExtra returns null
	 * when the extra is absent.
	 */
	String ddId = "";
	String type = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_order_guanbiyuanyin);
		mContext = this;
		init();
	}
	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}
	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.OrderGuanbiyuanyin_Layout_Left);
		mTextViewContent = (TextView) findViewById(R.id.OrderGuanbiyuanyin_TextView_Content);
		mTextViewTime = (TextView) findViewById(R.id.OrderGuanbiyuanyin_TextView_Time);
	}
	private void FindViewDate() {
		// The extras are read here, before GetMessage, so the request carries the values passed by
		// the caller.
		ddId = getIntent().getStringExtra("ddId");
		type = getIntent().getStringExtra("type");
		GetMessage();
	}
	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void GetMessage(){
		RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/user.kl?method=queryCloseOrder");
		// Both values go into the request exactly as received.
		params.addParameter("ddId", ddId);
		params.addParameter("type", type);
		Log.d("Tag", "DDid" + ddId);
		Log.d("Tag", "type" + type);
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
					LookGuanbiReson json = JsonParser.getParseBean(result, LookGuanbiReson.class);
					if (json.getStatus().equals("Y")) {
						// The reason and close time are set only on a "Y" status. An "N" status,
						// any other status or an error leaves the layout's own texts in place.
						mTextViewContent.setText(json.getData().getReason());
						mTextViewTime.setText(json.getData().getCloseTime());
						
						
					}else if (json.getStatus().equals("N")) {
						
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A failure is only logged, and the screen keeps the layout's texts.
				Log.e("666", "失败");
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
