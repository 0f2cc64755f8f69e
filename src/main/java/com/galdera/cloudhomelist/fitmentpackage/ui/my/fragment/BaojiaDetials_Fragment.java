/*
 * Inflates the y_lookbaojia_fragment_details layout without attaching it to the container and runs
 * the same three setup steps in the same order as the sibling fragments: bind views, load data,
 * attach events.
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

public class BaojiaDetials_Fragment extends BaseFragment {

    public static final String TAG = BaojiaDetials_Fragment.class.getSimpleName();
    private Context mContext;
    Intent         mIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_lookbaojia_fragment_details, container, false);
        // The activity is available here, so the context is set before any of the setup steps that
        // follow.
        mContext = getActivity();
        FindViewById(view);
        FindViewDate();
        FindViewEvent();
        return view;
    }

    private void FindViewById(View view) {

    }

    private void FindViewDate() {

    }

    private void FindViewEvent() {

    }

}
