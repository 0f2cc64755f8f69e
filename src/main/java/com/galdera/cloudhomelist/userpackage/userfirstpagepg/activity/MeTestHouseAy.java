/*
 * Takes a booking for a house measurement and inspection, prices it and submits it. priceShow
 * fetches per-square-metre prices for the two house types, maopi and jingzhuang. The handler
 * recomputes the displayed total on message 0, which is posted after the price response, after
 * each area edit and after each type click. submitOrder posts the form to the server and, on a "Y"
 * status, opens PayAy with the same amount and the returned yanfang ID. Address and service time
 * are filled from a location screen result and from a date-time picker.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.CheckHouseCanShuModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.SubmitYanFangOrderModel;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.PayAy;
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
 * 功能    ：测量验房页
 */

@ContentView(R.layout.lc_ac_me_testhouse)
public class MeTestHouseAy extends BaseActivity {

    @ViewInject(R.id.et_call_name)
    private TextView et_call_name;
    @ViewInject(R.id.et_write_phone)
    private TextView et_write_phone;
    @ViewInject(R.id.et_beizhu)
    private EditText et_beizhu;

    @ViewInject(R.id.tv_all_count)
    private TextView tv_all_count;
    @ViewInject(R.id.et_write_area)
    private EditText et_write_area;
    @ViewInject(R.id.tv_service_time)
    private TextView tv_service_time;

    @ViewInject(R.id.et_address)
    private TextView et_address;    //地址
    @ViewInject(R.id.et_detail_address)
    private EditText et_detail_address; //详细地址

    @ViewInject(R.id.iv_mao_pei)
    private ImageView iv_mao_pei;
    @ViewInject(R.id.tv_mao_pei)
    private TextView tv_mao_pei;
    @ViewInject(R.id.tv_mao_pei_price)
    private TextView tv_mao_pei_price;

    @ViewInject(R.id.iv_jing_zhuang)
    private ImageView iv_jing_zhuang;
    @ViewInject(R.id.tv_jing_zhuang)
    private TextView tv_jing_zhuang;
    @ViewInject(R.id.tv_jing_zhuang_price)
    private TextView tv_jing_zhuang_price;

    /**
     * Holds the last area parsed by the handler. It is not reset when the field is emptied, and
     * submitOrder reads it to compute the charged amount.
     */
    float et_content;   //输入框内容
    /**
     * Stays 0 until the price request finishes or a type row is clicked, so any total shown before
     * then is computed from 0.
     */
    float mao_or_jing_price;    //毛坯价格或精装价格
    private Context mContext;
    private String userId = "";    //用户id
    /**
     * Sent as the "type" parameter, and used by both price callbacks to pick which unit price
     * becomes mao_or_jing_price.
     */
    String type = "毛坯"; //判断用户选择毛坯或精装
    /**
     * Defaults of 2 and 3 yuan per m²; they are replaced only when the price response has status
     * "Y", and kept as they are on error.
     */
    float mao_price = 2;    //毛坯验房单价
    float jing_price = 3;   //精装验房单价

    /**
     * Centralises the total calculation behind message 0, so that text edits, type clicks and
     * price responses all refresh the total the same way.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){

                case 0:
                    // An empty area field shows "0.00元" and leaves et_content unchanged.
                    if ("".equals(et_write_area.getText().toString())){
                        tv_all_count.setText("0.00"  + "元");
                    } else {

                        // The area text is parsed as a whole number with Integer.parseInt and
                        // widened to float.
                        et_content = Integer.parseInt(et_write_area.getText().toString());
                        // Charges a minimum of 100 m²: at 2 yuan/m², an area of 80 shows 200.0元
                        // and an area of 150 shows 300.0元.
                        if (et_content <= 100){
                            tv_all_count.setText(mao_or_jing_price * 100 + "元");
                        } else {
                            tv_all_count.setText(et_content * mao_or_jing_price + "元");
                        }
                    }
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // An empty userId makes the btn_sure click open LoginActivity instead of submitting.
        userId = SharedUtil.getString(mContext, "userId");

        initView();
        priceShow();
        initEvent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Re-reads userId on return to this screen, so a value stored while another screen was in
        // front is seen by the btn_sure check.
        userId = SharedUtil.getString(mContext, "userId");
    }

    private void initView() {

    }

    private void priceShow() {

        // Loads both unit prices from the server.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//image.kl?method=selectTxpz");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666","result:"+result);
                if (result != null) {

                    try {
                        JSONObject json = new JSONObject(result);
                        if ("Y".equals(json.getString("status"))) {

                            CheckHouseCanShuModel checkHouseCanShuModel = new Gson().fromJson(result,CheckHouseCanShuModel.class);
                            // Reads element 0 of the data list as the maopi price and element 1 as
                            // the jingzhuang price, and updates both price labels.
                            mao_price = Float.parseFloat(checkHouseCanShuModel.getData().get(0).getJiage());
                            jing_price = Float.parseFloat(checkHouseCanShuModel.getData().get(1).getJiage());
                            // Keeps the user's current type selection while swapping in the
                            // fetched unit price, then triggers a recompute of the total.
                            mao_or_jing_price = "精装".equals(type) ? jing_price : mao_price;
                            tv_mao_pei_price.setText(mao_price + "元/m²");
                            tv_jing_zhuang_price.setText(jing_price + "元/m²");
                            handler.sendEmptyMessage(0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a failed request, the selected price falls back to the current mao_price or
                // jing_price, so the total is shown with the defaults.
                mao_or_jing_price = "精装".equals(type) ? jing_price : mao_price;
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void submitOrder() {

        // Read again here so that a login completed after onCreate is included in the request.
        userId = SharedUtil.getString(mContext, "userId");
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=insertYanfang");
        params.addQueryStringParameter("userid", userId);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("mianji", et_write_area.getText().toString());
        // Uses the same 100 m² minimum as the displayed total, e.g. area 150 with jingzhuang at 3
        // gives "450.0".
        params.addQueryStringParameter("jiage", Math.max(et_content, 100) * mao_or_jing_price + "");
        params.addQueryStringParameter("time", tv_service_time.getText().toString());
        // Contact and address fields go in the request body, while userid, type, mianji, jiage,
        // time and beizhu go in the query string.
        params.addBodyParameter("name", et_call_name.getText().toString());
        params.addBodyParameter("mobile", et_write_phone.getText().toString());
        params.addBodyParameter("dizhi", et_address.getText().toString());
        params.addBodyParameter("xiangxidizhi", et_detail_address.getText().toString());
        params.addQueryStringParameter("beizhu",  et_beizhu.getText().toString());
        params.addBodyParameter("longitude", SharedUtil.getString(mContext, "longtitude"));
        params.addBodyParameter("latitude", SharedUtil.getString(mContext, "latitude"));
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
                // loadData comes from BaseActivity; the dialog it uses is cancelled again in
                // onSuccess and onError.
                loadData();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("666","result:"+result);
                if (result != null) {
                    // The dialog is cancelled only when result is non-null; JSON errors are just
                    // printed.
                    dialog.cancel();
                    try {
                        JSONObject json = new JSONObject(result);
                        String state = json.getString("status");
                        // Only a "Y" status proceeds to payment, with the same amount formula as
                        // the query parameter, so the amount passed to PayAy matches the submitted
                        // jiage.
                        if ("Y".equals(state)) {

                            SubmitYanFangOrderModel submitYanFangOrderModel = new Gson().fromJson(result,SubmitYanFangOrderModel.class);
                            Intent intent = new Intent(mContext, PayAy.class);
                            intent.putExtra("jine", Math.max(et_content, 100) * mao_or_jing_price +"");
                            intent.putExtra("yanfangId",submitYanFangOrderModel.getData().getYanfangid());
                            startActivity(intent);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only logs and closes the dialog, and the user stays on the
                // form.
                Log.e("666","失败!");
                dialog.cancel();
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

        et_write_area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                handler.sendEmptyMessage(0);
            }
        });
    }

    @Event(type = View.OnClickListener.class, 
            value = {R.id.ib_return,R.id.btn_sure,R.id.tv_know_detail,R.id.tv_service_time,
                    R.id.iv_choose_time,R.id.iv_dingwei_address,R.id.rl_mao_pei,R.id.rl_jing_zhuang})
    private void onClick(View v){

        switch (v.getId()) {

            case R.id.ib_return:
                finish();
                break;

            case R.id.btn_sure: //立即预约
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Area, service time, name, phone, address and detail address are all
                    // required; the remark field is optional.
                    if (!TextUtils.isEmpty(et_write_area.getText()) &&
                            !TextUtils.isEmpty(tv_service_time.getText()) &&
                            !TextUtils.isEmpty(et_call_name.getText()) &&
                            !TextUtils.isEmpty(et_write_phone.getText()) &&
                            !TextUtils.isEmpty(et_address.getText()) &&
                            !TextUtils.isEmpty(et_detail_address.getText())){
                        submitOrder();
                    } else {
                        new AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage("请填写完整!")
                                .setPositiveButton("确定",null).show();
                    }
                }

                break;

            case R.id.tv_know_detail:  //须知及详情
                startActivity(new Intent(mContext, KnowDetailAy.class));
                break;

            case R.id.tv_service_time:
                timeSet();
                break;
            case R.id.iv_choose_time:
                timeSet();
                break;

            case R.id.iv_dingwei_address:
                Intent intent = new Intent(mContext, GaoDeLoactionAy.class);
                // The location screen is started with request code 222, and onActivityResult
                // handles its reply.
                startActivityForResult(intent,222);
                break;
            case R.id.rl_mao_pei:
                iv_mao_pei.setBackgroundResource(R.mipmap.lc_maopei_true);
                tv_mao_pei.setTextColor(Color.rgb(255, 100, 0));
                tv_mao_pei_price.setTextColor(Color.rgb(255, 100, 0));
                iv_jing_zhuang.setBackgroundResource(R.mipmap.lc_jingzhuang_false);
                tv_jing_zhuang.setTextColor(Color.rgb(0x7a, 0x7a, 0x7a));
                tv_jing_zhuang_price.setTextColor(Color.rgb(0x7a, 0x7a, 0x7a));
                // Each type click restyles both rows, then sets the unit price and type string
                // together before posting message 0, so the total and the submitted type stay in
                // step.
                mao_or_jing_price = mao_price;
                type = "毛坯";
                handler.sendEmptyMessage(0);
                break;
            case R.id.rl_jing_zhuang:
                iv_jing_zhuang.setBackgroundResource(R.mipmap.lc_jingzhang_true);
                tv_jing_zhuang.setTextColor(Color.rgb(255, 100, 0));
                tv_jing_zhuang_price.setTextColor(Color.rgb(255, 100, 0));
                iv_mao_pei.setBackgroundResource(R.mipmap.lc_maopei_false);
                tv_mao_pei.setTextColor(Color.rgb(0x7a, 0x7a, 0x7a));
                tv_mao_pei_price.setTextColor(Color.rgb(0x7a, 0x7a, 0x7a));
                mao_or_jing_price = jing_price;
                type = "精装";
                handler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode 16 is checked, not the request code, before the "address" extra is read.
        if (resultCode == 16) {
            et_address.setText(data.getStringExtra("address"));
        }
    }

    //选择时间
    private void timeSet() {
        // The picker starts at the current time and writes the chosen moment into tv_service_time
        // when the user confirms.
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(this, System.currentTimeMillis());

        dateTimePickerDialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(android.app.AlertDialog dialog, long date) {

                tv_service_time.setText(getStringDate(date));
            }
        });

        dateTimePickerDialog.show();
        dateTimePickerDialog.setCanceledOnTouchOutside(false);

    }

    //将毫秒转换成日期字符串
    public static String getStringDate(Long date) {

        // The pattern has two spaces between date and time, e.g. "2024-05-01  14:30".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        String dateString = formatter.format(date);
        return dateString;
    }
    public static String getStringDay(Long date) {

        // Each helper below formats one zero-padded two-digit field of the same millisecond value:
        // the day of the month here, then the hour, then the minute.
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        String dayString = formatter.format(date);
        return dayString;
    }
    public static String getStringHour(Long date) {

        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        String hourString = formatter.format(date);
        return hourString;
    }
    public static String getStringMinute(Long date) {

        SimpleDateFormat formatter = new SimpleDateFormat("mm");
        String minuteString = formatter.format(date);
        return minuteString;
    }

}
