/*
 * Forwards each call unchanged to the userpackage SharedUtil method of the same name, so a value
 * written through either class reads back the same through the other. The defaults for missing
 * keys and the effect of clearData are whatever that class does.
 */
package com.galdera.cloudhomelist.utils;

import android.content.Context;

/**
 * Reads and writes the app's one preferences file, the one login saves the user to
 * (see userpackage.utils.SharedUtil).
 */
public class SharedUtil {

    public static void putString(Context context, String key, String value) {
        com.galdera.cloudhomelist.userpackage.utils.SharedUtil.putString(context, key, value);
    }

    public static String getString(Context context, String key) {
        return com.galdera.cloudhomelist.userpackage.utils.SharedUtil.getString(context, key);
    }

    public static void putInt(Context context, String key, int value) {
        com.galdera.cloudhomelist.userpackage.utils.SharedUtil.putInt(context, key, value);
    }

    public static int getInt(Context context, String key) {
        return com.galdera.cloudhomelist.userpackage.utils.SharedUtil.getInt(context, key);
    }

    public static void clearData(Context context, String key) {
        com.galdera.cloudhomelist.userpackage.utils.SharedUtil.clearData(context, key);
    }
}
