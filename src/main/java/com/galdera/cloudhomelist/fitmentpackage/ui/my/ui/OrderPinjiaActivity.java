/*
 * Shows a fixed layout, and its only behaviour is that tapping the back area closes the screen,
 * since FindViewDate loads nothing.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.R;

public class OrderPinjiaActivity extends Activity {
	Context mContext;
	Intent mIntent;

	LinearLayout mLinearLayoutLeft;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_order_pinjia);
		mContext = this;
		init();
	}
	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}
	private void FindViewById() {
		// This is the only view looked up, because it is the only one given a handler.
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.OrderPinjia_Layout_Left);
	}
	private void FindViewDate() {
		
	}
	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

	}
}
