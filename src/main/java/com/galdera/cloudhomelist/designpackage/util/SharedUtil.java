package com.galdera.cloudhomelist.designpackage.util;

import android.content.Context;

/**
 * Reads and writes the app's one preferences file, the one login saves the user to
 * (see userpackage.utils.SharedUtil).
 */
public class SharedUtil {

    public static String getString(Context context, String key) {
        return com.galdera.cloudhomelist.userpackage.utils.SharedUtil.getString(context, key);
    }

    public static void putString(Context context, String key, String value) {
        com.galdera.cloudhomelist.userpackage.utils.SharedUtil.putString(context, key, value);
    }
}
