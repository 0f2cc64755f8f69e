/*
 * Resets the payment password through three server steps chained by callbacks. The code button
 * checks the phone field locally, asks the server to send a verification code, and starts a
 * once-per-second countdown that keeps the button disabled. The confirm button validates the form
 * locally, then asks the server to check the phone and code. It also requires the phone to match
 * the account name stored under "userName", and only then posts the new password with the stored
 * user id. Each step moves on only on a "Y" status; an "N" shows the server's own message.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.CharCheckUtil;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MySettingZhiFu extends BaseActivity {

    Context mContext;
    ImageView back;
    TextView sure, mButtonYzm;
    EditText mEditTextYZm, mEditTextPwd, mEditTextRePwd, mEditTextPhone;
    Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lljeditzhifupwd);
        mContext = this;
        init();
        click();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.edit_zhifupwd_back);
        sure = (TextView) findViewById(R.id.edit_zhifupwd_sure);
        mEditTextYZm = (EditText) findViewById(R.id.MYSettingZhifu_EditText_Yzm);
        mEditTextPwd = (EditText) findViewById(R.id.MYSettingZhifu_EditText_Pwd);
        mEditTextRePwd = (EditText) findViewById(R.id.MYSettingZhifu_EditText_Repwd);
        mEditTextPhone = (EditText) findViewById(R.id.MYSettingZhifu_EditText_Phone);
        mButtonYzm = (TextView) findViewById(R.id.MYSettingZhifu_TextView_Yzm);
    }

    private int temp = 0;
    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Judge();
            }
        });
        mButtonYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A number that fails CharCheckUtil.isPhoneNum gets a toast and no request, so no
                // countdown starts.
                if (CharCheckUtil.isPhoneNum(mEditTextPhone.getText().toString())) {
                    CommiYzm();
                } else {
                    Toast.makeText(mContext, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs only local checks: the code must be non-empty, the password non-empty, and the password
     * equal to its repeat. An empty repeat with a filled password fails the equality test, so it
     * gets the mismatch toast rather than a toast of its own. The phone field is not checked here;
     * CheckYzm sends whatever it holds.
     */
    public void Judge() {
        if (!TextUtils.isEmpty(mEditTextYZm.getText().toString())) {
            if (TextUtils.isEmpty(mEditTextPwd.getText().toString())) {
                Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
            } else if (mEditTextPwd.getText().toString().equals(mEditTextRePwd.getText().toString())) {
                CheckYzm();
            } else {
                Toast.makeText(mContext, "两次密码输入不一致请重新输入", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the phone number with modify set to "3". The countdown starts only after a "Y" reply,
     * not when the button is pressed, so the button stays enabled while this request is in flight.
     */
    private void CommiYzm() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/user.kl?method=registerMobile");
        params.addParameter("username", mEditTextPhone.getText().toString());
        params.addParameter("modify", "3");
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    DataListMessage message = JsonParser.getParseBean(result, DataListMessage.class);
                    if (message.getStatus().equals("Y")) {
                        Toast.makeText(mContext, "验证码已经发出", Toast.LENGTH_SHORT).show();
                        // Removing any pending tick first stops a second success from running two
                        // chains of the runnable at once, which would count down twice per second.
                        handler.removeCallbacks(runnable);
                        mButtonYzm.setEnabled(false);
                        // A countdown still in progress resumes from its current i; one that has
                        // run out (i is 0) restarts from 60. The first tick comes one second
                        // later, so the label shows 59s, 58s and so on, and the button is enabled
                        // again about 60 seconds after the reply.
                        if(i>0){
                            handler.postDelayed(runnable, 1000);
                        }else{
                            i=60;
                            handler.postDelayed(runnable, 1000);
                        }
                    } else if (message.getStatus().equals("N")) {
                        Toast.makeText(mContext, message.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * i is shared countdown state: the CommiYzm callback reads and resets it, and runnable
     * decrements it. handler is created with the activity, and runnable posts itself back through
     * it to update the button.
     */
    int i=60;
    Handler handler=new Handler();
    // Counts down once per second before the verification code can be requested again
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Traced from i=60: each run decrements first, so the runs show 59s down to 1s and
            // re-post. The run that brings i to 0 restores the label, enables the button and posts
            // nothing further, which ends the chain.
            i--;
            if(i>0){
                mButtonYzm.setText(i+"s");
                handler.postDelayed(this, 1000);
                mButtonYzm.setEnabled(false);
            }else{
                mButtonYzm.setText("获取验证码");
                mButtonYzm.setEnabled(true);
            }
        }

    };

    @Override
    protected void onDestroy() {
        // Dropping the pending tick keeps runnable from touching the views of a destroyed
        // activity.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * The phone and code are read when confirm is pressed, not when the code was sent.
     */
    private void CheckYzm() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/user.kl?method=checkMobileAndRegCode");
        params.addParameter("username",mEditTextPhone.getText().toString());
        params.addParameter("regcode",mEditTextYZm.getText().toString());
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage message = JsonParser.getParseBean(result, DataListMessage.class);
                    if (message.getStatus().equals("Y")) {
                        // Server acceptance of the code is not enough: the phone must also equal
                        // the stored account name, otherwise no password change is sent.
                        if (mEditTextPhone.getText().toString().equals(SharedUtil.getString(mContext, "userName"))) {
                            CommitMessage();
                        } else {
                            Toast.makeText(mContext, "手机号与当前账号不符", Toast.LENGTH_SHORT).show();
                        }
                    } else if (message.getStatus().equals("N")) {
                        Toast.makeText(mContext, message.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Only the user id and the new password are posted; the code is not part of this request, so
     * it is reached only through a "Y" from CheckYzm and the phone match.
     */
    private void CommitMessage() {
        RequestParams params=new RequestParams("http://203.0.113.10/yunjiahui-server/tongyong.kl?method=changeZhiFuMiMa");
        params.addParameter("userId", SharedUtil.getString(mContext, "userid"));
        params.addParameter("newPwd", mEditTextPwd.getText().toString());
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    DataListMessage message = JsonParser.getParseBean(result, DataListMessage.class);
                    // On "Y" the screen closes; unlike the login-password screen, nothing is
                    // stored locally.
                    if (message.getStatus().equals("Y")) {
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (message.getStatus().equals("N")) {
                        Toast.makeText(mContext, message.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // All three requests report failure with the same network toast and leave the form
                // as it is for another try.
                Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }



}
