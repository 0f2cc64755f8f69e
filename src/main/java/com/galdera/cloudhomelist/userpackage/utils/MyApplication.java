/*
 * Sets up app-wide state once per process in onCreate: the static instance, xUtils for the
 * requests made through x.http(), and the Universal Image Loader with UniversalUtil.OPTIONS as its
 * default display options. Both libraries must be initialised here before any screen loads data or
 * images.
 */
package com.galdera.cloudhomelist.userpackage.utils;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.x;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用入口: 初始化 xUtils 和 Universal Image Loader, 并集中保存打开过的 Activity。
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * Entries are only appended. A reference whose activity was collected stays in the list and
     * returns null from get.
     */
    private final List<WeakReference<Activity>> activityList = new LinkedList<WeakReference<Activity>>();

    /** The running application, set in onCreate. */
    public static MyApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(UniversalUtil.OPTIONS)
                .build());
    }

    /** 把 Activity 加入集合 */
    public void addActivity(Activity activity) {
        activityList.add(new WeakReference<Activity>(activity)); // 关闭的 Activity 可被回收
    }
}
