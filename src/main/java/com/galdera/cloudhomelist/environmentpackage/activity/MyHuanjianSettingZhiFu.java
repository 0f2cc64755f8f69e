/*
 * Change-payment-password screen: requires the phone, password and confirmation fields to be
 * non-empty and the two password entries to match, then posts the new password with the stored
 * user id. Success closes the screen, and a non-"Y" status shows the server's message text. The
 * phone number is only checked for being present and is not added to the request. Unlike the
 * login-password screen, nothing is written to local preferences on success.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.activity.BaseActivity;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 修改支付密码
 */
public class MyHuanjianSettingZhiFu extends BaseActivity {
    //返回
    ImageView back;
    //确认
    TextView sure;
    //输入手机号
    EditText et_write_phone;
    //输入密码
    EditText et_write_pwd;
    //验证密码
    EditText et_write_yanzheng;
    /**
     * Holds this activity so toasts inside the anonymous listeners and callbacks get an activity
     * context.
     */
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_editzhifupwd);
        mContext = this;
        init();
        click();
    }
    private void init(){

        back= (ImageView) findViewById(R.id.huanjjian_edit_zhifupwd_back);
        sure= (TextView) findViewById(R.id.huanjian_edit_zhifupwd_sure);
        et_write_phone= (EditText) findViewById(R.id.et_write_phone);
        et_write_yanzheng= (EditText) findViewById(R.id.et_write_yanzheng);
        et_write_pwd= (EditText) findViewById(R.id.et_write_pwd);
    }
    private void click(){
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改密码
                if(!TextUtils.isEmpty(et_write_phone.getText()) && !TextUtils.isEmpty(et_write_yanzheng.getText()) && !TextUtils.isEmpty(et_write_pwd.getText())){
                    // The confirmation must equal the password exactly; the check above has
                    // already made sure that neither field has zero length.
                    if(et_write_yanzheng.getText().toString().equals(et_write_pwd.getText().toString())){
                        updatePayPwd();
                    }else {
                        Toast.makeText(mContext,"再次确认密码不一致!",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext,"不能为空!",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    private void updatePayPwd(){

        RequestParams params = new RequestParams(HttpUrl.EDITZHIFUPWD);
        // Only userId, in the query string, and newPwd, in the body, are sent; newPwd is taken
        // from the confirmation field, which equals et_write_pwd after the check in click.
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userid"));
        params.addBodyParameter("newPwd", et_write_yanzheng.getText().toString());
        x.http().post(params,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null reply is skipped without a toast.
                if (result!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if ("Y".equals(jsonObject.getString("status"))){
                            Toast.makeText(mContext,"修改成功!",Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // Shows the server's message field; if that field is missing,
                            // getString throws JSONException and no toast appears.
                            Toast.makeText(mContext,""+jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failure shows only a generic toast, and the screen stays open.
                Toast.makeText(mContext,"修改失败!",Toast.LENGTH_SHORT).show();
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
