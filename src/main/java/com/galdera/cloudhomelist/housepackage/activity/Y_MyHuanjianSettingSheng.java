/*
 * Extends the environment about screen directly and overrides two hooks: a fixed title, and
 * "/service.html" appended to the HttpUrl_Y base address. All other behaviour is inherited.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import com.galdera.cloudhomelist.environmentpackage.activity.MyHuanjianSettingAbout;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;

/**
 * Y 法律声明(用户协议)：显示服务器上的静态页面service.html。注册页在登录前也打开它。
 */
public class Y_MyHuanjianSettingSheng extends MyHuanjianSettingAbout {

    @Override
    protected String title() {
        return "法律声明";
    }

    @Override
    protected String url() {
        return HttpUrl_Y.BASEURL + "/service.html";
    }
}
