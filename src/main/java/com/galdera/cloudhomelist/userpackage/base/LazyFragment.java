/*
 * A ViewPager can report visibility before onCreateView has run. lazyLoad runs on every change to
 * visible, not just once, so a subclass that loads only once must track that itself.
 */
package com.galdera.cloudhomelist.userpackage.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 懒加载Fragment：isVisible记录这一页当前是否对用户可见（ViewPager通过setUserVisibleHint告知），
 * 每次变为可见时调用lazyLoad，由子类判断视图是否已准备好再加载数据。
 */
public abstract class LazyFragment extends Fragment {

    /** Fragment当前状态是否可见 */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Updated before lazyLoad runs, so the subclass sees the new state.
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * 可见时加载数据
     */
    protected abstract void lazyLoad();

    /**
     * 查找控件，子类在创建视图时调用
     */
    public void init(View view) {
    }
}
