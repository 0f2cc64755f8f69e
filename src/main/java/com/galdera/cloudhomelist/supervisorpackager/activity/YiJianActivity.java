/*
 * A screen with a text field and two controls. Back closes the activity, and submit calls setData
 * and then closes it. A text watcher copies the field's full text into temp on every change. init
 * runs three steps in order: it finds the views, attaches the watcher, and then attaches the click
 * handlers.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

public class YiJianActivity extends Activity {
	LinearLayout mLinearLayoutLeft;//回退
	TextView mTextViewTijiao;//提交
	Intent mIntent;
	Context mContext;
    EditText et;
	/**
	 * Mirrors the field's whole current text. It is null until the first edit.
	 */
	private String temp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_option);
		mContext = YiJianActivity.this;
		init();
	}

	private void init() {
		// The views must be found first, because the next two steps attach listeners to them.
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout)findViewById(R.id.ForBack_Layout_Left);
		mTextViewTijiao = (TextView) findViewById(R.id.ForBack_TextView_Tijiao);
		et= (EditText) findViewById(R.id.yijian_et);
	}

	private void FindViewDate() {
        et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// onTextChanged receives the entire current text, so temp tracks the full content
				// and not just the changed part.
				temp = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		mTextViewTijiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// setData runs before finish, within the same click.
				setData();
				finish();
			}
		});
	}

	private void setData() {
	}
}
