/*
 * Shows the details of one order by fetching data from the server and picking out a single entry.
 * initData picks the endpoint from the "orderState" value in shared preferences and posts the
 * stored user id. On a "Y" status it fills the ten text views from entry childPosition of group 3.
 * The call button dials whatever number tv_phone shows, so it holds the order's number only after
 * that request has succeeded.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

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

@ContentView(R.layout.lc_ac_order_information_design1)
public class OrderDetailAy_design1 extends BaseActivity {

    /**
     * Replaced by the parsed response; only group 3 is read.
     */
    private List<List<FitServiceCheckingModel.DataBean>> list = new ArrayList<>();
    /**
     * Index into group 3, taken from the "childPosition" intent extra.
     */
    private int childPosition;
    @ViewInject(R.id.tv_appoint_time)
    private TextView tv_appoint_time;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_fit_style)
    private TextView tv_fit_style;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_build_area)
    private TextView tv_build_area;
    @ViewInject(R.id.tv_house_type)
    private TextView tv_house_type;
    @ViewInject(R.id.tv_service_area)
    private TextView tv_service_area;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.tv_address_detail)
    private TextView tv_address_detail;
    @ViewInject(R.id.tv_beizhu)
    private TextView tv_beizhu;
    /**
     * Default endpoint; it matches the empty-state branch in initData, so an orderState value that
     * matches no branch falls back to it.
     */
    private String url = "http://203.0.113.10/home-server//zhuangxiufuwu.kl?method" +
            "=queryProjectShenHeZhong";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.iv_call})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.iv_call:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+tv_phone.getText().toString()));
                // Skips the start when no app can handle the intent, which would otherwise throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
        }
    }

    private void initView() {

    }

    private void initData() {
        // The extra is a string; parseInt throws if it is missing or not a decimal number.
        childPosition = Integer.parseInt(getIntent().getStringExtra("childPosition"));
        // Example: with no stored orderState the request goes to queryProjectShenHeZhong, with
        // "servicingOrder" to queryProjectFuWuZhong, and with "finishedOrder" to
        // queryProjectYiWanCheng.
        if (TextUtils.isEmpty(SharedUtil.getString(this, "orderState"))) {//查看待接单的item
            url = "http://203.0.113.10/home-server//zhuangxiufuwu.kl?method=queryProjectShenHeZhong";
        } else if ("servicingOrder".equals(SharedUtil.getString(this, "orderState"))) {//服务中的订单
            url = "http://203.0.113.10/home-server//zhuangxiufuwu.kl?method=queryProjectFuWuZhong";
        } else if ("finishedOrder".equals(SharedUtil.getString(this, "orderState"))) {//完成的订单
            url = "http://203.0.113.10/home-server//zhuangxiufuwu.kl?method=queryProjectYiWanCheng";
        }
        RequestParams requestParams = new RequestParams(url);
        requestParams.addQueryStringParameter("userId", SharedUtil.getString(this, "userId"));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Reading "status" first lets a non-"Y" response leave every view as it
                        // was. A missing key throws JSONException, which is only printed.
                        String status = jsonObject.getString("status");
                        if ("Y".equals(status)) {
                            Gson gson = new Gson();
                            FitServiceCheckingModel fitServiceCheckingModel = gson.fromJson(result, FitServiceCheckingModel.class);
                            list = fitServiceCheckingModel.getData();
                            // Every field comes from the same entry,
                            // list.get(3).get(childPosition). Example: childPosition 0 fills all
                            // ten views from the first entry of group 3.
                            tv_appoint_time.setText(list.get(3).get(childPosition).getTime());
                            tv_fit_style.setText(list.get(3).get(childPosition).getFengge());
                            tv_name.setText(list.get(3).get(childPosition).getName());
                            tv_phone.setText(list.get(3).get(childPosition).getMobile());
                            tv_build_area.setText(list.get(3).get(childPosition).getMianji());
                            tv_house_type.setText(list.get(3).get(childPosition).getFangwu_type());
                            tv_service_area.setText(list.get(3).get(childPosition).getFanwei());
                            tv_address.setText(list.get(3).get(childPosition).getDizhi());
                            tv_address_detail.setText(list.get(3).get(childPosition).getXiangxidizhi());
                            tv_beizhu.setText(list.get(3).get(childPosition).getBeizhu());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
                // The toast is the only sign of failure; the text views keep their layout values.
                Toast.makeText(OrderDetailAy_design1.this, "订单信息加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initEvent() {

    }
}
