/*
 * Shows the designer's construction drawings as a grid and lets the user confirm that the drawings
 * are finished. initData sets the title and reads the mark intent extra, which decides whether the
 * confirm or the already-finished button is visible. In every case it calls shigongShow, which
 * loads the project detail and fills the grid and description. Tapping confirm opens a dialog; its
 * OK button calls sure, which posts the stored shejiId and closes the page when the server answers
 * "Y". Both requests read their ids from SharedUtil through mContext.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.SheJiShiGongTuAdapter;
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
 * 设计师施工图页面
 */

@ContentView(R.layout.lc_ac_design_xiaoguo_tu)
public class DesignShiGongTuAy extends BaseActivity{

    @ViewInject(R.id.btn_sure_finish)
    private Button btn_sure_finish;//确认完成
    @ViewInject(R.id.btn_yi_finish)
    private Button btn_yi_finish;//已经完成
    @ViewInject(R.id.tv_title)
    private TextView tv_title;//标题
    @ViewInject(R.id.tv_miaosu)
    private TextView tv_miaosu;//描述
    @ViewInject(R.id.gv_sheji_xiaoguo_tu)
    private GridView gv_sheji_xiaoguo_tu;//施工图

    /**
     * Rebuilt on each successful shigongShow reply and attached to the grid there.
     */
    private SheJiShiGongTuAdapter adapter = null;

    private Context mContext;
    /**
     * Parsed from the mark extra: 9 means not yet confirmed, while 10 and any other number mean
     * already finished.
     */
    private int mark;
    /**
     * Starts empty and is replaced wholesale by the parsed shejiSgList, so the adapter shares the
     * list object taken from the model.
     */
    private List<SheJiProjectDetailModel.DataBean.ShejiSgListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initData, because shigongShow and the dialog both use mContext.
        mContext = this;
        initData();

    }

    private void initData() {
        tv_title.setText("设计施工图");
        //判断页面传递过来的标识
        mark = Integer.parseInt(getIntent().getStringExtra("mark"));
        // Only 9 shows the confirm button. The 10 and default branches are identical, and all
        // three branches load the drawings.
        switch (mark) {
            case 9:
                btn_sure_finish.setVisibility(View.VISIBLE);
                btn_yi_finish.setVisibility(View.GONE);
                shigongShow();
                break;
            case 10:
                btn_sure_finish.setVisibility(View.GONE);
                btn_yi_finish.setVisibility(View.VISIBLE);
                shigongShow();
                break;
            default:
                btn_sure_finish.setVisibility(View.GONE);
                btn_yi_finish.setVisibility(View.VISIBLE);
                shigongShow();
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
                // The size is applied after show() and is computed with integer maths, so a
                // 1080×1920 screen gives a 810×768 dialog.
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
                        // sure() only starts an asynchronous post, so the dialog is cancelled at
                        // once without waiting for the server's reply.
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
     * 确认完成施工图
     */
    private void sure () {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/" + "/zhuangxiugongsi.kl?" + "method=querenshigongtu");
        // Logs the design id being sent at error level under tag 666, reading the same SharedUtil
        // key as the next line.
        Log.e("666", "shejiid:" + SharedUtil.getString(this, "shejiId"));
        params.addQueryStringParameter("shejiid", SharedUtil.getString(this, "shejiId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        //成功返回
                        JSONObject object = new JSONObject(s);
                        String status = object.getString("status");
                        // On "Y" the activity finishes, so the button visibility set just before
                        // it is never seen. Any other status leaves the page open and silent.
                        if ("Y".equals(status)) {
                            btn_sure_finish.setVisibility(View.VISIBLE);
                            btn_yi_finish.setVisibility(View.GONE);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Only a transport failure shows this toast. A reply whose status is not "Y" shows
                // nothing.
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
     * Loads the project detail, sending the stored shejishiId as userid and shejiId as shejiid,
     * and shows its construction drawing list.
     */
    private void shigongShow() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/" + "/shejishi.kl?" + "method=xiangmuxiangqing");
        params.addQueryStringParameter("userid", SharedUtil.getString(DesignShiGongTuAy.this, "shejishiId"));
        params.addQueryStringParameter("shejiid", SharedUtil.getString(DesignShiGongTuAy.this, "shejiId"));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    if (s != null) {
                        //成功返回
                        JSONObject object = new JSONObject(s);
                        // getString throws JSONException when status is missing; that exception,
                        // like any parse failure, is only printed.
                        String status = object.getString("status");
                        if ("Y".equals(status)) {
                            //解析数据
                            SheJiProjectDetailModel sheJiProjectDetailModel = new Gson().fromJson(s, SheJiProjectDetailModel.class);
                            list = sheJiProjectDetailModel.getData().getShejiSgList();
                            // The description is read from the first entry when there is at
                            // least one drawing.
                            if (!list.isEmpty()) {
                                tv_miaosu.setText(list.get(0).getMiaoshu());
                            }
                            // A fresh adapter is created on each successful load and given the
                            // same list instance, then set on the grid, which replaces any earlier
                            // one.
                            adapter = new SheJiShiGongTuAdapter(mContext);
                            adapter.setDatas(list);
                            gv_sheji_xiaoguo_tu.setAdapter(adapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed load leaves the grid empty and the description blank, with no message.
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
