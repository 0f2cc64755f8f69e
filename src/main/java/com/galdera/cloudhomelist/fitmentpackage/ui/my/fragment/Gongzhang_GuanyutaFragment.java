/*
 * Inflates the y_gongzhang_guanyuta_fragment layout and keeps references to its seven TextViews,
 * looked up by their Gongzhang_Guanyuta ids. The three setup steps run in the same fixed order as
 * in the sibling fragments. The data and event steps leave the fields with whatever the layout
 * itself sets.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;

/**
 * 装修公司_工长列表—关于他
 * 
 */
public class Gongzhang_GuanyutaFragment extends BaseFragment {

    public static final String TAG = Gongzhang_GuanyutaFragment.class.getSimpleName();
    private Context            mContext;
    Intent                     mIntent;
    /**
     * Assigned by FindViewById each time onCreateView runs, so they always refer to the most
     * recently inflated view.
     */
    TextView                   mTextViewFuwuquyu, mTextViewGongzuonianxian,
            mTextViewSuoshugongsi, mTextViewPhone, mTextViewWeiixn, mTextViewQQ, mTextViewZishu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_gongzhang_guanyuta_fragment, container, false);
        mContext = getActivity();
        FindViewById(view);
        FindViewDate();
        FindViewEvent();
        return view;
    }

    /**
     * Each id must exist in the inflated layout; a missing one leaves its field null, because
     * findViewById returns null when nothing matches.
     */
    private void FindViewById(View view) {
        mTextViewFuwuquyu = (TextView) view.findViewById(R.id.Gongzhang_Guanyuta_TextView_Fuwuquyu);
        mTextViewGongzuonianxian = (TextView) view.findViewById(R.id.Gongzhang_Guanyuta_TextView_Gongzuonianxian);
        mTextViewSuoshugongsi = (TextView) view.findViewById(R.id.Gongzhang_Guanyuta_TextView_Suoshugongsi);
        mTextViewPhone = (TextView) view.findViewById(R.id.Gongzhang_Guanyuta_TextView_Phone);
        mTextViewWeiixn = (TextView) view.findViewById(R.id.Gongzhang_Guanyuta_TextView_Weixin);
        mTextViewQQ = (TextView) view.findViewById(R.id.Gongzhang_Guanyuta_TextView_QQ);
        mTextViewZishu = (TextView) view.findViewById(R.id.Gongzhang_Guanyuta_TextView_Zishu);
    }

    private void FindViewDate() {

    }

    private void FindViewEvent() {

    }
}
