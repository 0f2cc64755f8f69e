/*
 * Gives fragments the same one-fragment-per-class switching as BaseActivity, but inside the
 * fragment itself.
 */
package com.galdera.cloudhomelist.userpackage.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 * Fragment基类：xUtils注入、屏幕尺寸、加载对话框(loadData/dialog)和悬浮按钮(createFloatView)来自
 * fitmentpackage.adapter.BaseFragment；这里再加上子Fragment的切换。
 */
public class BaseFragment extends com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment<Serializable> {

    /**
     * 在本Fragment的containerId中显示clazz的子Fragment，规则同BaseActivity.switchFragment。
     */
    public Fragment switchFragment(int containerId, Fragment from, Class<? extends Fragment> clazz, Bundle args) {
        // The child manager has its own tags, so the same class may also sit in the activity's
        // manager without clashing.
        return BaseActivity.switchFragment(getChildFragmentManager(), getActivity(), containerId, from, clazz, args);
    }
}
