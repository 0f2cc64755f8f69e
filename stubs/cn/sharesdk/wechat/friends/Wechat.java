/*
 * Stand-in for ShareSDK's 微信 (WeChat) platform (cn.sharesdk.wechat.friends.Wechat),
 * not the real library: the platform's sign-in and sharing cannot be had. It behaves as the
 * stand-in Platform describes.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
