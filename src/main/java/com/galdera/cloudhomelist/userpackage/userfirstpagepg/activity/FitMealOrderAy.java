/*
 * Collects the details of a renovation package order and posts them to the server. The appointment
 * time comes from a date-time picker. House type and address can be filled by child screens, whose
 * results arrive in onActivityResult. The package and company ids come from SharedUtil, where the
 * package list screen stores them when a package is tapped. The confirm button sends a user with
 * no stored id to login, shows a prompt when a required field is blank, and otherwise calls
 * loadData and then submitOrder; a "Y" status opens FitServiceAy and closes this screen.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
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
 * 功能: 填写订单
 */

@ContentView(R.layout.lc_ac_submit_fit_order)
public class FitMealOrderAy extends BaseActivity {

    private Context mContext;
    @ViewInject(R.id.tv_house_type)
    private TextView tv_house_type;                 //房屋类型
    @ViewInject(R.id.tv_choose_appoint_time)
    private TextView tv_choose_appoint_time;        //选择预约时间
    @ViewInject(R.id.et_phone)
    private EditText et_phone;                      //手机号
    @ViewInject(R.id.et_beizhu)
    private EditText et_beizhu;                     //备注
    @ViewInject(R.id.et_address_detail)
    private EditText et_address_detail;             //地址详细
    @ViewInject(R.id.et_name)
    private EditText et_name;                       //用户名
    @ViewInject(R.id.et_address)
    private EditText et_address;                    //地址
    @ViewInject(R.id.et_mianji)
    private EditText et_mianji;                     //面积

    /**
     * Empty means no logged-in user; the confirm button checks it before anything is sent.
     */
    private String userId = "";                    //用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        userId = SharedUtil.getString(mContext, "userId");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Read again when the user comes back to this screen, so an id saved by the login screen
        // opened from the confirm button is seen without recreating the activity.
        userId = SharedUtil.getString(mContext, "userId");
    }

    private void submitOrder() {
        // Read once more right before sending, so the request carries the id stored at this
        // moment.
        userId = SharedUtil.getString(mContext, "userId");
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=insertZxdd");
        params.addQueryStringParameter("userid", userId);
        // Both ids are written by the package list screen when one of its packages is tapped.
        params.addQueryStringParameter("tcid", SharedUtil.getString(mContext, "tcid"));
        params.addQueryStringParameter("zhuangxiugongsiid", SharedUtil.getString(mContext, "zhuangxiugongsiid"));
        // Sent exactly as displayed, in the form produced by getStringDate.
        params.addQueryStringParameter("time", tv_choose_appoint_time.getText().toString());
        params.addQueryStringParameter("name", et_name.getText().toString());
        params.addQueryStringParameter("mobile", et_phone.getText().toString());
        params.addQueryStringParameter("mianji", et_mianji.getText().toString());
        params.addQueryStringParameter("fangwuType", tv_house_type.getText().toString());
        params.addQueryStringParameter("dizhi", et_address.getText().toString());
        params.addQueryStringParameter("xiangxidizhi", et_address_detail.getText().toString());
        params.addQueryStringParameter("beizhu", et_beizhu.getText().toString());
        params.addQueryStringParameter("longitude", "120.111");
        params.addQueryStringParameter("latitude", "30.111");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog is closed on success as well as on error, before the reply is
                // examined.
                dialog.dismiss();
                // A null body leaves the screen as it is, with no prompt.
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A missing "status" key makes getString throw JSONException, which lands
                        // in the catch and shows the same failure prompt as a status other than
                        // "Y".
                        String state = object.getString("status");
                        if ("Y".equals(state)) {
                            // Finishing after the new screen starts means back does not return to
                            // the filled form.
                            startActivity(new Intent(mContext, FitServiceAy.class));
                            finish();
                        } else {
                            showSubmitFailed();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showSubmitFailed();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.rl_house_type, R.id
            .iv_choose_appoint_time, R.id.btn_sure, R.id.iv_address})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.rl_house_type:
                Intent intent = new Intent(mContext, Choose_house_typeAy.class);
                // Request codes 151 and 222 are not checked on return; onActivityResult tells the
                // two results apart by result code instead.
                startActivityForResult(intent, 151);
                break;
            case R.id.iv_choose_appoint_time:
                timeSet();
                break;
            case R.id.iv_address:
                Intent intent1 = new Intent(mContext, GaoDeLoactionAy.class);
                startActivityForResult(intent1, 222);
                break;
            case R.id.btn_sure:
                // Without a stored user id the form is kept and the login screen opens; onRestart
                // rereads the id when the user returns.
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Time, name, phone, address, detail address and area are required; house type
                    // and remark may be left blank.
                    if (TextUtils.isEmpty(tv_choose_appoint_time.getText()) || TextUtils.isEmpty
                            (et_name.getText()) || TextUtils.isEmpty(et_phone.getText()) ||
                            TextUtils
                                    .isEmpty(et_address.getText()) ||
                            TextUtils
                                    .isEmpty(et_address_detail.getText
                                            ()) || TextUtils.isEmpty(et_mianji.getText())) {
                        new AlertDialog.Builder(mContext).setTitle("提示").setMessage
                                ("请填写完整!")
                                .setPositiveButton("确定", null).show();
                    } else {
                        loadData();
                        submitOrder();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code set by the child screen: 16 carries an "address" extra and
        // 40 a "houseType" extra; any other code leaves both fields unchanged.
        if (resultCode == 16) {
            et_address.setText(data.getStringExtra("address"));
        }
        if (resultCode == 40) {
            tv_house_type.setText(data.getStringExtra("houseType"));
        }
    }

    private void showSubmitFailed() {
        new AlertDialog.Builder(mContext).setTitle("提示").setMessage("提交失败,请重试!")
                .setPositiveButton("确定", null).show();
    }

    private void timeSet() {
        // The picker opens at the current time, and the chosen time is formatted into the
        // appointment field through getStringDate.
        DateTimePickerDialog picker = new DateTimePickerDialog(this, System
                .currentTimeMillis
                        ());
        picker.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(android.app.AlertDialog dialog, long date) {
                tv_choose_appoint_time.setText(getStringDate(date));
            }
        });
        picker.show();
        // A stray tap outside the picker does not close it.
        picker.setCanceledOnTouchOutside(false);
    }

    /**
     * Formats epoch milliseconds as year-month-day, two spaces, then 24-hour hour and minute, in
     * the device's default time zone; the Long reaches SimpleDateFormat.format as a Number.
     */
    public static String getStringDate(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        String dateString = formatter.format(date);
        return dateString;
    }
}
