/*
 * Shows a start-service screen whose two buttons reflect an order's stage, which the launching
 * Intent passes in its "mark" extra. Stage 3 shows the start button. Any other stage shows the
 * already-started button and fetches the project detail to label it with the start time. Tapping
 * start opens a confirmation dialog whose OK button posts the begin-service request; a "Y" status
 * swaps the buttons. The url, qianId and houId fields that initData sets are what startService
 * later sends, so initData runs in onCreate before any click can reach them.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.model.TaoCanProjectDetailModel;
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
 * Description: 开始服务
 */
@ContentView(R.layout.lc_ac_start_service)
public class StartServiceAy extends BaseActivity {

    /**
     * After initData, only one of this button and btn_yi_start_service is visible; a successful
     * startService flips them so only the started button shows.
     */
    @ViewInject(R.id.btn_start_service)
    private Button btn_start_service;   // 开始服务
    @ViewInject(R.id.btn_yi_start_service)
    private Button btn_yi_start_service; // 已开始服务

    private Context mContext;
    private String biaozhi = "";
    private int mark;
    /**
     * Request target for startService. qianId is the name of its single query parameter and houId
     * is that parameter's value; initData may overwrite all three before startService reads them.
     */
    private String url = "http://203.0.113.10/yunjiahui-server//user.kl?method=beginService";
    private String qianId = "ddid";
    private String houId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initData();
    }

    /**
     * Reads the two Intent extras, picks the request target and parameter, then sets button
     * visibility by stage. For stages other than 3 it also starts the start-time lookup.
     */
    private void initData() {
        biaozhi = getIntent().getStringExtra("biaozhi");
        // Both branches assign the same values, sending the stored ddId under the ddid parameter.
        // For an empty marker or any marker other than checkhouse and huanjian these values apply;
        // for those two markers the fields keep their initial values.
        if(TextUtils.isEmpty(biaozhi)){
            url = "http://203.0.113.10/yunjiahui-server//user.kl?method=beginService";
            qianId = "ddid";
            houId = SharedUtil.getString(mContext, "ddId");
         }else if(!"checkhouse".equals(biaozhi) && !"huanjian".equals(biaozhi)){
            url = "http://203.0.113.10/yunjiahui-server//user.kl?method=beginService";
            qianId = "ddid";
            houId = SharedUtil.getString(mContext, "ddId");
         }
        // The mark extra must be a decimal string. A null or non-numeric value makes parseInt
        // throw here, inside onCreate.
        mark = Integer.parseInt(getIntent().getStringExtra("mark"));
        switch (mark) {
            case 3:      // 待装修
                btn_start_service.setVisibility(View.VISIBLE);
                btn_yi_start_service.setVisibility(View.GONE);
                break;
            case 4:       //装修中
                btn_start_service.setVisibility(View.GONE);
                btn_yi_start_service.setVisibility(View.VISIBLE);
                serviceTime();
                break;
            // Stage 5 and any unknown value fall through to the same layout as stage 4. For
            // example, mark 7 shows the started button and requests the start time.
            case 5:      // 装修结束
            default:
                btn_start_service.setVisibility(View.GONE);
                btn_yi_start_service.setVisibility(View.VISIBLE);
                serviceTime();
                break;
        }

    }

    @Event(type = View.OnClickListener.class,value = {
            R.id.ib_return,R.id.btn_start_service
    })
    private void onClick(View v){
        switch (v.getId()){
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_start_service:
                // The dialog is shown before its window is sized and given content. The size is
                // three quarters of screen width by two fifths of height, using integer division,
                // e.g. 810 by 768 on a 1080 by 1920 screen.
                final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
                dlg.show();
                dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext ) * 3 / 4,   // 宽度
                        WindowsUtils.getScreenHeight(mContext ) * 2 / 5);   // 高度
                Window window = dlg.getWindow();
                window.setContentView(R.layout.lc_dialog_click4);
                TextView tv_shang = (TextView) window.findViewById(R.id.tv_shang);
                TextView tv_xia = (TextView) window.findViewById(R.id.tv_xia);
                tv_shang.setText("本服务一旦开始,中途将无法退出");
                tv_xia.setText("是否确认开始?");
                Button ok = (Button) window.findViewById(R.id.sure);//确定按钮
                Button cancel = (Button) window.findViewById(R.id.cancel);//取消按钮
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is only fired here and the dialog is cancelled at once. The
                        // result arrives later in the callback, so the start button stays visible
                        // until the server answers.
                        startService();
                        dlg.cancel();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.cancel();
                    }
                });
                break;
        }
    }

    // 开始服务
    private void startService() {
        // Posts the begin-service request built from the fields initData chose, and switches the
        // buttons only on a "Y" status.
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter(qianId, houId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null body is ignored. Any status other than "Y" leaves the screen unchanged
                // without a message, and unparsable JSON is only logged.
                if (result != null){
                    try {
                        JSONObject object = new JSONObject(result);
                        String state = object.getString("status");
                        if ("Y".equals(state)){    // 成功
                            btn_start_service.setVisibility(View.GONE);
                            btn_yi_start_service.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only transport-level failures reach the user as a retry toast.
                Toast.makeText(mContext, "开始服务失败,请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 服务开始时间
    private void serviceTime() {
        // Always queries by the stored ddId, independent of the houId chosen in initData. On "Y"
        // it labels the started button with the service start time.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//zhuangxiugongsi.kl?method=xmxq");
        params.addQueryStringParameter("ddid", SharedUtil.getString(mContext, "ddId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null){
                        JSONObject obj = new JSONObject(result);
                        String state = obj.getString("status");
                        if ("Y".equals(state)){
                            // The whole response is parsed a second time with Gson into the detail
                            // model to reach the nested start-time value.
                            TaoCanProjectDetailModel detailModel = new Gson().fromJson(result,
                                    TaoCanProjectDetailModel.class);
                            String startTime = detailModel.getData().getZxTime().getKaishifuwu();
                            // For example, a start time T becomes the label T followed by 已开始服务.
                            btn_yi_start_service.setText(startTime + "已开始服务");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored here, so the started button keeps its layout text.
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

}
