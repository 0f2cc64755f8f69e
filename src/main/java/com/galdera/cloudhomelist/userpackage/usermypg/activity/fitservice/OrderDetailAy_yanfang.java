/*
 * Shows one order's details. The row index arrives as an Intent extra, and the saved order state
 * chooses one of three server queries. The reply is parsed with Gson, and the row at childPosition
 * in the group at index 5 fills the text views. onCreate only calls initData, and the views are
 * filled later from the network callback. A dial button reads the phone number back from the
 * displayed text.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

@ContentView(R.layout.lc_ac_order_information_yanfang)
public class OrderDetailAy_yanfang extends BaseActivity {
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_fit_type)
    private TextView tv_fit_type;
    @ViewInject(R.id.tv_build_area)
    private TextView tv_build_area;
    @ViewInject(R.id.tv_jine)
    private TextView tv_jine;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.tv_address_detail)
    private TextView tv_address_detail;
    @ViewInject(R.id.tv_beizhu)
    private TextView tv_beizhu;
    @ViewInject(R.id.tv_service_time)
    private TextView tv_service_time;

    /**
     * Replaced whole by the parsed reply: the outer index picks a group and the inner index picks
     * a row. It stays empty until onSuccess runs.
     */
    private List<List<FitServiceCheckingModel.DataBean>> list = new ArrayList<>();
    private Context mContext;
    private int childPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initData needs mContext, so it must be set first; SharedUtil reads the order state and
        // user id through it.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The extra must be a decimal string, for example "2" giving 2. A missing or non-numeric
        // extra makes parseInt throw before any request is sent.
        childPosition = Integer.parseInt(intent.getStringExtra("childPosition"));
        // Default query, kept when the saved order state is neither "servicingOrder" nor
        // "finishedOrder" or is absent.
        String url = "http://203.0.113.10/app-server//zhuangxiufuwu.kl?method=queryProjectShenHeZhong";
        if ("servicingOrder".equals(SharedUtil.getString(mContext, "orderState"))) {//服务中的订单
            url = "http://203.0.113.10/app-server//zhuangxiufuwu.kl?method=queryProjectFuWuZhong";
        } else if ("finishedOrder".equals(SharedUtil.getString(mContext, "orderState"))) {//完成的订单
            url = "http://203.0.113.10/app-server//zhuangxiufuwu.kl?method=queryProjectYiWanCheng";
        }
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        // Only a status of exactly "Y" fills the views. Any other status shows
                        // nothing, and a missing status key throws JSONException, which is caught
                        // below.
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitServiceCheckingModel fitServiceCheckingModel =
                                    gson.fromJson(result, FitServiceCheckingModel.class);

                            //获取订单信息
                            list = fitServiceCheckingModel.getData();
                            // Every field comes from list.get(5).get(childPosition). With
                            // childPosition 2, the reply must hold at least six groups, and group
                            // 5 must hold at least three rows.
                            tv_fit_type.setText(list.get(5).get(childPosition).getType());//装修类别
                            tv_build_area.setText(list.get(5).get(childPosition).getMianJi());//建筑面积
                            tv_jine.setText(list.get(5).get(childPosition).getJiaGe());//金额
                            tv_service_time.setText(list.get(5).get(childPosition).getTime());//服务时间
                            tv_name.setText(list.get(5).get(childPosition).getName());//联系人
                            tv_phone.setText(list.get(5).get(childPosition).getMobile());//手机号
                            tv_address.setText(list.get(5).get(childPosition).getDiZhi());//地址
                            tv_address_detail.setText(list.get(5).get(childPosition).getXiangXiDiZhi());//详细地址
                            tv_beizhu.setText(list.get(5).get(childPosition).getBeizhu());//备注
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // Network or server failures print the stack trace and show a toast; the views
                // keep their layout text.
                Toast.makeText(mContext, "订单信息加载失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Event(value = {R.id.ib_return, R.id.iv_call_phone}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.ib_return:
                finish();
                break;
            // Opens the dialer with tv_phone's current text, which holds the loaded number only
            // after onSuccess has filled it.
            case R.id.iv_call_phone:
                Intent phone_intent =
                        new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText().toString()));
                // Starts the dialer only if an app handles ACTION_DIAL, since startActivity would
                // otherwise throw ActivityNotFoundException.
                if (phone_intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(phone_intent);
                }
                break;
        }
    }
}
