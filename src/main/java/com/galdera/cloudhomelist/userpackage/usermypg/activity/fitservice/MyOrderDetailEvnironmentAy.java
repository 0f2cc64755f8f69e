/*
 * Shows the progress of one environment-testing order. onCreate reads mark from the markHJ extra.
 * initData then reads the row position and the test id from the intent, stores the id in shared
 * preferences under huanjianId, and sets the step icons and labels from mark. Pulling down waits
 * two seconds on a worker thread, after which handler calls refreshMark. refreshMark fetches the
 * user's in-progress orders, re-reads this order's mark and passes it to rebuildAtStage. Clicks
 * open follow-up screens, with start-service gated on mark 3 and the result screen on mark 98.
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
import com.galdera.cloudhomelist.userpackage.usermypg.activity.PingTaiCheckAy;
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
 * 环境检测中的我的订单
 */
@ContentView(R.layout.lc_ac_my_order_detail_huanjian)
public class MyOrderDetailEvnironmentAy extends BaseActivity {
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.iv_image1)
    private ImageView iv_image1;
    @ViewInject(R.id.iv_image2)
    private ImageView iv_image2;
    @ViewInject(R.id.iv_image3)
    private ImageView iv_image3;
    @ViewInject(R.id.tv_order_state)
    private TextView tv_order_state;
    @ViewInject(R.id.tv_order_state1)
    private TextView tv_order_state1;
    @ViewInject(R.id.tv_order_state2)
    private TextView tv_order_state2;
    @ViewInject(R.id.tv_order_state3)
    private TextView tv_order_state3;
    //下拉刷新控件
    private CircleRefreshLayout refresh_huanjian;
    //环境检测id
    private String huanjianId;
    //该条我的订单的位置
    private int childPosition;
    //环境检测服务的状态参数
    private int mark;
    //上下文
    private Context mContext;
    //获取到的装修服务的数据容器
    private List<List<FitServiceCheckingModel.DataBean>> list = new ArrayList<>();
    /**
     * Created on the main thread during construction, so message 1 from the refresh worker is
     * handled where views can be changed. The spinner stops as soon as the request is sent, before
     * its reply.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                case 1:
                    //获取服务器中最新的mark数据
                    refreshMark();
                    refresh_huanjian.finishRefreshing();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //获取环境检测界面传递过来的数据
        Intent intent = getIntent();
        // parseInt throws if markHJ is missing or not a numeric string, so the opening screen must
        // always supply it.
        mark = Integer.parseInt(intent.getStringExtra("markHJ"));
        // initView has to come first, because initEvent registers the refresh listener on
        // refresh_huanjian, which is null until it is found here.
        initView();
        initData();
        initEvent();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initView() {
        refresh_huanjian = (CircleRefreshLayout) findViewById(R.id.refresh_huanjian);
    }

    /**
     * 获取服务器中最新的mark数据
     */
    private void refreshMark() {
        /**
         *  获取订单数据，用以改变界面显示（按照订单服务进度显示不同的界面）:进行中的订单相关
         */
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//zhuangxiufuwu.kl?method=queryProjectFuWuZhong");
        // userId is read from shared preferences, and the reply is parsed by Gson into a list of
        // lists of DataBean.
        params.addQueryStringParameter("userId",SharedUtil.getString(mContext,"userId"));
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
                        // A missing status key throws JSONException; the catch below then leaves
                        // mark and the screen as they were.
                        String state = jsonObject.getString("status");
                        if("Y".equals(state)){
                            Gson gson = new Gson();
                            FitServiceCheckingModel fitServiceCheckingModel = gson.fromJson(result, FitServiceCheckingModel.class);
                            list =  fitServiceCheckingModel.getData();
                            // The position used here is the field that initData parsed from the
                            // intent, and index 1 selects the second inner list. For example,
                            // childPosition 0 whose entry has mark "98" sets mark to 98.
                            mark = Integer.parseInt(list.get(1).get(childPosition).getMark());
                            // The new mark is handed to rebuildAtStage under markHJ, the key that
                            // onCreate reads.
                            rebuildAtStage("markHJ", mark);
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
                Log.e("666","完成");
            }
        });
    }

    /**
     * 加载该界面的所有数据
     */
    private void initData() {
        Intent intent = getIntent();
        // A missing or non-numeric childPosition extra throws here; the parsed value later indexes
        // the server list in refreshMark.
        childPosition = Integer.parseInt(intent.getStringExtra("childPosition"));
        //获取环境检测id
        huanjianId = intent.getStringExtra("hjjcId");
        SharedUtil.putString(mContext, "huanjianId", huanjianId);
        Log.e("666","huanjianId:" + huanjianId);
        Log.e("666", "markHJ:" + mark);
        // Only marks 0, 2, 3, 4 and 98 change the layout. For example, mark 2 swaps in the
        // platform icon, dims both later steps and shows 审核未通过. Marks 3 and 4 both show 服务中 on
        // step 2 and differ only in whether iv_image2 is dimmed.
        switch(mark){
            case 0:
                //审核中
                tv_order_state1.setText("审核中");
                break;
            case 2:
                //没有审核通过
                iv_image1.setBackgroundResource(R.mipmap.lyj_tpingtai);
                iv_image2.setBackgroundResource(R.mipmap.lc_kaishi_fuwu_false);
                iv_image3.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state1.setText("审核未通过");
                break;
            case 3:
                //进行中等于3
                iv_image2.setBackgroundResource(R.mipmap.lc_kaishi_fuwu_false);
                iv_image3.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state2.setText("服务中");
                tv_order_state3.setText("");
                break;
            case 4:
                iv_image3.setBackgroundResource(R.mipmap.lc_dingdan_false);
                tv_order_state2.setText("服务中");
                tv_order_state3.setText("");
                break;
            case 98:
                tv_order_state3.setText("待确认完成");
                break;
        }
    }

    /**
     * 加载该界面的所有事件
     */
    private void initEvent() {
        //下拉刷新事件
        refresh_huanjian.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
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
                            // The two-second sleep happens off the main thread, and then message 1
                            // triggers refreshMark through handler.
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
    @Event(value = {R.id.ib_return,R.id.rl_submit_order,R.id.rl_start_service,R.id.rl_service_finish,R.id.rl_pingtai_check,R.id.btn_feedback},type = View.OnClickListener.class)
    private void onClick(View view){
        switch(view.getId()){
            case R.id.ib_return:
                finish();
                break;
            case R.id.rl_submit_order:
                //1、查看平台进度（环境检测进度）
                Intent intent4 = new Intent(mContext,OrderDetailAy_huanjian.class);
                intent4.putExtra("childPosition",childPosition+"");
                // Besides the position, the progress screen gets the test id read in initData.
                intent4.putExtra("hjjcId",huanjianId);
                startActivity(intent4);
                break;
            case R.id.rl_start_service:
                // Opens at mark 3 or above and always sends mark "4" instead of the current value,
                // along with biaozhi huanjian.
                if(mark >=3){
                    //改变为服务中状态
                    Intent intent = new Intent(mContext,StartServiceAy.class);
                    intent.putExtra("biaozhi","huanjian");
                    intent.putExtra("mark","4");
                    startActivity(intent);
                }
                break;
            case R.id.rl_pingtai_check:
                //2、进入客服研访界面(平台回电项目研访)
                Intent intent5 = new Intent(mContext,PingTaiCheckAy.class);
                startActivity(intent5);
                break;
            case R.id.rl_service_finish:
                // The result screen opens only at mark 98 or above and receives mark as a string,
                // but not the test id.
                if(mark>=98){
                    //4、环境检测完成，进入环境检测结果界面
                    Intent intent3 = new Intent(mContext,HuanJianResultAy.class);
                    intent3.putExtra("mark",mark+"");
                    startActivity(intent3);
                }
                break;
        }
    }
}
