/*
 * Static helper that shares one DisplayImageOptions object across all calls. Memory and disk
 * caching are on, and a fixed image shows when a load fails.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda;

import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 用 Universal Image Loader 显示申诉/维保图片。
 */
public class ImageLoaders {
    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.y_img)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /** 把 url 的图片显示到 imageView */
    public static void setsendimg(String url, ImageView imageView) {
        // ImageLoader.getInstance() must be initialized with a configuration before this runs, or
        // Universal Image Loader throws.
        ImageLoader.getInstance().displayImage(url, imageView, OPTIONS);
    }
}
