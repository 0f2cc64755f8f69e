/*
 * Shows one package renovation order as a chain of stages, driven by an integer stage code `mark`
 * that starts from the "markZX" intent extra. onCreate reads the extras, then initData resets the
 * icons and status texts of every stage after the current one. It then calls timeShow, which
 * fetches the order's amounts and stage times, fills the money and time views, and stores the four
 * installment amounts, the total and the payment times in fields. A pull-to-refresh waits two
 * seconds on a worker thread and posts to the handler, which calls refreshMark to re-read `mark`
 * from the server. onClick reads `mark`, `qiKuan`, `zonge`, the payment times and `ddId` to pick
 * which detail screen to open and which extras to send.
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
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.DesignPersonDetailAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.usermypg.model.TaoCanProjectDetailModel;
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

@ContentView(R.layout.lc_ac_my_order_detai_taocan)
public class MyOrderDetaiTaoCanAy extends BaseActivity {
    /**
     * Stage icons, ordered along the order's progress; initData swaps the icons of stages later
     * than `mark` to the *_false or lyj_t* drawables.
     */
    @ViewInject(R.id.iv_image)//订单图标
    private ImageView iv_image;
    @ViewInject(R.id.iv_image1) //报价、设计销量
    private ImageView iv_image1;
    @ViewInject(R.id.iv_image2)
    private ImageView iv_image2;
    @ViewInject(R.id.iv_image3)
    private ImageView iv_image3;
    @ViewInject(R.id.iv_image4)
    private ImageView iv_image4;
    @ViewInject(R.id.iv_image5)
    private ImageView iv_image5;
    @ViewInject(R.id.iv_image6)
    private ImageView iv_image6;
    @ViewInject(R.id.iv_image7)
    private ImageView iv_image7;
    /**
     * The field is named iv_iamge8 but is bound to R.id.iv_image8; initData uses it for the eighth
     * stage icon.
     */
    @ViewInject(R.id.iv_image8)
    private ImageView iv_iamge8;
    @ViewInject(R.id.iv_image9)
    private ImageView iv_image9;
    @ViewInject(R.id.iv_image10)
    private ImageView iv_image10;
    @ViewInject(R.id.iv_image11)
    private ImageView iv_image11;

    /**
     * Per-stage status texts; initData writes the current stage's text, such as "待确认" or "服务中",
     * and sets every later stage's text to "".
     */
    @ViewInject(R.id.tv_order_state)//订单消息
    private TextView tv_order_state;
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
    @ViewInject(R.id.tv_order_state8)
    private TextView tv_order_state8;
    @ViewInject(R.id.tv_order_state9)
    private TextView tv_order_state9;
    @ViewInject(R.id.tv_order_state10)
    private TextView tv_order_state10;
    @ViewInject(R.id.tv_order_state11)
    private TextView tv_order_state11;
    /**
     * Always this activity; used as the Context for intents and SharedUtil lookups.
     */
    private Context mContext;
    /**
     * Current stage code, first parsed from the "markZX" extra and later replaced by refreshMark.
     * initData handles 1, 3–16 and 98; any other value leaves the layout as inflated. onClick
     * compares it against fixed thresholds.
     */
    private int mark;
    /**
     * Order id from the "ddId" extra, forwarded to several detail screens. timeShow does not use
     * this field; it reads "ddId" from SharedUtil instead.
     */
    private String ddId;
    /**
     * Order total, first parsed from the "zonge" extra and overwritten by timeShow with the
     * server's zongjine. It is sent as a string extra to the payment screens.
     */
    private float zonge;
    /** 一期至四期款：装修公司报价的金额 */
    private float[] qiKuan = new float[4];
    /**
     * Grouped order entries from refreshMark, indexed first by group and then by position; only
     * group 4 is read, at the saved "childPosition".
     */
    private List<List<FitServiceCheckingModel.DataBean>> list = new ArrayList<>();
    /**
     * Payment times for installments one to four, filled by timeShow and sent as the "time" extra.
     * They stay "" until the response arrives, so a click before that sends an empty time.
     */
    private String timeYi = "";
    private String timeEr = "";
    private String timeSan = "";
    private String timeSi = "";
    /**
     * Static handle on the open instance; onDestroy clears it only when it still points at the
     * instance being destroyed.
     */
    public static MyOrderDetaiTaoCanAy instance = null;
    /**
     * Looked up in initView with findViewById rather than injected; initEvent depends on initView
     * having run first.
     */
    private CircleRefreshLayout refresh_taocan;
    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views and start requests.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent by the refresh worker after its two-second sleep. finishRefreshing runs as
                // soon as refreshMark has queued its request, so the spinner stops before the
                // server answers.
                case 1:
                    refreshMark();
                    refresh_taocan.finishRefreshing();
                    break;

            }
        }
    };
    /**
     * Stage times filled by timeShow; tv_time2, 5, 7 and 9 show the four installment payment
     * times, and the tv_money views beside them show the amounts.
     */
    @ViewInject(R.id.tv_time)//下单时间
    private TextView tv_time;
    @ViewInject(R.id.tv_time1)//报价时间
    private TextView tv_time1;
    @ViewInject(R.id.tv_time2)//支付定金时间
    private TextView tv_time2;
    /**
     * Shows qiKuan[0], the first installment, with a "￥" prefix.
     */
    @ViewInject(R.id.tv_money2)
    private TextView tv_money2;
    @ViewInject(R.id.tv_time3)//开工日期
    private TextView tv_time3;
    @ViewInject(R.id.tv_time4)//交图纸时间
    private TextView tv_time4;
    @ViewInject(R.id.tv_time5)//计算款时间
    private TextView tv_time5;
    /**
     * Shows qiKuan[1], the second installment.
     */
    @ViewInject(R.id.tv_money5)
    private TextView tv_money5;
    @ViewInject(R.id.tv_time6)//水电完工
    private TextView tv_time6;
    @ViewInject(R.id.tv_time7)//计算款时间
    private TextView tv_time7;
    /**
     * Shows qiKuan[2], the third installment.
     */
    @ViewInject(R.id.tv_money7)
    private TextView tv_money7;
    @ViewInject(R.id.tv_time8)//泥木工完工
    private TextView tv_time8;
    @ViewInject(R.id.tv_time9)//最终计算款时间
    private TextView tv_time9;
    /**
     * Shows qiKuan[3], the fourth installment.
     */
    @ViewInject(R.id.tv_money9)
    private TextView tv_money9;
    @ViewInject(R.id.tv_time10)//油漆工完工
    private TextView tv_time10;
    @ViewInject(R.id.tv_time11)//服务完成
    private TextView tv_time11;

    /**
     * The order of calls matters: mark is parsed before initData switches on it, initView sets
     * refresh_taocan before initEvent attaches the listener, and initData ends by starting the
     * timeShow request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        instance = this;
        // The extra must be a decimal integer string. A missing extra or a value such as "7a"
        // throws NumberFormatException and the activity fails to start.
        mark = Integer.parseInt(getIntent().getStringExtra("markZX"));
        initView();
        initData();
        initEvent();
    }

    /**
     * Nothing is reloaded on resume, so a stage change made on another screen appears here only
     * after a pull-to-refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps an older instance that is destroyed late from clearing the
        // reference to a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        refresh_taocan = (CircleRefreshLayout) findViewById(R.id.refresh_taocan);
        // The "zonge" extra is required; Float.parseFloat throws on null or non-numeric text.
        // Example: "30000" gives 30000.0.
        zonge = Float.parseFloat(getIntent().getStringExtra("zonge"));
        ddId = getIntent().getStringExtra("ddId");
    }

    /**
     * Posts the saved userId. When status is "Y", it parses the whole response into
     * FitServiceCheckingModel and takes the new mark from group 4 at the saved childPosition, then
     * calls rebuildAtStage with "markZX". Example: childPosition 2, and that entry's mark is "10",
     * so mark becomes 10.
     */
    private void refreshMark() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//zhuangxiufuwu" +
                ".kl?method=queryProjectFuWuZhong");
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // A null body, or a status other than "Y", leaves mark unchanged. Only
                // JSONException is caught here.
                if (result != null) {
                    try {
                        String state = new JSONObject(result).getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitServiceCheckingModel model = gson.fromJson(result, FitServiceCheckingModel.class);
                            list = model.getData();
                            // Needs at least five groups and a childPosition inside group 4.
                            // Otherwise get throws IndexOutOfBoundsException, which is not caught.
                            int childPosition = SharedUtil.getInt(mContext, "childPosition");
                            mark = Integer.parseInt(list.get(4).get(childPosition).getMark());
                            Log.e("666", "mark:" + mark);
                            rebuildAtStage("markZX", mark);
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

    /**
     * Each case resets only the stages after the current one and writes the status text for the
     * current stage. Example: mark 7 resets icons 5 to 11, sets state4 to "服务中" and state5 to
     * "未支付", and clears states 6 to 11. Cases 1 and 3 do the same thing. Cases 8 and 11 write no
     * current-stage text, and 98 only sets state11.
     */
    private void initData() {
        Log.e("666", "markZX:" + mark);
        switch (mark) {//订单下单
            case 1:
                iv_image2.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image3.setBackgroundResource(R.mipmap.lc_kaishi_fuwu_false);
                iv_image4.setBackgroundResource(R.mipmap.lc_sheji_xiaoguo_false);
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lyj_tshuidian);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state2.setText("");
                tv_order_state3.setText("");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                tv_order_state11.setText("");
                break;
            case 3://报价
                iv_image2.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image3.setBackgroundResource(R.mipmap.lc_kaishi_fuwu_false);
                iv_image4.setBackgroundResource(R.mipmap.lc_sheji_xiaoguo_false);
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lyj_tshuidian);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state2.setText("");
                tv_order_state3.setText("");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                tv_order_state11.setText("");
                break;
            case 4://待确认开工
                iv_image3.setBackgroundResource(R.mipmap.lc_kaishi_fuwu_false);
                iv_image4.setBackgroundResource(R.mipmap.lc_sheji_xiaoguo_false);
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lyj_tshuidian);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state3.setText("");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                tv_order_state11.setText("");
                break;
            case 5://待确认定稿
                iv_image4.setBackgroundResource(R.mipmap.lc_sheji_xiaoguo_false);
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lyj_tshuidian);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state3.setText("待确认开始");
                tv_order_state4.setText("");
                tv_order_state5.setText("");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                tv_order_state11.setText("");
                break;
            case 6://待支付机器款
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lyj_tshuidian);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state4.setText("待确认");
                tv_order_state5.setText("");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                tv_order_state11.setText("");
                break;
            case 7://服务中
                iv_image5.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image6.setBackgroundResource(R.mipmap.lyj_tshuidian);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state4.setText("服务中");
                tv_order_state5.setText("未支付");
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                tv_order_state11.setText("");
                break;
            case 8:
                iv_image6.setBackgroundResource(R.mipmap.lyj_tshuidian);
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state6.setText("");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                tv_order_state11.setText("");
                break;
            case 9://待确认水电
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state6.setText("待确认");
                tv_order_state7.setText("");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                tv_order_state11.setText("");
                break;
            case 10://水电中
                iv_image7.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state6.setText("服务中");
                tv_order_state7.setText("未支付");
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                tv_order_state11.setText("");
                break;
            case 11:
                iv_iamge8.setBackgroundResource(R.mipmap.lyj_tnimu);
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state8.setText("");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                tv_order_state11.setText("");
                break;

            case 12://待确认泥木
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state8.setText("待确认");
                tv_order_state9.setText("");
                tv_order_state10.setText("");
                tv_order_state11.setText("");
                break;
            case 13://泥木中
                iv_image9.setBackgroundResource(R.mipmap.lc_jiqi_kuan_false);
                iv_image10.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);

                tv_order_state8.setText("服务中");
                tv_order_state9.setText("未支付");
                tv_order_state10.setText("");
                tv_order_state11.setText("");
                break;

            case 14:
                iv_image10.setBackgroundResource(R.mipmap.lyj_tyouqi);
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state10.setText("服务中");
                tv_order_state11.setText("");
                break;
            case 15://待确认油漆
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state10.setText("待确认");
                tv_order_state11.setText("");
                break;
            case 16://待确认验收
                iv_image11.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state10.setText("已完成");
                tv_order_state11.setText("");
                break;
            case 98:
                tv_order_state11.setText("待确认");
                break;
            default:
                break;
        }
        // Runs for every mark, including values that hit default, so the amounts and times load in
        // all cases.
        timeShow();
    }

    /**
     * Looks up the order with the "ddId" value from SharedUtil. When status is "Y", it parses
     * TaoCanProjectDetailModel, replaces zonge, fills qiKuan and the money views from the quote,
     * and fills the time views from zxTime.
     */
    private void timeShow() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//zhuangxiugongsi" +
                ".kl?method=xmxq");
        params.addQueryStringParameter("ddid", SharedUtil.getString(mContext, "ddId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null body or a status other than "Y" is ignored. Only JSONException is
                    // caught, so a missing or non-numeric amount makes parseFloat throw past this
                    // handler.
                    if (result != null) {
                        String code = new JSONObject(result).getString("status");
                        if ("Y".equals(code)) {
                            Gson gson = new Gson();
                            TaoCanProjectDetailModel model = gson.fromJson(result, TaoCanProjectDetailModel
                                    .class);
                            TaoCanProjectDetailModel.DataBean.ZxddBjBean bj = model.getData().getZxddBj();
                            zonge = Float.parseFloat(bj.getZongjine());
                            // The arrays are paired by index: je[i] is parsed into qiKuan[i] and
                            // shown in money[i]. Example: yqje "1500" gives qiKuan[0] = 1500.0,
                            // and tv_money2 shows "￥1500.0".
                            String[] je = {bj.getYqje(), bj.getEqje(), bj.getSqje(), bj.getSiqje()};
                            TextView[] money = {tv_money2, tv_money5, tv_money7, tv_money9};
                            for (int i = 0; i < 4; i++) {
                                qiKuan[i] = Float.parseFloat(je[i]);
                                money[i].setText("￥" + qiKuan[i]);
                            }
                            // The payment times are kept in fields as well as shown, because
                            // onClick forwards them as the "time" extra.
                            timeYi = model.getData().getZxTime().getYiqikuanzhifushijian();
                            timeEr = model.getData().getZxTime().getErqikuanzhifushijian();
                            timeSan = model.getData().getZxTime().getSanqikuanzhifushijian();
                            timeSi = model.getData().getZxTime().getSiqikuanzhifushijian();
                            tv_time.setText(model.getData().getZxTime().getDingdanshijian());
                            tv_time1.setText(model.getData().getZxTime().getBaojiashijian());
                            tv_time2.setText(timeYi);
                            tv_time3.setText(model.getData().getZxTime().getKaishifuwu());
                            tv_time4.setText(model.getData().getZxTime().getTuzhishangchuanshijian());
                            tv_time5.setText(timeEr);
                            tv_time6.setText(model.getData().getZxTime().getShuidianshangchuanshijian());
                            tv_time7.setText(timeSan);
                            tv_time8.setText(model.getData().getZxTime().getNimushangchuanshijian());
                            tv_time9.setText(timeSi);
                            tv_time10.setText(model.getData().getZxTime().getYouqishangchuanshijian());
                            tv_time11.setText(model.getData().getZxTime().getFuwuwanchengshijian());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored. On a first-load failure, qiKuan stays all 0.0 and zonge keeps
            // the value from the intent.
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
     * Registers the pull-to-refresh listener; only refreshing does any work.
     */
    private void initEvent() {
        refresh_taocan.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {

            }

            @Override
            public void refreshing() {
                // wait two seconds off the UI thread, then reload the state via the handler
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // After the 2000 ms wait, the message hands control to the main-thread
                            // handler. If the thread is interrupted, no message is sent and
                            // refreshMark does not run.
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

    @Event({R.id.ib_return, R.id.rl_kind_job, R.id.rl_submit_order, R.id.rl_shuidian_shigong, R.id.rl_nimu_shigong, R
            .id.rl_youqi_shigong, R.id.rl_order_finish, R.id.rl_order_baojia, R.id.rl_yiqi_kuan, R.id.rl_start_service,
            R.id.rl_erqi_kuan, R.id.rl_sanqi_kuan, R.id.rl_siqi_kuan, R.id.rl_shangchuan_tuzhi})
    private void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.rl_kind_job:
                startActivity(new Intent(mContext, DesignPersonDetailAy.class));
                break;
            case R.id.rl_submit_order://下单信息
                intent = new Intent(mContext, OrderDetailAy_taocan1.class);
                intent.putExtra("ddId", ddId);
                startActivity(intent);
                break;

            // Mark 9 opens the water-and-electric detail with mark "6". Any mark above 9 opens it
            // with mark "7" and state "shuidian", and a mark below 9 does nothing.
            case R.id.rl_shuidian_shigong://水电施工组信息、机器款支付
                if (mark == 9) {
                    intent = new Intent(mContext, ShuiDianNiMuYouQiBuildTaoCanDetailAy.class);
                    intent.putExtra("mark", "6");
                    startActivity(intent);
                }
                if (mark > 9) {
                    intent = new Intent(mContext, ShuiDianNiMuYouQiBuildTaoCanDetailAy.class);
                    intent.putExtra("mark", "7");
                    intent.putExtra("state", "shuidian");
                    startActivity(intent);
                }

                break;

            // Mark 12 sends "9", mark 13 sends "10", and any higher mark sends "10" with state
            // "nimu".
            case R.id.rl_nimu_shigong://泥木施工组信息
                if (mark == 12) {
                    intent = new Intent(mContext, ShuiDianNiMuYouQiBuildTaoCanDetailAy.class);
                    intent.putExtra("mark", "9");
                    startActivity(intent);
                } else if (mark == 13) {
                    intent = new Intent(mContext, ShuiDianNiMuYouQiBuildTaoCanDetailAy.class);
                    intent.putExtra("mark", "10");
                    startActivity(intent);
                } else if (mark > 13) {
                    intent = new Intent(mContext, ShuiDianNiMuYouQiBuildTaoCanDetailAy.class);
                    intent.putExtra("mark", "10");
                    intent.putExtra("state", "nimu");
                    startActivity(intent);
                }

                break;
            // Mark 15 sends "12", and any higher mark sends "13" with state "youqi".
            case R.id.rl_youqi_shigong://油漆施工组信息
                if (mark == 15) {
                    intent = new Intent(mContext, ShuiDianNiMuYouQiBuildTaoCanDetailAy.class);
                    intent.putExtra("mark", "12");
                    startActivity(intent);
                } else if (mark > 15) {
                    intent = new Intent(mContext, ShuiDianNiMuYouQiBuildTaoCanDetailAy.class);
                    intent.putExtra("mark", "13");
                    intent.putExtra("state", "youqi");
                    startActivity(intent);
                }
                break;
            case R.id.rl_order_baojia://报价信息、设计销量
                intent = new Intent(mContext, BaoJiaDetail_taocan.class);
                startActivity(intent);
                break;
            case R.id.rl_order_finish://验收信息
                // Opens only at mark 98 or above, and passes the current mark and ddId.
                if (mark >= 98) {
                    intent = new Intent(mContext, OrderFinishedAy.class);
                    intent.putExtra("mark", "" + mark);
                    intent.putExtra("ddId", ddId);
                    startActivity(intent);
                }
                break;
            // Opens for any mark. It passes qiKuan[0], zonge, timeYi and orderId "1", but no ddId.
            case R.id.rl_yiqi_kuan://一期款支付
                intent = new Intent(mContext, JiQiKuanAy.class);
                intent.putExtra("mark", "4");
                // A float concatenated to "" keeps its decimal part. Example: 1500.0f becomes
                // "1500.0", and 0.0 before timeShow has answered.
                intent.putExtra("money", "" + qiKuan[0]);
                intent.putExtra("zonge", "" + zonge);
                intent.putExtra("time", timeYi);
                intent.putExtra("orderId", "1");
                startActivity(intent);
                break;
            case R.id.rl_start_service://待确认开工信息
                // Mark 5 opens with mark "3", and any higher mark opens with "4".
                if (mark == 5) {
                    intent = new Intent(mContext, StartServiceAy.class);
                    intent.putExtra("mark", "3");
                    startActivity(intent);
                } else if (mark > 5) {
                    intent = new Intent(mContext, StartServiceAy.class);
                    intent.putExtra("mark", "4");
                    startActivity(intent);
                }

                break;
            case R.id.rl_erqi_kuan:
                // Mark 7 forwards "7" and any higher mark forwards "8". Both send qiKuan[1],
                // timeEr, ddId and orderId "2". The two conditions are exclusive, so at most one
                // screen opens.
                if (mark == 7) {
                    intent = new Intent(mContext, JiQiKuanAy.class);
                    intent.putExtra("mark", mark + "");
                    intent.putExtra("money", "" + qiKuan[1]);
                    intent.putExtra("zonge", "" + zonge);
                    intent.putExtra("time", timeEr);
                    intent.putExtra("ddId", ddId);
                    intent.putExtra("orderId", "2");
                    startActivity(intent);
                }
                if (mark > 7) {
                    intent = new Intent(mContext, JiQiKuanAy.class);
                    intent.putExtra("mark", "8");
                    intent.putExtra("money", "" + qiKuan[1]);
                    intent.putExtra("zonge", "" + zonge);
                    intent.putExtra("time", timeEr);
                    intent.putExtra("ddId", ddId);
                    intent.putExtra("orderId", "2");
                    startActivity(intent);
                }
                break;
            case R.id.rl_sanqi_kuan:
                // Mark 10 sends "12" and any higher mark sends "13", with qiKuan[2], timeSan and
                // orderId "3".
                if (mark == 10) {
                    intent = new Intent(mContext, JiQiKuanAy.class);
                    intent.putExtra("mark", "12");
                    intent.putExtra("money", "" + qiKuan[2]);
                    intent.putExtra("zonge", "" + zonge);
                    intent.putExtra("time", timeSan);
                    intent.putExtra("ddId", ddId);
                    intent.putExtra("orderId", "3");
                    startActivity(intent);
                }
                if (mark > 10) {
                    intent = new Intent(mContext, JiQiKuanAy.class);
                    intent.putExtra("mark", "13");
                    intent.putExtra("money", "" + qiKuan[2]);
                    intent.putExtra("zonge", "" + zonge);
                    intent.putExtra("time", timeSan);
                    intent.putExtra("ddId", ddId);
                    intent.putExtra("orderId", "3");
                    startActivity(intent);
                }
                break;
            case R.id.rl_siqi_kuan:
                // At mark 13, mark + 10 sends "23"; any higher mark sends "24". Both pass
                // qiKuan[3], timeSi and orderId "4".
                if (mark == 13) {
                    intent = new Intent(mContext, JiQiKuanAy.class);
                    intent.putExtra("mark", "" + (mark + 10));
                    intent.putExtra("money", "" + qiKuan[3]);
                    intent.putExtra("zonge", "" + zonge);
                    intent.putExtra("time", timeSi);
                    intent.putExtra("ddId", ddId);
                    intent.putExtra("orderId", "4");
                    startActivity(intent);
                }
                if (mark > 13) {
                    intent = new Intent(mContext, JiQiKuanAy.class);
                    intent.putExtra("mark", "24");
                    intent.putExtra("money", "" + qiKuan[3]);
                    intent.putExtra("zonge", "" + zonge);
                    intent.putExtra("time", timeSi);
                    intent.putExtra("ddId", ddId);
                    intent.putExtra("orderId", "4");
                    startActivity(intent);
                }
                break;
            case R.id.rl_shangchuan_tuzhi://上传图纸添加日期
                // Both branches forward the current mark unchanged, so any mark of 6 or more opens
                // the drawing-upload screen with its own value; below 6 the click does nothing.
                if (mark == 6) {
                    intent = new Intent(mContext, ShangChuanTuZhiAy.class);
                    intent.putExtra("mark", mark + "");
                    startActivity(intent);
                }
                if (mark > 6) {
                    intent = new Intent(mContext, ShangChuanTuZhiAy.class);
                    intent.putExtra("mark", "" + mark);
                    startActivity(intent);
                }
                break;
        }
    }


}
