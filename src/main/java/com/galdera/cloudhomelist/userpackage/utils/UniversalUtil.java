/*
 * Passes the package-private OPTIONS on every call. MyApplication also installs them as the
 * loader's default, so both paths cache alike.
 */
package com.galdera.cloudhomelist.userpackage.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 用 Universal Image Loader 显示网络图片(内存和磁盘缓存)。
 */
public class UniversalUtil {
    static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * Loads uri into imageView; listener may be null.
     */
    public static void displayImage(String uri, ImageView imageView, ImageLoadingListener listener) {
        // Requires MyApplication.onCreate to have initialised the loader first.
        ImageLoader.getInstance().displayImage(uri, imageView, OPTIONS, listener);
    }
}
