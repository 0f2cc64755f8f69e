/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api), not the real library: the JPush push
 * service cannot be had. The app only calls its per-screen statistics hooks, which the stand-in
 * accepts and ignores; no push arrives.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
