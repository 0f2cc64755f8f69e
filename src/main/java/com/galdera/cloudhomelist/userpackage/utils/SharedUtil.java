package com.galdera.cloudhomelist.userpackage.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存登录用户信息等简单数据。The app keeps all such values in one preferences file: login saves
 * the user here, and com.galdera.cloudhomelist.utils.SharedUtil and designpackage.util.SharedUtil
 * read and write the same file through this class. A key never saved reads as "" (or 0).
 */
public class SharedUtil {

    public static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    /**
     * 删除一项数据
     */
    public static void clearData(Context context, String key) {
        getSp(context).edit().remove(key).commit();
    }
}
