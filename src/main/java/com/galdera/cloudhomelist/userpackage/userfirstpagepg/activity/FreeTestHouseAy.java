/*
 * Collects a house-inspection request form and posts it to the server once the user is logged in.
 * Two tappable rows act as one single-choice toggle: each tap updates both rows' icons and text
 * colours and sets type, which is sent with the form. The time comes from a date-time picker, and
 * the address can come from a location screen started for result. userId is read on create, on
 * restart and on submit; when it is empty, the submit button opens the login screen instead.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 ** 免费验房
 **/
@ContentView(R.layout.lc_ac_free_testhouse)
public class FreeTestHouseAy extends BaseActivity {

    @ViewInject(R.id.et_write_area)
    private EditText et_write_area; //房屋建筑面积
    @ViewInject(R.id.et_write_phone)
    private EditText et_write_phone; //联系电话
    @ViewInject(R.id.et_call_name)
    private EditText et_call_name;
    @ViewInject(R.id.tv_service_time)
    private TextView tv_service_time; //预约验房时间
    @ViewInject(R.id.et_address)
    private EditText et_address;
    @ViewInject(R.id.et_detail_address)
    private EditText et_detail_address;
    @ViewInject(R.id.et_beizhu)
    private EditText et_beizhu; // 备注

    @ViewInject(R.id.rl_mao_pei)
    private RelativeLayout rl_mao_pei;
    @ViewInject(R.id.rl_jing_zhuang)
    private RelativeLayout rl_jing_zhuang;
    @ViewInject(R.id.iv_mao_pei)
    private ImageView iv_mao_pei;
    @ViewInject(R.id.tv_mao_pei)
    private TextView tv_mao_pei; //毛坯

    @ViewInject(R.id.tv_jing_zhuang)
    private TextView tv_jing_zhuang; //精装
    @ViewInject(R.id.iv_jing_zhuang)
    private ImageView iv_jing_zhuang;


    private Context mContext;
    private String userId = "";
    /**
     * Defaults to the value the rl_mao_pei row sets, so a submit without tapping either row sends
     * it.
     */
    String type = "毛坯";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // No view lookup happens here; the fields are bound through their @ViewInject annotations.
        userId = SharedUtil.getString(mContext,"userId");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-read so that returning from the login screen enables submitting.
        userId = SharedUtil.getString(mContext,"userId");
    }

    private void submitOrder() {

        // Read again so the request carries the latest stored id.
        userId = SharedUtil.getString(mContext,"userId");
        RequestParams params = new RequestParams("http://203.0.113.10/app-server//user.kl?method=insertMfyf");
        params.addQueryStringParameter("userid", userId);
        params.addQueryStringParameter("type", type);  // type  类型： 毛坯精装
        params.addQueryStringParameter("mianji", et_write_area.getText().toString());

        // Sends whatever tv_service_time shows, which the picker fills in the getStringDate
        // format.
        params.addQueryStringParameter("time", tv_service_time.getText().toString());
        params.addBodyParameter("name", et_call_name.getText().toString());
        params.addBodyParameter("mobile", et_write_phone.getText().toString());
        params.addBodyParameter("dizhi", et_address.getText().toString());
        params.addBodyParameter("xiangxidizhi", et_detail_address.getText().toString());
        params.addQueryStringParameter("beizhu", et_beizhu.getText().toString());
        // The value is read under the stored key spelled "longtitude" but sent as the "longitude"
        // parameter.
        params.addBodyParameter("longitude", SharedUtil.getString(mContext, "longtitude"));
        params.addBodyParameter("latitude", SharedUtil.getString(mContext, "latitude"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if(result!= null){
                    try {
                        JSONObject mComObj = new JSONObject(result);
                        String state = mComObj.getString("status");
                        // Only a "Y" status closes the form. Any other status leaves it open
                        // without a message.
                        if ("Y".equals(state)) {
                            Toast.makeText(mContext, "发布成功!", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Shown when the body is not JSON or has no "status" key.
                        Toast.makeText(mContext, "发布失败!", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Logs the failure under the tag "666" before telling the user.
                Log.e("666","错误", ex);
                Toast.makeText(mContext, "发布失败，请检查网络!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {



            }

            @Override
            public void onFinished() {

            }
        });

    }


    @Event(value = {R.id.ib_return,R.id.btn_sure,
            R.id.iv_choose_time,R.id.tv_know_detail,R.id.iv_dingwei_address,
            R.id.rl_mao_pei,R.id.rl_jing_zhuang,R.id.tv_fuwu_shijian},type = View.OnClickListener.class)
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
            // Falls through, so tapping the time label or its icon opens the same picker.
            case R.id.tv_fuwu_shijian:
            case R.id.iv_choose_time:
                timeSet();
                break;
            case R.id.iv_dingwei_address:
                Intent intent = new Intent(mContext, GaoDeLoactionAy.class);
                // Request code 222 is not checked later. Only result code 16 fills the address.
                startActivityForResult(intent,222);
                break;
            case R.id.rl_mao_pei:
                iv_mao_pei.setBackgroundResource(R.mipmap.lc_maopei_true);
                // Colours are ARGB: 0xFFFF6400 is the opaque orange for the selected row, and
                // 0xFF7A7A7A is the opaque grey for the other. Each branch sets both rows, so only
                // one looks selected.
                tv_mao_pei.setTextColor(0xFFFF6400);
                iv_jing_zhuang.setBackgroundResource(R.mipmap.lc_jingzhuang_false);
                tv_jing_zhuang.setTextColor(0xFF7A7A7A);
                type = "毛坯";
                break;

            case R.id.rl_jing_zhuang:
                iv_jing_zhuang.setBackgroundResource(R.mipmap.lc_jingzhang_true);
                tv_jing_zhuang.setTextColor(0xFFFF6400);
                iv_mao_pei.setBackgroundResource(R.mipmap.lc_maopei_false);
                tv_mao_pei.setTextColor(0xFF7A7A7A);
                type = "精装";
                break;
        }
    }
    /**
     * Opens the picker at the current time. Touching outside does not dismiss it, and the result
     * goes into tv_service_time.
     */
    private void timeSet() { // 验房时间设置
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
     * Formats epoch milliseconds with the default locale and time zone: date, two spaces, then a
     * 24-hour hour and minute.
     */
    public static String getStringDate(Long date) { // 时间格式化
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        String dateString = formatter.format(date);
        return dateString;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other result codes are ignored. data is read without a null check, so a screen returning
        // 16 must supply an intent.
        if(resultCode==16){
            et_address.setText(data.getStringExtra("address"));
        }
    }

}
