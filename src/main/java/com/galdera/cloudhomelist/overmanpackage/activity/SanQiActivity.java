/*
 * Shows whether the third installment of a quote has been paid, using data passed in the launching
 * Intent. onCreate inflates the layout and lets xUtils bind the back button to finish. init then
 * looks up three text views and fills them with the total price, the installment amount and a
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

public class SanQiActivity extends Activity
{
	TextView mTextViewAllMoney;
	TextView mTextViewMoney;
	TextView mTextViewBom;
	GZResultMessage data=new GZResultMessage();
	String mark="";
	String sanqiTime="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_sanqi);
		// Injection has to come after setContentView, so the annotated back view and its click
		// handler can be found in the inflated layout.
		x.view().inject(this);
		init();
	}
	@ViewInject(R.id.sanqi_back)
	private ImageView back;
	@Event(R.id.sanqi_back)
	private void onclick(View v){
		finish();
	}
	
	private void init()
	{
		// FindViewData writes into the views that FindViewByid looks up, so this order must hold.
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
		// The default GZResultMessage is replaced by the Intent extra, and its getBaojia result is
		// read on the next lines.
		data=(GZResultMessage) getIntent().getSerializableExtra("data");
		mark=getIntent().getStringExtra("mark");
		sanqiTime=getIntent().getStringExtra("sanqiTime");
		mTextViewAllMoney.setText("￥"+data.getBaojia().getJiage());
		mTextViewMoney.setText("三期期款：¥"+data.getBaojia().getSanqi());
		// mark must hold a decimal integer, since Integer.parseInt throws otherwise. For example,
		// "11" gives 11 > 10 and shows the sanqiTime payment line, while "10" or any smaller
		// number shows unpaid.
		if (Integer.parseInt(mark)>10) {
			mTextViewBom.setText("于"+sanqiTime+"已支付！");
		}else {
			mTextViewBom.setText("未支付！");
		}
	}
}
