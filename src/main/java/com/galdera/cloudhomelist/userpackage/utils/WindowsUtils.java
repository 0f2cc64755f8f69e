/*
 * Each call reads the Context's resources' DisplayMetrics again rather than caching a value.
 */
package com.galdera.cloudhomelist.userpackage.utils;

import android.content.Context;

/**
 * 屏幕宽高(像素)。
 */
public class WindowsUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
