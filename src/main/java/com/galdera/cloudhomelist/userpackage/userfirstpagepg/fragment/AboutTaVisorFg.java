/*
 * Fills a supervisor's or foreman's profile fragment entirely from extras in the host activity's
 * intent, with no network call. onCreateView binds four text views, then initData reads the
 * "gongzhang" extra to choose a display method. The value "gongzhang" selects gongzhang(), and
 * anything else, including null or empty, selects jianli(). Both methods read the same four extras
 * and differ only in how they treat missing values.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FitJianLiModel;

import java.util.ArrayList;
import java.util.List;

public class AboutTaVisorFg extends BaseFragment {
        private TextView tv_service_area, tv_work_year, tv_suoshu_gongsi,tv_zishu;
        private List<FitJianLiModel.DataBean> list = new ArrayList<>();
        private int position;
        private String gongzhang="";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View layout = inflater.inflate(R.layout.lc_fg_about_ta_visor,container,false);
            initView(layout);
            initData();
            initEvent();
            return layout;
        }

        private void initView(View layout) {
            tv_service_area = (TextView) layout.findViewById(R.id.tv_service_area);
            tv_work_year = (TextView) layout.findViewById(R.id.tv_work_year);
            tv_suoshu_gongsi = (TextView) layout.findViewById(R.id.tv_suoshu_gongsi);
            tv_zishu = (TextView) layout.findViewById(R.id.tv_zishu);
        }

        private void initData(){

            // Integer.parseInt throws NumberFormatException unless the intent carries "position"
            // as a numeric string, so the launching activity must always supply it.
            position = Integer.parseInt(getActivity().getIntent().getStringExtra("position"));
             gongzhang = getActivity().getIntent().getStringExtra("gongzhang");
            if (TextUtils.isEmpty(gongzhang)){
                jianli();
            }else {
                if ("gongzhang".equals(gongzhang)){
                    gongzhang();
                }else {
                    jianli();
                }
            }

        }

        private void jianli(){
            String quyu = getActivity().getIntent().getStringExtra("quyu");
            String gongzuonianxian = getActivity().getIntent().getStringExtra("gongzuonianxian");
            String gongsi = getActivity().getIntent().getStringExtra("gongsi");
            String zishu = getActivity().getIntent().getStringExtra("zishu");
            Log.e("666","gongzuonianxian:"+gongzuonianxian);
            // Prefixing "" turns a null extra into the text "null" rather than passing null to
            // setText.
            tv_service_area.setText(""+quyu);
            // A work-year value that is null, empty or the literal string "null" shows as "0年";
            // any other value, e.g. "3", shows as "3年".
            if ("null".equals(gongzuonianxian)||"".equals(gongzuonianxian)||TextUtils.isEmpty(gongzuonianxian)) {
                tv_work_year.setText("0年");
            }else {
                tv_work_year.setText(gongzuonianxian+"年");
            }
            tv_suoshu_gongsi.setText(""+gongsi);
            tv_zishu.setText(""+zishu);
        }
        private void gongzhang(){
            String quyu = getActivity().getIntent().getStringExtra("quyu");
            String gongzuonianxian = getActivity().getIntent().getStringExtra("gongzuonianxian");
            String gongsi = getActivity().getIntent().getStringExtra("gongsi");
            String zishu = getActivity().getIntent().getStringExtra("zishu");

            tv_service_area.setText(quyu);
            // Only an empty string is replaced by 0 here, and the extras go to setText as they
            // are, without the "" prefix used in jianli.
            tv_work_year.setText(("".equals(gongzuonianxian)?0:gongzuonianxian)+"年");
            tv_suoshu_gongsi.setText(gongsi);
            tv_zishu.setText(zishu);
        }

        private void initEvent() {

        }
    }
