/*
 * Collects a decoration-design request and posts it to the server, opening FitServiceAy when the
 * server accepts it. Service area, style and house type are not typed in; they come from three
 * picker screens, and each picker's reply is told apart by its result code in onActivityResult.
 * The other fields are edited directly. A stored userId is the only gate on submission, after
 * which submitOrder sends whatever the form holds.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.FitServiceAy;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.lc_ac_fit_all_scheme)
public class FitAllSchemeAy extends BaseActivity {
    private Context mContext;
    /**
     * Loaded from shared preferences in onCreate and again in onRestart, so a login completed
     * after being sent to LoginActivity counts when the user returns.
     */
    private String userId = "";
    //ui
    @ViewInject(R.id.tv_service_area)
    private TextView tv_service_area;
    @ViewInject(R.id.tv_ideal_style)
    private TextView tv_ideal_style;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.et_area)
    private EditText et_area;
    @ViewInject(R.id.tv_house_type)
    private TextView tv_house_type;
    @ViewInject(R.id.et_address)
    private EditText et_address;
    @ViewInject(R.id.et_address_detail)
    private EditText et_address_detail;
    @ViewInject(R.id.et_beizhu)
    private EditText et_beizhu;
    @ViewInject(R.id.btn_sure)
    private Button btn_sure;
    @ViewInject(R.id.rl_yixiang_type)
    private RelativeLayout rl_yixiang_type;//意向风格
    @ViewInject(R.id.rl_service_type)
    private RelativeLayout rl_service_type;//服务范围


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        userId = SharedUtil.getString(mContext, "userId");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        userId = SharedUtil.getString(mContext, "userId");
    }

    /**
     * All five listed ids dispatch their clicks into this one injected handler.
     */
    @Event(value = {R.id.ib_return, R.id.btn_sure, R.id.rl_service_type, R.id.rl_yixiang_type, R.id.rl_house_type})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                FitAllSchemeAy.this.finish();
                break;
            case R.id.btn_sure://提交订单
                // An empty userId opens the login screen; the field contents are not checked
                // before submitOrder runs.
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    submitOrder();
                }
                break;
            case R.id.rl_service_type://选择服务范围
                Intent intent = new Intent(mContext, Choose_Service_fanweiAy.class);
                // Request codes 147, 148 and 149 are not read back; onActivityResult tells the
                // replies apart by result codes 20, 30 and 40.
                startActivityForResult(intent, 147);
                break;
            case R.id.rl_yixiang_type://选择意向风格
                Intent intent2 = new Intent(mContext, Choose_YiXiang_styleAy.class);
                startActivityForResult(intent2, 148);
                break;
            case R.id.rl_house_type://选择房屋类型
                Intent intent3 = new Intent(mContext, Choose_house_typeAy.class);
                startActivityForResult(intent3, 149);
                break;
        }

    }

    //网络请求,后台提交订单
    private void submitOrder() {
        userId = SharedUtil.getString(mContext, "userId");
        // The request mixes query-string parameters (ids, area, style, house type, remark,
        // coordinates) with body parameters (name, phone and both addresses), so the POST carries
        // both a query string and a form body.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//user.kl?method=insertSheji");
        params.addQueryStringParameter("userid", userId);
        params.addQueryStringParameter("fanwei", tv_service_area.getText().toString());
        params.addQueryStringParameter("fengge", tv_ideal_style.getText().toString());
        params.addBodyParameter("name", et_name.getText().toString());
        params.addBodyParameter("mobile", et_phone.getText().toString());
        params.addQueryStringParameter("mianji", et_area.getText().toString());
        params.addQueryStringParameter("fangwu_type", tv_house_type.getText().toString());
        params.addBodyParameter("dizhi", et_address.getText().toString());
        params.addBodyParameter("xiangxidizhi", et_address_detail.getText().toString());
        params.addQueryStringParameter("beizhu", et_beizhu.getText().toString());
        // Fixed coordinates; nothing on this screen reads the user's location.
        params.addQueryStringParameter("longitude", "120.111");
        params.addQueryStringParameter("latitude", "30.111");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String state = object.getString("status");
                        //预约成功
                        if ("Y".equals(state)) {
                            startActivity(new Intent(mContext, FitServiceAy.class));
                            // Finishing removes this form from the back stack once FitServiceAy is
                            // opened.
                            FitAllSchemeAy.this.finish();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(mContext, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }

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

    //在该Activity启动的Activity返回数据时调用
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code decides which label is filled: 20 for service area, 30 for style and 40
        // for house type. Any other code leaves all three unchanged.
        if (resultCode == 20) {
            String serviceArea = data.getStringExtra("serviceArea");
            tv_service_area.setText(serviceArea);
        } else if (resultCode == 30) {
            String fengge = data.getStringExtra("fengge");
            tv_ideal_style.setText(fengge);
        } else if (resultCode == 40) {
            String houseType = data.getStringExtra("houseType");
            tv_house_type.setText(houseType);
        }

    }
}
