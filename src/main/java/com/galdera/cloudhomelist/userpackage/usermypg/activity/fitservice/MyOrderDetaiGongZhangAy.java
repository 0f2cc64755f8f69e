/*
 * Shows a foreman's project order as a step-by-step progress screen and sends each step's row to
 * its detail or payment screen. The stage code arrives as the "markGZ" intent extra. It drives
 * initData's icon and label choices and decides which rows open anything in onClick. The total
 * from the "zonge" extra is split into three 30% installments and one 10% installment, both for
 * display and for the payment screens. showTime fetches the step dates by yygzId, while
 * refreshMark re-queries the stage on restart or pull-to-refresh, so mark is the shared state that
 * every click branch reads.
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
import com.galdera.cloudhomelist.userpackage.usermypg.model.GZProjectDtailModel;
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

/***
 * 工长我的工程订单详情
 */
@ContentView(R.layout.lc_ac_my_order_detai_gongzhang)
public class MyOrderDetaiGongZhangAy extends BaseActivity {

    private Context mContext;
    @ViewInject(R.id.iv_image10)
    private ImageView iv_image10;
    @ViewInject(R.id.iv_image9)
    private ImageView iv_image9;
    /**
     * Bound to the iv_image8 view despite the field's spelling; initData uses this name for the
     * eighth step icon.
     */
    @ViewInject(R.id.iv_image8)
    private ImageView iv_iamge8;
    @ViewInject(R.id.iv_image7)
    private ImageView iv_image7;
    @ViewInject(R.id.iv_image6)
    private ImageView iv_image6;
    @ViewInject(R.id.iv_image5)
    private ImageView iv_image5;
    @ViewInject(R.id.iv_image4)
    private ImageView iv_image4;
    @ViewInject(R.id.iv_image3)
    private ImageView iv_image3;
    @ViewInject(R.id.iv_image2)
    private ImageView iv_image2;
    @ViewInject(R.id.iv_image1)
    private ImageView iv_image1;
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.tv_order_state1)
    private TextView tv_order_state1;
    @ViewInject(R.id.tv_order_state2)
    private TextView tv_order_state2;
    @ViewInject(R.id.tv_order_state3)
    private TextView tv_order_state3;
    @ViewInject(R.id.tv_order_state4)
    private TextView tv_order_state4;
    @ViewInject(R.id.tv_order_state5)
    private TextView tv_order_state5;
    @ViewInject(R.id.tv_order_state6)
    private TextView tv_order_state6;
    @ViewInject(R.id.tv_order_state7)
    private TextView tv_order_state7;
    @ViewInject(R.id.tv_order_state9)
    private TextView tv_order_state9;
    @ViewInject(R.id.tv_order_state8)
    private TextView tv_order_state8;
    @ViewInject(R.id.tv_order_state)
    private TextView tv_order_state;
    @ViewInject(R.id.tv_order_state10)
    private TextView tv_order_state10;
    @ViewInject(R.id.tv_money7)
    private TextView tv_money7;
    @ViewInject(R.id.tv_money9)
    private TextView tv_money9;
    /**
     * Project total parsed in initView from the "zonge" extra; every installment amount shown here
     * or passed to JiQiKuanAy is a fraction of it.
     */
    private float zonge;
    @ViewInject(R.id.tv_money5)
    private TextView tv_money5;
    @ViewInject(R.id.tv_money2)
    private TextView tv_money2;
    /**
     * Nested stage lists from the last successful refreshMark response; only the first inner list
     * is read, at childPosition.
     */
    private List<List<FitServiceCheckingModel.DataBean>> list=new ArrayList<>();
    /**
     * Current stage code. It is read from the intent in onCreate and later overwritten by
     * refreshMark; initData and the onClick branches compare against it, and the value 99 also
     * selects which list refreshMark queries.
     */
    private int mark;
    /**
     * Project id from the "yygzId" extra, sent with the detail query and forwarded to the submit,
     * finish and later installment screens.
     */
    private String yygzId="";
    /**
     * Index of this project inside the first group of the refreshMark response, parsed from the
     * "childPosition" extra.
     */
    private int childPosition;
    public static MyOrderDetaiGongZhangAy instance;
    /**
     * Found with findViewById in initView rather than injected; initEvent and handler both use it,
     * so initView must run before either.
     */
    private CircleRefreshLayout refresh_gongzhang;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_time1)
    private TextView tv_time1;
    @ViewInject(R.id.tv_time2)
    private TextView tv_time2;
    @ViewInject(R.id.tv_time10)
    private TextView tv_time10;
    @ViewInject(R.id.tv_time3)
    private TextView tv_time3;
    @ViewInject(R.id.tv_time4)
    private TextView tv_time4;
    @ViewInject(R.id.tv_time5)
    private TextView tv_time5;
    @ViewInject(R.id.tv_time6)
    private TextView tv_time6;
    @ViewInject(R.id.tv_time7)
    private TextView tv_time7;
    @ViewInject(R.id.tv_time8)
    private TextView tv_time8;
    @ViewInject(R.id.tv_time9)
    private TextView tv_time9;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Both extras must be decimal integer strings; Integer.parseInt throws
        // NumberFormatException if either is missing or not numeric, which stops the activity
        // before any view is filled.
        mark = Integer.parseInt(getIntent().getStringExtra("markGZ"));
        childPosition = Integer.parseInt(getIntent().getStringExtra("childPosition"));
        // initView runs first because it looks up refresh_gongzhang, which initEvent registers on,
        // and stores zonge and yygzId for the request and click handlers.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reading the stage here means that returning from any screen this activity started
        // shows the stage the server now reports, not the one passed at launch.
        refreshMark();
    }

    /**
     * Asks the server for the user's projects and takes this project's stage from the response. A
     * mark of 99 queries the finished-projects method and any other mark the in-service method. On
     * status "Y" the body is parsed as FitServiceCheckingModel and mark becomes the mark of item
     * childPosition in the first group. Other statuses, null bodies and network errors leave mark
     * unchanged.
     */
    private void refreshMark() {
        String url;
        if (mark==99){
            url = "http://203.0.113.10/yunjiahui-server//zhuangxiufuwu.kl?method=queryProjectYiWanCheng";
        }else {
            url = "http://203.0.113.10/yunjiahui-server//zhuangxiufuwu.kl?method=queryProjectFuWuZhong";
        }
        RequestParams params = new RequestParams(url);
        // The userId comes from shared preferences rather than the intent, so the list belongs to
        // whoever is signed in.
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
                    JSONObject json1 = null;
                    try {
                        json1 = new JSONObject(result);
                        String state = json1.getString("status");
                        // Only "Y" counts as success; a body without a "status" key makes
                        // getString throw JSONException, which is caught and printed.
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitServiceCheckingModel model = gson.fromJson(result, FitServiceCheckingModel.class);
                            list = model.getData();
                            // Example: childPosition 2 reads list.get(0).get(2), and a mark of "9"
                            // there makes mark 9. An empty or too-short first group throws
                            // IndexOutOfBoundsException and a non-numeric mark throws
                            // NumberFormatException; only JSONException is caught in this block.
                            mark = Integer.parseInt(list.get(0).get(childPosition).getMark());
                            Log.e("666", "markF:" + mark);
                            // The refreshed code is handed on under the same "markGZ" key that
                            // onCreate read it from.
                            rebuildAtStage("markGZ", mark);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("666", "完成");
            }
        });
    }

    /**
     * Besides finding the refresh layout, this fills the installment labels. With a zonge of
     * 10000, tv_money2, tv_money5 and tv_money7 show ￥3000.0 and tv_money9 shows ￥1000.0, so the
     * four parts add up to the whole total; float concatenation keeps the trailing .0.
     */
    private void initView() {
        refresh_gongzhang = (CircleRefreshLayout) findViewById(R.id.refresh_gongzhang);
        // "zonge" must parse as a float; Float.parseFloat throws on null or non-numeric text.
        zonge = Float.parseFloat(getIntent().getStringExtra("zonge"));
        tv_money2.setText("￥"+(zonge * 3 / 10));
        tv_money5.setText("￥"+(zonge * 3 / 10));
        tv_money7.setText("￥"+(zonge * 3 / 10));
        tv_money9.setText("￥"+(zonge / 10));
        yygzId=getIntent().getStringExtra("yygzId");
        Log.e("666","yygzId:"+yygzId);
        // showTime sends yygzId, so it is called only after the extra has been stored.
        showTime();
    }

    /**
     * Loads the project's step dates and the foreman's name by yygzId. On status "Y" it fills
     * tv_time through tv_time10 in step order, plus tv_name; any other status or an error leaves
     * the layout's text. onClick later copies tv_time2, tv_time5, tv_time7 and tv_time9 into the
     * payment intents, so a click before this response arrives sends whatever text those views
     * hold at that moment.
     */
    private void showTime() {
        RequestParams param = new RequestParams("http://203.0.113.10/yunjiahui-server//zhuangxiugongsi.kl?method=waibaoGongzhangXiangmuxiangqing");
        param.addQueryStringParameter("yygzid",yygzId);
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result!=null){
                        JSONObject jsonObject=new JSONObject(result);
                        String status = jsonObject.getString("status");
                        if ("Y".equals(status)){
                            Gson gson=new Gson();
                            GZProjectDtailModel model=gson.fromJson(result,GZProjectDtailModel.class);
                            tv_time.setText(model.getData().getDingdanTime());
                            tv_time1.setText(model.getData().getBaojiaTime());
                            tv_time2.setText(model.getData().getYiqiTime());
                            tv_time3.setText(model.getData().getBeginTime());
                            tv_time4.setText(model.getData().getSdTime());
                            tv_time5.setText(model.getData().getErqiTime());
                            tv_time6.setText(model.getData().getNmTime());
                            tv_time7.setText(model.getData().getSanqiTime());
                            tv_time8.setText(model.getData().getYqTime());
                            tv_time9.setText(model.getData().getSiqiTime());
                            tv_time10.setText(model.getData().getJgTime());
                            tv_name.setText(model.getData().getYygz().getName());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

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

    /**
     * Paints the progress column for the current mark. Each case gives the current and later step
     * icons their pending images and clears the later status labels, writing a status word only
     * around the step that mark points at. Icons and labels before that step keep their layout
     * defaults. Codes 3 and 4 produce identical output, and any code not listed, such as 99,
     * changes nothing.
     */
    private void initData() {
        Log.e("666", "mark:" + mark);
        switch (mark) {
            case 3:
                iv_image3.setBackgroundResource(R.mipmap.lc_kaishi_fuwu_false);
                iv_image4.setBackgroundResource(R.mipmap.lyj_tshuidian);
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state3.setText("未开始");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                break;
            case 4:
                iv_image3.setBackgroundResource(R.mipmap.lc_kaishi_fuwu_false);
                iv_image4.setBackgroundResource(R.mipmap.lyj_tshuidian);
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state3.setText("未开始");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                break;
            case 5:
                iv_image4.setBackgroundResource(R.mipmap.lyj_tshuidian);
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state3.setText("服务中");
                tv_order_state4.setText("未开始");
                tv_order_state5.setText("");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                break;
            case 6:
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state4.setText("待确认");
                tv_order_state5.setText("");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                break;
            // Example: mark 7 sets icons 5 to 10 to their pending images, writes 服务中 in
            // tv_order_state4 and 未支付 in tv_order_state5, and blanks labels 6 to 10.
            case 7:
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state4.setText("服务中");
                tv_order_state5.setText("未支付");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                break;
            case 8:
                iv_image6.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state5.setText("已完成");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                break;
            case 9:
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state6.setText("待确认");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                break;
            case 10:
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state6.setText("服务中");
                tv_order_state7.setText("未支付");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                break;
            case 11:
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state7.setText("已完成");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                break;
            case 12:
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state8.setText("待确认");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                break;
            case 13:
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state8.setText("服务中");
                tv_order_state9.setText("未支付");
                tv_order_state10.setText("");
                break;
            // 14 is the only case that uses lc_jiqi_kuan instead of its _false form, for
            // iv_image9, and marks both labels 8 and 9 as 已完成.
            case 14:
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan);
                iv_image10.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state8.setText("已完成");
                tv_order_state9.setText("已完成");
                tv_order_state10.setText("");
                break;
            // 98 sets only the last label and changes no icon.
            case 98:
                tv_order_state10.setText("待确认");
                break;
        }
    }

    /**
     * Built with the no-argument constructor while the activity is created on the UI thread, so
     * handleMessage runs there and may touch views. Message 1 comes from the refresh worker
     * started in initEvent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    refreshMark();
                    // finishRefreshing runs right after the request is posted, so the indicator
                    // stops before the new stage arrives; the updated mark lands later in
                    // onSuccess.
                    refresh_gongzhang.finishRefreshing();
                    break;
            }
        }
    };

    /**
     * Each pull starts a new single-thread executor whose task waits 2000 ms and then posts
     * message 1 to handler, which calls refreshMark. shutdown() is called at once; it still lets
     * the queued task run, and the thread ends after that one task.
     */
    private void initEvent() {
        refresh_gongzhang.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {

            }

            @Override
            public void refreshing() {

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

    /**
     * Sends each click to a screen chosen by view id. Most step rows open their screen only once
     * mark has reached that step and pass a stage code as a string extra; rows for steps not yet
     * reached do nothing. Return, submit, quote, first installment and start-service always
     * respond.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.rl_submit_order, R.id.rl_shuidian_shigong,
            R.id.rl_nimu_shigong, R.id.rl_youqi_shigong, R.id.rl_order_finish, R.id.rl_order_baojia, R.id.rl_yiqi_kuan,
            R.id.rl_start_service, R.id.rl_erqi_kuan, R.id.rl_sanqi_kuan, R.id.rl_siqi_kuan, 2131624462})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.rl_submit_order:
                Intent inten9 = new Intent(mContext,OrderDetailAy_gongzhang1.class);
                // "200" is passed as the childPosition extra, and the project id goes under the
                // lowercase key "yygzid".
                inten9.putExtra("childPosition","200");
                inten9.putExtra("yygzid",yygzId);
                startActivity(inten9);
                break;
            case R.id.rl_shuidian_shigong:
                // Codes 6 and 7 are passed as they are; any later code is sent as "7" with state
                // "shuidian", and codes below 6 open nothing.
                if (mark == 6) {
                    Intent intent2 = new Intent(mContext, ShuiDianBuildDetailAy.class);
                    intent2.putExtra("mark", "6");
                    startActivity(intent2);
                } else if (mark == 7) {
                    Intent intent2 = new Intent(mContext, ShuiDianBuildDetailAy.class);
                    intent2.putExtra("mark", "7");
                    startActivity(intent2);
                } else if (mark > 7) {
                    Intent intent2 = new Intent(mContext, ShuiDianBuildDetailAy.class);
                    intent2.putExtra("mark", "7");
                    intent2.putExtra("state", "shuidian");
                    startActivity(intent2);
                }
                break;
            case R.id.rl_nimu_shigong:
                // Same pattern one phase later: 9 and 10 pass through, later codes send "10" with
                // state "nimu", and lower codes open nothing.
                if (mark == 9) {
                    Intent intent4 = new Intent(mContext, ShuiDianBuildDetailAy.class);
                    intent4.putExtra("mark", "9");
                    startActivity(intent4);
                } else if (mark == 10) {
                    Intent intent4 = new Intent(mContext, ShuiDianBuildDetailAy.class);
                    intent4.putExtra("mark", "10");
                    startActivity(intent4);
                } else if (mark > 10) {
                    Intent intent4 = new Intent(mContext, ShuiDianBuildDetailAy.class);
                    intent4.putExtra("mark", "10");
                    intent4.putExtra("state", "nimu");
                    startActivity(intent4);
                }
                break;
            case R.id.rl_youqi_shigong:
                if (mark == 12) {
                    Intent intent6 = new Intent(mContext, ShuiDianBuildDetailAy.class);
                    intent6.putExtra("mark", "12");
                    startActivity(intent6);
                } else if (mark == 13) {
                    Intent intent6 = new Intent(mContext, ShuiDianBuildDetailAy.class);
                    intent6.putExtra("mark", "13");
                    startActivity(intent6);
                } else if (mark > 13) {
                    Intent intent6 = new Intent(mContext, ShuiDianBuildDetailAy.class);
                    intent6.putExtra("mark", mark + "");
                    intent6.putExtra("state", "youqi");
                    startActivity(intent6);
                }
                break;

            case R.id.rl_order_finish:
                // Opens only from 98 up, which includes 99, the code refreshMark uses to pick the
                // finished-projects query.
                if (mark >= 98) {
                    Intent intent8 = new Intent(mContext, OrderFinishedAy.class);
                    intent8.putExtra("mark", mark + "");
                    intent8.putExtra("yygzId",yygzId);
                    startActivity(intent8);
                }
                break;
            case R.id.rl_order_baojia:
                Intent i=new Intent(mContext,BaojiaChooseList_gongzhang.class);
                startActivity(i);
                break;
            // Opens whatever mark is, always as stage "4" with orderId "1", 30% of zonge and the
            // tv_time2 date; unlike the later installments, no yygzId is sent.
            case R.id.rl_yiqi_kuan:
                Intent intent = new Intent(mContext, JiQiKuanAy.class);
                intent.putExtra("mark", "4");
                intent.putExtra("money", zonge * 3 / 10 + "");
                intent.putExtra("zonge",zonge+"");
                intent.putExtra("time",tv_time2.getText().toString());
                intent.putExtra("orderId","1");
                startActivity(intent);
                break;
            case R.id.rl_start_service:
                Intent intent1 = new Intent(mContext, ServiceStateAy.class);
                // Codes 5 and above open the service screen as "5", and anything lower opens it as
                // "4".
                if (mark > 4) {
                    intent1.putExtra("mark", "5");
                } else {
                    intent1.putExtra("mark", "4");
                }
                startActivity(intent1);
                break;
            case R.id.rl_erqi_kuan:
                // mark 7 opens the second installment with code "7", 8 and up send "8", and lower
                // marks open nothing. Example: a zonge of 10000 sends money "3000.0" and zonge
                // "10000.0".
                if (mark == 7) {
                    Intent intent3 = new Intent(mContext, JiQiKuanAy.class);
                    intent3.putExtra("mark", mark + "");
                    intent3.putExtra("money", zonge * 3 / 10 + "");
                    intent3.putExtra("zonge",zonge+"");
                    intent3.putExtra("yygzId",yygzId);
                    intent3.putExtra("time",tv_time5.getText().toString());
                    intent3.putExtra("orderId","2");
                    startActivity(intent3);
                } else if (mark >= 8) {
                    Intent intent2 = new Intent(mContext, JiQiKuanAy.class);
                    intent2.putExtra("mark", "8");
                    intent2.putExtra("money", zonge * 3 / 10 + "");
                    intent2.putExtra("zonge",zonge+"");
                    intent2.putExtra("yygzId",yygzId);
                    intent2.putExtra("time",tv_time5.getText().toString());
                    intent2.putExtra("orderId","2");
                    startActivity(intent2);
                }
                break;
            case R.id.rl_sanqi_kuan:
                // The code sent is offset from mark: mark 10 sends 10 + 2 = "12", any later mark
                // sends "13", and lower marks open nothing.
                if (mark == 10) {
                    Intent intent5 = new Intent(mContext, JiQiKuanAy.class);
                    intent5.putExtra("mark", (mark + 2) + "");
                    intent5.putExtra("money", zonge * 3 / 10 + "");
                    intent5.putExtra("zonge",zonge+"");
                    intent5.putExtra("yygzId",yygzId);
                    intent5.putExtra("time",tv_time7.getText().toString());
                    intent5.putExtra("orderId","3");
                    startActivity(intent5);
                } else if (mark > 10) {
                    Intent intent2 = new Intent(mContext, JiQiKuanAy.class);
                    intent2.putExtra("mark", "13");
                    intent2.putExtra("money", zonge * 3 / 10 + "");
                    intent2.putExtra("zonge",zonge+"");
                    intent2.putExtra("yygzId",yygzId);
                    intent2.putExtra("time",tv_time7.getText().toString());
                    intent2.putExtra("orderId","3");
                    startActivity(intent2);
                }
                break;
            case R.id.rl_siqi_kuan:
                // Offset again: mark 13 sends 13 + 10 = "23" and later marks send "24". This row
                // pays 10% of zonge, for example "1000.0" on a total of 10000, which matches
                // tv_money9.
                if (mark == 13) {
                    Intent intent7 = new Intent(mContext, JiQiKuanAy.class);
                    intent7.putExtra("mark", (mark + 10) + "");
                    intent7.putExtra("money", zonge / 10 + "");
                    intent7.putExtra("zonge",zonge+"");
                    intent7.putExtra("yygzId",yygzId);
                    intent7.putExtra("time",tv_time9.getText().toString());
                    intent7.putExtra("orderId","4");
                    startActivity(intent7);
                } else if (mark > 13) {
                    Intent intent2 = new Intent(mContext, JiQiKuanAy.class);
                    intent2.putExtra("mark", "24");
                    intent2.putExtra("money", zonge / 10 + "");
                    intent2.putExtra("zonge",zonge+"");
                    intent2.putExtra("yygzId",yygzId);
                    intent2.putExtra("time",tv_time9.getText().toString());
                    intent2.putExtra("orderId","4");
                    startActivity(intent2);
                }
                break;
        }
    }
}
