/*
 * Reuses the parent's WebView screen unchanged, overriding only the shown title and the page path
 * added to HttpUrl.BASEURL.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import com.galdera.cloudhomelist.environmentpackage.HttpUrl;

/**
 * 隐私声明：显示服务器上的静态页面service.html。
 */
public class MyHuanjianSettingSheng extends MyHuanjianSettingAbout {

    @Override
    protected String title() {
        return "隐私声明";
    }

    @Override
    protected String url() {
        return HttpUrl.BASEURL + "/service.html";
    }
}
