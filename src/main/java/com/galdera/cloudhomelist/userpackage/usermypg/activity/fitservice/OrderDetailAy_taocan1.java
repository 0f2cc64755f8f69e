/*
 * Loads one package order by the "ddId" extra and fills a read-only page with the package image,
 * title, company, price per square metre and the owner's appointment details. onCreate starts
 * initData once, and its success callback writes every view directly instead of going through a
 * helper. A non-"Y" status shows the server's message, a network error shows a fixed toast, and
 * malformed JSON is only logged.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitMealOrderDetailModel;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 套餐下单信息(只读)：套餐、装修公司、单价和业主的预约信息
 */
@ContentView(R.layout.lc_ac_order_information_taocan1)
public class OrderDetailAy_taocan1 extends BaseActivity {
    @ViewInject(R.id.iv_meal_pic)
    private ImageView iv_meal_pic;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_gongsi_name)
    private TextView tv_gongsi_name;
    @ViewInject(R.id.tv_price_pingfang_m)
    private TextView tv_price_pingfang_m;
    @ViewInject(R.id.tv_appoint_time)
    private TextView tv_appoint_time;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_build_area)
    private TextView tv_build_area;
    @ViewInject(R.id.tv_house_type)
    private TextView tv_house_type;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.tv_address_detail)
    private TextView tv_address_detail;
    @ViewInject(R.id.tv_beizhu)
    private TextView tv_beizhu;

    /**
     * Holds the activity so the anonymous callback can build toasts.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initData();
    }

    /**
     * Back is the only handled click; the page has no call or edit action.
     */
    @Event(value = {R.id.ib_return}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }

    private void initData() {
        RequestParams params = new RequestParams(HttpUrl.URL.CHAKANFITMEALORDERDETAIL);
        // The order id is taken from the intent and forwarded without any check.
        params.addQueryStringParameter("ddId", getIntent().getStringExtra("ddId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            FitMealOrderDetailModel.DataBean d = new Gson().fromJson(result, FitMealOrderDetailModel.class).getData();
                            // xUtils loads the image asynchronously into the view. The URL is
                            // GETPICLIU with "&imageid=" appended, so that base must already carry
                            // a query string; for example an imageid of 57 gives GETPICLIU +
                            // "&imageid=57".
                            x.image().bind(iv_meal_pic, HttpUrl.URL.GETPICLIU + "&imageid=" + d.getImageid());
                            tv_title.setText(d.getTcname());
                            tv_gongsi_name.setText(d.getGongsi());
                            // The price is shown per square metre, so a jiage of "120" displays as
                            // "￥120/m²".
                            tv_price_pingfang_m.setText("￥" + d.getJiage() + "/m²");
                            tv_appoint_time.setText(d.getTime());
                            tv_name.setText(d.getName());
                            tv_phone.setText(d.getMobile());
                            tv_build_area.setText(d.getMianji());
                            tv_house_type.setText(d.getHuxing());
                            tv_address.setText(d.getDizhi());
                            tv_address_detail.setText(d.getXiangxidizhi());
                            tv_beizhu.setText(d.getBeizhu());
                        } else {
                            // Failure statuses surface the server's own message instead of a fixed
                            // text.
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "订单信息加载失败", Toast.LENGTH_SHORT).show();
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
