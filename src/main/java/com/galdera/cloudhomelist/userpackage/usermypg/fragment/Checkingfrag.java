/*
 * Shows the user's pending service orders in an expandable list, with one group per order
 * category, and lets the user open or cancel an order. onCreateView sets the ready flag and calls
 * lazyLoad. lazyLoad posts the query only when both the ready flag and the inherited visibility
 * flag are set. A "Y" reply replaces the list field, gets a fresh adapter and expands every group.
 * A child tap picks a detail activity by group index and, for groups 0 and 3, by the row's mark.
 * The adapter calls cancelAppoint for a row. Confirming copies that row's id, type code and mark
 * into fields that the cancel request then sends, and a "Y" reply reloads the list.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_design;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_design1;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_gongzhang;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_gongzhang1;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_huanjian;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_jianli;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_taocan;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_yanfang;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.CheckingAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;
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
 * 等待服务
 */
public class Checkingfrag extends LazyFragment implements
        ExpandableListView.OnChildClickListener,
        CheckingAdapter.CancelCallBack {

    /**
     * Activity context, set in onCreateView. Preferences, intents, the dialog and toasts all use
     * it, so none of them may run before onCreateView.
     */
    private Context mContext;
    /**
     * lazyLoad requires this flag, so no request is sent before the list view has been found in
     * the inflated layout.
     */
    private boolean isPrepared;
    private ExpandableListView expandableListView = null;
    private CheckingAdapter adapter = null;
    /**
     * The outer index is the group position and the inner index is the child row. onChildClick and
     * the cancel dialog read fixed positions 0 to 5, so they rely on the reply giving its groups
     * in that order. The list starts empty and is replaced whole on each successful query.
     */
    private List<List<FitServiceCheckingModel.DataBean>> list = new ArrayList<>();

    /**
     * orderId, orderType and mark carry the chosen row from the confirm button to cancelAppoint().
     * The button writes all three just before cancelAppoint() reads them.
     */
    private String orderId = "";
    private String orderType = "";// 类型：1验房，2设计，3工长，4监理，5环境检测，6套餐
    private String mark;

    private CircleRefreshLayout mRefresh;//下拉刷新

    /**
     * isPrepared is set before lazyLoad, so the first load can run. initView must come first
     * because the reply callback uses expandableListView. initEvent may follow lazyLoad because
     * the request only returns later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.lc_fg_wait_service, container, false);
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
        expandableListView = (ExpandableListView) layout.findViewById(R.id.lv_wait_service);
        expandableListView.setGroupIndicator(null);// 去掉默认图片
        mRefresh = (CircleRefreshLayout) layout.findViewById(R.id.refresh_wait_service);
    }

    /**
     * 加载数据
     */
    private void initData() {
        // Queries the pending rows for the user id stored in preferences under "userId".
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiufuwu.kl?method=queryProjectShenHeZhong");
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
                    String state;
                    try {
                        // A missing "status" field throws JSONException, which is caught below. In
                        // that case, and for any value other than "Y", the list and adapter keep
                        // their previous contents.
                        state = new JSONObject(result).getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitServiceCheckingModel model = gson.fromJson(result,FitServiceCheckingModel.class);
                            // The field is replaced whole, so the click handlers and the cancel
                            // dialog always index into the latest data.
                            list = model.getData();
                            adapter = new CheckingAdapter(mContext, list, Checkingfrag.this);
                            expandableListView.setAdapter(adapter);
                            // This is read before any group is expanded, while the list shows only
                            // group rows, so it equals the group count. Six groups give 0 to 5.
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
                Log.e("666", "完成");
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
                // Each pull creates a new single-thread executor. Calling shutdown right after
                // execute still lets the queued task run, and then the thread ends.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            // Message 1 moves the reload onto the handler's thread, so the views
                            // are touched there and not on this worker thread.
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
        // Both must be true: the views exist, and the inherited visibility flag is set.
        if (isPrepared && isVisible) {
            initData();
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Branches on the fixed group order. Returning true at the end marks the tap as handled.
        if (groupPosition == 0) {
            // 工长
            String state = list.get(0).get(childPosition).getMark();
            Log.e("666", "state:" + state);
            // A mark of "0" opens the ...1 activity with only the position. Any other mark,
            // including null, opens the other activity and also passes the yygzid.
            if ("0".equals(state)) {
                Intent intent = new Intent(mContext, OrderDetailAy_gongzhang1.class);
                // The position is sent as a string extra, so position 2 becomes "2".
                intent.putExtra("childPosition", "" + childPosition);
                startActivity(intent);
            } else if ("1".equals(state)) {
                Intent intent = new Intent(mContext, OrderDetailAy_gongzhang.class);
                intent.putExtra("yygzid", list.get(0).get(childPosition).getYygzid());
                intent.putExtra("childPosition", "" + childPosition);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, OrderDetailAy_gongzhang.class);
                intent.putExtra("yygzid", list.get(0).get(childPosition).getYygzid());
                intent.putExtra("childPosition", "" + childPosition);
                startActivity(intent);
            }
        } else if (groupPosition == 1) {
            // 环境
            Intent intent = new Intent(mContext, OrderDetailAy_huanjian.class);
            intent.putExtra("childPosition", "" + childPosition);
            startActivity(intent);
        } else if (groupPosition == 2) {
            // 监理
            SharedUtil.clearData(mContext, "orderState");
            Intent intent = new Intent(mContext, OrderDetailAy_jianli.class);
            intent.putExtra("childPosition", "" + childPosition);
            startActivity(intent);
        } else if (groupPosition == 3) {
            // 设计
            String state = list.get(3).get(childPosition).getMark();
            Log.e("666", "state:" + state);
            if ("0".equals(state)) {
                SharedUtil.clearData(mContext, "orderState");
                Intent intent = new Intent(mContext, OrderDetailAy_design1.class);
                intent.putExtra("childPosition", "" + childPosition);
                startActivity(intent);
            } else if ("1".equals(state)) {
                SharedUtil.clearData(mContext, "orderState");
                Intent intent = new Intent(mContext, OrderDetailAy_design.class);
                intent.putExtra("shejiId", list.get(3).get(childPosition).getShejiid());
                intent.putExtra("childPosition", "" + childPosition);
                startActivity(intent);
            } else {
                SharedUtil.clearData(mContext, "orderState");
                Intent intent = new Intent(mContext, OrderDetailAy_design.class);
                intent.putExtra("shejiId", list.get(3).get(childPosition).getShejiid());
                intent.putExtra("childPosition", "" + childPosition);
                startActivity(intent);
            }
        } else if (groupPosition == 4) {
            // 套餐
            Intent intent = new Intent(mContext, OrderDetailAy_taocan.class);
            // Group 4 passes the row's id, image, name, company and price directly as extras,
            // without a further request.
            intent.putExtra("ddid", list.get(4).get(childPosition).getDdId());
            intent.putExtra("imageId", list.get(4).get(childPosition).getImageid());
            intent.putExtra("title", list.get(4).get(childPosition).getName());
            intent.putExtra("gongsiName", list.get(4).get(childPosition).getGongsi());
            intent.putExtra("jiage", list.get(4).get(childPosition).getJiage());
            intent.putExtra("childPosition", "" + childPosition);
            startActivity(intent);
        } else if (groupPosition == 5) {
            // 验房
            SharedUtil.clearData(mContext, "orderState");
            Intent intent = new Intent(mContext, OrderDetailAy_yanfang.class);
            intent.putExtra("childPosition", "" + childPosition);
            startActivity(intent);
        }
        return true;
    }

    /**
     * 取消预约
     *
     * @param v             父布局对象
     * @param groupPosition 组索引
     * @param childPosition 子项索引
     */
    @Override
    public void cancelAppoint(View v, final int groupPosition, final int childPosition) {
        // show() is called before setContentView because AlertDialog builds its own content when
        // first shown, and that would replace a layout set earlier.
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.show();
        Window window = dlg.getWindow();
        // The size is three quarters of the screen width by two fifths of its height. For example,
        // 1080 by 1920 gives 810 by 768.
        dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4, WindowsUtils.getScreenHeight(mContext) * 2 / 5);
        window.setContentView(R.layout.lc_dialog_click4);

        Button ok = (Button) window.findViewById(R.id.sure);
        Button cancel = (Button) window.findViewById(R.id.cancel);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps the group to the row's id getter and a type code. For example, a row in
                // group 0 sends its yygzid with type "3", and group 5 sends yanfangId with type
                // "1".
                switch (groupPosition) {
                    case 0:
                        orderId = list.get(0).get(childPosition).getYygzid();// 工长预约
                        orderType = "3";
                        mark = list.get(0).get(childPosition).getMark();
                        break;
                    case 1:
                        orderId = list.get(1).get(childPosition).getHjjcId();// 环境检测
                        orderType = "5";
                        mark = list.get(1).get(childPosition).getMark();
                        break;
                    case 2:
                        orderId = list.get(2).get(childPosition).getJianliId();// 监理师预约
                        orderType = "4";
                        mark = list.get(2).get(childPosition).getMark();
                        break;
                    case 3:
                        orderId = list.get(3).get(childPosition).getShejiid();// 设计
                        orderType = "2";
                        mark = list.get(3).get(childPosition).getMark();
                        break;
                    case 4:
                        orderId = list.get(4).get(childPosition).getDdId();// 订单id
                        orderType = "6";
                        mark = list.get(4).get(childPosition).getMark();
                        break;
                    case 5:
                        orderId = list.get(5).get(childPosition).getYanfangId();// 验房
                        orderType = "1";
                        mark = list.get(5).get(childPosition).getMark();
                        break;
                    default:
                        break;
                }
                // The fields must be set before this call, because the request reads them. The
                // dialog closes once the request is sent, without waiting for the reply.
                cancelAppoint();
                dlg.cancel();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dlg.cancel();
            }
        });

    }

    /**
     * 取消预约
     */
    private void cancelAppoint() {
        // ddId carries whichever id the switch chose, not only order ids.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//user.kl?method=cancelYuYue");
        params.addQueryStringParameter("ddId", orderId);
        params.addQueryStringParameter("type", orderType);
        params.addQueryStringParameter("mark", mark);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String status;
                try {
                    if (result != null) {
                        status = new JSONObject(result).getString("status");
                        // Only a "Y" status reloads the list. Any other status changes nothing and
                        // shows nothing.
                        if ("Y".equals(status)) {
                            //取消成功
                            initData();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shown only when the request itself fails. A reply that is not "Y" stays silent.
                Toast.makeText(mContext, "订单取消失败", Toast.LENGTH_SHORT).show();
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
     * Has no Looper argument, so it handles messages on the looper of the thread that creates the
     * fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initData();
                    // Called right after initData posts its request, so the spinner stops when the
                    // request is sent, not when the reply arrives.
                    mRefresh.finishRefreshing();
                    break;
                default:
                    break;
            }
        }
    };

}
