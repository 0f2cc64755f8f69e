/*
 * Changes the payment password using three inputs: et_write_phone, et_write_yanzheng and
 * et_write_pwd. Confirm requires all three to be non-empty and the second and third to match.
 * updatePayPwd() then posts the second field's text as newPwd to HttpUrl_Y.EDITZHIFUPWD. A "Y"
 * status toasts success and closes the screen; any other status toasts the server's message.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的界面支付密码的修改
 */
public class Y_MyHuanjianSettingZhiFu extends Activity {
    ImageView back;
    TextView sure;

    EditText et_write_phone, et_write_yanzheng, et_write_pwd;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_huanjian_editzhifupwd);
        mContext = this;

        init();
        click();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.huanjjian_edit_zhifupwd_back);
        sure = (TextView) findViewById(R.id.huanjian_edit_zhifupwd_sure);

        et_write_phone = (EditText) findViewById(R.id.et_write_phone);
        et_write_yanzheng = (EditText) findViewById(R.id.et_write_yanzheng);
        et_write_pwd = (EditText) findViewById(R.id.et_write_pwd);
    }

    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields must be non-empty. et_write_phone is only checked here and is
                // not sent with the request.
                if (TextUtils.isEmpty(et_write_phone.getText()) || TextUtils.isEmpty(et_write_yanzheng.getText()) || TextUtils.isEmpty(et_write_pwd.getText())) {
                    Toast.makeText(Y_MyHuanjianSettingZhiFu.this, "不能为空!", Toast.LENGTH_SHORT).show();
                } else {
                    // et_write_yanzheng is the new password and et_write_pwd its repeat. For
                    // example, "1234" and "1234" proceed, while "1234" and "1243" show the
                    // mismatch toast.
                    if (et_write_yanzheng.getText().toString().equals(et_write_pwd.getText().toString())) {
                        updatePayPwd();
                    } else {
                        Toast.makeText(Y_MyHuanjianSettingZhiFu.this, "再次确认密码不一致!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void updatePayPwd() {
        RequestParams params = new RequestParams(HttpUrl_Y.EDITZHIFUPWD);
        // Sends only userId in the query and newPwd in the body; unlike the login-password
        // request, no old password is included.
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userid"));
        params.addBodyParameter("newPwd", et_write_yanzheng.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null result ends silently, with no toast and the screen left open.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if ("Y".equals(jsonObject.getString("status"))) {
                            Toast.makeText(mContext, "修改成功!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // Shows the server's own text. If "message" is missing, getString
                            // throws and the catch only prints the trace, so the user sees
                            // nothing.
                            Toast.makeText(mContext, ""+jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
