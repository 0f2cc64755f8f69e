/*
 * Menu screen for an order, with rows for order details, platform, quote and bid opening, plus a
 * back button. onCreate binds the views before attaching this activity as their click listener.
 * onClick starts the matching screen without passing any extras. The platform row has a listener
 * but no case, so its taps fall to the default branch and do nothing.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.R;

public class OrderInfoActivity extends Activity implements View.OnClickListener {
	private LinearLayout dingdan;// 定单详情1
	private LinearLayout pintai;
	private LinearLayout baojia;// 报价
	private LinearLayout kaibiao;// 开标
	private ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_oderinfo);
		initview();
		setListener();
	}

	private void setListener() {
		dingdan.setOnClickListener(this);
		pintai.setOnClickListener(this);
		baojia.setOnClickListener(this);
		kaibiao.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	private void initview() {
		dingdan = (LinearLayout) findViewById(R.id.orderinfo_dingdaninformation);
		pintai = (LinearLayout) findViewById(R.id.orderinfo_pingtaiformation);
		baojia = (LinearLayout) findViewById(R.id.orderinfo_baojiainformation);
		kaibiao = (LinearLayout) findViewById(R.id.orderinfo_kaibiaoformation);
		back = (ImageView) findViewById(R.id.orderinfo_back);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.orderinfo_back:
			finish();
			break;
		case R.id.orderinfo_dingdaninformation://定单详情
			// No "mark" or "data" extra is sent, so OrderInfo2Actvity fills none of its fields and
			// shows its layout defaults.
			Intent intent=new Intent(this, OrderInfo2Actvity.class);
			startActivity(intent);
			break;
		case R.id.orderinfo_baojiainformation:
			// Unlike the launch from OrderInfo2Actvity, BaoJiaActivity receives no "data" extra
			// here.
			Intent intent3=new Intent(this, BaoJiaActivity.class);
			startActivity(intent3);
			break;
		case R.id.orderinfo_kaibiaoformation:
			Intent intent2=new Intent(this, KaiBiaoActivity.class);
			startActivity(intent2);
			break;
		default:
			break;
		}
	}
}
