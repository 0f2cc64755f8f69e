/*
 * Loads the ratings of one service person and shows them in a list. initData reads the
 * "pingjiaState" preference to choose among four endpoints, and the same choice fixes where the
 * person's id comes from and under which body key it is sent. StylistFg writes "sheji" to that
 * preference before opening a designer's detail screen. A "Y" status fills a new adapter; any
 * other status, a request error or a parse failure leaves the list as it was.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.overwrite.ListViewForScrollView;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.ServicePingJiaAdapter;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model.YeZhuPingJiaModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 服务评价
 */

public class ServicePingJiaFg extends BaseFragment {

    private ListViewForScrollView lv_service_ping_jia;


    private ServicePingJiaAdapter adapter;
    private List<YeZhuPingJiaModel.DataBean> list = new ArrayList<>();
    /**
     * Holds whichever id the current rating mode picked; only initData writes it.
     */
    private String userId = "";
    /**
     * Set in onCreateView before initData runs, because the preference lookups in initData use it.
     */
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_service_pinjia, container, false);
        mContext = getActivity();
        initView(view);
        initData();
        initEvent();
        return view;
    }

    private void initView(View v) {
        lv_service_ping_jia = (ListViewForScrollView) v.findViewById(R.id.lv_service_pingjia);
    }

    /**
     * Each branch sets url, key and value together. For example, state "sheji" posts the intent's
     * "sjsid" extra under key "shejishiid", while the other three modes send their id under
     * "userid". If the preference matches none of the four values, all three stay empty strings.
     */
    private void initData() {
        String url = "";
        String key = "";
        String value = "";

        // The gongzhang and jianli ids come from shared preferences, while the sheji and yanfang
        // ids come from extras on the hosting activity's intent.
        if ("gongzhang".equals(SharedUtil.getString(getActivity(), "pingjiaState"))) {
            url = "http://203.0.113.10/yunjiahui-server//user.kl?method=selectGzpf";
            userId = SharedUtil.getString(mContext, "GongZhangId");
            key = "userid";
            value = userId;
        } else if ("jianli".equals(SharedUtil.getString(getActivity(), "pingjiaState"))) {
            url = "http://203.0.113.10/yunjiahui-server//user.kl?method=queryJianliPF";
            userId = SharedUtil.getString(mContext, "jianlishiId");
            key = "userid";
            value = userId;
        } else if ("sheji".equals(SharedUtil.getString(getActivity(), "pingjiaState"))) {
            url = "http://203.0.113.10/yunjiahui-server//shejishi.kl?method=queryShejiPF";
            userId = getActivity().getIntent().getStringExtra("sjsid");
            key = "shejishiid";
            value = userId;
        } else if ("yanfang".equals(SharedUtil.getString(getActivity(), "pingjiaState"))) {
            url = "http://203.0.113.10/yunjiahui-server//yanfang.kl?method=queryYanfangPF";
            userId = getActivity().getIntent().getStringExtra("yanfangshiid");
            key = "userid";
            value = userId;
        }
        RequestParams params = new RequestParams(url);
        // Unlike the other two list screens here, the id is sent in the form body, not in the
        // query string.
        params.addBodyParameter(key, value);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        // Non-"Y" statuses are silently ignored: no toast is shown, and any
                        // adapter already set stays in place.
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            YeZhuPingJiaModel model = gson.fromJson(result, YeZhuPingJiaModel.class);
                            list = model.getData();
                            adapter = new ServicePingJiaAdapter(getActivity());
                            adapter.setDatas(list);
                            lv_service_ping_jia.setAdapter(adapter);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Request failures, cancellation and completion do nothing, so the user gets no
            // feedback when loading fails.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * No listeners are attached; the rating list is display only.
     */
    private void initEvent() {

    }

}
