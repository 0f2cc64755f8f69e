/*
 * Shows the progress of one house-inspection order together with the inspector's profile. onCreate
 * reads the status code mark from the markYF extra. It then asks the server for the inspector
 * named by the yanfangshiid extra, and initData sets the step icons and labels from mark. A
 * pull-to-refresh gesture and a return to the screen through onRestart both call refreshMark.
 * refreshMark fetches the user's in-progress orders, re-reads this order's mark and passes it to
 * rebuildAtStage. Clicks open follow-up screens, some gated by how far mark has advanced, and the
 * profile screen opens only once the inspector JSON has arrived.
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
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.YanFangPersonDetail;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.CheckHouseResultAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.PingTaiCheckAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;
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
 * 验房服务中的我的订单
 */
@ContentView(R.layout.lc_ac_my_order_detail_yanfang)
public class MyOrderDetailCheckHouseAy extends BaseActivity {
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.iv_touxiang)
    private ImageView iv_touxiang;
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.iv_image1)
    private ImageView iv_image1;
    @ViewInject(R.id.iv_image2)
    private ImageView iv_image2;
    @ViewInject(R.id.iv_image3)
    private ImageView iv_image3;
    @ViewInject(R.id.tv_star_level)
    private TextView tv_star_level;
    @ViewInject(R.id.tv_sign_num)
    private TextView tv_sign_num;
    @ViewInject(R.id.tv_order_state)
    private TextView tv_order_state;
    @ViewInject(R.id.tv_order_state1)
    private TextView tv_order_state1;
    @ViewInject(R.id.tv_order_state2)
    private TextView tv_order_state2;
    @ViewInject(R.id.tv_order_state3)
    private TextView tv_order_state3;
    //该条验房订单的位置
    private int childPosition;
    //验房服务的状态参数
    private int mark;
    //验房的id
    private String checkHouseId;
    //上下文
    private Context mContext;
    //获取到的装修服务的数据容器
    private List<List<FitServiceCheckingModel.DataBean>> list = new ArrayList<>();
    //下拉刷新控件
    private CircleRefreshLayout refresh_yanfang;
    //验房师信息，点头像时传给验房师详情
    private JSONObject yanfangshi;
    /**
     * Built with no Looper argument while the activity is constructed, so it handles messages on
     * the main thread. That lets message 1, sent from the refresh worker thread, touch views
     * safely. finishRefreshing runs right after the request is sent, not when its answer comes
     * back.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                case 1:
                    //获取服务器中最新的mark数据
                    refreshMark();
                    refresh_yanfang.finishRefreshing();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //获取验房界面传递过来的数据
        Intent intent = getIntent();
        // Integer.parseInt throws if markYF is missing or not numeric, so the opening screen must
        // always send it as a numeric string.
        mark = Integer.parseInt(intent.getStringExtra("markYF"));
        Log.e("666","mark:" + mark);
        // initView must run before initEvent, because initEvent attaches the listener to
        // refresh_yanfang, which stays null until it is found here.
        initView();
        // The request is asynchronous, so the inspector's name, photo and counts, and the
        // yanfangshi field, are filled in later, after onCreate has returned.
        xinxiShow();
        initData();
        initEvent();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        //获取服务器中最新的mark数据
        refreshMark();
    }

    /**
     * 获取服务器中最新的mark数据
     */
    private void refreshMark() {
        /**
         *  获取订单数据，用以改变界面显示（按照订单服务进度显示不同的界面）:进行中的订单相关
         */
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//zhuangxiufuwu.kl?method=queryProjectFuWuZhong");
        // The user id comes from shared preferences, and the answer is parsed by Gson into a list
        // of lists of DataBean.
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext,"userId"));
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
                Log.e("666","result:" + result);
                JSONObject jsonObject = null;
                if (result != null) {
                    try {
                        jsonObject = new JSONObject(result);
                        // getString throws JSONException when status is absent; the catch below
                        // then leaves mark and the screen unchanged.
                        String state = jsonObject.getString("status");
                        if("Y".equals(state)){
                            Gson gson = new Gson();
                            FitServiceCheckingModel fitServiceCheckingModel = gson.fromJson(result, FitServiceCheckingModel.class);
                            list =  fitServiceCheckingModel.getData();
                            // This local hides the field of the same name: the position comes from
                            // shared preferences under childPosition, not from the intent value
                            // that initData stored in the field.
                            int childPosition = SharedUtil.getInt(mContext,"childPosition");
                            // Index 5 selects the sixth inner list. For example, a stored
                            // childPosition of 2 whose entry has mark "4" sets mark to 4.
                            mark = Integer.parseInt(list.get(5).get(childPosition).getMark());
                            Log.e("666","mark:" + mark);
                            // The fresh mark goes to rebuildAtStage under markYF, the same key
                            // onCreate reads.
                            rebuildAtStage("markYF", mark);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","错误");
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
            @Override
            public void onFinished() {
            }
        });
    }
    private void initView() {
        refresh_yanfang = (CircleRefreshLayout) findViewById(R.id.refresh_yanfang);
    }
    /**
     * 验房师信息展示
     */
    private void xinxiShow() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//yanfang.kl?method=queryYanfangshi");
        // The inspector id is sent as a body parameter named userid, with its value taken from the
        // yanfangshiid extra.
        params.addBodyParameter("userid", getIntent().getStringExtra("yanfangshiid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("Y".equals(jsonObject.getString("status"))) {
                        // Kept in a field so that a tap on iv_touxiang can copy the profile fields
                        // into the detail screen.
                        yanfangshi = jsonObject.getJSONObject("data");
                        tv_name.setText(yanfangshi.optString("name"));
                        // The avatar is loaded by appending the inspector's photoid to the image
                        // endpoint as the imageid query value.
                        UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + yanfangshi.optString("photoid"), iv_touxiang, null);
                        tv_star_level.setText("专业:" + yanfangshi.optString("zhuanye") + "星");
                        tv_sign_num.setText(yanfangshi.optString("qianyue") + "次签约");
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
     * 加载该界面所有数据
     */
    private void initData() {
        Intent intent = getIntent();
        // The row position arrives as a string extra and is parsed here; a missing or non-numeric
        // value throws.
        childPosition = Integer.parseInt(intent.getStringExtra("childPosition"));
        //获取验房id
        checkHouseId = getIntent().getStringExtra("yanfangId");
        // Only marks 3, 4 and 98 change the layout, and any other value keeps the layout defaults.
        // At 3 both later step icons are dimmed. At 4 only the last icon is dimmed and step 2
        // reads 开始服务. At 98 step 3 reads 待确认.
        switch(mark){
            case 3:
                //平台已通过验房公司（确认进度）
                iv_image2.setBackgroundResource(R.mipmap.lc_kaishi_fuwu_false);
                iv_image3.setBackgroundResource(R.mipmap.lc_dingdan_false);
                break;
            case 4:
                //改变为服务中状态
                iv_image3.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state2.setText("开始服务");
                tv_order_state3.setText("");
                break;
            case 98:
                //待确认（待客户确认）
                tv_order_state3.setText("待确认");
                break;
        }
    }
    /**
     * 加载该界面的事件
     */
    private void initEvent() {
        //下拉刷新事件
        refresh_yanfang.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {
            }
            @Override
            public void refreshing() {
                //子线程中等待两秒后刷新
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The two-second wait runs off the main thread. After it, message 1
                            // makes handler call refreshMark and stop the spinner.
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
     * 该界面的所有点击事件
     * @param view
     */
    @Event(value = {R.id.ib_return,R.id.rl_submit_order,R.id.rl_start_service,R.id.rl_service_finish,R.id.rl_pingtai_check,R.id.btn_feedback,R.id.iv_touxiang},type = View.OnClickListener.class)
    private void onClick(View view){
        switch(view.getId()){
            case R.id.ib_return:
                finish();
                break;
            case R.id.rl_submit_order:
                //1、查看平台进度（验房进度）
                Intent intent4 = new Intent(mContext,OrderDetailAy_yanfang.class);
                // The position is passed on as a string, matching how this screen itself received
                // it.
                intent4.putExtra("childPosition",childPosition+"");
                startActivity(intent4);
                break;
            case R.id.rl_start_service:
                // The start-service screen opens only at mark 4 or above, so lower stages ignore
                // the tap. It receives the current mark as a string and the biaozhi tag
                // checkhouse.
                if(mark>=4){
                    //验房开始
                    Intent intent = new Intent(mContext,StartServiceAy.class);
                    intent.putExtra("biaozhi","checkhouse");
                    intent.putExtra("mark",mark+"");
                    startActivity(intent);
                }
                break;
            case R.id.rl_pingtai_check:
                //2、进入客服研访界面(平台回电项目研访)
                Intent intent5 = new Intent(mContext,PingTaiCheckAy.class);
                startActivity(intent5);
                break;
            case R.id.iv_touxiang:
                // yanfangshi stays null until xinxiShow succeeds, so taps on the avatar before
                // then do nothing.
                if (yanfangshi != null) {
                    //验房师详情
                    Intent intent6 = new Intent(mContext, YanFangPersonDetail.class);
                    // Each of the ten profile fields is copied into the intent under the same key
                    // it has in the server JSON.
                    for (String key : new String[]{"name", "photoid", "qianyue", "zhuanye", "goutong", "fuwu", "quyu", "gongzuonianxian", "gongsi", "zishu"}) {
                        intent6.putExtra(key, yanfangshi.optString(key));
                    }
                    intent6.putExtra("yanfangshiid", getIntent().getStringExtra("yanfangshiid"));
                    intent6.putExtra("position", "0");
                    startActivity(intent6);
                }
                break;
            case R.id.rl_service_finish:
                // The result screen opens only at mark 98 or above, with mark as a string and the
                // checkHouseId read in initData.
                if(mark>=98){
                    //4、验房完成，进入验房结果界面
                    Intent intent3 = new Intent(mContext,CheckHouseResultAy.class);
                    intent3.putExtra("mark",mark+"");
                    intent3.putExtra("checkHouseId",checkHouseId);
                    startActivity(intent3);
                }
                break;
        }
    }
}
