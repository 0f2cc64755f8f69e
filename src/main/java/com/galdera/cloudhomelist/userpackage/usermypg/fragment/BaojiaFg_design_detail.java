/*
 * Shows a design-service quote breakdown: the total, design fee, main-material and soft-furnishing
 * procurement, other fees and three installments, all taken from string extras on the host
 * activity's intent, with no network call.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;


/**
 * Read-only detail screen: initData copies the extras into the fields and the TextViews in one
 * pass, and initEvent registers nothing.
 */
public class BaojiaFg_design_detail extends BaseFragment{
    private TextView tv_heji;
    private TextView tv_design_shoufei;
    private TextView tv_zhucai_peigou;
    private TextView tv_ruanzhuang_peigou;
    private TextView tv_other_shoufei;
    private TextView tv_yiqi_kuan;
    private TextView tv_erqi_kuan;
    private TextView tv_sanqi_kuan;
    /**
     * The "" defaults are overwritten in initData by getStringExtra, which returns null for an
     * absent extra.
     */
    private String heji="",shejiPay="",zhucaiPeigou="",ruanzhuangPeigou="",otherShoufei="",yiqi="",erqi="",sanqi="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.lc_fg_baojia_detail_design,container,false);
        initView(view);
        // initView must run first, because initData writes to the TextViews it looks up.
        initData();
        initEvent();
        return view;
    }
    //初始化View
    private void initView(View view){
        tv_heji= (TextView) view.findViewById(R.id.tv_heji);
        tv_design_shoufei= (TextView) view.findViewById(R.id.tv_design_shoufei);
        tv_zhucai_peigou= (TextView) view.findViewById(R.id.tv_zhucai_peigou);
        tv_ruanzhuang_peigou= (TextView) view.findViewById(R.id.tv_ruanzhuang_peigou);
        tv_other_shoufei= (TextView) view.findViewById(R.id.tv_other_shoufei);
        tv_yiqi_kuan= (TextView) view.findViewById(R.id.tv_yiqi_kuan);
        tv_erqi_kuan= (TextView) view.findViewById(R.id.tv_erqi_kuan);
        tv_sanqi_kuan= (TextView) view.findViewById(R.id.tv_sanqi_kuan);
    }
    //初始化数据
    private void initData(){
        // Extras are read by exact key names, so the caller must use heji, shejiPay, zhucaiPeigou,
        // ruanzhuangPeigou, otherShoufei, yiqi, erqi and sanqi.
        heji=getActivity().getIntent().getStringExtra("heji");
        shejiPay=getActivity().getIntent().getStringExtra("shejiPay");
        zhucaiPeigou=getActivity().getIntent().getStringExtra("zhucaiPeigou");
        ruanzhuangPeigou=getActivity().getIntent().getStringExtra("ruanzhuangPeigou");
        otherShoufei=getActivity().getIntent().getStringExtra("otherShoufei");
        yiqi=getActivity().getIntent().getStringExtra("yiqi");
        erqi=getActivity().getIntent().getStringExtra("erqi");
        sanqi=getActivity().getIntent().getStringExtra("sanqi");
        // Values are shown as they are after a ￥ sign with no parsing or formatting, e.g. "1200"
        // shows as "￥1200"; a missing extra concatenates as "￥null".
        tv_heji.setText("￥"+heji);
        tv_design_shoufei.setText("￥"+shejiPay);
        tv_zhucai_peigou.setText("￥"+zhucaiPeigou);
        tv_ruanzhuang_peigou.setText("￥"+ruanzhuangPeigou);
        tv_other_shoufei.setText("￥"+otherShoufei);
        tv_yiqi_kuan.setText("￥"+yiqi);
        tv_erqi_kuan.setText("￥"+erqi);
        tv_sanqi_kuan.setText("￥"+sanqi);
    }
    //初始化事件
    private void initEvent(){

    }

}
