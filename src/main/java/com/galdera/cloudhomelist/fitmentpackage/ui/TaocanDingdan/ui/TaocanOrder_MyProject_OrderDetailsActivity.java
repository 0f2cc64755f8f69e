/*
 * Shows the fields of a MyProjectMessage passed as the "zxdd" extra in labelled text views. The
 * total is taken from a separate "Money" string extra rather than from that object. The left
 * layout closes the screen.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;

public class TaocanOrder_MyProject_OrderDetailsActivity extends Activity {

	Context mContext;
	Intent mIntent;
	LinearLayout mLinearLayoutLeft;
	TextView mTextViewTime;// 时间
	TextView mTextViewName;// 姓名
	TextView mTextViewPhone;// 电话
	TextView mTextViewJianzhumianji;// 建筑面积
	TextView mTextViewfangwuleixing;// 房屋类型
	TextView mTextViewFangwuhuxing;// 户型
	TextView mTextViewAddress;// 地址
	TextView mTextViewXiangxiAddress;// 详细地址
	TextView mTextViewBeizhu;// 备注
	TextView mTextViewMoney;// 总额
	/**
	 * Replaced in FindViewDate by the extra, so this initial instance is never shown.
	 */
	MyProjectMessage mZxdd = new MyProjectMessage();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_taocan_order__my_project__order_details);
		mContext = this;

		init();
	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.TaocanORder_MYProject_OrderDetails_Layout_Left);
		mTextViewTime = (TextView) findViewById(R.id.TaocanORder_MYProject_OrderDetails_TextView_Time);
		mTextViewName = (TextView) findViewById(R.id.TaocanORder_MYProject_OrderDetails_TextView_Name);
		mTextViewPhone = (TextView) findViewById(R.id.TaocanORder_MYProject_OrderDetails_TextView_Phone);
		mTextViewJianzhumianji = (TextView) findViewById(R.id.TaocanORder_MYProject_OrderDetails_TextView_Jianzhumianji);
		mTextViewfangwuleixing = (TextView) findViewById(R.id.TaocanORder_MYProject_OrderDetails_TextView_Fangwuleixing);
		mTextViewFangwuhuxing = (TextView) findViewById(R.id.TaocanORder_MYProject_OrderDetails_TextView_Fangwuhuxing);
		mTextViewAddress = (TextView) findViewById(R.id.TaocanORder_MYProject_OrderDetails_TextView_Address);
		mTextViewXiangxiAddress = (TextView) findViewById(R.id.TaocanORder_MYProject_OrderDetails_TextView_XiangxiAddress);
		mTextViewBeizhu = (TextView) findViewById(R.id.TaocanORder_MYProject_OrderDetails_TextView_Beizhu);
		mTextViewMoney = (TextView) findViewById(R.id.TaocanORder_MYProject_OrderDetails_TextView_Money);

	}

	private void FindViewDate() {
		mIntent = getIntent();
		// The caller must supply "zxdd"; without it the cast yields null and the first getter call
		// throws.
		mZxdd = (MyProjectMessage) mIntent.getSerializableExtra("zxdd");
		mTextViewTime.setText(mZxdd.getTime());
		mTextViewName.setText(mZxdd.getName());
		mTextViewPhone.setText(mZxdd.getMobile());
		mTextViewJianzhumianji.setText(mZxdd.getMianji());
		mTextViewfangwuleixing.setText(mZxdd.getFangwuType());
		mTextViewFangwuhuxing.setText(mZxdd.getHuxing());
		mTextViewAddress.setText(mZxdd.getDizhi());
		mTextViewXiangxiAddress.setText(mZxdd.getXiangxidizhi());
		mTextViewBeizhu.setText(mZxdd.getBeizhu());
		// A missing "Money" extra concatenates as the text "null", giving "总额:￥null".
		mTextViewMoney.setText("总额:￥" + getIntent().getStringExtra("Money"));
	}

	private void FindViewEvent() {
		// Acts as a back button and finishes without returning a result.
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {// 返回

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
