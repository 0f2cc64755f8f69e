/*
 * Collects a design-service request form and posts it to one of two server endpoints. In initData,
 * the intent extra "appoint" picks the mode: when it equals "8686", the title and button text
 * change, and flag routes the submission to the second endpoint. Choice fields are filled by child
 * screens started for result and by a date-time picker. onActivityResult uses the result code to
 * decide which field to fill. Submitting needs a stored userId, which is re-read on create, on
 * restart and on submit; when it is empty, the login screen opens instead.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.app.AlertDialog;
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
 ** 免费设计
 **/
@ContentView(R.layout.lc_ac_free_design)
public class FreeDesignAy extends BaseActivity {

    @ViewInject(R.id.tv_service_area)
    private TextView tv_service_area;
    @ViewInject(R.id.tv_ideal_style)
    private TextView tv_ideal_style;
    @ViewInject(R.id.tv_service_time)
    private TextView tv_service_time;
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
    @ViewInject(R.id.tv_change_title)
    private TextView tv_change_title;
    @ViewInject(R.id.rl_service_type)
    private RelativeLayout rl_service_type;  //服务范围
    @ViewInject(R.id.rl_yixiang_type)
    private RelativeLayout rl_yixiang_type;  //理想风格



    private Context mContext;

    /**
     * False selects the insertMfsj endpoint and true selects insertSheji. Only initData sets it,
     * from the "appoint" extra.
     */
    private boolean flag = false;
   private String userId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // An empty or missing id makes the submit button open the login screen.
        userId = SharedUtil.getString(mContext,"userId");
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-read so that after returning from the login screen, the submit button submits rather
        // than opening login again.
        userId = SharedUtil.getString(mContext,"userId");
    }

    private void initView() {
    }

    private void initData() {
        String appoint = getIntent().getStringExtra("appoint");
        // The null check means a missing extra keeps the default mode and texts.
        if(appoint!= null&& appoint.equals("8686")){
            tv_change_title.setText("预约设计");
            btn_sure.setText("立即预约");
            flag = true;
        }
    }

    private void submitOrder() {

        // Read again so a login made since the last restart is used for this request.
        userId = SharedUtil.getString(mContext,"userId");
        String url;
        if(!flag){
            url = "http://203.0.113.10/app-server//user.kl?method=insertMfsj";
        }else {
            url = "http://203.0.113.10/app-server//user.kl?method=insertSheji";
        }
        RequestParams params = new RequestParams(url);
        // Some fields travel in the query string and others in the POST body, so the server must
        // read both parts.
        params.addQueryStringParameter("userid", userId);
        params.addQueryStringParameter("fanwei", tv_service_area.getText().toString());
        params.addQueryStringParameter("fengge", tv_ideal_style.getText().toString());
        params.addQueryStringParameter("time", tv_service_time.getText().toString());
        params.addBodyParameter("name", et_name.getText().toString());
        params.addBodyParameter("mobile", et_phone.getText().toString());
        params.addQueryStringParameter("mianji", et_area.getText().toString());
        params.addQueryStringParameter("fangwu_type", tv_house_type.getText().toString());
        params.addBodyParameter("dizhi", et_address.getText().toString());
        params.addBodyParameter("xiangxidizhi", et_address_detail.getText().toString());
        params.addQueryStringParameter("beizhu", et_beizhu.getText().toString());
        // The value is read under the stored key spelled "longtitude" but sent as the "longitude"
        // parameter.
        params.addBodyParameter("longitude", SharedUtil.getString(mContext, "longtitude"));
        params.addBodyParameter("latitude", SharedUtil.getString(mContext, "latitude"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String status = object.getString("status");
                        // Only a "Y" status shows the toast and closes the screen. Any other
                        // status leaves the form open with no message.
                        if ("Y".equals(status)) {
                            Toast.makeText(mContext, "发布成功!", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (JSONException e) {
                        // Reached when the body is not JSON or has no "status" key.
                        Toast.makeText(mContext, "提交失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "网络异常,提交失败", Toast.LENGTH_SHORT).show();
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

    @Event(value = {R.id.ib_return,R.id.tv_know_detail,R.id.rl_service_type,R.id.rl_yixiang_type,R.id.rl_house_type,
            R.id.rl_choose_appoint_time,R.id.iv_dingwei,R.id.btn_sure},type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure:
                // TextUtils.isEmpty treats both null and "" as not logged in.
                if(TextUtils.isEmpty(userId)){
                    startActivity(new Intent(mContext,LoginActivity.class));
                }else {
                    submitOrder();
                }
                break;
            case R.id.tv_know_detail:
                startActivity(new Intent(mContext, KnowDetailAy.class));
                break;
            case R.id.rl_service_type:
                Intent intent1 = new Intent(mContext, Choose_Service_fanweiAy.class);
                // The request codes 147, 148, 149 and 222 are never checked. onActivityResult
                // decides by result code alone.
                startActivityForResult(intent1,147);
                break;
            case R.id.rl_yixiang_type:
                Intent intent2 = new Intent(mContext, Choose_YiXiang_styleAy.class);
                startActivityForResult(intent2,148);
                break;
            case R.id.rl_house_type:
                Intent intent3 = new Intent(mContext, Choose_house_typeAy.class);
                startActivityForResult(intent3,149);
                break;
            case R.id.iv_dingwei:
                Intent intent = new Intent(mContext, GaoDeLoactionAy.class);
                startActivityForResult(intent,222);
                break;
            case R.id.rl_choose_appoint_time:
                timeSet();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This is a separate if, so code 16 is tested on its own; codes 20, 30 and 40 form one
        // chain. Each branch reads data without a null check, so a child returning these codes
        // must supply an intent.
        if(resultCode==16){
            et_address.setText(data.getStringExtra("address"));
        }
        if(resultCode== 20){
            tv_service_area.setText(data.getStringExtra("serviceArea"));
        }else if(resultCode == 30){
            tv_ideal_style.setText(data.getStringExtra("fengge"));
        }else if(resultCode == 40){
            tv_house_type.setText(data.getStringExtra("houseType"));
        }
    }
    /**
     * Opens the picker at the current time. Touching outside does not dismiss it, and the chosen
     * time is written into tv_service_time.
     */
    private void timeSet() { // 服务时间设置
        DateTimePickerDialog d = new DateTimePickerDialog(this,
                System.currentTimeMillis());
        d.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            public void OnDateTimeSet(AlertDialog dialog, long date) {
                tv_service_time.setText(getStringDate(date));
            }
        });
        d.show();
        d.setCanceledOnTouchOutside(false);
    }

    /**
     * Formats epoch milliseconds with the default locale and time zone: a four-digit year, month
     * and day, two spaces, then a 24-hour hour and minute.
     */
    public static String getStringDate(Long date) { // 时间格式化
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        String dateString = formatter.format(date);
        return dateString;
    }
}
