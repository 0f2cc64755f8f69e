/*
 * Keeps one process-wide list of activities, created eagerly when the class loads; the private
 * constructor leaves getInstance as the only way to reach it.
 */
package com.galdera.cloudhomelist.userpackage.cache;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 缓存打开过的 Activity 的集合(单例)。
 */
public class CacheApp {
    private static final CacheApp instance = new CacheApp();
    private final List<WeakReference<Activity>> activityList = new LinkedList<WeakReference<Activity>>();

    private CacheApp() {
    }

    public static CacheApp getInstance() {
        return instance;
    }

    /** 把 Activity 保存到缓存的集合中 */
    public void addActivity(Activity activity) {
        // Each call appends a new entry, even for an activity already in the list.
        activityList.add(new WeakReference<Activity>(activity)); // 关闭的 Activity 可被回收
    }
}
