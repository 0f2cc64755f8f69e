/*
 * Shows closed orders grouped in an ExpandableListView with pull-to-refresh. Loading is lazy:
 * lazyLoad requests data only once isPrepared has been set at the end of onCreateView and the
 * inherited isVisible flag is true, while pulling down calls initData directly. Each status Y
 * response builds a new YiGuanBiAdapter from the parsed groups and expands every group. onFinished
 * stops the refresh animation for every kind of outcome.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.YiGuanBiAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.tuesda.walker.circlerefresh.CircleRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 已关闭
 */
public class YiGuanBifrag extends LazyFragment {

    /**
     * The hosting activity, captured in onCreateView and used by the adapter and the request.
     */
    private Context mContext;
    /**
     * Stays false until the views exist, so lazyLoad cannot run initData before expandableListView
     * and mRefresh are assigned.
     */
    private boolean isPrepared;
    private ExpandableListView expandableListView = null;
    private CircleRefreshLayout mRefresh;//下拉刷新

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.lc_fg_closed, container, false);
        mContext = getActivity();
        expandableListView = (ExpandableListView) layout.findViewById(R.id.lv_closed);
        expandableListView.setGroupIndicator(null);// 去掉默认图片
        mRefresh = (CircleRefreshLayout) layout.findViewById(R.id.refresh_closed);
        mRefresh.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {
            }

            @Override
            public void refreshing() {
                // Pulling down starts a fresh request; the spinner is stopped later in onFinished.
                initData();
            }
        });
        isPrepared = true;
        // If the fragment is already visible when its view is built, this call does the first
        // load; otherwise lazyLoad has to be called again once isVisible turns true.
        lazyLoad();
        return layout;
    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed: isPrepared ensures the views exist, and isVisible keeps a page
        // that is not on screen from making requests.
        if (isPrepared && isVisible) {
            initData();
        }
    }

    /**
     * 加载已关闭的订单(6组)
     */
    private void initData() {
        // The user id is sent under camel-case userId.
        RequestParams params = new RequestParams(HttpUrl.URL.FITCLOSED);
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            FitServiceCheckingModel model = new Gson().fromJson(result, FitServiceCheckingModel.class);
                            // A new adapter is built for each load, replacing the old one, rather
                            // than updating the previous data.
                            expandableListView.setAdapter(new YiGuanBiAdapter(mContext, model.getData()));
                            // Groups start collapsed after setAdapter, so each one is opened; with
                            // 6 groups, indices 0 through 5 are expanded.
                            for (int i = 0; i < model.getData().size(); i++) {
                                expandableListView.expandGroup(i);
                            }
                        } else {
                            // A non-Y status keeps the previous adapter and shows the server's
                            // message.
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after the success, error and cancel paths alike, so the indicator also
                // stops after a non-Y status or a parse failure.
                mRefresh.finishRefreshing();
            }
        });
    }
}
