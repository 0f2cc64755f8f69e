/*
 * Shows the stage-by-stage progress of one design order and sends the user to each stage's screen.
 * onCreate reads the intent extras "zonge", "shejiId" and "markSJ", fills in the three installment
 * amounts, paints the timeline for the current mark in initData and fetches the installment
 * payment times in timeShow. The integer mark is the shared state: refreshMark replaces it from
 * the server on onRestart and after a pull-to-refresh, and onClick checks it to decide which child
 * screens may open and which mark string each one receives. The installment amounts are one half,
 * two fifths and one tenth of zonge.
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.DesignPersonDetailAy;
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

/**
 * 我的订单详情
 */
@ContentView(R.layout.lc_ac_my_order_detai_designl)
public class MyOrderDetaiDesignlAy extends BaseActivity {
    private Context mContext;
    /**
     * tv_order_state 订单状态
     * iv_image 左边图片
     */
    @ViewInject(R.id.tv_order_state)
    private TextView tv_order_state;
    @ViewInject(R.id.tv_order_state1)
    private TextView tv_order_state1;
    @ViewInject(R.id.iv_image1)
    private ImageView iv_image1;
    @ViewInject(R.id.tv_order_state2)
    private TextView tv_order_state2;
    @ViewInject(R.id.iv_image2)
    private ImageView iv_image2;
    @ViewInject(R.id.tv_order_state3)
    private TextView tv_order_state3;
    @ViewInject(R.id.iv_image3)
    private ImageView iv_image3;
    @ViewInject(R.id.tv_order_state4)
    private TextView tv_order_state4;
    @ViewInject(R.id.iv_image4)
    private ImageView iv_image4;
    @ViewInject(R.id.iv_image5)
    private ImageView iv_image5;
    @ViewInject(R.id.iv_image6)
    private ImageView iv_image6;
    @ViewInject(R.id.iv_image7)
    private ImageView iv_image7;
    @ViewInject(R.id.iv_image8)
    private ImageView iv_image8;
    @ViewInject(R.id.tv_order_state7)
    private TextView tv_order_state7;
    @ViewInject(R.id.tv_order_state8)
    private TextView tv_order_state8;
    @ViewInject(R.id.tv_order_state5)
    private TextView tv_order_state5;
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.tv_order_state6)
    private TextView tv_order_state6;
    /*各期款金额TextView*/
    @ViewInject(R.id.tv_money2)
    private TextView tv_money2;
    @ViewInject(R.id.tv_money5)
    private TextView tv_money5;
    @ViewInject(R.id.tv_money7)
    private TextView tv_money7;
    /**
     * Current order stage. initData draws a timeline for the values 3 to 11 and for 98. onClick
     * compares it against 4, 5, 7, 8, 10 and 98 to decide which screens unlock.
     */
    private int mark;
    /**
     * Order total parsed from the "zonge" extra. It stays 0 when that extra is empty, so every
     * installment amount derived from it becomes 0.0.
     */
    private float zonge;
    /**
     * Order groups returned by the server; refreshMark reads group index 3 at the stored
     * childPosition.
     */
    private List<List<FitServiceCheckingModel.DataBean>> list = new ArrayList<>();
    private CircleRefreshLayout refresh_shejishi;
    /**
     * Design order id taken from the intent. It is sent with the project-detail request and passed
     * to several child screens.
     */
    private String shejiId = "";
    /**
     * Payment times for installments one, two and three, filled by timeShow. They stay "" until
     * that response succeeds, so a click made earlier sends an empty "time" extra.
     */
    private String timeYi = "";
    private String timeEr = "";
    private String timeSan = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initView, which uses it for the toast and for the SharedUtil write.
        mContext = this;
        // initView has to run before timeShow, because it sets the shejiId that the request sends.
        initView();
        // "markSJ" must hold an integer string; a missing or non-numeric extra throws
        // NumberFormatException here. It is parsed before initData, which switches on it.
        mark = Integer.parseInt(getIntent().getStringExtra("markSJ"));
        initData();
        initEvent();
        timeShow();
    }

    /**
     * 各期款的支付时间：设计师项目详情里选中的报价
     */
    private void timeShow() {
        // Posts the order id as "shejiid" and reads the chosen quote's payment times from the
        // reply.
        RequestParams params = new RequestParams(HttpUrl.URL.DESIGNPROJECTDETAIL);
        params.addQueryStringParameter("shejiid", shejiId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // getJSONObject throws when "data" or "sjBaojia" is absent. The exception is
                    // caught below and the three times keep their earlier values; optString gives
                    // "" for any missing time key.
                    JSONObject object = new JSONObject(result);
                    if ("Y".equals(object.getString("status"))) {
                        JSONObject baojia = object.getJSONObject("data").getJSONObject("sjBaojia");
                        timeYi = baojia.optString("yqzhifu");
                        timeEr = baojia.optString("eqzhifu");
                        timeSan = baojia.optString("sqzhifu");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures and cancellation are ignored, so the times stay as they were.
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

    @Override
    protected void onRestart() {
        // onRestart runs when the activity comes back after being stopped, such as after a child
        // screen opened from onClick closes. The stage is fetched again at that point.
        super.onRestart();
        refreshMark();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void refreshMark() {
        // A hard-coded endpoint, unlike timeShow, which builds its URL from HttpUrl. It asks for
        // the in-service projects of the user stored under "userId".
        String REQUEST_URL = "http://203.0.113.1/yunjiahui-server//zhuangxiufuwu.kl?method=queryProjectFuWuZhong";
        RequestParams params = new RequestParams(REQUEST_URL);
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long l, long l1, boolean b) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // Only a non-null result is parsed; a null body leaves mark unchanged.
                if (result != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        // Only a "Y" status replaces list and mark; any other status, or a
                        // JSONException, keeps the previous stage.
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitServiceCheckingModel model = gson.fromJson(result, FitServiceCheckingModel.class);
                            list = model.getData();
                            int childPosition = SharedUtil.getInt(mContext, "childPosition");
                            // The design group (3), indexed by the "childPosition" stored in
                            // SharedUtil. An empty list or an out-of-range position throws
                            // IndexOutOfBoundsException. A non-numeric mark throws
                            // NumberFormatException. Neither is caught by the JSONException
                            // handler below.
                            mark = Integer.parseInt(list.get(3).get(childPosition).getMark());
                            Log.e("666", "mark:" + mark);
                            // The refreshed mark is handed on under the same "markSJ" key that
                            // onCreate read from the intent.
                            rebuildAtStage("markSJ", mark);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Errors are only logged; mark and the timeline keep their previous values.
            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("666", "错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                Log.e("666", "完成");
            }
        });
    }

    public static MyOrderDetaiDesignlAy instance = null;

    private void initView() {
        refresh_shejishi = (CircleRefreshLayout) findViewById(R.id.refresh_shejishi);
        // An empty "zonge" extra only shows a toast: zonge stays 0 and the three money TextViews
        // keep their layout text. A null extra is not equal to "" and goes on to parseFloat.
        if ("".equals(getIntent().getStringExtra("zonge"))) {
            Toast.makeText(mContext, "报价是空的!", Toast.LENGTH_SHORT).show();
        } else {
            zonge = Float.parseFloat(getIntent().getStringExtra("zonge"));
            Log.e("666", "zonge:" + zonge);
            // Example: zonge 10000 gives "￥5000.0", "￥4000.0" and "￥1000.0". The shares 1/2 + 2/5
            // + 1/10 add up to the whole, and float concatenation keeps the ".0".
            tv_money2.setText("￥" + zonge / 2);
            tv_money5.setText("￥" + zonge * 2 / 5);
            tv_money7.setText("￥" + zonge / 10);
        }
        shejiId = getIntent().getStringExtra("shejiId");
        // Stored under "shejiId" so that any code reading that SharedUtil key sees this order.
        SharedUtil.putString(mContext, "shejiId", shejiId);
    }

    private void initData() {
        Log.e("666", "mark:" + mark);
        // Each case sets the background of a trailing run of step icons (iv_image2..8 for mark 3,
        // down to iv_image8 alone for 11), writes the active step's status text and blanks the
        // texts after it. Marks not listed, such as 0 to 2 or 12 to 97, change nothing.
        switch (mark) {
            case 3:
                /*左边小圆圈*/
                iv_image2.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image3.setBackgroundResource(R.mipmap.lc_kaishi_fuwu_false);
                iv_image4.setBackgroundResource(R.mipmap.lc_sheji_xiaoguo_false);
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lc_sheji_shigong_false);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image8.setBackgroundResource(R.mipmap.lc_dingdan_false);
                /*右边文字状态*/
                tv_order_state2.setText("未支付");
                tv_order_state3.setText("");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                break;
            case 4:
                /*左边小圆圈*/
                iv_image3.setBackgroundResource(R.mipmap.lc_kaishi_fuwu_false);
                iv_image4.setBackgroundResource(R.mipmap.lc_sheji_xiaoguo_false);
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lc_sheji_shigong_false);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image8.setBackgroundResource(R.mipmap.lc_dingdan_false);
                /*右边文字状态*/
                tv_order_state3.setText("未开始");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                break;
            case 5:
                /*左边小圆圈*/
                iv_image4.setBackgroundResource(R.mipmap.lc_sheji_xiaoguo_false);
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lc_sheji_shigong_false);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image8.setBackgroundResource(R.mipmap.lc_dingdan_false);
                /*右边文字状态*/
                tv_order_state3.setText("已开始");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                break;
            case 6:
                /*左边小圆圈*/
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lc_sheji_shigong_false);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image8.setBackgroundResource(R.mipmap.lc_dingdan_false);
                /*右边文字状态*/
                tv_order_state4.setText("待确认");
                tv_order_state5.setText("");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                break;
            // Same icons as case 6; only the texts differ. Step 4 reads "服务中" and the second
            // installment, step 5, reads "未支付".
            case 7:
                /*左边小圆圈*/
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lc_sheji_shigong_false);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image8.setBackgroundResource(R.mipmap.lc_dingdan_false);
                /*右边文字状态*/
                tv_order_state4.setText("服务中");
                tv_order_state5.setText("未支付");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                break;
            // Only icons 6 to 8 and texts 6 to 8 are touched, so texts 4 and 5 keep whatever the
            // layout or an earlier call set.
            case 8:
                /*左边小圆圈*/
                iv_image6.setBackgroundResource(R.mipmap.lc_sheji_shigong_false);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image8.setBackgroundResource(R.mipmap.lc_dingdan_false);
                /*右边文字状态*/
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                break;
            case 9:
                /*左边小圆圈*/
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image8.setBackgroundResource(R.mipmap.lc_dingdan_false);
                /*右边文字状态*/
                tv_order_state6.setText("待确认");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                break;
            // Mirrors case 7 one stage later: step 6 is in service and the third installment, text
            // 7, is unpaid.
            case 10:
                /*左边小圆圈*/
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image8.setBackgroundResource(R.mipmap.lc_dingdan_false);
                /*右边文字状态*/
                tv_order_state6.setText("服务中");
                tv_order_state7.setText("未支付");
                tv_order_state8.setText("");
                break;
            case 11:
                /*左边小圆圈*/
                iv_image8.setBackgroundResource(R.mipmap.lc_dingdan_false);
                /*右边文字状态*/
                tv_order_state8.setText("");
                break;
            // Only the final text changes; no icon is set for this stage.
            case 98:
                /*右边文字状态*/
                tv_order_state8.setText("待确认");
                break;
        }
    }

    private void initEvent() {
        // refreshing() fires when the user pulls the layout down.
        refresh_shejishi.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {

            }

            @Override
            public void refreshing() {
                // 等待2秒后通知handler刷新并结束刷新动画
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            // Sends what=1 to the handler so that refreshMark and finishRefreshing
                            // run on the main thread instead of this worker.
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

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it binds
     * to the main thread's Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    refreshMark();//进行刷新的动作
                    // This runs right after refreshMark starts its asynchronous request, so the
                    // animation stops before the new mark arrives.
                    refresh_shejishi.finishRefreshing();//结束刷新
                    break;

            }
        }
    };

    @Event(value = {R.id.ib_return//返回按钮
            , R.id.rl_kind_job//查看装修工种
            , R.id.rl_submit_order//提交订单详情按钮
            , R.id.rl_order_finish// 订单确认完工
            , R.id.rl_order_baojia//参与抢单的所有报价
            , R.id.rl_yiqi_kuan//1期款
            , R.id.rl_start_service//开始服务
            , R.id.rl_design_xiaoguo_tu//设计效果图
            , R.id.rl_erqi_kuan//2期款
            , R.id.rl_design_shigong_tu//设计施工图
            , R.id.rl_sanqi_kuan//3期款
    }, type = View.OnClickListener.class)
    private void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.rl_kind_job:// 查看装修工种
                intent = new Intent(mContext, DesignPersonDetailAy.class);
                // Reads the key "shejishiId", which this class never writes; it only writes
                // "shejiId".
                intent.putExtra("sjsid", SharedUtil.getString(mContext, "shejishiId"));
                startActivity(intent);
                break;
            case R.id.rl_submit_order:// 订单详情
                intent = new Intent(mContext, OrderDetailAy_design1.class);
                intent.putExtra("shejiId", shejiId);
                // childPosition is stored as an int but passed on as a string.
                intent.putExtra("childPosition", "" + SharedUtil.getInt(mContext, "childPosition"));
                startActivity(intent);
                break;
            case R.id.rl_order_finish:// 订单完工详情,只有mark>=98的时候才可以进入此页面
                // The completion screen opens only at mark 98 or above; below that the click does
                // nothing.
                if (mark >= 98) {
                    intent = new Intent(mContext, OrderFinishedAy.class);
                    intent.putExtra("mark", "" + mark);
                    intent.putExtra("shejiId", shejiId);
                    intent.putExtra("orderDesignFinish", "orderDesignFinish");
                    startActivity(intent);
                }
                break;
            case R.id.rl_order_baojia:// 参与抢单的报价列表
                intent = new Intent(mContext, BaojiaChooseList_sheji.class);
                startActivity(intent);
                break;

            case R.id.rl_yiqi_kuan://一期款
                // The first installment always opens, with the fixed mark "4", half of zonge and
                // timeYi. Unlike the other two installments it passes no shejiId.
                intent = new Intent(mContext, JiQiKuanAy.class);
                intent.putExtra("mark", "4");
                intent.putExtra("money", "" + zonge / 2);
                intent.putExtra("zonge", "" + zonge);
                intent.putExtra("time", timeYi);
                intent.putExtra("orderId", "1");
                startActivity(intent);
                break;
            case R.id.rl_start_service://开始服务
                intent = new Intent(mContext, ServiceStateAy.class);
                // Example: mark 3 or 4 passes "4", and mark 5 or above passes "5".
                if (mark > 4) {
                    intent.putExtra("mark", "5");
                } else {
                    intent.putExtra("mark", "4");
                }
                startActivity(intent);
                break;
            case R.id.rl_design_xiaoguo_tu://设计效果图
                // The renderings screen unlocks once mark passes 5.
                if (mark > 5) {
                    intent = new Intent(mContext, DesignXiaoGuoTuAy.class);
                    intent.putExtra("mark", "" + mark);
                    startActivity(intent);
                }
                break;
            case R.id.rl_erqi_kuan://二期款
                // At mark 7 the second installment is still due, so it opens with the real mark
                // and no "time". Above 7 it opens as "8" with timeEr. Example: zonge 10000 gives
                // money "4000.0". Below 7 nothing opens.
                if (mark == 7) {
                    intent = new Intent(mContext, JiQiKuanAy.class);
                    intent.putExtra("mark", "" + mark);
                    intent.putExtra("money", "" + zonge * 2 / 5);
                    intent.putExtra("zonge", "" + zonge);
                    intent.putExtra("shejiId", "" + shejiId);
                    intent.putExtra("orderId", "2");
                    startActivity(intent);
                } else if (mark > 7) {
                    intent = new Intent(mContext, JiQiKuanAy.class);
                    intent.putExtra("mark", "8");
                    intent.putExtra("money", "" + zonge * 2 / 5);
                    intent.putExtra("zonge", "" + zonge);
                    intent.putExtra("time", timeEr);
                    intent.putExtra("shejiId", "" + shejiId);
                    intent.putExtra("orderId", "2");
                    startActivity(intent);
                }
                break;
            case R.id.rl_design_shigong_tu://设计施工图
                // The construction-drawings screen unlocks once mark passes 8.
                if (mark > 8) {
                    intent = new Intent(mContext, DesignShiGongTuAy.class);
                    intent.putExtra("mark", "" + mark);
                    startActivity(intent);
                }
                break;
            case R.id.rl_sanqi_kuan://三期款
                // At mark 10 the third installment opens as "12" with no "time". Above 10, for
                // example at 98, it opens as "13" with timeSan. The money is a tenth of zonge, so
                // 10000 gives "1000.0".
                if (mark == 10) {
                    intent = new Intent(mContext, JiQiKuanAy.class);
                    intent.putExtra("mark", "12");
                    intent.putExtra("money", "" + zonge / 10);
                    intent.putExtra("zonge", "" + zonge);
                    intent.putExtra("shejiId", "" + shejiId);
                    intent.putExtra("orderId", "3");
                    startActivity(intent);
                } else if (mark > 10) {
                    intent = new Intent(mContext, JiQiKuanAy.class);
                    intent.putExtra("mark", "13");
                    intent.putExtra("money", "" + zonge / 10);
                    intent.putExtra("zonge", "" + zonge);
                    intent.putExtra("time", timeSan);
                    intent.putExtra("shejiId", "" + shejiId);
                    intent.putExtra("orderId", "3");
                    startActivity(intent);
                }
                break;
        }
    }
}
