/*
 * Lets the user change a payment password after proving control of a phone number with a
 * verification code. The get-code button runs getCode, which posts the phone number and, on a "Y"
 * status, starts a countdown on that button. The countdown is driven by mCountHandler through the
 * shared countSeconds field. The confirm button runs checkCode, which posts the phone and code,
 * checks the returned user id against the stored one, and only then calls updatePayPwd.
 * updatePayPwd posts the new password and closes the screen on success, and onDestroy clears
 * pending handler messages so the countdown stops with the activity.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.system;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.model.RegisterModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.lc_ac_update_pay_pwd)
public class UpdatePayPwdAy extends BaseActivity {

    @ViewInject(R.id.et_pay_pwd)
    private EditText et_pay_pwd;

    @ViewInject(R.id.et_phone)
    private EditText et_phone;

    @ViewInject(R.id.btn_get_code)
    private Button btn_get_code;

    @ViewInject(R.id.et_yanzheng_code)
    private EditText et_yanzheng_code;

    /**
     * Assigned in onCreate and used by the network callbacks for toasts and SharedUtil access, so
     * it is null until onCreate has run.
     */
    private Context mContext;

    //倒计时
    private int countSeconds = 60;

    /**
     * Built with no Looper argument, so it runs on the thread that creates the activity, which is
     * what lets handleMessage change the button. Each message decrements the counter and posts the
     * next one a second later, so a single sendEmptyMessage starts a self-repeating chain.
     * Starting from 60, the first message shows 59 and the sixtieth shows 0. The sixty-first
     * message finds 0 and takes the reset branch, about 60 seconds after the start.
     */
    private Handler mCountHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0){
                --countSeconds;
                btn_get_code.setText("获取验证码(" + countSeconds + ")");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            }else{
                // The reset branch restores the normal background and re-enables the button,
                // undoing what startCountBack changed.
                btn_get_code.setBackgroundResource(R.drawable.lc_shape_kuang_btn);
                btn_get_code.setEnabled(true);
                // Resetting to 60 makes the next successful getCode run a full countdown rather
                // than resuming from 0.
                countSeconds = 60;
                btn_get_code.setText("请重新获取验证码");
            }
        }
    };

    /**
     * Disables the button so no second code request can be made while counting down. The raw
     * number set here is replaced almost at once, because the first handler message is sent with
     * no delay.
     */
    private void startCountBack(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btn_get_code.setBackgroundResource(R.drawable.lc_shape_kuang_btn_press);
                btn_get_code.setEnabled(false);
                btn_get_code.setText(countSeconds + "");
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        // Removing every message breaks the self-rescheduling chain; without it, messages would
        // keep arriving and touching the button after the activity is gone.
        mCountHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * xUtils routes clicks on the three listed view ids to this private method, so these ids must
     * stay in the annotation for their buttons to work.
     */
    @Event(value = {R.id.ib_return,R.id.btn_sure,R.id.btn_get_code}, type = View.OnClickListener.class)
    private void onClick(View v){
        switch (v.getId()){
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure:
                //点击确定按钮,校验验证码后保存修改的支付密码
                checkCode();
                break;
            case R.id.btn_get_code:
                //获取验证码
                getCode();
                break;
        }
    }

    /**
     * Called only from checkCode after the code is accepted. By then the stored userId is either
     * the one already saved or the id returned with the code, so the password change goes to that
     * account.
     */
    private void updatePayPwd(){
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/tongyong.kl?method=changeZhiFuMiMa");
        params.addQueryStringParameter("userId",SharedUtil.getString(mContext,"userId"));
        params.addBodyParameter("newPwd",et_pay_pwd.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A body without a status field makes getString throw; the catch only
                        // prints the trace, so the user sees no message in that case.
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)){
                            //修改成功后,关闭当前界面
                            Toast.makeText(mContext,"修改成功",Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            // On a non-"Y" status the whole body is parsed again into
                            // RegisterModel just to read its message. The "" + prefix turns a
                            // missing message into the text null instead of failing.
                            Gson gson = new Gson();
                            RegisterModel model = gson.fromJson(result, RegisterModel.class);
                            Toast.makeText(mContext,""+model.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 验证码是否正确
     */
    private void checkCode(){
        // Sends the typed phone number and code as query parameters. The password change waits for
        // this check, so a wrong code never reaches updatePayPwd.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/user.kl?method=checkMobileAndRegCode");
        params.addQueryStringParameter("username",et_phone.getText().toString());
        params.addQueryStringParameter("regcode",et_yanzheng_code.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)){
                            //验证码正确,获取用户id,保存到共享参数,更新支付密码
                            Gson gson = new Gson();
                            RegisterModel model = gson.fromJson(result, RegisterModel.class);
                            String currentId = SharedUtil.getString(mContext,"userId");
                            String codeUserId = model.getData().getUserid();
                            // If a non-empty userId is already stored, the code's owner must match
                            // it. For example, stored "12" and returned "34" shows the mismatch
                            // toast and stops. If nothing is stored (null or empty), the returned
                            // id is accepted.
                            if (currentId != null && !currentId.isEmpty() && !currentId.equals(codeUserId)){
                                Toast.makeText(mContext,"手机号与当前账号不符",Toast.LENGTH_SHORT).show();
                            }else{
                                // The id is saved before calling updatePayPwd because that method
                                // reads userId back from SharedUtil rather than taking it as an
                                // argument.
                                SharedUtil.putString(mContext,"userId",codeUserId);
                                updatePayPwd();
                            }
                        }else{
                            //验证码错误
                            Gson gson = new Gson();
                            RegisterModel model = gson.fromJson(result, RegisterModel.class);
                            Toast.makeText(mContext,model.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode(){
        // Requests a code for the typed phone number; the modify value is sent exactly as written.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/user.kl?method=registerMobile");
        params.addQueryStringParameter("username",et_phone.getText().toString());
        params.addQueryStringParameter("modify","3");
        x.http().post(params, new Callback.ProgressCallback<String>(){
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                // loadData comes from BaseActivity and runs when the request starts; the dialog
                // field it relates to is cancelled in onSuccess.
                loadData();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(String result) {
                if (result != null){
                    // The dialog is cancelled before the body is parsed, so it closes whether or
                    // not the status is "Y".
                    dialog.cancel();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)){
                            //获取验证码成功
                            startCountBack();
                            Gson gson = new Gson();
                            RegisterModel registerModel = gson.fromJson(result, RegisterModel.class);
                            et_yanzheng_code.setText(registerModel.getData().getRegcode());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
