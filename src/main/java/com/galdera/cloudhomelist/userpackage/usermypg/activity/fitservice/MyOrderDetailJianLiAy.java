/*
 * Shows the stage-by-stage progress of one order and lets the user open a detail screen for each
 * stage. An integer stage code, mark, arrives as the "markJL" extra. It decides which stage views
 * initData resets to their not-yet-reached look, and it gates which screens onClick opens and
 * which mark string each one receives. When the activity restarts, or the user pulls to refresh,
 * refreshMark reloads the order data from the server, reads the fresh stage code of the entry at
 * the stored childPosition and passes it to rebuildAtStage. A Handler on the main thread carries
 * the pull-to-refresh signal from a background delay back to refreshMark, guarded by the destroyed
 * flag.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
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
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.lc_ac_my_order_detai_jianli)
public class MyOrderDetailJianLiAy extends BaseActivity {

    /**
     * This holds the most recently created instance. It is set in onCreate and cleared in
     * onDestroy when it still refers to the destroyed activity.
     */
    public static MyOrderDetailJianLiAy instance = null;
    /**
     * Index of this order inside the server's order group, read from shared preferences under
     * "childPosition" rather than from the intent, both in refreshMark and when opening the
     * submitted-order screen.
     */
    private int childPosition;
    @ViewInject(R.id.tv_order_state)
    private TextView tv_order_state;//开始建立
    @ViewInject(R.id.tv_order_state1)
    private TextView tv_order_state1;//开始施工
    @ViewInject(R.id.tv_order_state2)
    private TextView tv_order_state2;//水电施工
    @ViewInject(R.id.tv_order_state3)
    private TextView tv_order_state3;//泥木施工
    @ViewInject(R.id.tv_order_state4)
    private TextView tv_order_state4;//油漆施工
    @ViewInject(R.id.tv_order_state5)
    private TextView tv_order_state5;//订单完成
    @ViewInject(R.id.iv_image1)
    private ImageView iv_image1;
    @ViewInject(R.id.iv_image2)
    private ImageView iv_image2;
    @ViewInject(R.id.iv_image3)
    private ImageView iv_image3;
    @ViewInject(R.id.iv_image4)
    private ImageView iv_image4;
    @ViewInject(R.id.iv_image5)
    private ImageView iv_image5;
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    private Context mContext;
    /**
     * Server data as a list of order groups; refreshMark replaces it wholesale and reads only
     * group 2.
     */
    private List<List<FitServiceCheckingModel.DataBean>> list = new ArrayList<>();
    /**
     * Passed on to OrderFinishedAy. It stays empty until initData reads the "jianliId" extra, and
     * it becomes null if that extra is absent.
     */
    private String jianliId = "";
    /**
     * Current stage code: initData handles 3 to 10 and 98, refreshMark picks its endpoint by
     * whether it equals 99, and onClick compares it against 3, 5, 7, 9 and 98.
     */
    private int mark;
    private CircleRefreshLayout refresh_jianli;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        instance = this;
        Intent intent = getIntent();
        // The extra must hold a decimal integer string; Integer.parseInt throws on anything else,
        // including a missing extra.
        mark = Integer.parseInt(intent.getStringExtra("markJL"));
        // Order matters: initData reads the mark set just above and relies on the injected views
        // already being bound, and initEvent needs refresh_jianli from initView.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from a detail screen opened by onClick, reloads
        // the stage code from the server instead of keeping the value from the intent.
        refreshMark();
    }

    @Override
    protected void onDestroy() {
        // Set before the queue is cleared because the refresh task runs on its own thread and may
        // post message 1 after removeCallbacksAndMessages has run. handleMessage checks this flag
        // so it skips refreshMark on a destroyed activity.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        // Clears the shared reference only if no newer instance has replaced it, so an instance
        // created before this one's onDestroy keeps its entry.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        refresh_jianli = (CircleRefreshLayout) findViewById(R.id.refresh_jianli);
    }

    //刷新mark
    private void refreshMark() {
        String url;
        // Example: mark 99 queries the queryProjectYiWanCheng method; any other code, such as 5,
        // queries queryProjectFuWuZhong.
        if (mark == 99) {//建立完成
            url = "http://203.0.113.10/home-server//zhuangxiufuwu.kl?method=queryProjectYiWanCheng";
        } else {//施工中
            url = "http://203.0.113.10/home-server//zhuangxiufuwu.kl?method=queryProjectFuWuZhong";
        }
        RequestParams requestParams = new RequestParams(url);
        // Only the user id is sent; the single order is picked out of the response afterwards by
        // group index and childPosition.
        requestParams.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(requestParams, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The response is parsed twice, once here just to read "status" and then
                        // in full by Gson. A missing "status" key throws JSONException and skips
                        // the update.
                        String status = jsonObject.getString("status");
                        // Any status other than "Y" leaves list and mark untouched.
                        if ("Y".equals(status)) {
                            Gson gson = new Gson();
                            FitServiceCheckingModel fitServiceCheckingModel = gson.fromJson(result, FitServiceCheckingModel.class);
                            list = fitServiceCheckingModel.getData();
                            // Re-read on every refresh so the index matches what was last stored
                            // under "childPosition". Example: childPosition 1 selects
                            // list.get(2).get(1), and its mark string, such as "7", becomes the
                            // new stage code.
                            childPosition = SharedUtil.getInt(mContext, "childPosition");
                            mark = Integer.parseInt(list.get(2).get(childPosition).getMark());
                            Log.e("666", "mark:" + mark);
                            // Hands the new code to rebuildAtStage under the same "markJL" key
                            // that onCreate parses the stage from.
                            rebuildAtStage("markJL", mark);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only logs; mark and the displayed stage keep their previous
                // values.
                Log.e("666", "错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("666", "完成");
            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });
    }

    private void initData() {
        jianliId = getIntent().getStringExtra("jianliId");
        Log.e("666", "markJL" + mark);
        // Each case restores only the views for stages not yet reached, and earlier stages keep
        // their layout defaults, so later codes touch fewer views. Example: mark 3 resets
        // iv_image1 to iv_image5, mark 7 touches only iv_image4, iv_image5 and the last three
        // labels, and 98 changes only tv_order_state5. Codes with no case, such as 99, leave the
        // inflated layout as it is.
        switch (mark) {
            case 3:
                tv_order_state.setText("已完成");
                tv_order_state1.setText("未开始");
                tv_order_state2.setText("");
                tv_order_state3.setText("");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                iv_image1.setBackgroundResource(R.mipmap.lc_kaishi_fuwu_false);
                iv_image2.setBackgroundResource(R.mipmap.lyj_tshuidian);
                iv_image3.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image4.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image5.setBackgroundResource(R.mipmap.lc_dingdan_false);
                break;
            case 4:
                iv_image2.setBackgroundResource(R.mipmap.lyj_tshuidian);
                iv_image3.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image4.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image5.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state2.setText("未开始");
                tv_order_state3.setText("");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                break;
            case 5://水电施工待确认
                iv_image3.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image4.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image5.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state2.setText("待确认开始");
                tv_order_state3.setText("");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                break;
            // Unlike case 5, this case leaves tv_order_state2 unset, so that label keeps its
            // layout text; cases 8 and 10 do the same for the following labels.
            case 6://水电施工完成
                iv_image3.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image4.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image5.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state3.setText("");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                break;
            case 7:
                iv_image4.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image5.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state3.setText("待确认开始");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                break;
            case 8:
                iv_image4.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image5.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                break;
            case 9:
                iv_image5.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state4.setText("待确认开始");
                tv_order_state5.setText("");
                break;
            case 10:
                iv_image5.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state5.setText("");
                break;
            case 98://油漆施工完成待确认完成
                tv_order_state5.setText("待确认完成");
                break;
        }
    }

    private void initEvent() {
        //刷新
        refresh_jianli.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {

            }

            @Override
            public void refreshing() {
                // Creates a fresh single-thread executor for each pull. The 2000 ms sleep keeps
                // the spinner showing, and then the work is handed to the main thread by message,
                // because refreshMark and finishRefreshing touch views.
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
                // shutdown does not cancel the task already submitted; it lets the sleep and the
                // send finish and then lets the worker thread end.
                executorService.shutdown();
            }
        });
    }

    /**
     * Written in onDestroy and read in handleMessage, both on the main thread, so it needs no
     * synchronization.
     */
    private boolean destroyed = false;

    /**
     * Built during construction on the main thread, so this no-argument Handler delivers messages
     * on the main thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (destroyed) {
                        break;
                    }
                    refreshMark();
                    // Runs right after refreshMark starts its request, so the spinner stops before
                    // the server answers; the stage code changes later, in onSuccess.
                    refresh_jianli.finishRefreshing();
                    break;
            }
        }
    };

    /**
     * An id with no matching case is ignored.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.rl_submit_order, R.id.rl_shuidian_shigong,
            R.id.rl_nimu_shigong, R.id.rl_youqi_shigong, R.id.rl_order_baojia, R.id.rl_yiqi_kuan, R.id.rl_erqi_kuan,
            R.id.rl_siqi_kuan, R.id.rl_order_finish, R.id.rl_start_service})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;

            case R.id.rl_submit_order://查看提交的订单
                // Re-read from shared preferences and passed on as a string extra.
                childPosition = SharedUtil.getInt(mContext, "childPosition");
                Intent intent = new Intent(mContext, OrderDetailAy_jianli.class);
                intent.putExtra("childPosition", "" + childPosition);
                startActivity(intent);
                break;

            case R.id.rl_shuidian_shigong://水电施工详情
                // Example: mark 5 passes "6", mark 8 passes "7", and any mark below 5 opens
                // nothing. The next two rows test 7 and 9 in the same way.
                if (mark == 5) {//水电施工待确认
                    Intent intent1 = new Intent(mContext, ShuiDianBuildDetail_jianliAy.class);
                    intent1.putExtra("mark", "6");
                    startActivity(intent1);
                } else if (mark > 5) {//水电施工完成
                    Intent intent1 = new Intent(mContext, ShuiDianBuildDetail_jianliAy.class);
                    intent1.putExtra("mark", "7");
                    startActivity(intent1);
                }
                break;
            case R.id.rl_nimu_shigong://泥木施工详情
                if (mark == 7) {//泥木施工待确认
                    Intent intent1 = new Intent(mContext, ShuiDianBuildDetail_jianliAy.class);
                    intent1.putExtra("mark", "9");
                    startActivity(intent1);
                } else if (mark > 7) {//泥木施工完成
                    Intent intent1 = new Intent(mContext, ShuiDianBuildDetail_jianliAy.class);
                    intent1.putExtra("mark", "10");
                    startActivity(intent1);
                }
                break;
            case R.id.rl_youqi_shigong://油漆施工详情
                if (mark == 9) {//油漆施工待确认
                    Intent intent1 = new Intent(mContext, ShuiDianBuildDetail_jianliAy.class);
                    intent1.putExtra("mark", "12");
                    startActivity(intent1);
                } else if (mark > 9) {//油漆施工完成
                    Intent intent1 = new Intent(mContext, ShuiDianBuildDetail_jianliAy.class);
                    intent1.putExtra("mark", "13");
                    startActivity(intent1);
                }
                break;
            case R.id.rl_order_finish://查看订单完成
                // Opens only at 98 or above, which includes 99; both the stage code and jianliId
                // are passed along.
                if (mark >= 98) {//98->待确认完成
                    Intent order = new Intent(mContext, OrderFinishedAy.class);
                    order.putExtra("mark", "" + mark);
                    order.putExtra("jianliId", jianliId);
                    startActivity(order);
                }
                break;
            case R.id.rl_start_service://开始施工
                // Any code above 3 opens the same screen with a fixed "5", whatever the current
                // stage.
                if (mark > 3) {
                    Intent start = new Intent(mContext, ServiceStateAy.class);
                    start.putExtra("mark", 5 + "");
                    startActivity(start);
                }
                break;
        }
    }
}
