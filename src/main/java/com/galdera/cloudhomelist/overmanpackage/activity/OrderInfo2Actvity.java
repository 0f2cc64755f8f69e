/*
 * Shows one order's details, taken from the launching Intent, with actions that depend on the
 * order's state. onCreate binds the views, then attaches listeners, then calls setdata. setdata
 * reads the "mark" extra, which picks both the model class to deserialize from "data" and how the
 * bottom bar looks. onClick reads the same mark and the stored model, so the quote buttons forward
 * whatever setdata loaded. Tapping the phone row opens the dialer with the number shown on screen.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.model.GZDDList;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;

public class OrderInfo2Actvity extends Activity implements View.OnClickListener {

	private ImageView back;
	/**
	 * Filled by initview from the layout; setdata writes the order fields into them, and the phone
	 * row's click reads the phone text back.
	 */
	TextView mTextViewTime, mTextViewFenge, mTextViewName, mTextViewPhone,
			mTextViewMianji, mTextViewLeixing, mTextViewHuxing,
			mTextViewAddress, mTextViewBeizhu, mTextViewMoney,
			mTextViewDetailsAddress;
	LinearLayout mLinearLayoutPhone;
	LinearLayout mLinearLayoutBom;

	// 待定单默认       -- 查看报价 立即报价     --立即报价
	// 进行中          -- 查看报价           --待支付
	// 已完成         -- 查看报价             --已关闭
	TextView mTextViewBaojia, mTextViewLookBaojia;

	/**
	 * Starts as an empty message and is replaced from the Intent only for marks "0" and "2". It is
	 * what gets forwarded to BaoJiaActivity and, for mark "2", to the quote details screen.
	 */
	private GZResultMessage data = new GZResultMessage();
	/**
	 * Set only when mark is "1", and only forwarded in that case.
	 */
	GZDDList.DataEntity entity;
	String mark = "";
	Context mContext;
	Intent mIntent;
	TextView mTextViewTimeBom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_actvity_oder2);
		mContext = this;
		// initview must run before setListener and setdata, because both use the view fields it
		// assigns.
		initview();
		setListener();
		setdata();
	}

	private void setListener() {
		back.setOnClickListener(this);
		mTextViewBaojia.setOnClickListener(this);
		mTextViewLookBaojia.setOnClickListener(this);
		mLinearLayoutPhone.setOnClickListener(this);
	}

	private void initview() {
		back = (ImageView) findViewById(R.id.daidingdan_back);
		mTextViewTime = (TextView) findViewById(R.id.show_detail_time);
		mTextViewFenge = (TextView) findViewById(R.id.show_detail_style);
		mTextViewName = (TextView) findViewById(R.id.show_detail_name);
		mTextViewPhone = (TextView) findViewById(R.id.show_detail_tel);
		mTextViewMianji = (TextView) findViewById(R.id.show_detail_mianji);
		mTextViewLeixing = (TextView) findViewById(R.id.show_detail_type);
		mTextViewHuxing = (TextView) findViewById(R.id.OrderInfo_TextView_Huxing);
		mTextViewAddress = (TextView) findViewById(R.id.show_address);
		mTextViewDetailsAddress = (TextView) findViewById(R.id.show_detail_address);
		mTextViewBeizhu = (TextView) findViewById(R.id.show_detail_beizhu);
		mTextViewMoney = (TextView) findViewById(R.id.OrderInfo_TextView_Money);
		mTextViewBaojia = (TextView) findViewById(R.id.OrderInfo_TextView_Lijibaojia);
		mTextViewLookBaojia = (TextView) findViewById(R.id.OrderInfo_TextView_Chakanbaojia);
		mTextViewTimeBom = (TextView) findViewById(R.id.OrderInfo_TextView_Time_bom);
		mLinearLayoutBom = (LinearLayout) findViewById(R.id.OrderInfo_Layout_bom);
		mLinearLayoutPhone = (LinearLayout) findViewById(R.id.detail_tel);
	}

	private void setdata() {
		mark = getIntent().getStringExtra("mark");
		// Launched without a "mark" extra (e.g. from OrderInfoActivity)
		if (mark == null) {
			mark = "";
		}
		// Mark "0" is a pending order: only the text fields are filled, and the bottom bar keeps
		// its layout defaults, including the immediate-quote button.
		if (mark.equals("0")) {
			data = (GZResultMessage) getIntent().getSerializableExtra("data");
			mTextViewTime.setText(data.getDingdanshijian());
			mTextViewFenge.setText(data.getFengge());
			mTextViewName.setText(data.getName());
			mTextViewPhone.setText(data.getMobile());
			mTextViewMianji.setText(data.getMianji());
			mTextViewLeixing.setText(data.getFangwu_type());
			mTextViewHuxing.setText(data.getFangwu_huxing());
			mTextViewAddress.setText(data.getDizhi());
			mTextViewDetailsAddress.setText(data.getXiangxidizhi());
			mTextViewBeizhu.setText(data.getBeizhu());
			mTextViewMoney.setText("合计:" + data.getJiage());

		} else if (mark.equals("1")) {
			// Mark "1" is an order in progress, carried as a GZDDList.DataEntity rather than a
			// GZResultMessage. The quote button is relabelled "待支付", and its click does nothing
			// for this mark.
			entity = (GZDDList.DataEntity) getIntent().getSerializableExtra(
					"data");
			mTextViewTime.setText(entity.getDingdanshijian());
			mTextViewFenge.setText(entity.getFengge());
			mTextViewName.setText(entity.getName());
			mTextViewPhone.setText(entity.getMobile());
			mTextViewMianji.setText(entity.getMianji());
			mTextViewLeixing.setText(entity.getFangwu_type());
			mTextViewHuxing.setText(entity.getFangwu_huxing());
			mTextViewAddress.setText(entity.getDizhi());
			mTextViewDetailsAddress.setText(entity.getXiangxidizhi());
			mTextViewBeizhu.setText(entity.getBeizhu());
			mTextViewMoney.setText("合计:" + entity.getJiage());
			mTextViewLookBaojia.setVisibility(View.VISIBLE);
			mTextViewBaojia.setText("待支付");
		} else if (mark.equals("2")) {
			data = (GZResultMessage) getIntent().getSerializableExtra("data");
			mTextViewTime.setText(data.getDingdanshijian());
			mTextViewFenge.setText(data.getFengge());
			mTextViewName.setText(data.getName());
			mTextViewPhone.setText(data.getMobile());
			mTextViewMianji.setText(data.getMianji());
			mTextViewLeixing.setText(data.getFangwu_type());
			mTextViewHuxing.setText(data.getFangwu_huxing());
			mTextViewAddress.setText(data.getDizhi());
			mTextViewDetailsAddress.setText(data.getXiangxidizhi());
			mTextViewBeizhu.setText(data.getBeizhu());
			mTextViewMoney.setText("合计:" + data.getJiage());
			mTextViewLookBaojia.setVisibility(View.VISIBLE);
			mLinearLayoutBom.setVisibility(View.GONE);
			// Reuses the order time, since no separate closing time is read.
			mTextViewTimeBom.setText("已关闭:" + data.getDingdanshijian());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.daidingdan_back:
			finish();
			break;
		case R.id.detail_tel:
			// ACTION_DIAL only opens the dialer with the number filled in; it does not place the
			// call.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:"
					+ mTextViewPhone.getText().toString()));
			// Without a dialer app, resolveActivity returns null and the tap is ignored instead of
			// startActivity throwing.
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(intent);
			}
			break;
		case R.id.OrderInfo_TextView_Chakanbaojia:
			// The details screen uses its own mark values: "1" here becomes "0" with the entity,
			// and "2" becomes "1" with the message. For any other mark it starts with no extras.
			mIntent = new Intent(mContext, Gz_Boajia_DetialsActivity.class);
			if (mark.equals("1")) {
				mIntent.putExtra("entity", entity);
				mIntent.putExtra("mark", "0");
			} else if (mark.equals("2")) {
				mIntent.putExtra("entity", data);
				mIntent.putExtra("mark", "1");
			}
			startActivity(mIntent);
			break;
		case R.id.OrderInfo_TextView_Lijibaojia:// 立即报价 待定单进行页面
			// Only pending orders open the quoting screen. finish() then removes this screen, so
			// going back skips it.
			if (mark.equals("0")) {
				mIntent = new Intent(mContext, BaoJiaActivity.class);
				mIntent.putExtra("data", data);
				startActivity(mIntent);
				finish();
			}
			break;
		default:
			break;
		}

	}
}
