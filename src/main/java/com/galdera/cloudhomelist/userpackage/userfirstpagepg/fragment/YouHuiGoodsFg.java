/*
 * Fragment that only inflates a fixed layout; it loads no data and keeps no state.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;

/**
 * 优惠商品：还没有优惠商品，只显示空页面
 */
public class YouHuiGoodsFg extends BaseFragment {

    public static final String TAG = YouHuiGoodsFg.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.lc_fg_youhui_goods, container, false);
    }
}
