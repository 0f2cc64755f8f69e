/*
 * Stand-in for ShareSDK's entry class (cn.sharesdk.framework), not the real library: ShareSDK's
 * sign-in and sharing services cannot be had. It hands out the three platforms the app names
 * (Wechat, QQ, SinaWeibo); see Platform for what sign-in and sharing do and the setting they read.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    /** Nothing to set up: the stand-in needs no app key and no network. */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    /** A new platform object for the name, or null for a name the stand-in does not know. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo();
        }
        return null;
    }

    public static Platform[] getPlatformList() {
        return new Platform[]{new Wechat(), new QQ(), new SinaWeibo()};
    }
}
