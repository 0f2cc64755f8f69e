/*
 * Stand-in for ShareSDK's 新浪微博 (Sina Weibo) platform (cn.sharesdk.sina.weibo.SinaWeibo),
 * not the real library: the platform's sign-in and sharing cannot be had. It behaves as the
 * stand-in Platform describes.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
