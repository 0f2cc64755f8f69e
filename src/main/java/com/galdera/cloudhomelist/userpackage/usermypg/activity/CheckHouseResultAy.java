/*
 * Loads the result of one inspection order and shows its time, description and pictures. It lets
 * the customer confirm completion only when the launching intent passes mark "98". onCreate reads
 * the order id and mark from the intent and starts the load straight away. The confirm button
 * opens a two-button dialog, and its confirm path posts the confirmation and closes the screen on
 * success. Both requests key on checkHouseId, so the "checkHouseId" extra must be supplied by
 * whoever starts the screen.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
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
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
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
 * 验房结果：mark为98时可确认验房完成
 */
@ContentView(R.layout.lc_ac_checkhouse_result)
public class CheckHouseResultAy extends BaseActivity {
    @ViewInject(R.id.tv_result_time)
    private TextView tv_result_time;// 验房时间
    @ViewInject(R.id.tv_result_miaoshu)
    private TextView tv_result_miaoshu;// 验房结果描述
    @ViewInject(R.id.gv_checkhouse_result)
    private GridView gv_checkhouse_result;// 验房图片
    @ViewInject(R.id.rl_bottom_state)
    private RelativeLayout rl_bottom_state;// 底部状态栏
    @ViewInject(R.id.btn_sure_finished)
    private Button btn_sure_finished;// 确认完成按钮

    private Context mContext;
    /**
     * Set once in onCreate and read by both requests; the query keys differ in case, yanfangId for
     * loading and yanfangid for confirming.
     */
    private String checkHouseId;// 验房订单id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        checkHouseId = getIntent().getStringExtra("checkHouseId");
        // 只有98(待确认)显示确认栏
        int visible = "98".equals(getIntent().getStringExtra("mark")) ? View.VISIBLE : View.GONE;
        rl_bottom_state.setVisibility(visible);
        // The bar and the button are always toggled together, here and in resultSure.
        btn_sure_finished.setVisibility(visible);
        // The load starts at once, so the confirm button can be visible and pressed before the
        // result has arrived.
        resultShow();
    }

    @Event(value = {R.id.ib_return, R.id.btn_sure_finished}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure_finished:
                // show() comes first so the dialog's window exists before setLayout and
                // setContentView change its size and replace its content with the custom layout.
                final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
                dlg.show();
                // The size is three quarters of the screen width by two fifths of its height; on a
                // 1080 by 1920 screen that is 3*1080/4 = 810 by 2*1920/5 = 768 pixels. Multiplying
                // before dividing matters, since 3/4 alone is 0 in integer division.
                dlg.getWindow().setLayout(3 * WindowsUtils.getScreenWidth(mContext) / 4, 2 * WindowsUtils.getScreenHeight(mContext) / 5);
                Window window = dlg.getWindow();
                window.setContentView(R.layout.lc_dialog_click4);
                ((TextView) window.findViewById(R.id.tv_shang)).setText("请认真确认验房师是否完成");
                ((TextView) window.findViewById(R.id.tv_xia)).setText("一旦确认完成不可修改!");
                window.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The request is sent and the dialog is dismissed at once without waiting
                        // for the reply; a later success closes the activity.
                        resultSure();
                        dlg.cancel();
                    }
                });
                window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dlg.cancel();
                    }
                });
                break;
        }
    }

    /**
     * 验房结果(描述和图片)
     */
    private void resultShow() {
        // Result of one order, looked up by the id taken from the intent.
        RequestParams params = new RequestParams(HttpUrl.URL.CHECKHOUSERESULT);
        params.addQueryStringParameter("yanfangId", checkHouseId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only on "Y" is the whole reply parsed into YanFangResultModel; otherwise
                        // the server message is shown and the fields stay blank.
                        if ("Y".equals(jsonObject.getString("status"))) {
                            YanFangResultModel model = new Gson().fromJson(result, YanFangResultModel.class);
                            tv_result_time.setText(model.getData().getTime());
                            tv_result_miaoshu.setText(model.getData().getJieGuoMiaoShu());
                            // A fresh adapter is built for each load and given the image list
                            // before it is attached, so the grid shows exactly the pictures in
                            // this reply.
                            Y_YanFangResultAdapter adapter = new Y_YanFangResultAdapter(mContext);
                            adapter.setDatas(model.getData().getImages());
                            gv_checkhouse_result.setAdapter(adapter);
                        } else {
                            Toast.makeText(mContext, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Left empty: a failed load leaves the time, description and grid blank with no
            // message.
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
     * 客户确认验房完成
     */
    private void resultSure() {
        RequestParams params = new RequestParams(HttpUrl.URL.CHECKHOUSESUREORDERFINISHED);
        params.addQueryStringParameter("yanfangid", checkHouseId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if ("Y".equals(jsonObject.getString("status"))) {
                            // Hiding the controls stops a second confirmation from being pressed
                            // while the activity closes.
                            rl_bottom_state.setVisibility(View.GONE);
                            btn_sure_finished.setVisibility(View.GONE);
                            Toast.makeText(mContext, "已确认完成", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Unlike the load, a failed confirmation tells the user to check the network; the bar
            // stays visible, so they can try again.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "确认失败,请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
