/*
 * Shows a fixed screen by inflating lc_fg_youhui_goods and keeping the host activity in mContext;
 * no request is made and no listener is bound.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;

/**
 * 我的页面_我的优惠——商品
 */
public class YouhuishangpinFragment extends BaseFragment {

    public  static final String TAG = YouhuishangpinFragment.class.getSimpleName();

    private Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is not attached to container here; the fragment framework attaches the
        // returned view, and container still supplies its layout params.
        View layout = inflater.inflate(R.layout.lc_fg_youhui_goods, container, false);
        mContext = getActivity();
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    private void FindViewById(View layout) {

    }

    private void FindViewDate() {
    }

    private void FindViewEvent() {

    }

    Intent mIntent;

}
