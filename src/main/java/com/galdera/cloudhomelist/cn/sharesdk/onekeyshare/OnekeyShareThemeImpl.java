/*
 * Runs the share UI for one set of values: show picks the landscape or portrait platform page from
 * the current configuration. The page calls share with the tapped platform, and ShareSDK reports
 * the outcome to the three listener methods, each of which toasts it. context is set only in show,
 * so share and the toasts depend on show having run first.
 */
package com.galdera.cloudhomelist.cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.themes.classic.land.PlatformPageLand;
import com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.themes.classic.port.PlatformPagePort;

import java.util.HashMap;

/**
 * The share UI of one OnekeyShare.show(): opens the platform page for the screen's orientation,
 * shares the values through the platform picked there and tells the user how it ended.
 */
public class OnekeyShareThemeImpl implements PlatformActionListener {
    /**
     * OnekeyShare.show passes a fresh copy, so later setter calls there do not change a share that
     * is already on screen.
     */
    private final HashMap<String, Object> shareParamsMap;
    private Context context;

    public OnekeyShareThemeImpl(HashMap<String, Object> shareParamsMap) {
        this.shareParamsMap = shareParamsMap;
    }

    public Context getContext() {
        return context;
    }

    public void show(Context context) {
        this.context = context;
        PlatformPage page;
        // Any orientation other than landscape, including undefined, gets the portrait page.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            page = new PlatformPageLand(this);
        } else {
            page = new PlatformPagePort(this);
        }
        page.onCreate();
    }

    /** 分享到所选平台 */
    public void share(Platform platform) {
        // The listener is set before sharing so that this object receives this platform's result.
        platform.setPlatformActionListener(this);
        platform.share(new Platform.ShareParams(shareParamsMap));
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Toast.makeText(context, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
