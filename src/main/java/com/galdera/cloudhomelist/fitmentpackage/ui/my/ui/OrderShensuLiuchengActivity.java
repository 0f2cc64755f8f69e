/*
 * Shows a four-step process made of a title, four name and description pairs, and three images.
 * The layout supplies the default texts and images. When the launching intent's "Flag" extra
 * equals "2", FindViewDate overwrites the title, all eight step texts and the three image
 * backgrounds with the maintenance-flow content. Any other flag value keeps the layout's contents.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

public class OrderShensuLiuchengActivity extends Activity {
	Context mContext;
	Intent mIntent;

	LinearLayout mLinearLayoutLeft;
	TextView mTextViewTiel;
	/**
	 * Indexes 0 to 3 follow the on-screen step order, so index i of mTextViewName and index i of
	 * mTextViewContent belong to the same step.
	 */
	TextView[] mTextViewName = new TextView[4];
	TextView[] mTextViewContent = new TextView[4];
	/**
	 * Holds three entries, one fewer than the steps, and is filled from Img1 to Img3 in
	 * FindViewById.
	 */
	ImageView[] mImg = new ImageView[3];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_order_shensu_liucheng);
		mContext = this;
		init();
	}
	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}
	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.OrderShensuLiucheng_Layout_Left);
		mTextViewTiel = (TextView) findViewById(R.id.OrderShensuLiucheng_TextView_title);
		mTextViewName[0] = (TextView) findViewById(R.id.OrderShensuLiucheng_TextView_Name1);
		mTextViewName[1] = (TextView) findViewById(R.id.OrderShensuLiucheng_TextView_Name2);
		mTextViewName[2] = (TextView) findViewById(R.id.OrderShensuLiucheng_TextView_Name3);
		mTextViewName[3] = (TextView) findViewById(R.id.OrderShensuLiucheng_TextView_Name4);
		mTextViewContent[0] = (TextView) findViewById(R.id.OrderShensuLiucheng_TextView_Content1);
		mTextViewContent[1] = (TextView) findViewById(R.id.OrderShensuLiucheng_TextView_Content2);
		mTextViewContent[2] = (TextView) findViewById(R.id.OrderShensuLiucheng_TextView_Content3);
		mTextViewContent[3] = (TextView) findViewById(R.id.OrderShensuLiucheng_TextView_Content4);
		mImg[0] = (ImageView) findViewById(R.id.OrderShensuLiucheng_Img1);
		mImg[1] = (ImageView) findViewById(R.id.OrderShensuLiucheng_Img2);
		mImg[2] = (ImageView) findViewById(R.id.OrderShensuLiucheng_Img3);
	}
	private void FindViewDate() {
		// Only the exact string "2" switches the content, and every other value leaves the layout
		// untouched.
		if (getIntent().getStringExtra("Flag").equals("2")) {
			mTextViewTiel.setText("维保流程");
			mTextViewName[0].setText("申请维保");
			mTextViewContent[0].setText("如果订单完成后出现质量问题，可以发起维保");
			mTextViewName[1].setText("维保处理");
			mTextViewContent[1].setText("工长或装修公司收到维保信息，开始进行售后维保");
			mTextViewName[2].setText("开始服务");
			mTextViewContent[2].setText("工长或装修公司开始进行维保服务");
			mTextViewName[3].setText("维保完成");
			mTextViewContent[3].setText("维保完成后，工长或装修公司更改维保状态");
			// Sets each image's background rather than its source image. Anything set through the
			// image source in the layout would still draw on top.
			mImg[0].setBackgroundResource(R.mipmap.y_shensuweibao_2);
			mImg[1].setBackgroundResource(R.mipmap.y_shensuweibao_4);
			mImg[2].setBackgroundResource(R.mipmap.y_shensuweibao_5);
		}
	}
	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
