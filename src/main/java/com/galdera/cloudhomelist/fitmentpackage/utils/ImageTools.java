/*
 * Static bitmap helpers: scaling with filtering, saving a bitmap as a PNG file under a directory,
 * and deleting a named file from a directory.
 */
package com.galdera.cloudhomelist.fitmentpackage.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具: 缩放, 存入 SD 卡, 按文件名删除。
 */
public class ImageTools {

    /** 把 bitmap 缩放成 width x height 的新图片 */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // true turns on filtering while scaling. The result may be the source bitmap itself when
        // the size already matches, which is why PhotoPicker compares before recycling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** 把图片以 PNG 格式存为 path/photoName.png */
    public static void savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
        File dir = new File(path);
        if (!dir.exists()) {
            // Creates missing parent directories too. If creation fails, the stream below throws
            // and is handled there.
            dir.mkdirs();
        }
        File photoFile = new File(path, photoName + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(photoFile);
            // PNG is lossless, so the quality value 100 has no effect.
            photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Removes a partly written file so a failed save leaves nothing behind.
            photoFile.delete();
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

    /** 删除 path 目录下名为 fileName 的文件 */
    public static void deletePhotoAtPathAndName(String path, String fileName) {
        File[] files = new File(path).listFiles();
        // listFiles returns null when path is not a directory or cannot be read, so nothing is
        // deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The name must match exactly, extension included. To remove a file saved above, pass
            // photoName + ".png".
            if (file.isFile() && file.getName().equals(fileName)) {
                file.delete();
            }
        }
    }
}
