/*
 * Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq.QQ),
 * not the real library: the platform's sign-in and sharing cannot be had. It behaves as the
 * stand-in Platform describes.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
