/*
 * Shows a payment-result screen. onCreate inflates its layout and binds the back layout and the
 * money label. No data or click handlers are attached, so the label shows whatever the layout
 * gives it.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

/**
 * 支付结果
 *
 */
public class ZhifuJieguoActivity extends Activity {

	LinearLayout mLinearLayoutLeft;
	Intent mIntent;
	Context mContext;
	TextView mTextViewMoney;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_zhifu_jieguo);
		mContext = this;
		init();
	}

	/**
	 * The steps run in this order so that views are bound before anything uses them.
	 */
	private void init() {
		// 初始化
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Zhifujieguo_Layout_Left);
		mTextViewMoney = (TextView) findViewById(R.id.Zhifujieguo_TextView_Money);
	}

	private void FindViewDate() {
		
	}

	private void FindViewEvent() {
		
	}

}
