/*
 * Points the inherited personal-center screen at the foreman service. The query address joins
 * GZUrl.url with a fixed path, and the image address appends the id to GZUrl.UrlGZ.GetImg. The
 * other hooks return GZUrl constants or the gongzhang profile key.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import com.galdera.cloudhomelist.environmentpackage.activity.MyHuanjianPersonCenterActivity;
import com.galdera.cloudhomelist.overmanpackage.Path.GZUrl;

/**
 * 工长个人信息：同环检的个人中心，资料在data.gongzhang，保存到updateGongzhang(修改个人信息)。
 */
public class PersonActivity extends MyHuanjianPersonCenterActivity {

    @Override
    protected String profileKey() {
        return "gongzhang";
    }

    @Override
    protected String queryUrl() {
        return GZUrl.url + "user.kl?method=queryYonghuXinxi";
    }

    @Override
    protected String uploadUrl() {
        return GZUrl.UrlGZ.GetImgID;
    }

    @Override
    protected String imageUrl(String imageid) {
        return GZUrl.UrlGZ.GetImg + imageid;
    }

    @Override
    protected String updateUrl() {
        return GZUrl.UrlGZ.XIugaiGongzhangxinxi;
    }
}
