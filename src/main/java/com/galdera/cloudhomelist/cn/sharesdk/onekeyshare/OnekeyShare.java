package com.galdera.cloudhomelist.cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;

/**
 * 一键分享: collects what to share, then show() opens the platform page, where a tap shares the
 * values through the chosen ShareSDK platform.
 */
public class OnekeyShare {
    private final HashMap<String, Object> shareParamsMap = new HashMap<String, Object>();

    /** 标题 */
    public void setTitle(String title) {
        shareParamsMap.put("title", title);
    }

    /** 标题的网络链接 */
    public void setTitleUrl(String titleUrl) {
        shareParamsMap.put("titleUrl", titleUrl);
    }

    /** 分享文本 */
    public void setText(String text) {
        shareParamsMap.put("text", text);
    }

    /** 本地图片路径 */
    public void setImagePath(String imagePath) {
        shareParamsMap.put("imagePath", imagePath);
    }

    /** 链接 */
    public void setUrl(String url) {
        shareParamsMap.put("url", url);
    }

    /** 分享此内容的网站名称 */
    public void setSite(String site) {
        shareParamsMap.put("site", site);
    }

    /** 打开分享平台列表 */
    public void show(Context context) {
        new OnekeyShareThemeImpl(new HashMap<String, Object>(shareParamsMap)).show(context);
    }
}
