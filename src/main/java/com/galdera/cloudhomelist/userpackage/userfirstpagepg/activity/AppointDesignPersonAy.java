/*
 * Lets a logged-in user fill in a designer booking form and posts it as query parameters to the
 * server, opening FitServiceAy when the reply's status is "Y". Three values come from picker
 * screens: onClick starts them with startActivityForResult, and onActivityResult copies the
 * returned extra into the matching TextView, chosen by result code (20, 30, 40). The user id is
 * read from SharedUtil in onCreate, onRestart and again in submitOrder, so a login done on
 * LoginActivity is seen on return. The designer id arrives once, as the "shejishiid" intent extra.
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

@ContentView(R.layout.lc_ac_appoint_design_person)
public class AppointDesignPersonAy extends BaseActivity {

    private Context mContext;
    @ViewInject(R.id.rl_service_type)
    private RelativeLayout rl_service_type; //选择服务范围
    @ViewInject(R.id.rl_yixiang_type)
    private RelativeLayout rl_yixiang_type; //选择意向设计师风格
    @ViewInject(R.id.tv_service_area)
    private TextView tv_service_area;   //服务范围
    @ViewInject(R.id.tv_ideal_style)
    private TextView tv_ideal_style;    //意向设计师风格
    @ViewInject(R.id.et_name)
    private EditText et_name;       //用户名
    @ViewInject(R.id.et_phone)
    private EditText et_phone;      //联系方式
    @ViewInject(R.id.et_area)
    private EditText et_area;       //面积
    @ViewInject(R.id.tv_house_type)
    private TextView tv_house_type; //房屋类型
    @ViewInject(R.id.et_address)
    private EditText et_address;    //地址
    @ViewInject(R.id.et_address_detail)
    private EditText et_address_detail; //详细地址
    @ViewInject(R.id.et_beizhu)
    private EditText et_beizhu;     //备注
    /**
     * Empty string, not null, until read from SharedUtil; the submit button treats an empty value
     * as not logged in.
     */
    private String userId = "";         //用户Id
    /**
     * Set from the launching intent in onCreate; getStringExtra yields null when that extra is
     * absent.
     */
    private String shejishiid="";

    private @ViewInject(R.id.btn_sure)
    Button btn_sure;
    /**
     * Passed only as request codes; onActivityResult ignores the request code and dispatches on
     * the result code the picker sets.
     */
    private final static int REQUEST_CODE_SERVICE_AREA = 147;   //服务范围
    private final static int REQUEST_CODE_YIXIANG_DESIGN_PERSON = 148;  //意向设计师

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        userId = SharedUtil.getString(mContext,"userId");
        shejishiid = getIntent().getStringExtra("shejishiid");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-read on return from another screen, because the submit path opens LoginActivity
        // without waiting for a result; after a login the next tap finds a non-empty id.
        userId = SharedUtil.getString(mContext,"userId");
    }

    //用户点击确定预约设计师按钮，提交预约数据到服务器
    private void submitOrder() {
        // Read again right before sending, so the request carries the id stored at this moment.
        userId = SharedUtil.getString(mContext,"userId");
        //1.创建请求参数
        String mUrl = "http://203.0.113.1/yunjiahui-server//user.kl?method=insertSheji";
        RequestParams params = new RequestParams(mUrl);
        //2.添加参数
        params.addQueryStringParameter("userid",userId);
        params.addQueryStringParameter("fanwei",tv_service_area.getText().toString());
        params.addQueryStringParameter("fengge",tv_ideal_style.getText().toString());
        params.addQueryStringParameter("name",et_name.getText().toString());
        params.addQueryStringParameter("mobile",et_phone.getText().toString());
        params.addQueryStringParameter("mianji",et_area.getText().toString());
        params.addQueryStringParameter("fangwu_type",tv_house_type.getText().toString());
        params.addQueryStringParameter("dizhi",et_address.getText().toString());
        params.addQueryStringParameter("xiangxidizhi",et_address_detail.getText().toString());
        params.addQueryStringParameter("beizhu",et_beizhu.getText().toString());
        // Coordinates are not part of this form; they are read from SharedUtil under the keys
        // "longtitude" and "latitude", spelled exactly as the code that stored them must spell
        // them.
        params.addQueryStringParameter("longitude",SharedUtil.getString(mContext,"longtitude"));
        params.addQueryStringParameter("latitude",SharedUtil.getString(mContext,"latitude"));
        params.addQueryStringParameter("shejishiid",shejishiid);

        //3.发送post请求
        x.http().post(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                // Only a status equal to "Y" opens FitServiceAy and closes this screen; any other
                // status leaves the form open with no message. A missing "status" key or non-JSON
                // text throws JSONException, which shows the failure toast.
                if(result!=null)
                {
                    try
                    {
                        JSONObject object = new JSONObject(result);
                        String state = object.getString("status");
                        if("Y".equals(state)) {
                            startActivity(new Intent(mContext,FitServiceAy.class));
                            finish();
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(mContext, "预约提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                // The inherited dialog is cancelled on error and dismissed again in onFinished.
                dialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex)
            {
            }

            @Override
            public void onFinished()
            {
                dialog.dismiss();
            }
        });
    }

    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.btn_sure, R.id.rl_service_type, R.id.rl_yixiang_type,R.id.rl_house_type})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure:
                // Only login state is checked; with an id present the form values go out as typed,
                // empty or not, after loadData runs.
                if(TextUtils.isEmpty(userId)){
                    startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    loadData();
                    submitOrder();
                }
                break;
            case R.id.rl_service_type:
                Intent intent = new Intent(mContext, Choose_Service_fanweiAy.class);
                startActivityForResult(intent, REQUEST_CODE_SERVICE_AREA);
                break;
            case R.id.rl_yixiang_type:
                Intent intent1 = new Intent(mContext, Choose_YiXiang_styleAy.class);
                startActivityForResult(intent1, REQUEST_CODE_YIXIANG_DESIGN_PERSON);
                break;
            case R.id.rl_house_type:
                Intent intent2 = new Intent(mContext, Choose_house_typeAy.class);
                startActivityForResult(intent2, 149);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker names its value through the result code: 20 brings "serviceArea" (as
        // Choose_Service_fanweiAy sets), 30 "fengge", 40 "houseType". Each branch reads from data,
        // so a picker must return an intent along with these codes.
        if (resultCode == 20) {
            tv_service_area.setText(data.getStringExtra("serviceArea"));
        }
        else if (resultCode == 30) {
            tv_ideal_style.setText(data.getStringExtra("fengge"));
        }
        else if(resultCode==40)
        {
            tv_house_type.setText(data.getStringExtra("houseType"));
        }
    }

}
