/*
 * Changes the login password: the user types the current password, a new one and the new one
 * again. Tapping confirm checks locally that no field is empty and that both new entries match,
 * and only then calls updateLoginPwd(). That method posts to HttpUrl_Y.EDITLOGINPWD through
 * xUtils. A "Y" status stores the new password locally and closes the screen, while the error
 * paths show a toast and keep the screen open.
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
 * 我的界面里面的修改登录密码
 */
public class Y_MyHuanjianSettingLogin extends Activity {
    ImageView back;
    TextView sure;

    private Context mContext;
    EditText et_now_pwd,et_new_pwd,et_again_write_new_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_huanjian_editloginpwd);
        mContext = this;

        init();
        click();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.huanjian_edit_loginpwd_back);
        sure = (TextView) findViewById(R.id.huanjian_edit_loginpwd_sure);

        et_now_pwd = (EditText) findViewById(R.id.et_now_pwd);
        et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
        et_again_write_new_pwd = (EditText) findViewById(R.id.et_again_write_new_pwd);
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
                // TextUtils.isEmpty only tests for zero length, so a field holding only spaces
                // passes this check.
                if(TextUtils.isEmpty(et_now_pwd.getText()) || TextUtils.isEmpty(et_new_pwd.getText()) || TextUtils.isEmpty(et_again_write_new_pwd.getText())) {
                    Toast.makeText(mContext, "不能为空!", Toast.LENGTH_SHORT).show();
                } else {
                    // The two entries are compared as exact strings. "abc" and "abc" go on to the
                    // request, while "abc" and "abc " show the mismatch toast.
                    if(et_new_pwd.getText().toString().equals(et_again_write_new_pwd.getText().toString())) {
                        updateLoginPwd();
                    } else {
                        Toast.makeText(mContext, "再次确认密码不一致!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void updateLoginPwd() {
        RequestParams params = new RequestParams(HttpUrl_Y.EDITLOGINPWD);
        // The user id comes from the "userid" preference and goes in the query string; both
        // passwords go in the form body.
        params.addQueryStringParameter("userId",SharedUtil.getString(mContext, "userid"));
        params.addBodyParameter("newPwd",et_new_pwd.getText().toString());
        params.addBodyParameter("oldPwd",et_now_pwd.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result!= null) {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when "status" is missing, and the catch
                        // turns that into the same failure toast.
                        if("Y".equals(jsonObject.getString("status"))) {
                            // Keeps the locally stored "userPwd" equal to the password the server
                            // now holds. The settings screen's logout clears this key.
                            SharedUtil.putString(mContext, "userPwd", et_new_pwd.getText().toString());
                            Toast.makeText(mContext, "修改成功!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, "修改失败!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "修改失败!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "修改失败!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "网络错误，修改失败!", Toast.LENGTH_SHORT).show();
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
