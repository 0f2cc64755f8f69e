/*
 * Shows the designer's rendering images as a grid and lets the user confirm that they are
 * finished. initData chooses which confirm endpoint url points to, using the orderFinish extra,
 * and picks which button is visible from the mark extra. It then calls xiaoguoShow to load the
 * shejiTzList images. The confirm button opens a dialog whose OK action calls sure, which posts
 * the stored shejiId to url and closes the page on status "Y". The layout is the same one used by
 * the construction drawing page.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.SheJiXiaoGuoTuAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.SheJiProjectDetailModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 设计师效果图页面
 */

@ContentView(R.layout.lc_ac_design_xiaoguo_tu)
public class DesignXiaoGuoTuAy extends BaseActivity{

    @ViewInject(R.id.btn_sure_finish)
    private Button btn_sure_finish;//确认完成效果图的按钮
    @ViewInject(R.id.btn_yi_finish)
    private Button btn_yi_finish;//已完成效果图的按钮
    @ViewInject(R.id.gv_sheji_xiaoguo_tu)
    private GridView gv_sheji_xiaoguo_tu;//设计的效果图

    /**
     * Created anew by each successful xiaoguoShow reply.
     */
    private SheJiXiaoGuoTuAdapter adapter = null;

    private Context mContext;
    /**
     * Parsed from the mark extra: 6 and 98 show the confirm button, and 7 or any other number
     * shows the finished button.
     */
    private int mark;
    /**
     * This is the default confirm endpoint. initData may swap it before the user can tap confirm,
     * and sure() reads it only at click time.
     */
    private String url = "http://203.0.113.10/yunjiahui-server/" + "/zhuangxiugongsi.kl?" + "method=querenxiaoguotuzi";
    private String orderFinish;
    /**
     * Replaced wholesale by the parsed shejiTzList on a successful load.
     */
    private List<SheJiProjectDetailModel.DataBean.ShejiTzListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initData();
    }

    private void initData() {

        orderFinish = getIntent().getStringExtra("orderFinish");

        // Both null and an empty extra leave url at its default.
        if ("".equals(orderFinish) || null == orderFinish) {
            //为空的时候不做什么处理
        }else {
            // Only the exact value "orderFinish" selects the order-completion endpoint. Any other
            // non-empty value also keeps the default.
            if ("orderFinish".equals(orderFinish)) {
                //如果是点击的订单那边的按钮,改变点击事件请求的接口
                url = "http://203.0.113.10/yunjiahui-server/" + "/zhuangxiugongsi.kl?" + "method=shejidingdanwancheng";
            }
        }

        //判断页面传递过来的标识
        mark = Integer.parseInt(getIntent().getStringExtra("mark"));

        // The 6 and 98 branches are identical, as are 7 and default. Every branch loads the
        // images.
        switch (mark) {
            case 6:
                btn_sure_finish.setVisibility(View.VISIBLE);
                btn_yi_finish.setVisibility(View.GONE);
                xiaoguoShow();
                break;
            case 7:
                btn_sure_finish.setVisibility(View.GONE);
                btn_yi_finish.setVisibility(View.VISIBLE);
                xiaoguoShow();
                break;
            case 98:
                btn_sure_finish.setVisibility(View.VISIBLE);
                btn_yi_finish.setVisibility(View.GONE);
                xiaoguoShow();
                break;
            default:
                btn_sure_finish.setVisibility(View.GONE);
                btn_yi_finish.setVisibility(View.VISIBLE);
                xiaoguoShow();
                break;
        }
    }

    /**
     * 监听事件
     * @param v 控件的id
     */
    @Event(type = View.OnClickListener.class,
            value = {R.id.ib_return, R.id.btn_sure_finish})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure_finish:
                //确认完成
                final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
                dlg.show();
                // Sized after show() using integer maths: three quarters of the screen width and
                // two fifths of its height, for example 810×768 on a 1080×1920 screen.
                dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext)*3/4, WindowsUtils.getScreenHeight(mContext)*2/5);
                Window window = dlg.getWindow();
                // 设置窗口里的布局
                window.setContentView(R.layout.lc_dialog_click4);
                TextView tv_shang = (TextView) window.findViewById(R.id.tv_shang);
                TextView tv_xia = (TextView) window.findViewById(R.id.tv_xia);
                tv_shang.setText("请认真确认设计师是否完成");
                tv_xia.setText("一旦确认完成不可修改!");
                // 确认按钮
                Button ok = (Button) window.findViewById(R.id.sure);
                // 取消按钮
                Button cancel = (Button) window.findViewById(R.id.cancel);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The post runs asynchronously, so the dialog closes immediately, whatever
                        // the server later answers.
                        sure();
                        dlg.cancel();
                    }
                });
                // 为取消按钮添加事件
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dlg.cancel();
                    }
                });
                break;

        }
    }

    /**
     * 确认完成效果图
     */
    private void sure () {

        // url is whichever endpoint initData chose, so the same dialog either confirms the
        // renderings or completes the design order.
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("shejiid", SharedUtil.getString(this, "shejiId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        //成功返回
                        JSONObject object = new JSONObject(s);
                        String status = object.getString("status");
                        // On "Y" the buttons switch to the finished state and the page closes. Any
                        // other status changes nothing and shows no message.
                        if ("Y".equals(status)) {
                            btn_sure_finish.setVisibility(View.GONE);
                            btn_yi_finish.setVisibility(View.VISIBLE);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Only a transport error shows this toast. Non-"Y" replies are silent.
                Toast.makeText(mContext, "确认失败,请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 显示效果图
     */
    private void xiaoguoShow() {
        // Sends the same two ids as the construction drawing page to the project detail endpoint,
        // but reads the rendering list instead.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/" + "/shejishi.kl?" + "method=xiangmuxiangqing");
        params.addQueryStringParameter("userid", SharedUtil.getString(DesignXiaoGuoTuAy.this, "shejishiId"));
        params.addQueryStringParameter("shejiid", SharedUtil.getString(DesignXiaoGuoTuAy.this, "shejiId"));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    if (s != null) {
                        //成功返回
                        JSONObject object = new JSONObject(s);
                        String status = object.getString("status");
                        if ("Y".equals(status)) {
                            //解析数据
                            SheJiProjectDetailModel sheJiProjectDetailModel = new Gson().fromJson(s, SheJiProjectDetailModel.class);
                            // Only the grid is filled here. Unlike the construction drawing page,
                            // no title or description text is set from the reply.
                            list = sheJiProjectDetailModel.getData().getShejiTzList();
                            adapter = new SheJiXiaoGuoTuAdapter(mContext);
                            adapter.setDatas(list);
                            gv_sheji_xiaoguo_tu.setAdapter(adapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Load failures are ignored and leave the grid empty.
            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }



}
