/*
 * Saves a bitmap as a PNG file in a fixed external-storage directory, creating the directory first
 * when it is missing. Any I/O failure is printed and swallowed, so callers cannot tell whether the
 * file was written.
 */
package com.galdera.cloudhomelist.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片存到 SD 卡的 SDPATH 目录。
 */
public class FileUtils {

    /** 图片目录, 以 "/" 结尾 */
    public static final String SDPATH = Environment.getExternalStorageDirectory() + "/cloudhomelist/";

    /** 把 bm 以 PNG 格式存为 SDPATH + picName + ".png" */
    public static void saveBitmap(Bitmap bm, String picName) {
        File dir = new File(SDPATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name gets ".png" appended, and FileOutputStream truncates and overwrites any
        // existing file of that name.
        File file = new File(SDPATH, picName + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            // If mkdirs failed, opening the stream throws FileNotFoundException, which is an
            // IOException and ends up here.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
