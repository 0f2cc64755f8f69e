/*
 * A form screen that books a foreman. Typed fields are read as they stand, while style, house
 * type, layout and address come back from picker screens and are routed by result code, and the
 * time comes from a date-time dialog. Pressing confirm requires a stored user id; without one it
 * opens login, otherwise it calls loadData and then submitOrder. submitOrder posts every field,
 * splitting them between query-string and body parameters, and attaches the foreman id only when
 * the launching intent carries the marker extra. A status of "Y" opens the service screen and
 * closes this one; other outcomes show a toast.
 */
package com.galdera.cloudhomelist.userpackage.usernearbybuildpg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.Choose_House_huxing;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.Choose_YiXiang_styleAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.Choose_house_typeAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.GaoDeLoactionAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.KnowDetailAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.FitServiceAy;
import com.galdera.cloudhomelist.overmanpackage.utils.DateTimePickerDialog;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 预约工长
 */
@ContentView(R.layout.lc_ac_appoint_gong_zhang)
public class AppointGongZhangAy extends BaseActivity {


    /**
     * Filled only by timeSet, so it keeps its layout text if the user never picks a time.
     */
    @ViewInject(R.id.tv_choose_appoint_time)
    private TextView tv_choose_appoint_time;
    /**
     * Set when a picker replies with result code 30; the house type and layout fields below are
     * set by codes 40 and 50.
     */
    @ViewInject(R.id.tv_fit_style)
    private TextView tv_fit_style;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.et_area)
    private EditText et_area;
    @ViewInject(R.id.tv_house_type)
    private TextView tv_house_type;
    @ViewInject(R.id.tv_house_huxing)
    private TextView tv_house_huxing;
    /**
     * Set from the location picker's "address" extra when result code 16 arrives.
     */
    @ViewInject(R.id.et_address)
    private EditText et_address;
    @ViewInject(R.id.et_address_detail)
    private EditText et_address_detail;
    @ViewInject(R.id.et_beizhu)
    private EditText et_beizhu;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initEvent();
    }

    private void initView() {

    }

    /**
     * 添加预约工长
     */
    private void submitOrder() {
        // Read again at submit time rather than cached, so a login finished after this screen
        // opened is picked up.
        String userId = SharedUtil.getString(mContext, "userId");
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=insertYygz");
        params.addQueryStringParameter("userid", userId);
        // Sends the displayed text, in the "yyyy-MM-dd  HH:mm" form produced by getStringDate.
        params.addQueryStringParameter("time", tv_choose_appoint_time.getText().toString());
        params.addQueryStringParameter("fengge", tv_fit_style.getText().toString());
        params.addBodyParameter("name", et_name.getText().toString());
        params.addBodyParameter("mobile", et_phone.getText().toString());
        params.addQueryStringParameter("mianji", et_area.getText().toString());
        params.addQueryStringParameter("fangwu_type", tv_house_type.getText().toString());
        params.addQueryStringParameter("fangwu_huxing", tv_house_huxing.getText().toString());
        params.addBodyParameter("dizhi", et_address.getText().toString());
        params.addBodyParameter("xiangxidizhi", et_address_detail.getText().toString());
        params.addQueryStringParameter("beizhu", et_beizhu.getText().toString());
        // Reads the stored keys "longtitude" and "latitude" exactly as spelled; both are sent as
        // strings.
        params.addBodyParameter("longitude", SharedUtil.getString(mContext, "longtitude"));
        params.addBodyParameter("latitude", SharedUtil.getString(mContext, "latitude"));
        String appoint = getIntent().getStringExtra("gongzhang");
        // Only GongZhangDetailAy's booking button puts "250250" under "gongzhang", so a booking
        // started from elsewhere is sent without a foreman id.
        if (appoint != null && appoint.equals("250250")) {
            params.addQueryStringParameter("gongzhangid", SharedUtil.getString(mContext, "GongZhangId"));
        }

        // Runs asynchronously, so submitOrder returns before any of these callbacks fire.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cancelled first on both the success path and the error path so the dialog closes
                // whatever the reply.
                dialog.cancel();
                // A null body ends here with no toast and no navigation.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            //成功跳转到成功界面
                            startActivity(new Intent(mContext, FitServiceAy.class));
                            // Closing the form keeps back navigation from returning to the
                            // submitted data.
                            finish();
                        } else {
                            Toast.makeText(mContext, "预约失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON or has no "status" key shows the same toast as a
                        // refused booking.
                        e.printStackTrace();
                        Toast.makeText(mContext, "预约失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.cancel();
                Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            // Cancellation and completion need no handling here.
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

    @Event(value = {R.id.ib_return, R.id.btn_sure, R.id.rl_house_type,
            R.id.iv_dingwei, R.id.tv_know_detail, R.id.rl_choose_appoint_time, R.id.rl_fit_style,
            R.id.rl_house_huxing
    }, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure:
                // After login the user comes back to this form and presses confirm again; nothing
                // is submitted in the meantime.
                if (TextUtils.isEmpty(SharedUtil.getString(mContext, "userId"))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // loadData runs before submitOrder and in the same click handler.
                    loadData();
                    submitOrder();
                }

                break;
            case R.id.rl_house_type:
                Intent intent = new Intent(mContext, Choose_house_typeAy.class);
                // Request codes such as 151 are not checked on return; onActivityResult dispatches
                // on result code alone.
                startActivityForResult(intent, 151);
                break;
            case R.id.iv_dingwei:
                Intent intent3 = new Intent(mContext, GaoDeLoactionAy.class);
                startActivityForResult(intent3, 222);
                break;
            case R.id.tv_know_detail:
                startActivity(new Intent(mContext, KnowDetailAy.class));
                break;
            case R.id.rl_choose_appoint_time:
                timeSet();
                break;
            case R.id.rl_fit_style:
                Intent intent1 = new Intent(mContext, Choose_YiXiang_styleAy.class);
                startActivityForResult(intent1, 150);
                break;
            case R.id.rl_house_huxing:
                Intent intent2 = new Intent(mContext, Choose_House_huxing.class);
                startActivityForResult(intent2, 152);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Kept separate from the chain below because the address reply uses its own code; a
        // cancelled picker returns a code that none of these branches match.
        if (resultCode == 16) {
            et_address.setText(data.getStringExtra("address"));
        }
        if (resultCode == 30) {
            tv_fit_style.setText(data.getStringExtra("fengge"));
        } else if (resultCode == 40) {
            tv_house_type.setText(data.getStringExtra("houseType"));
        } else if (resultCode == 50) {
            tv_house_huxing.setText(data.getStringExtra("huxing"));
        }
    }

    /**
     * 时间对话框
     */
    private void timeSet() {
        // The dialog opens at the current time.
        final DateTimePickerDialog d = new DateTimePickerDialog(this, System.currentTimeMillis());
        d.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(AlertDialog dialog, long date) {
                String dateTimeStr = getStringDate(date);
                tv_choose_appoint_time.setText(dateTimeStr);
            }
        });
        d.show();
        // Set after show so a touch outside cannot dismiss the dialog without a choice.
        d.setCanceledOnTouchOutside(false);
    }

    /**
     * 毫秒数转String
     */
    public static String getStringDate(Long times) {
        // A new formatter is built for each call in the default time zone, and two spaces separate
        // date from time. For example, 0 ms in a UTC zone gives "1970-01-01  00:00".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        String dateString = formatter.format(times);
        return dateString;
    }
}
