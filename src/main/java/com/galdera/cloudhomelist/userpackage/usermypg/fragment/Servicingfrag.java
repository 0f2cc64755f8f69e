/*
 * Lists the user's in-progress orders in an ExpandableListView whose groups are indexed 0 to 5,
 * each opening its own detail screen. onCreateView binds views and calls lazyLoad, which fetches
 * the orders only once the view is prepared and the fragment is visible. The reply is parsed with
 * Gson into nested lists that back ServicingAdapter. Tapping a child saves ids through SharedUtil
 * and opens the matching detail activity; the package group first fetches the order mark from the
 * server. Pull-to-refresh waits two seconds on a worker thread, then posts to a Handler that
 * refetches and ends the refresh animation.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetaiDesignlAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetaiGongZhangAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetaiTaoCanAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetailCheckHouseAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetailEvnironmentAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetailJianLiAy;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.ServicingAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitMealOrderDetailModel;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.tuesda.walker.circlerefresh.CircleRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 描述：服务中（订单）
 */
public class Servicingfrag extends LazyFragment implements ExpandableListView.OnChildClickListener {

    private Context mContext;
    private CircleRefreshLayout mRefresh;
    private ExpandableListView expandableListView = null;
    private ServicingAdapter adapter = null;
    /**
     * The outer index is the group position and the inner index is the child position.
     * onChildClick reads it as list.get(group).get(child), so the reply must hold at least as many
     * inner lists as the tapped group index. The whole list is replaced on each successful load.
     */
    private List<List<FitServiceCheckingModel.DataBean>> list = new ArrayList<>();


    /**
     * Set in onCreateView before lazyLoad so the first lazyLoad call does not return early. It
     * keeps initData from running before the views exist.
     */
    private boolean isPrepared;//页面初始化完成
    private ListView lv_wait_pay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_wait_pay, container, false);
        mContext = getActivity();
        isPrepared = true;
        initView(view);
        lazyLoad();
        initEvent();
        return view;
    }

    private void initView(View view) {

        expandableListView = (ExpandableListView) view.findViewById(R.id.lv_servicing);
        // Passing null removes the default group arrow icon.
        expandableListView.setGroupIndicator(null);
        mRefresh = (CircleRefreshLayout) view.findViewById(R.id.refresh_servicing);

    }

    private void initData() {
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiufuwu.kl?method=queryProjectFuWuZhong");
        // The user id is whatever SharedUtil stored under userId. The server's reply decides the
        // group order that onChildClick relies on.
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String state = object.getString("status");
                        // Only a status of Y is handled. Any other status, a null body or a JSON
                        // error leaves the previous adapter and list in place.
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitServiceCheckingModel fitServiceCheckingModel = gson.fromJson(result, FitServiceCheckingModel.class);
                            // The list field is swapped before the adapter is built, so
                            // onChildClick and the adapter read the same data.
                            list = fitServiceCheckingModel.getData();
                            adapter = new ServicingAdapter(mContext, list);
                            expandableListView.setAdapter(adapter);
                            // Right after setAdapter every group is collapsed, so the visible item
                            // count equals the group count and this loop expands every group; for
                            // example, six groups give expandGroup(0) through expandGroup(5).
                            int groupCount = expandableListView.getCount();
                            for (int i = 0; i < groupCount; i++) {
                                expandableListView.expandGroup(i);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Errors are only logged. The current list stays on screen and no empty-state view is
            // shown.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("666", "完成");

            }
        });
    }

    private void markZX() {

    }

    private void initEvent() {

        expandableListView.setOnChildClickListener(this); //设置监听事件

        // completeRefresh is left empty because the handler finishes the animation.
        mRefresh.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {

            }

            @Override
            public void refreshing() {
                // Each pull creates a new single-thread executor that sleeps 2000 ms off the UI
                // thread and then sends message 1. shutdown only refuses new tasks, so the queued
                // sleep still runs and the executor ends after it.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            handler.sendEmptyMessage(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                executorService.shutdown();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from LazyFragment, and both flags must be true, so a hidden fragment
        // loads nothing until lazyLoad is called again.
        if (!isPrepared || !isVisible) {
            return;
        }
        //填充数据
        initData();
    }

    /**
     * Dispatches by group index: each branch reads the tapped child from list.get(group), saves
     * ids and childPosition through SharedUtil where needed, and starts the matching detail
     * activity with the mark, price and ids as extras. childPosition goes into extras as a string
     * (3 becomes "3") but into SharedUtil as an int. Returning false leaves the click unconsumed.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (groupPosition == 0) {
            SharedUtil.putString(mContext, "yygzId", list.get(0).get(childPosition).getYygzid());
            SharedUtil.putInt(mContext, "childPosition", childPosition);
            Intent intent = new Intent(mContext, MyOrderDetaiGongZhangAy.class);
            intent.putExtra("markGZ", list.get(0).get(childPosition).getMark());
            intent.putExtra("zonge", list.get(0).get(childPosition).getJiage());
            intent.putExtra("yygzId", list.get(0).get(childPosition).getYygzid());
            intent.putExtra("childPosition", "" + childPosition);
            intent.putExtra("gongzhang", "gongzhang");
            startActivity(intent);
        } else if (groupPosition == 1) {//查看环检
            Intent intent = new Intent(mContext, MyOrderDetailEvnironmentAy.class);
            intent.putExtra("markHJ", list.get(1).get(childPosition).getMark());
            intent.putExtra("hjjcId", list.get(1).get(childPosition).getHjjcId());
            intent.putExtra("huanjianshiId", list.get(1).get(childPosition).getHuanjianshiid());
            intent.putExtra("childPosition", "" + childPosition);
            intent.putExtra("huanjian", "huanjian");
            startActivity(intent);
        } else if (groupPosition == 2) {//查看监理
            // Groups 2, 3 and 5 also save orderState as servicingOrder before launching.
            SharedUtil.putString(mContext, "orderState", "servicingOrder");
            SharedUtil.putString(mContext, "jianliId", list.get(2).get(childPosition).getJianliId());
            SharedUtil.putInt(mContext, "childPosition", childPosition);
            SharedUtil.putString(mContext, "jianlishiId", list.get(2).get(childPosition).getJianlishiid());
            Log.e("666", "jianlishiId:" + SharedUtil.getString(mContext, "jianlishiId"));
            Intent intent = new Intent(mContext, MyOrderDetailJianLiAy.class);
            intent.putExtra("markJL", list.get(2).get(childPosition).getMark());
            intent.putExtra("jianliId", list.get(2).get(childPosition).getJianliId());
            intent.putExtra("childPosition", "" + childPosition);
            intent.putExtra("jianli", "jianli");
            startActivity(intent);
        } else if (groupPosition == 3) {//查看设计
            SharedUtil.putInt(mContext, "childPosition", childPosition);
            SharedUtil.putString(mContext, "shejishiId", list.get(3).get(childPosition).getShejishiid());
            SharedUtil.putString(mContext, "orderState", "servicingOrder");
            Intent intent = new Intent(mContext, MyOrderDetaiDesignlAy.class);
            intent.putExtra("markSJ", list.get(3).get(childPosition).getMark());
            intent.putExtra("zonge", list.get(3).get(childPosition).getJiage());
            intent.putExtra("shejiId", list.get(3).get(childPosition).getShejiid());
            intent.putExtra("sheji", "sheji");
            startActivity(intent);
        } else if (groupPosition == 4) {//查看套餐
            SharedUtil.putString(mContext, "ddId", list.get(4).get(childPosition).getDdId());
            // Unlike the other groups, the package detail opens only after this second request
            // returns status Y. Its mark comes from the order-detail response and is turned into a
            // string by concatenation, so a null mark is sent as "null".
            RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiufuwu.kl?method=queryZhuangxiuDingDan");
            params.addQueryStringParameter("ddId", list.get(4).get(childPosition).getDdId());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (result != null) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String state = object.getString("status");
                            if ("Y".equals(state)) {
                                Gson gson = new Gson();
                                FitMealOrderDetailModel model = gson.fromJson(result, FitMealOrderDetailModel.class);
                                Intent intent = new Intent(mContext, MyOrderDetaiTaoCanAy.class);
                                intent.putExtra("markZX", "" + model.getData().getMark());
                                intent.putExtra("zonge", list.get(4).get(childPosition).getJiage());
                                intent.putExtra("ddId", list.get(4).get(childPosition).getDdId());
                                intent.putExtra("taocan", "taocan");
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A failed request opens nothing and shows no message.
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

        } else if (groupPosition == 5) {//查看验房
            SharedUtil.putString(mContext, "orderState", "servicingOrder");
            SharedUtil.putInt(mContext, "childPosition", childPosition);
            Intent intent = new Intent(mContext, MyOrderDetailCheckHouseAy.class);
            intent.putExtra("markYF", list.get(5).get(childPosition).getMark());
            intent.putExtra("yanfangId", list.get(5).get(childPosition).getYanfangId());
            intent.putExtra("yanfangshiid", list.get(5).get(childPosition).getYanfangshiid());
            intent.putExtra("childPosition", "" + childPosition);
            intent.putExtra("yanfang", "yanfang");
            startActivity(intent);
        }
        return false;
    }

    /**
     * Runs on the looper of the thread that constructed the fragment. Message 1, sent by the
     * refresh worker, starts a new load and stops the refresh animation at once, without waiting
     * for the reply.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initData();
                    mRefresh.finishRefreshing();
                    break;
            }
        }
    };


}
