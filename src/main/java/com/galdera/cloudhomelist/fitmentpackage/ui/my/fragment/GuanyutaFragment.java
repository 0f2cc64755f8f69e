/*
 * Shows a read-only detail panel for one MyProjectMessage record that the hosting activity
 * received in its launch intent under the key "shejishi". onCreateView inflates the layout and
 * then runs three steps in order. FindViewById caches twelve TextViews, FindViewDate reads the
 * record and copies twelve of its string fields into them, and FindViewEvent has an empty body.
 * The order matters because FindViewDate writes through the cached views, so FindViewById must run
 * first. Nothing is fetched over the network and nothing is written back.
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
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;

/**
 * 我的设计师详细信息
 */
public class GuanyutaFragment extends BaseFragment{
    /**
     * Simple class name, available as a log or fragment-transaction tag.
     */
    public static final String TAG = GuanyutaFragment.class.getSimpleName();

    private Context mContext;

    Intent mIntent;

    /**
     * FindViewDate overwrites this reference with the object read from the intent extra, so the
     * default instance is replaced rather than filled in.
     */
    MyProjectMessage shejishi = new MyProjectMessage();

    TextView mTextViewFuququyu;
    TextView mTextViewGongzuonianxian;
    TextView mTextViewShanchangfengge;
    TextView mTextViewFuwufanwei;
    TextView mTextViewLiangfangjiage;
    TextView mTextViewShejishoufei;
    TextView mTextViewZhucaipeigou;
    TextView mTextViewRuanzhuangpeigou;
    TextView mTextViewphone;
    TextView mTextViewWeixin;
    TextView mTextViewQQ;
    TextView mTextViewZishu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false, so inflate does not add the view to container; the fragment
        // framework attaches the returned view itself.
        View layout = inflater.inflate(R.layout.y_fitment_guanyuta_fragment,
                container, false);
        mContext = getActivity();
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    /**
     * Looks up each TextView in the freshly inflated layout and stores it in a field, so
     * FindViewDate can write to the fields directly.
     */
    private void FindViewById(View layout){
        mTextViewFuququyu = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Fuwuquyu);
        mTextViewGongzuonianxian = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Gongzuonianxian);
        mTextViewShanchangfengge = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Shanchangfengge);
        mTextViewFuwufanwei = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Fuwufanwei);
        mTextViewLiangfangjiage = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Liangfangjiage);
        mTextViewShejishoufei = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Shejishoufei);
        // The layout id is spelled Zhucaixiegou while the field and getter use Zhucaipeigou; this
        // line is what links them, so keep the three names in step when editing this row.
        mTextViewZhucaipeigou = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Zhucaixiegou);
        mTextViewRuanzhuangpeigou = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Ruanzhuangpeigou);
        mTextViewphone = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Phone);
        mTextViewWeixin = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Weixin);
        mTextViewQQ = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_QQ);
        mTextViewZishu = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Zishu);

    }

    private void FindViewDate(){
        // The record comes from the activity's own launch intent, not from fragment arguments, so
        // any activity hosting this fragment must be started with the "shejishi" extra.
        shejishi = (MyProjectMessage)getActivity().getIntent().getSerializableExtra("shejishi");

        // Each getter's string is shown as-is, with no formatting, unit or fallback text added.
        mTextViewFuququyu.setText(shejishi.getQuyu());
        mTextViewGongzuonianxian.setText(shejishi.getGongzuonianxian());
        mTextViewShanchangfengge.setText(shejishi.getShanchang());
        mTextViewFuwufanwei.setText(shejishi.getFanwei());
        mTextViewLiangfangjiage.setText(shejishi.getLiangfangjiage());
        mTextViewShejishoufei.setText(shejishi.getShejishoufei());
        mTextViewZhucaipeigou.setText(shejishi.getZhucaipeigou());
        mTextViewRuanzhuangpeigou.setText(shejishi.getRuanzhuangpeigou());
        mTextViewphone.setText(shejishi.getMobile());
        mTextViewWeixin.setText(shejishi.getWeixin());
        mTextViewQQ.setText(shejishi.getQq());
        mTextViewZishu.setText(shejishi.getZishu());
    }

    private void FindViewEvent(){

    }

}
