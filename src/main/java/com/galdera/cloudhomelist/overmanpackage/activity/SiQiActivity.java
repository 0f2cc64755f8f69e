/*
 * Shows whether the fourth installment of a quote has been paid, from data in the launching
 * Intent. onCreate inflates the layout and lets xUtils bind the back button to finish. init then
 * finds three text views and fills them with the total price, the installment amount and a
 * paid-or-unpaid line chosen by the numeric mark extra.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SiQiActivity extends Activity
{
	TextView mTextViewAllMoney;
	TextView mTextViewMoney;
	TextView mTextViewBom;
	GZResultMessage data=new GZResultMessage();
	String mark="";
	String siqiTime="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_siqi);
		// Must follow setContentView, so the annotated back view and its click handler exist when
		// xUtils binds them.
		x.view().inject(this);
		init();
	}
	@ViewInject(R.id.siqi_back)
	private ImageView back;
	@Event(R.id.siqi_back)
	private void onclick(View v){
		finish();
	}
	private void init()
	{
		// FindViewData writes into the views found here, so the lookup has to run first.
		FindViewByid();
		FindViewData();
		FindViewEvent();
	}
	
	private void FindViewByid()
	{
		mTextViewAllMoney=(TextView) findViewById(R.id.yiqi_totalmoney);
		mTextViewMoney=(TextView) findViewById(R.id.yiqi_money);
		mTextViewBom=(TextView) findViewById(R.id.yiqi_bom);
	}
	
	private void FindViewEvent()
	{
		
	}
	
	private void FindViewData()
	{
		// The default GZResultMessage is replaced by the Intent extra, and getBaojia on it
		// supplies both amounts below.
		data=(GZResultMessage) getIntent().getSerializableExtra("data");
		mark=getIntent().getStringExtra("mark");
		siqiTime=getIntent().getStringExtra("siqiTime");
		mTextViewAllMoney.setText("￥"+data.getBaojia().getJiage());
		mTextViewMoney.setText("四期期款：¥"+data.getBaojia().getSiqi());
		// mark must parse as a decimal integer. For example, "14" gives 14 > 13 and shows the
		// siqiTime payment line, while "13" or less shows unpaid.
		if (Integer.parseInt(mark)>13) {
			mTextViewBom.setText("于"+siqiTime+"已支付！");
		}else {
			mTextViewBom.setText("未支付！");
		}
	}
}
