/*
 * Shows one of two server pages in a WebView, choosing the page and the title from the intent's
 * Flag. A back area closes the screen.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.utils.HttpUrl_y;

/**
 * 关于我们 (Flag "0", 没有 Flag 时也是) 或法律声明 (Flag "1"): 显示服务器上的静态网页。
 */
public class AboutUsActivity extends Activity {

	LinearLayout mLinearLayoutLeft;
	TextView mTextViewTitle;
	WebView mWebView;
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_about_us);
		mContext = this;
		init();
	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.AboutUs_Layout_Left);
		mTextViewTitle = (TextView) findViewById(R.id.AboutUs_TextView_Title);
		mWebView = (WebView) findViewById(R.id.AboutUs_WebView);
	}

	private void FindViewDate() {
		WebSettings webSettings = mWebView.getSettings();
		// Overview mode together with a wide viewport makes the page zoom out to fit the screen
		// width.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		// Only "1" loads the legal page. Any other value, or no extra at all, loads the about
		// page.
		if ("1".equals(getIntent().getStringExtra("Flag"))) {
			mTextViewTitle.setText("法律声明");
			mWebView.loadUrl(HttpUrl_y.URL.Falvshengming);
		} else {
			mTextViewTitle.setText("关于我们");
			mWebView.loadUrl(HttpUrl_y.URL.AboutUs);
		}
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
