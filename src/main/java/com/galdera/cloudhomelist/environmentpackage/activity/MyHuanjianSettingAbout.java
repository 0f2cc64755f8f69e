/*
 * Shows a server-hosted HTML page in a WebView under a title bar with a back button. onCreate
 * inflates the layout, sets the title from title(), installs a plain WebViewClient and then loads
 * url(). Both hooks are read once per creation, so a subclass changes the page by overriding them
 * and leaves onCreate alone. The back image only finishes the activity.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;

/**
 * 关于我们：显示服务器上的静态页面aboutus.html。
 * Subclasses show another page of the same shape by overriding title() and url().
 */
public class MyHuanjianSettingAbout extends Activity {

    ImageView back;
    TextView title;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_setting_about);
        back = (ImageView) findViewById(R.id.huanjian_about_back);
        title = (TextView) findViewById(R.id.huanjian_about_title);
        webView = (WebView) findViewById(R.id.webview);
        title.setText(title());
        // 在本页面中打开链接
        webView.setWebViewClient(new WebViewClient());
        // Loading starts here and continues after onCreate returns; a failure appears in the
        // WebView and is not reported back to this code.
        webView.loadUrl(url());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected String title() {
        return "关于我们";
    }

    protected String url() {
        return HttpUrl.BASEURL + "/aboutus.html";
    }
}
