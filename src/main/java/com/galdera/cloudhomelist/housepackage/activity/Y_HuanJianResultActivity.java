/*
 * Reuses the parent result screen for a house inspection. Its overridden hooks supply the intent
 * id key, the title, the image upload endpoint and the result endpoint.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import com.galdera.cloudhomelist.environmentpackage.activity.HuanJianResultActivity;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;

/**
 * Y 上传验房结果：同环检结果页面，订单id由extra "yanfangId"传入，以同名参数提交到yanfangJieGuo。
 */
public class Y_HuanJianResultActivity extends HuanJianResultActivity {

    @Override
    protected String idKey() {
        return "yanfangId";
    }

    @Override
    protected String title() {
        return "验房结果";
    }

    @Override
    protected String uploadUrl() {
        return HttpUrl_Y.GETIMAGEID1;
    }

    @Override
    protected String resultUrl() {
        return HttpUrl_Y.UPLOADRESULT;
    }
}
