/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively. Either directory may be null or unreadable, and it then counts as empty or is
 * skipped. The directories themselves are kept; only their contents are deleted.
 */
package com.galdera.cloudhomelist.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存(内部缓存目录和外部缓存目录)的大小和清除。
 */
public class DataCleanManager {

    /** 缓存总大小, 如 "0.0Byte"、"12.34KB"、"1.5MB" */
    public static String getTotalCacheSize(Context context) {
        return getFormatSize(getFolderSize(context.getCacheDir())
                + getFolderSize(context.getExternalCacheDir()));
    }

    /** 清除缓存目录里的全部文件 */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // size is a double, so bytes print with a decimal: 500 gives "500.0Byte", and 1023
            // still stays in bytes.
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        return scale(gigaByte) + "GB";
    }

    private static String scale(double value) {
        // Going through Double.toString avoids the binary expansion of new BigDecimal(double).
        // Rounding is to two places with HALF_UP, so 1536 bytes gives "1.50KB".
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
