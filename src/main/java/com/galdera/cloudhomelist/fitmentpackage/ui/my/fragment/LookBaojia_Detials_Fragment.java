/*
 * Fills a price-breakdown panel from values saved earlier through SharedUtil, not from the intent
 * or the network. onCreateView inflates the layout, FindViewById caches ten TextViews, and
 * FindViewDate writes seven of them, each as "￥" followed by the stored string. FindViewEvent is
 * empty. Whatever screen stores the keys "Shejishoufei", "Zhucaipeigou", "Ruanzhuangpeigou",
 * "Qita", "Yiqi", "Erqi" and "Sanqi" must do so before this view is created, because the values
 * are read only once.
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
import com.galdera.cloudhomelist.utils.SharedUtil;

/**
 * 查看报价显示报价明细
 */
public class LookBaojia_Detials_Fragment extends BaseFragment{
    public static final String TAG = LookBaojia_Detials_Fragment.class.getSimpleName();

    private Context mContext;

    Intent mIntent;

    TextView mTextViewShejiShoufei;
    TextView mTextViewZhucaipeigou;
    TextView mTextViewRuanzhuangpeigou;
    TextView mTextViewQitaShoufei;
    TextView mTextViewYiqiBili;
    TextView mTextViewyiqiJine;
    TextView mTextViewErqiBili;
    TextView mTextViewErqiJine;
    TextView mTextViewSanqiBili;
    TextView mTextViewSanqiJine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.y_lookbaojia_fragment_details,
                container, false);
        // mContext has to be assigned before FindViewDate runs, because every SharedUtil.getString
        // call there passes it.
        mContext = getActivity();
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    private void FindViewById(View layout){
        mTextViewShejiShoufei = (TextView) layout.findViewById(R.id.LookBaojia_Fragment_TextView_ShejiShoufei);
        mTextViewZhucaipeigou = (TextView) layout.findViewById(R.id.LookBaojia_Fragment_TextView_Zhucaipeigou);
        mTextViewRuanzhuangpeigou = (TextView) layout.findViewById(R.id.LookBaojia_Fragment_TextView_Ruanzhuangpeigou);
        mTextViewQitaShoufei = (TextView) layout.findViewById(R.id.LookBaojia_Fragment_TextView_QitaShoufei);
        mTextViewYiqiBili = (TextView) layout.findViewById(R.id.LookBaojia_Fragment_TextView_YiqiBili);
        mTextViewyiqiJine = (TextView) layout.findViewById(R.id.LookBaojia_Fragment_TextView_YiqiJine);
        mTextViewErqiBili = (TextView) layout.findViewById(R.id.LookBaojia_Fragment_TextView_ErqiBili);
        mTextViewErqiJine = (TextView) layout.findViewById(R.id.LookBaojia_Fragment_TextView_ErqiJine);
        mTextViewSanqiBili = (TextView) layout.findViewById(R.id.LookBaojia_Fragment_TextView_SanqiBili);
        mTextViewSanqiJine = (TextView) layout.findViewById(R.id.LookBaojia_Fragment_TextView_SanqiJine);

    }

    private void FindViewDate(){
        
        // Amounts are stored as strings and shown verbatim after the currency sign, with no number
        // parsing or rounding; for example, a stored "1200" is shown as "￥1200".
        mTextViewShejiShoufei.setText("￥"+SharedUtil.getString(mContext, "Shejishoufei"));
        mTextViewZhucaipeigou.setText("￥"+SharedUtil.getString(mContext, "Zhucaipeigou"));
        mTextViewRuanzhuangpeigou.setText("￥"+SharedUtil.getString(mContext, "Ruanzhuangpeigou"));
        mTextViewQitaShoufei.setText("￥"+SharedUtil.getString(mContext, "Qita"));
        mTextViewyiqiJine.setText("￥"+SharedUtil.getString(mContext, "Yiqi"));
        mTextViewErqiJine.setText("￥"+SharedUtil.getString(mContext, "Erqi"));
        mTextViewSanqiJine.setText("￥"+ SharedUtil.getString(mContext, "Sanqi"));

    }

    private void FindViewEvent(){

    }

}
