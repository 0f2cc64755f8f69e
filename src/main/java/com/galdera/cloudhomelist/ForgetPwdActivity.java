/*
 * Resets a forgotten password through three chained server calls, then closes the screen. First it
 * requests a code for the entered phone number with modify=2. Then it checks that code, which
 * returns a userid. Last it saves the new password under that userid. Each call is an xUtils POST
 * whose String reply SimpleCallback parses into a RegisterModel, and the reply reaches onReply
 * only when its status is "Y". The countdown handler and countSeconds are the shared state that
 * keeps the get-code button disabled for about a minute after a successful request.
 */
package com.galdera.cloudhomelist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.model.RegisterModel;
import com.galdera.cloudhomelist.utils.CharCheckUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 忘记登录密码：手机号取验证码(modify=2)，验证通过后用返回的userid保存新密码，然后回到登录页。
 */
@ContentView(R.layout.lc_ac_forget_pwd)
public class ForgetPwdActivity extends BaseActivity {

    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.et_yanzheng_code)
    private EditText et_yanzheng_code;
    @ViewInject(R.id.et_pwd)
    private EditText et_pwd;
    @ViewInject(R.id.btn_get_code)
    private Button btn_get_code;
    private Context mContext;

    /**
     * Counts down from 60 to 0 and goes back to 60 only when a countdown ends, so each new code
     * request starts a fresh minute.
     */
    private int countSeconds = 60; // 重新获取验证码前的秒数
    /**
     * Each message ticks once and reposts itself one second later, so one sendEmptyMessage(0)
     * drives the whole countdown. From 60 the button shows 59, 58 and so on down to 0 over about
     * 60 seconds. The next tick re-enables the button and resets the counter.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                countSeconds--;
                btn_get_code.setText("获取验证码(" + countSeconds + ")");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                btn_get_code.setEnabled(true);
                countSeconds = 60;
                btn_get_code.setText("重新获取验证码");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks so the self-reposting handler stops updating the button once the
        // activity is destroyed.
        mCountHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Event(value = {R.id.ib_return, R.id.btn_get_code, R.id.btn_submit}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_get_code: // 获取验证码
                // Only a number CharCheckUtil accepts reaches the server; otherwise a dialog is
                // shown and nothing is sent.
                if (CharCheckUtil.isPhoneNum(et_phone.getText().toString())) {
                    getCode();
                } else {
                    new AlertDialog.Builder(mContext).setTitle("提示").setMessage("手机格式不正确")
                            .setPositiveButton("确定", null).show();
                }
                break;
            case R.id.btn_submit: // 确认
                // Only emptiness is checked here; any other rejection comes back as a non-"Y"
                // status whose message SimpleCallback toasts.
                if (!TextUtils.isEmpty(et_phone.getText()) && !TextUtils.isEmpty(et_yanzheng_code.getText())
                        && !TextUtils.isEmpty(et_pwd.getText())) {
                    checkCode();
                } else {
                    new AlertDialog.Builder(mContext).setTitle("提示").setMessage("请填写完整")
                            .setPositiveButton("确定", null).show();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        RequestParams params = new RequestParams(HttpUrl.URL.GETYANZHENGMA);
        params.addQueryStringParameter("username", et_phone.getText().toString());
        params.addQueryStringParameter("modify", "2");
        x.http().post(params, new SimpleCallback() {
            @Override
            void onReply(RegisterModel model) {
                // The button is disabled and the countdown started only after a "Y" reply, so a
                // failed request leaves the button usable at once.
                btn_get_code.setEnabled(false);
                mCountHandler.sendEmptyMessage(0);
                // When the reply carries data, its regcode is filled into the code field; with no
                // data the field is left as the user typed it.
                if (model.getData() != null) {
                    et_yanzheng_code.setText(model.getData().getRegcode());
                }
            }
        });
    }

    /**
     * 提交验证码检测，通过后保存新密码
     */
    private void checkCode() {
        RequestParams params = new RequestParams(HttpUrl.URL.OWNCHECKCODE);
        params.addQueryStringParameter("username", et_phone.getText().toString());
        params.addQueryStringParameter("regcode", et_yanzheng_code.getText().toString());
        x.http().post(params, new SimpleCallback() {
            @Override
            void onReply(RegisterModel model) {
                // savePwd needs the userid from a "Y" reply, which is why the password can be
                // saved only after the code check succeeds.
                savePwd(model.getData().getUserid());
            }
        });
    }

    /**
     * 提交新密码
     */
    private void savePwd(String userid) {
        RequestParams params = new RequestParams(HttpUrl.URL.OWNSETPWD);
        params.addQueryStringParameter("userid", userid);
        params.addQueryStringParameter("username", et_phone.getText().toString());
        // The password goes in the request body, while userid and username go in the query string.
        params.addBodyParameter("password", et_pwd.getText().toString());
        x.http().post(params, new SimpleCallback() {
            @Override
            void onReply(RegisterModel model) {
                Toast.makeText(mContext, "密码修改成功,请重新登录", Toast.LENGTH_SHORT).show();
                // The screen closes after a "Y" reply, and the toast asks the user to sign in
                // again with the new password.
                finish();
            }
        });
    }

    /**
     * "Y" goes to onReply; "N" toasts the server's message.
     */
    private abstract class SimpleCallback implements Callback.CommonCallback<String> {
        /**
         * Runs only for a reply whose status is "Y"; each of the three requests supplies its next
         * step here.
         */
        abstract void onReply(RegisterModel model);

        @Override
        public void onSuccess(String result) {
            // All three requests parse their reply into RegisterModel, so status and message are
            // read the same way for each one.
            RegisterModel model = new Gson().fromJson(result, RegisterModel.class);
            if ("Y".equals(model.getStatus())) {
                onReply(model);
            } else {
                Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // A transport failure only shows a toast; the button and countdown are left as they
            // were, so after a failed getCode the button stays enabled.
            Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * Cancellation and completion need no action, because every reply is handled in onSuccess
         * or onError.
         */
        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
