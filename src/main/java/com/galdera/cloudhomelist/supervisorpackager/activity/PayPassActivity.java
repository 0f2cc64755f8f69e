/*
 * Resets the payment password after an SMS check. Tapping the code button checks the phone with
 * CharCheckUtil and posts a request that sends the SMS. On a "Y" reply it disables the button and
 * starts a 60-second countdown driven by handler and runnable. Tapping confirm checks that all
 * four fields are filled, and Judge compares the two passwords. CheckYzm then asks the server to
 * verify the phone and code, and it also requires the phone to match the stored "userName". Only
 * then does CommitMessage post the new password for the stored "userid", closing the screen on
 * "Y". countSeconds, handler and runnable are shared by the request callback, the countdown and
 * onDestroy.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.content.Context;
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
import com.galdera.cloudhomelist.utils.CharCheckUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PayPassActivity extends Activity {
    Context mContext;
    EditText mEditTextYZm, mEditTextPhone, mEditTextPwd, mEditTextRePwd;
    TextView mButtonYzm;
    ImageView back;
    /**
     * Seconds left before the code button is enabled again. Each countdown tick lowers it by one,
     * and it is set back to 60 only when a new code is sent after it has reached 0.
     */
    private int countSeconds = 60;
    private TextView ok;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_forgetpay);

        mContext = this;

        init();

    }


    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();

    }

    private void FindViewById() {
        back = (ImageView) findViewById(R.id.edit_zhifupwd_back);
        mEditTextYZm = (EditText) findViewById(R.id.forget_pass);
        mEditTextPhone = (EditText) findViewById(R.id.forget_tel);
        mEditTextPwd = (EditText) findViewById(R.id.forget_password);
        mEditTextRePwd = (EditText) findViewById(R.id.forget_repassword);
        mButtonYzm = (TextView) findViewById(R.id.forget_tv);
        ok = (TextView) findViewById(R.id.edit_zhifupwd_sure);
    }


    private void FindViewDate() {

    }

    private void FindViewEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The fields are checked in order: phone, code, password, repeated password. The
                // first empty one gets its own message and stops the check.
                if (!TextUtils.isEmpty(mEditTextPhone.getText().toString())) {
                    if (!TextUtils.isEmpty(mEditTextYZm.getText().toString())) {
                        if (!TextUtils.isEmpty(mEditTextPwd.getText().toString())) {
                            if (!TextUtils.isEmpty(mEditTextRePwd.getText().toString())) {
                                Judge();
                            } else {
                                Toast.makeText(mContext, "请再次输入密码", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请输入手机号码", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mButtonYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A phone that fails the check gets a message and no request is sent.
                if (CharCheckUtil.isPhoneNum(mEditTextPhone.getText().toString())) {
                    CommiYzm();
                } else {
                    Toast.makeText(mContext, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 判断输入是不是为空或者比较两次密码是不是一样的
     * 再决定要不要向服务器发送验证码
     */
    public void Judge() {
        if (!TextUtils.isEmpty(mEditTextYZm.getText().toString())) {
            // Exact string comparison, so a space or case difference between the two entries
            // counts as a mismatch.
            if (mEditTextPwd.getText().toString().equals(mEditTextRePwd.getText().toString())) {
                CheckYzm();
            } else {
                Toast.makeText(mContext, "两次密码输入不一致请重新输入", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 点击获取验证码 向服务器传送信息 （短信码type接口为6）
     */
    private void CommiYzm() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/user.kl?method=registerMobile");
        params.addParameter("username", mEditTextPhone.getText().toString());
        params.addParameter("modify", "6");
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
                // A null result, or a status other than "Y" or "N", leaves the screen unchanged
                // with no message.
                if (result != null) {
                    DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
                    if (json.getStatus().equals("Y")) {
                        Toast.makeText(mContext, "验证码已经发出", Toast.LENGTH_SHORT).show();
                        // Clears any pending tick before scheduling a new one, so two countdown
                        // chains never run at once and double the speed.
                        handler.removeCallbacks(runnable);
                        // Kept disabled until the countdown reaches 0, so another send is normally
                        // only possible once countSeconds is 0.
                        mButtonYzm.setEnabled(false);
                        // On the first send countSeconds is 60, so the countdown just starts.
                        // After a finished countdown it is 0 and the else branch resets it to 60.
                        if (countSeconds > 0) {
                            //启动倒计时
                            handler.postDelayed(runnable, 1000);
                        } else {
                            //重置时间
                            countSeconds = 60;
                            handler.postDelayed(runnable, 1000);
                        }

                    } else if (json.getStatus().equals("N")) {
                        Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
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
     * 点击确定，检查用户名和验证码是不是一致的，一致时提交新密码
     */
    private void CheckYzm() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/user.kl?method=checkMobileAndRegCode");
        params.addParameter("username", mEditTextPhone.getText().toString());
        params.addParameter("regcode", mEditTextYZm.getText().toString());
        x.http().post(params, new Callback.ProgressCallback<String>() {

            public void onWaiting() {

            }

            public void onStarted() {

            }

            public void onLoading(long total, long current, boolean isDownloading) {

            }

            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    //解析完返回的json数据
                    DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
                    if (json.getStatus().equals("Y")) {
                        // A code the server accepts still does not change anything unless the
                        // phone equals the account stored under "userName".
                        if (mEditTextPhone.getText().toString().equals(SharedUtil.getString(mContext, "userName"))) {
                            CommitMessage();
                        } else {
                            Toast.makeText(mContext, "手机号与当前账号不符", Toast.LENGTH_SHORT).show();
                        }
                    } else if (json.getStatus().equals("N")) {
                        Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            public void onCancelled(CancelledException cex) {

            }

            public void onFinished() {

            }

        });
    }

    private void CommitMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/tongyong.kl?method=changeZhiFuMiMa");
        // The account comes from the stored "userid", not from the phone typed on this screen.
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
                    //解析完返回的json数据
                    DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
                    if (json.getStatus().equals("Y")) {
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        // Closes the screen only after the server confirms the change with "Y".
                        finish();
                    } else if (json.getStatus().equals("N")) {
                        Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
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
     * Created when the activity is constructed on the main thread, so the runnable runs on the UI
     * thread and may update the button.
     */
    Handler handler = new Handler();

    /**
     * Each tick lowers the count first, then either shows it and schedules the next tick one
     * second later, or restores the button at 0. Starting from 60, the first tick shows "59s" and
     * the 60th tick, about 60 seconds after sending, re-enables the button.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countSeconds--;
            if (countSeconds > 0) {
                mButtonYzm.setText(countSeconds + "s");
                handler.postDelayed(this, 1000);
                mButtonYzm.setEnabled(false);
            } else {
                mButtonYzm.setText("获取验证码");
                mButtonYzm.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the countdown does not keep running or touch the button after
        // the screen is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

}
