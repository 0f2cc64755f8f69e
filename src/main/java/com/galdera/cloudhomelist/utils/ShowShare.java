/*
 * Builds a one-click share sheet for a single local image and shows it on the given context, with
 * the app's name used as the title, the text and the site name.
 */
package com.galdera.cloudhomelist.utils;

import android.content.Context;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.OnekeyShare;

import cn.sharesdk.framework.ShareSDK;

/**
 * 一键分享: 打开分享界面, 分享一张本地图片(如 FileUtils.SDPATH + "tttt.png")。
 */
public class ShowShare {

    /**
     * This is a static method with the same name as its class, so it is called as
     * ShowShare.ShowShare(context, path).
     */
    public static void ShowShare(Context context, String imagePath) {
        // The share SDK is initialised on every call, before the sheet is built and shown.
        ShareSDK.initSDK(context);
        String appName = context.getString(R.string.app_name);
        OnekeyShare oks = new OnekeyShare();
        // title标题
        oks.setTitle(appName);
        // 分享的图片
        oks.setImagePath(imagePath);
        // text是分享文本
        oks.setText(appName);
        // site是分享此内容的网站名称
        oks.setSite(appName);
        oks.setTitleUrl("http://mob.com");
        oks.setUrl("http://mob.com");
        // 通用分享GUI界面
        oks.show(context);
    }
}
