/*
 * Stand-in for ShareSDK's PlatformActionListener (cn.sharesdk.framework), not the real library:
 * ShareSDK's sign-in and sharing services cannot be had. The stand-in Platform calls these on the
 * main thread when a sign-in or a share ends.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
