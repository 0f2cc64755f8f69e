/*
 * Displays four stage percentages and amounts plus a total, all read from the MyProjectMessage
 * passed as the "zxddBj" extra. The left layout closes the screen.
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

public class TaocanOrder_MyProject_OrderBaojiaActivity extends Activity {

	Context mContext;
	Intent mIntent;
	LinearLayout mLinearLayoutLeft;
	/**
	 * mTextViewBili and mTextViewMoney are parallel: index i of each shows the percentage and the
	 * amount of the same stage.
	 */
	TextView[] mTextViewBili = new TextView[4];// 阶段
	TextView[] mTextViewMoney = new TextView[4];
	TextView mTextViewZongjiMoeny;
	/**
	 * Replaced in FindViewDate by the extra, so this initial instance is never displayed.
	 */
	MyProjectMessage mZxddBj = new MyProjectMessage();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_taocan_order__my_project__order_baojia);
		mContext = this;

		init();
	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.TaocanOrder_MyProject_OrderBaojia_Layout_Left);// 返回
		mTextViewBili[0] = (TextView) findViewById(R.id.TaocanOrder_MyProject_OrderBaojia_TextView_bili1);// 阶段百分比
		mTextViewBili[1] = (TextView) findViewById(R.id.TaocanOrder_MyProject_OrderBaojia_TextView_bili2);
		mTextViewBili[2] = (TextView) findViewById(R.id.TaocanOrder_MyProject_OrderBaojia_TextView_bili3);
		mTextViewBili[3] = (TextView) findViewById(R.id.TaocanOrder_MyProject_OrderBaojia_TextView_bili4);
		mTextViewMoney[0] = (TextView) findViewById(R.id.TaocanOrder_MyProject_OrderBaojia_TextView_Money1);// 阶段金额
		mTextViewMoney[1] = (TextView) findViewById(R.id.TaocanOrder_MyProject_OrderBaojia_TextView_Money2);
		mTextViewMoney[2] = (TextView) findViewById(R.id.TaocanOrder_MyProject_OrderBaojia_TextView_Money3);
		mTextViewMoney[3] = (TextView) findViewById(R.id.TaocanOrder_MyProject_OrderBaojia_TextView_Money4);
		mTextViewZongjiMoeny = (TextView) findViewById(R.id.TaocanOrder_MyProject_OrderBaojia_TextView_ZongjiMoney);
	}

	private void FindViewDate() {
		mIntent = getIntent();
		// The caller must supply "zxddBj"; without it the cast yields null and the first getter
		// call throws.
		mZxddBj = (MyProjectMessage) mIntent.getSerializableExtra("zxddBj");
		// Each pair uses its own getters: index 0 getYqbf/getYqje, 1 getEqbf/getEqje, 2
		// getSqbf/getSqje, 3 getSiqbf/getSiqje. Percentages get a "%" suffix and amounts a "￥"
		// prefix, so a value of 30 shows as "30%".
		mTextViewBili[0].setText(mZxddBj.getYqbf() + "%");
		mTextViewMoney[0].setText("￥" + mZxddBj.getYqje());
		mTextViewBili[1].setText(mZxddBj.getEqbf() + "%");
		mTextViewMoney[1].setText("￥" + mZxddBj.getEqje());
		mTextViewBili[2].setText(mZxddBj.getSqbf() + "%");
		mTextViewMoney[2].setText("￥" + mZxddBj.getSqje());
		mTextViewBili[3].setText(mZxddBj.getSiqbf() + "%");
		mTextViewMoney[3].setText("￥" + mZxddBj.getSiqje());
		// The total is labelled "合计:" with no currency sign, unlike the stage amounts.
		mTextViewZongjiMoeny.setText("合计:" + mZxddBj.getZongjine());
	}

	private void FindViewEvent() {
		// The left layout acts as a back button and simply finishes the activity.
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {// 返回

					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}
}
