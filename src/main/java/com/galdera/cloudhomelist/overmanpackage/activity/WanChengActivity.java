/*
 * Reuses the single-stage upload screen. It overrides the stage name, which also sets the title
 * and the name parameter, along with the address and the result code and key.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import com.galdera.cloudhomelist.overmanpackage.Path.GZUrl;

/**
 * 上传竣工信息：同油漆上传，提交到insertAljg；案例上传成功后以结果码105和"Mark5"="1"返回。
 */
public class WanChengActivity extends YouQiActivity {

    @Override
    protected String stageName() {
        return "竣工";
    }

    @Override
    protected String url() {
        return GZUrl.UrlGZ.Jungong;
    }

    @Override
    protected int resultCode() {
        return 105;
    }

    @Override
    protected String resultKey() {
        return "Mark5";
    }
}
