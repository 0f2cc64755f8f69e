/*
 * Shows a designer's profile details in a fragment. onCreateView inflates the layout and binds the
 * text views, then asks the server for the designer whose id arrived in the host activity's intent
 * as "sjsid". When the JSON reply reports status "Y", Gson maps it onto StylistDetailModel and its
 * fields are written into the views with unit suffixes. initView must run before initData, because
 * the response callback writes into the fields that initView assigns.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.StylistDetailModel;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AboutTaDesignFg extends BaseFragment {
    /**
     * View references for the inflated layout, assigned once in initView and later written by the
     * request callback.
     */
    private TextView tv_service_quyu, tv_work_year_num, tv_be_good_at_style, tv_service_fanwei,tv_liang_house_price,tv_design_shoufei,tv_zhu_cai_xie_gou
                     ,tv_ruan_zhuang_pei_gou,tv_lianxi_phone,tv_weixin_phone,tv_qq_phone,tv_zi_su;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.lc_fg_about_ta_design,container,false);
        initView(layout);
        initData();
        initEvent();
        return layout;
    }

    private void initView(View layout) {
        tv_service_quyu = (TextView) layout.findViewById(R.id.tv_service_quyu);
        tv_work_year_num = (TextView) layout.findViewById(R.id.tv_work_year_num);
        tv_be_good_at_style = (TextView) layout.findViewById(R.id.tv_be_good_at_style);
        tv_service_fanwei = (TextView) layout.findViewById(R.id.tv_service_fanwei);
        tv_liang_house_price = (TextView) layout.findViewById(R.id.tv_liang_house_price);
        tv_design_shoufei = (TextView) layout.findViewById(R.id.tv_design_shoufei);
        tv_zhu_cai_xie_gou = (TextView) layout.findViewById(R.id.tv_zhu_cai_xie_gou);
        tv_ruan_zhuang_pei_gou = (TextView) layout.findViewById(R.id.tv_ruan_zhuang_pei_gou);
        tv_lianxi_phone = (TextView) layout.findViewById(R.id.tv_lianxi_phone);
        tv_weixin_phone = (TextView) layout.findViewById(R.id.tv_weixin_phone);
        tv_qq_phone = (TextView) layout.findViewById(R.id.tv_qq_phone);
        tv_zi_su = (TextView) layout.findViewById(R.id.tv_zi_su);

    }

    private void initData() {
        // The designer id comes from the hosting activity's intent, so this fragment depends on
        // that activity having put "sjsid" into it.
        String sjsid = getActivity().getIntent().getStringExtra("sjsid");
        // Only an empty id skips the request; a missing extra yields null, which is not equal to
        // "", so the request is still sent with it.
        if (!"".equals(sjsid)) {
            RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//shejishi.kl?method=querySjsInfo");
            params.addQueryStringParameter("sjsId",sjsid);
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    if (result != null) {
                        try {
                            // The reply is parsed twice: once as a raw JSONObject just to read
                            // "status", then in full by Gson into the model.
                            JSONObject obj = new JSONObject(result);
                            // getString throws JSONException when "status" is absent; that lands
                            // in the catch below and leaves the views unchanged.
                            String state = obj.getString("status");
                            // Any status other than "Y" leaves every view as the layout defined
                            // it.
                            if ("Y".equals(state)) {
                                Gson gson = new Gson();
                                StylistDetailModel model = gson.fromJson(result, StylistDetailModel.class);
                                tv_service_quyu.setText(model.getData().getQuyu());
                                // Numbers get their units by string concatenation, e.g. a
                                // work-year value of 5 becomes "5年", and on the lines below a
                                // measuring price of 200 becomes "200元/次".
                                tv_work_year_num.setText(model.getData().getGongzuonianxian()+"年");
                                tv_be_good_at_style.setText(model.getData().getShanchang());
                                tv_service_fanwei.setText(model.getData().getFanwei());
                                tv_liang_house_price.setText(model.getData().getLiangfangjiage()+"元/次");
                                tv_design_shoufei.setText(model.getData().getShejishoufei()+"元/m²");
                                tv_zhu_cai_xie_gou.setText(model.getData().getZhucaipeigou()+"元/次");
                                tv_ruan_zhuang_pei_gou.setText(model.getData().getRuanzhuangpeigou()+"元/次");
                                tv_zi_su.setText(model.getData().getZishu());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Network errors, cancellation and completion are all ignored, so a failed request
                // leaves the views untouched.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }



    private void initEvent() {

    }
}
