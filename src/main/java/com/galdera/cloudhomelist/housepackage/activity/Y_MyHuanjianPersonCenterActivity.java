/*
 * Points the inherited personal-center screen at the house-inspection service. Each override
 * returns either a fixed profile key or an address from HttpUrl_Y, and imageUrl turns an image id
 * into an address through HttpUrl_Y.Get. Nothing else about the screen changes here.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import com.galdera.cloudhomelist.environmentpackage.activity.MyHuanjianPersonCenterActivity;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;

/**
 * Y 人物中心：同环检的个人中心，资料在data.yanfangshi，保存到updateYanfangshi。
 */
public class Y_MyHuanjianPersonCenterActivity extends MyHuanjianPersonCenterActivity {

    @Override
    protected String profileKey() {
        return "yanfangshi";
    }

    @Override
    protected String queryUrl() {
        return HttpUrl_Y.ChaxunYonghuxinxi;
    }

    @Override
    protected String uploadUrl() {
        return HttpUrl_Y.GETIMAGEID1;
    }

    @Override
    protected String imageUrl(String imageid) {
        return HttpUrl_Y.Get(imageid);
    }

    @Override
    protected String updateUrl() {
        return HttpUrl_Y.UPDATEYANFANGSHIXINXI;
    }
}
