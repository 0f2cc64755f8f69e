/*
 * Shows the user's completed service orders in an expandable list grouped by order category. It is
 * built like the pending list but has its own query, layout and adapter, and no cancel action.
 * onCreateView sets the ready flag and calls lazyLoad. lazyLoad posts the query only when that
 * flag and the inherited visibility flag are both set. A "Y" reply replaces the list, installs a
 * new adapter and expands every group. A child tap stores some of the row's ids and its position
 * in shared preferences, then starts that group's detail activity with the row's mark and ids as
 * extras. Group 4 first fetches the order detail and starts its activity only from that reply.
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

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetaiDesignlAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetaiGongZhangAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetaiTaoCanAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetailCheckHouseAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetailEvnironmentAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.MyOrderDetailJianLiAy;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.FinishedAdapter;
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
 * 已完成
 */
public class Finishedfrag extends LazyFragment implements ExpandableListView.OnChildClickListener {

    private Context mContext;
    private boolean isPrepared;
    private ExpandableListView expandableListView = null;
    private FinishedAdapter adapter = null;
    /**
     * Indexed as [group][child]. onChildClick reads fixed groups 0 to 5, so it relies on the
     * reply's group order. The field is replaced whole on each "Y" reply.
     */
    private List<List<FitServiceCheckingModel.DataBean>> list = new ArrayList<>();

    private CircleRefreshLayout mRefresh;//下拉刷新

    /**
     * isPrepared is set before lazyLoad so the first load can run. initView comes first because
     * the reply callback uses the list view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.lc_fg_wait_sure, container, false);
        mContext = getActivity();
        isPrepared = true;
        initView(layout);
        lazyLoad();
        initEvent();
        return layout;
    }

    /**
     * 实例化控件
     *
     * @param layout 父布局对象
     */
    private void initView(View layout) {
        expandableListView = (ExpandableListView) layout.findViewById(R.id.lv_finished);
        expandableListView.setGroupIndicator(null);// 去掉默认图片
        mRefresh = (CircleRefreshLayout) layout.findViewById(R.id.refresh_finished);
    }

    /**
     * Does nothing beyond the superclass, so returning to this screen does not reload it. Reloads
     * come only from lazyLoad and pull-to-refresh.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 加载数据
     */
    private void initData() {
        // Queries the completed rows for the user id stored in preferences under "userId".
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiufuwu.kl?method=queryProjectYiWanCheng");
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
                if (result != null) {
                    String state;
                    try {
                        // A missing "status" field throws JSONException, which is caught below. In
                        // that case, and for any value other than "Y", the shown list stays as it
                        // was.
                        state = new JSONObject(result).getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitServiceCheckingModel model = gson.fromJson(result,FitServiceCheckingModel.class);
                            // The click handler reads this field, so it always works on the latest
                            // reply.
                            list = model.getData();
                            adapter = new FinishedAdapter(mContext, list);
                            expandableListView.setAdapter(adapter);
                            // This is read before any expansion, when only group rows are shown,
                            // so it equals the group count.
                            int groupCount = expandableListView.getCount();
                            for (int i = 0; i < groupCount; i++) {
                                expandableListView.expandGroup(i);
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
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
     * 实现相应事件
     */
    private void initEvent() {
        expandableListView.setOnChildClickListener(this);
        mRefresh.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {
            }

            @Override
            public void refreshing() {
                // A fresh executor is made per pull. shutdown still lets the queued two-second
                // task finish, and then the thread ends.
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
        // Loads only when the views exist and the inherited visibility flag is set.
        if (isPrepared && isVisible) {
            initData();
        }
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {

        // Each branch writes its preferences before startActivity. The pref values and the extras
        // both come from the row at list[group][childPosition].
        if (groupPosition == 0) {
            // 工长
            SharedUtil.putString(mContext, "yygzId", list.get(0).get(childPosition).getYygzid());// 将订单id放入SP
            // The position is stored as an int in preferences and also sent as a string extra, so
            // position 1 gives 1 and "1".
            SharedUtil.putInt(mContext, "childPosition", childPosition);
            Intent intent = new Intent(mContext, MyOrderDetaiGongZhangAy.class);
            intent.putExtra("markGZ", list.get(0).get(childPosition).getMark());
            intent.putExtra("zonge", list.get(0).get(childPosition).getJiage());// 总价
            intent.putExtra("yygzId", list.get(0).get(childPosition).getYygzid());
            intent.putExtra("childPosition", "" + childPosition);
            intent.putExtra("gongzhang", "gongzhang");
            startActivity(intent);
        } else if (groupPosition == 1) {
            // 环境
            Intent intent = new Intent(mContext, MyOrderDetailEvnironmentAy.class);
            intent.putExtra("markHJ", list.get(1).get(childPosition).getMark());
            intent.putExtra("hjjcId", list.get(1).get(childPosition).getHjjcId());// 环境检测id
            intent.putExtra("childPosition", "" + childPosition);
            intent.putExtra("huanjian", "huanjian");
            startActivity(intent);
        } else if (groupPosition == 2) {
            // 监理
            SharedUtil.putString(mContext, "orderState", "finishedOrder");
            SharedUtil.putString(mContext, "jianliId", list.get(2).get(childPosition).getJianliId());
            SharedUtil.putInt(mContext, "childPosition", childPosition);
            Intent intent = new Intent(mContext, MyOrderDetailJianLiAy.class);
            intent.putExtra("markJL", list.get(2).get(childPosition).getMark());
            intent.putExtra("jianliId", list.get(2).get(childPosition).getJianliId());
            intent.putExtra("childPosition", "" + childPosition);
            intent.putExtra("jianli", "jianli");
            startActivity(intent);
        } else if (groupPosition == 3) {
            // 设计
            SharedUtil.putInt(mContext, "childPosition", childPosition);
            // Group 3 stores shejishiid in preferences but passes shejiid as an extra. It sends no
            // childPosition extra, so the position goes only through preferences.
            SharedUtil.putString(mContext, "shejishiId", list.get(3).get(childPosition).getShejishiid());
            SharedUtil.putString(mContext, "orderState", "finishedOrder");
            Intent intent = new Intent(mContext, MyOrderDetaiDesignlAy.class);
            intent.putExtra("markSJ", list.get(3).get(childPosition).getMark());
            intent.putExtra("zonge", list.get(3).get(childPosition).getJiage());
            intent.putExtra("shejiId", list.get(3).get(childPosition).getShejiid());
            intent.putExtra("sheji", "sheji");
            startActivity(intent);
        } else if (groupPosition == 4) {

            // 套餐
            SharedUtil.putString(mContext, "ddId", list.get(4).get(childPosition).getDdId());
            RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiufuwu.kl?method=queryZhuangxiuDingDan");
            params.addQueryStringParameter("ddId", list.get(4).get(childPosition).getDdId());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (result != null) {
                        String state;
                        try {
                            state = new JSONObject(result).getString("status");
                            if ("Y".equals(state)) {
                                Gson gson = new Gson();
                                FitMealOrderDetailModel model = gson.fromJson(result,FitMealOrderDetailModel.class);
                                Intent intent = new Intent(mContext, MyOrderDetaiTaoCanAy.class);
                                // The mark comes from the detail reply, not the list row.
                                // Concatenating with "" makes a string, and a null mark becomes
                                // "null".
                                intent.putExtra("markZX", ""+model.getData().getMark());
                                // The list field is read when the reply arrives. If a refresh
                                // replaced the field in the meantime, the same positions are read
                                // from the new data.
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
        } else if (groupPosition == 5) {
            // 验房
            SharedUtil.putString(mContext, "orderState", "finishedOrder");
            SharedUtil.putInt(mContext, "childPosition", childPosition);
            Intent intent = new Intent(mContext, MyOrderDetailCheckHouseAy.class);
            intent.putExtra("markYF", list.get(5).get(childPosition).getMark());
            intent.putExtra("yanfangId", list.get(5).get(childPosition).getYanfangId());
            intent.putExtra("yanfangshiid", list.get(5).get(childPosition).getYanfangshiid());
            intent.putExtra("childPosition", "" + childPosition);
            intent.putExtra("yanfang", "yanfang");

            startActivity(intent);
        }
        // Returns false, so the tap is not reported as consumed. Checkingfrag returns true here.
        return false;
    }

    /**
     * Has no Looper argument, so it runs on the looper of the thread that creates the fragment,
     * where initData can touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initData();
                    // Stops the spinner once the request is sent, not when its reply arrives.
                    mRefresh.finishRefreshing();
                    break;
                default:
                    break;
            }
        }
    };

}
