/*
 * Shows a read-only detail panel for one MyProjectMessage record taken from the hosting activity's
 * launch intent under the key "gongzhang". onCreateView inflates the layout and runs three steps
 * in order. FindViewById caches seven TextViews, FindViewDate reads the record and writes seven of
 * its fields into them, and FindViewEvent is empty. FindViewDate depends on FindViewById having
 * filled the view fields first.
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
 * 我的工长详细信息
 */
public class GuanyutaGzFragment extends BaseFragment{
    public static final String TAG = GuanyutaGzFragment.class.getSimpleName();

    private Context mContext;

    Intent mIntent;

    MyProjectMessage gongzhang = new MyProjectMessage();

    TextView mTextViewFuququyu;
    TextView mTextViewGongzuonianxian;
    TextView mTextViewGongzi;
    TextView mTextViewphone;
    TextView mTextViewWeixin;
    TextView mTextViewQQ;
    TextView mTextViewZishu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.y_fitment_guanyuta_gzfragment,
                container, false);
        mContext = getActivity();
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    private void FindViewById(View layout){
        // Every id here ends in _Gz, which matches this fragment's own layout rather than the
        // unsuffixed ids used by GuanyutaFragment.
        mTextViewFuququyu = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Fuwuquyu_Gz);
        mTextViewGongzuonianxian = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Gongzuonianxian_Gz);
        // mTextViewGongzi is bound to the view whose id says Liangfangjiage_Gz, and FindViewDate
        // fills it from getGongsimingcheng(). The field, id and getter all have different names,
        // so check all three when changing this row.
        mTextViewGongzi = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Liangfangjiage_Gz);
        mTextViewphone = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Phone_Gz);
        mTextViewWeixin = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Weixin_Gz);
        mTextViewQQ = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_QQ_Gz);
        mTextViewZishu = (TextView)layout.findViewById(R.id.Fiment_Guanyuta_TextView_Zishu_Gz);

    }

    private void FindViewDate(){
        // This uses the same intent-extra mechanism as GuanyutaFragment but reads the key
        // "gongzhang", so the launching code must put the record under that exact key.
        gongzhang = (MyProjectMessage)getActivity().getIntent().getSerializableExtra("gongzhang");

        mTextViewFuququyu.setText(gongzhang.getQuyu());
        mTextViewGongzuonianxian.setText(gongzhang.getGongzuonianxian());
        mTextViewGongzi.setText(gongzhang.getGongsimingcheng());
        mTextViewphone.setText(gongzhang.getMobile());
        mTextViewWeixin.setText(gongzhang.getWeixin());
        mTextViewQQ.setText(gongzhang.getQq());
        mTextViewZishu.setText(gongzhang.getZishu());
    }

    private void FindViewEvent(){

    }

}
