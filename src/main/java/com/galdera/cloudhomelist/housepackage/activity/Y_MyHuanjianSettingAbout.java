/*
 * Only the page address differs from the inherited about screen: "/aboutus.html" is appended to
 * the HttpUrl_Y base address.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import com.galdera.cloudhomelist.environmentpackage.activity.MyHuanjianSettingAbout;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;

/**
 * Y 关于我们：同环检的关于我们页面，页面从验房的地址取。
 */
public class Y_MyHuanjianSettingAbout extends MyHuanjianSettingAbout {

    @Override
    protected String url() {
        return HttpUrl_Y.BASEURL + "/aboutus.html";
    }
}
