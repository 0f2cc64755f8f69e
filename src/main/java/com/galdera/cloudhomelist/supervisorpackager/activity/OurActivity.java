/*
 * Shows an "about" page in a WebView loaded from Url.about(), with a left header area that closes
 * the screen when tapped. init looks up the views, configures the WebView and loads the page, then
 * wires the click handler, in that order. The settings are applied before loadUrl so that they
 * already hold for the first render.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.Path.Url;

/**
 * 关于
 */
public class OurActivity extends Activity {

    LinearLayout mLinearLayoutLeft;
    Intent mIntent;
    Context mContext;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_about);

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
        webview = (WebView) findViewById(R.id.webview);
    }

    private void FindViewDate() {
        WebSettings webSettings = webview.getSettings();
        // Together with the wide viewport below, this makes the page start zoomed out so its full
        // width fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //加载需要显示的网页
        webview.loadUrl(Url.about());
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
