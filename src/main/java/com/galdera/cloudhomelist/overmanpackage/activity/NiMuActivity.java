/*
 * Reuses the four-group upload screen and overrides only its hooks. groupNames must return exactly
 * four names, because the parent reads indexes 0 to 3 when labelling, checking and submitting.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import com.galdera.cloudhomelist.overmanpackage.Path.GZUrl;

/**
 * 上传泥木信息：吊顶、木工制作、防水验收、泥木铺砖四组，同水电上传，提交到insertAlnm；
 * 案例上传成功后以结果码103和"Mark3"="1"返回。
 */
public class NiMuActivity extends ShuiDianActivity {

    @Override
    protected String title() {
        return "泥木信息";
    }

    @Override
    protected String[] groupNames() {
        return new String[]{"吊顶", "木工制作", "防水验收", "泥木铺砖"};
    }

    @Override
    protected String url() {
        return GZUrl.UrlGZ.Nimu;
    }

    @Override
    protected String paramName() {
        return "anlinimu";
    }

    @Override
    protected int resultCode() {
        // Returned to the caller only after a case upload.
        return 103;
    }

    @Override
    protected String resultKey() {
        return "Mark3";
    }
}
