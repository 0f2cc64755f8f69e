/*
 * Shows details of a ShejiMyProjectMessage passed in by the launching intent. It displays the
 * entity's getHeji value and its getYiqi value with a yuan sign, and shows a paid or unpaid
 * message depending on the "mark" extra. The back icon closes the screen. init must run before
 * Getdata, because Getdata writes into the views that init looks up.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.model.ShejiMyProjectMessage;

public class ProjectYiQiMoneyActivity extends BaseActivity{

	ImageView back;//返回按钮
	TextView sure,allmoney,money;	
	ShejiMyProjectMessage entity=new ShejiMyProjectMessage();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llj_qiyi);
		init();
		Getdata();		
		click();
	}
	private void Getdata() {	
		entity=(ShejiMyProjectMessage) getIntent().getSerializableExtra("data");
		allmoney.setText(entity.getHeji());
		money.setText("￥"+entity.getYiqi());		
		// mark must be a decimal integer string. A value above 3, such as "4", shows the paid
		// message built from getYqzhifu, and 3 or below shows unpaid.
		int mark=Integer.parseInt(getIntent().getStringExtra("mark"));
		if(mark>3){
			sure.setText("于"+entity.getYqzhifu()+"已支付！");
		}else{
			sure.setText("未支付！");
		}
		
	}
	private void init() {
		back=(ImageView) findViewById(R.id.fukuan_back);
		sure=(TextView) findViewById(R.id.sure);
		allmoney=(TextView) findViewById(R.id.ProjectYiqi_TextView_AllMoney);
		money=(TextView) findViewById(R.id.yiqi_money);
	}
	private void click() {
		back.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				finish();		
			}
		});	
	
	}

}
