/*
 * Displays a read-only huanjian order in nine text views. onCreate parses childPosition and stores
 * hjjcId, then initData picks one of two requests: with hjjcId it queries one order by id and maps
 * the data object straight to a bean, and without it it loads the user's checking list and takes
 * group 1 at childPosition. Both branches end in show. The success callback checks hjjcId again to
 * decide how to parse, so the field must not change while the request is in flight.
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
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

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
 * 环检订单信息(只读)。带hjjcId时(环检进度页)按订单id查询，
 * 否则取审核中列表环检组(第1组)中childPosition位置的订单。
 */
@ContentView(R.layout.lc_ac_order_information_huanjian)
public class OrderDetailAy_huanjian extends BaseActivity {
    @ViewInject(R.id.tv_fit_type)
    private TextView tv_fit_type;
    @ViewInject(R.id.tv_build_area)
    private TextView tv_build_area;
    @ViewInject(R.id.tv_jine)
    private TextView tv_jine;
    @ViewInject(R.id.tv_service_time)
    private TextView tv_service_time;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.tv_address_detail)
    private TextView tv_address_detail;
    @ViewInject(R.id.tv_beizhu)
    private TextView tv_beizhu;

    private Context mContext;
    /**
     * Parsed in onCreate even when hjjcId is present, so the extra must always hold a decimal
     * integer, although only list mode reads it.
     */
    private int childPosition;
    /**
     * A null value selects list mode; any non-null value, including an empty string, selects the
     * by-id query.
     */
    private String hjjcId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        childPosition = Integer.parseInt(getIntent().getStringExtra("childPosition"));
        hjjcId = getIntent().getStringExtra("hjjcId");
        initData();
    }

    @Event(value = {R.id.ib_return, R.id.iv_call_phone}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.iv_call_phone:
                Intent phone_intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText().toString()));
                if (phone_intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(phone_intent);
                }
                break;
        }
    }

    private void initData() {
        RequestParams params;
        if (hjjcId != null) {
            // The by-id request sends only hjjcId and no user id.
            params = new RequestParams("http://203.0.113.10/yunjiahui-server//huanjian.kl?method=queryProById");
            params.addQueryStringParameter("hjjcId", hjjcId);
        } else {
            params = new RequestParams(HttpUrl.URL.FITSERVICECHECKING);
            // List mode uses the same per-user checking endpoint as the foreman screen and picks
            // out a different group from it.
            params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if ("Y".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            // Repeats the null test used when building the request, so the parsing
                            // matches the endpoint that was called.
                            if (hjjcId != null) {
                                // In the by-id response, data is a single object; it is serialized
                                // back to a string and mapped directly onto a list bean.
                                show(gson.fromJson(jsonObject.getJSONObject("data").toString(), FitServiceCheckingModel.DataBean.class));
                            } else {
                                // Index 1 is the huanjian group; the foreman screen reads index 0
                                // of the same response shape.
                                List<FitServiceCheckingModel.DataBean> group = gson.fromJson(result, FitServiceCheckingModel.class).getData().get(1);
                                // A position at or past the group size leaves the fields at their
                                // layout text rather than throwing.
                                if (childPosition < group.size()) {
                                    show(group.get(childPosition));
                                }
                            }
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

    /**
     * Both responses are read through the list bean's field mapping, so the by-id payload has to
     * use the same JSON field names for these nine values to show.
     */
    private void show(FitServiceCheckingModel.DataBean d) {
        tv_fit_type.setText(d.getType());// 检测项目
        tv_build_area.setText(d.getJzmj());// 建筑面积
        tv_jine.setText(d.getJiaGe());// 金额
        tv_service_time.setText(d.getTime());// 预约时间
        tv_name.setText(d.getName());// 联系人
        tv_phone.setText(d.getMobile());// 手机号
        tv_address.setText(d.getDiZhi());// 地址
        tv_address_detail.setText(d.getXiangXiDiZhi());// 详细地址
        tv_beizhu.setText(d.getBeizhu());// 备注
    }
}
