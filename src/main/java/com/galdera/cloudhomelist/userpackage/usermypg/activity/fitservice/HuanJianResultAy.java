/*
 * Shows the picture results of one check and lets the customer confirm that the check is finished.
 * The "mark" intent extra decides whether the confirm bar and button are shown. resultShow then
 * posts the check id saved in SharedUtil under "huanjianId" and fills the grid from the image list
 * in the reply. The confirm button opens a dialog, and only its OK button calls resultSure.
 * resultSure posts the same stored id and closes the screen when the server answers with status Y.
 * Both requests depend on "huanjianId" being saved before this screen opens.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.housepackage.adapter.Y_YanFangResultAdapter;
import com.galdera.cloudhomelist.housepackage.model.YanFangResultModel;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 环检结果查看Activity
 */
@ContentView(value = R.layout.lc_ac_huanjian_result)
public class HuanJianResultAy extends BaseActivity {
    /**
     * The grid has no adapter until a result request succeeds.
     */
    @ViewInject(value = R.id.gv_huanjian_result)
    private GridView gv_huanjian_result;// 环检图片列表

    /**
     * The bar and the confirm button below are always shown or hidden together, in initData and in
     * resultSure.
     */
    @ViewInject(value = R.id.rl_bottom_state)
    private RelativeLayout rl_bottom_state;// 底部状态栏
    @ViewInject(value = R.id.btn_sure_finished)
    private Button btn_sure_finished;// 确认完成按钮

    private Context mContext;
    /**
     * Stays null until resultShow succeeds, and a new adapter replaces it on each success.
     */
    private Y_YanFangResultAdapter adapter = null;

    /**
     * Parsed from the "mark" extra. Only 98 shows the confirm bar; every other value hides it.
     */
    private int mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initData, because resultShow and the dialog both use it as their Context.
        this.mContext = this;

        initData();
    }

    /**
     * 点击事件处理
     */
    @Event(value = {R.id.ib_return, R.id.btn_sure_finished}, type = View.OnClickListener.class)
    private void onClick(final View v) {
        // Back closes the screen at once. Confirming goes through a dialog, so resultSure is never
        // called straight from the button.
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;

            case R.id.btn_sure_finished:
                final AlertDialog dlg1 = new AlertDialog.Builder(mContext).create();
                dlg1.show();
                // The size is set after show(). Integer division applies, so a 1080x1920 screen
                // gives a dialog 810 wide and 768 tall.
                dlg1.getWindow().setLayout(3 * WindowsUtils.getScreenWidth(mContext) / 4, 2 * WindowsUtils.getScreenHeight(mContext) / 5);
                // The dialog's own content is replaced by lc_dialog_click4, so its views are
                // looked up on this window and not on the activity.
                Window window1 = dlg1.getWindow();
                // 设置window的内容页面
                window1.setContentView(R.layout.lc_dialog_click4);
                // 为确认和取消按钮定义事件
                TextView tv_shang = (TextView) window1.findViewById(R.id.tv_shang);
                TextView tv_xia = (TextView) window1.findViewById(R.id.tv_xia);
                // The two lines warn the user that confirming cannot be undone.
                tv_shang.setText("请认真确认环检师是否完成");
                tv_xia.setText("一旦确认完成不可修改!");
                Button ok = (Button) window1.findViewById(R.id.sure);
                Button cancel1 = (Button) window1.findViewById(R.id.cancel);
                ok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // resultSure only starts an asynchronous request, so the dialog closes
                        // without waiting for the reply.
                        resultSure();// 确认完成并关闭dialog
                        dlg1.cancel();
                    }
                });
                cancel1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {// 关闭dialog
                        dlg1.cancel();
                    }
                });
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Expects the extra to be a decimal integer string such as "98".
        mark = Integer.parseInt(getIntent().getStringExtra("mark"));
        // Case 99 and the default case do the same thing. All three branches load the results.
        switch (mark) {
            case 99:// 不显示环检确认底部状态
                rl_bottom_state.setVisibility(View.GONE);
                btn_sure_finished.setVisibility(View.GONE);

                // 请求结果信息
                resultShow();

                break;

            case 98:// 显示环检确认底部状态
                rl_bottom_state.setVisibility(View.VISIBLE);
                btn_sure_finished.setVisibility(View.VISIBLE);

                // 请求结果信息
                resultShow();
                break;

            default:
                rl_bottom_state.setVisibility(View.GONE);
                btn_sure_finished.setVisibility(View.GONE);

                resultShow();
                break;
        }

    }

    /**
     * 环检结果的显示(图片信息)
     */
    private void resultShow() {
        Log.e("666", "huanjianId:" + SharedUtil.getString(mContext, "huanjianId"));
        // 环检结果显示的路径
        String path = "http://203.0.113.10/yunjiahui-server//huanjian.kl?method=queryJieGuo";// 环检结果查询接口
        RequestParams params = new RequestParams(path);
        // The stored id is sent as the hjjcId query parameter, even though the call is a POST.
        params.addQueryStringParameter("hjjcId", SharedUtil.getString(mContext, "huanjianId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 数据导入
                Log.e("666", "result:" + result);
                // 当数据不为空的时候，注意过滤
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws if "status" is missing. The catch below only prints the
                        // stack trace, so nothing is shown to the user.
                        String status = jsonObject.getString("status");
                        if ("Y".equals(status)) {// 获取数据

                            // The same reply is parsed a second time with Gson, and the images
                            // under its data become the grid's items.
                            YanFangResultModel model = new Gson().fromJson(result, YanFangResultModel.class);
                            adapter = new Y_YanFangResultAdapter(mContext);
                            adapter.setDatas(model.getData().getImages());
                            gv_huanjian_result.setAdapter(adapter);

                        } else {
                            // getString throws here if "message" is absent, and in that case no
                            // toast appears.
                            String message = jsonObject.getString("message");
                            Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The error, cancel and finish callbacks are empty, so a failed load leaves the grid
            // empty and shows no message.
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
     * 客户对于环检结果的确认
     */
    private void resultSure() {
        String path = "http://203.0.113.10/yunjiahui-server//user.kl?method=huanjianQueRenWanCheng";// 用户确认完成的接口
        RequestParams params = new RequestParams(path);
        // This is the same stored id as in resultShow, but sent under the key "huanjianid".
        params.addQueryStringParameter("huanjianid", SharedUtil.getString(mContext, "huanjianId"));// 环检Id
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 数据更新
                Log.e("666", "result:" + result);
                // 当数据不为空的时候，注意过滤
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        // Only status Y hides the bottom bar and closes the screen. Any other
                        // status, like onError below, shows a message and leaves the screen open.
                        if ("Y".equals(status)) {
                            rl_bottom_state.setVisibility(View.GONE);
                            btn_sure_finished.setVisibility(View.GONE);
                            finish();
                        } else {
                            // optString returns "" when "message" is missing, so a toast still
                            // appears, unlike in resultShow.
                            String message = jsonObject.optString("message");
                            Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The screen stays open, so the user can press the confirm button again.
                Toast.makeText(mContext, "确认失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
