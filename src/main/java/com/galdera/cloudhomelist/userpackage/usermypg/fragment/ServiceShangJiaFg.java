/*
 * Inflates the service-merchant layout and stores the host activity as mContext. It calls
 * initView, initData and initEvent in that order, but their bodies are empty, so the fragment only
 * displays its static layout.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;

/**
 * 描述：个人中心（服务商家）
 */
public class ServiceShangJiaFg extends BaseFragment {

    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_service_shang_jia, container, false);
        mContext = getActivity();
        initView(view);
        initData();
        initEvent();
        return view;
    }

    private void initView(View view) {

    }

    private void initData() {

    }

    private void initEvent() {

    }
}
