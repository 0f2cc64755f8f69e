/*
 * Runs phone-number sign-up on a single screen. The get-code button checks the number's format,
 * asks the server to send a code, and starts a 60-second countdown that keeps the button disabled.
 * The register button checks that phone, password and code are filled in and that the agreement
 * box is ticked. It then calls checkCode, which on success saves the returned user id and chains
 * into register; register submits the account and opens RegisterSuccessAy. Countdown state lives
 * in countSeconds and mCountHandler, and the agreement state lives in flag.
 */
package com.galdera.cloudhomelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.housepackage.activity.Y_MyHuanjianSettingSheng;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.model.RegisterModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.utils.CharCheckUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.lc_ac_register)
public class RegisterActivity extends BaseActivity {

    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.et_pwd)
    private EditText et_pwd;
    @ViewInject(R.id.et_invate_code)
    private EditText et_invate_code;
    @ViewInject(R.id.et_yanzheng_code)
    private EditText et_yanzheng_code;
    @ViewInject(R.id.btn_get_code)
    private Button btn_get_code;
    private Context mContext;
    /**
     * Looked up with findViewById in initView rather than injected, so it is null until initView
     * has run.
     */
    private CheckBox cb_xieyi;
    /**
     * Mirrors the agreement check box; registration only proceeds to checkCode while this is true,
     * and it starts false, so an untouched box blocks registration.
     */
    private boolean flag = false;

    private int countSeconds=60; // seconds left before the code can be requested again
    /**
     * Each message 0 is one countdown tick: while countSeconds is above zero it decrements, shows
     * the number on the button and schedules the next tick a second later; at zero it restores the
     * normal background, re-enables the button and resets the count. Example: from 60 with the
     * first message sent at once, the count reaches 0 after about 59 seconds and the reset branch
     * runs at about 60 seconds.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                countSeconds--;
                btn_get_code.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801(" + countSeconds + ")");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            }else {
                btn_get_code.setBackgroundResource(R.drawable.lc_shape_kuang_btn);
                btn_get_code.setEnabled(true);
                // Resetting here lets a later startCountBack begin again from 60.
                countSeconds=60;
                btn_get_code.setText("\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u7801");
            }
        }
    };

    /**
     * Called from getCode's success path: swaps to the pressed background, disables the button,
     * shows the current count and sends the first tick with no delay. When called on the UI
     * thread, the runnable runs at once, so the tick is already pending when getCode's onFinished
     * checks hasMessages(0), and the button stays disabled.
     */
    private void startCountBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btn_get_code.setBackgroundResource(R.drawable.lc_shape_kuang_btn_press);
                btn_get_code.setEnabled(false);
                btn_get_code.setText(countSeconds+"");
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must come first because initEvent dereferences cb_xieyi.
        initView();
        initEvent();
    }

    private void initView() {
        cb_xieyi = (CheckBox) findViewById(R.id.cb_xieyi);
    }


    /**
     * First step of registration: asks the server whether the typed code matches the phone number.
     * Only a "Y" status leads on to register(); any other status shows the server's message, a
     * request error shows the exception message, and a reply without a status field is only
     * logged. Neither field is trimmed here.
     */
    private void checkCode() {
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/" +
                "user.kl?method=checkMobileAndRegCode");
        params.addQueryStringParameter("username", et_phone.getText().toString());
        params.addQueryStringParameter("regcode", et_yanzheng_code.getText().toString());
        // Sends the value stored under threeUserId, which this activity reads but never writes.
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "threeUserId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    String state;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            RegisterModel registerModel = gson.fromJson(result,RegisterModel.class);
                            // Stores the server-assigned id under userId; register() reads it back
                            // from SharedUtil rather than taking it as an argument, so this write
                            // must happen before the call below.
                            SharedUtil.putString(mContext,"userId",registerModel.getData().getUserid());
                            Log.e("666","userid:"+registerModel.getData().getUserid());

                            register();
                        } else {
                            Gson gson = new Gson();
                            RegisterModel registerModel = gson.fromJson(result,RegisterModel.class);
                            Toast.makeText(mContext, registerModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Second step, reached only after checkCode succeeds: submits the saved user id, phone,
     * password and trimmed invitation code. A "Y" status opens RegisterSuccessAy and finishes this
     * screen, so going back does not return to the form; otherwise the server message is shown.
     */
    private void register() {
        String userId = SharedUtil.getString(mContext, "userId");

        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/" +
                "user.kl?method=save");
        params.addQueryStringParameter("userid", userId);
        params.addQueryStringParameter("username", et_phone.getText().toString());
        // The password travels in the request body while the other values go in the query string.
        params.addBodyParameter("password", et_pwd.getText().toString());
        params.addQueryStringParameter("invitation", et_invate_code.getText().toString().trim());
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                // Called as the request starts; the success and error paths below both cancel
                // dialog.
                loadData();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    // Cancelled before parsing, so a reply that is not valid JSON still clears it.
                    dialog.cancel();
                    String state;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            startActivity(new Intent(mContext, RegisterSuccessAy.class));
                            finish();
                        } else {
                            Gson gson = new Gson();
                            RegisterModel registerModel = gson.fromJson(result,RegisterModel.class);
                            Toast.makeText(mContext, registerModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.cancel();
                Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Asks the server to send a code to the typed number, with modify set to 1. On "Y" it starts
     * the countdown and fills the code field with the regcode carried in the reply; otherwise it
     * shows the server message.
     */
    private void getCode() {
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/" +
                "user.kl?method=registerMobile");
        params.addQueryStringParameter("username", et_phone.getText().toString());
        params.addQueryStringParameter("modify", "1");
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                loadData();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    dialog.cancel();
                    String state;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            startCountBack();
                            Gson gson = new Gson();
                            RegisterModel registerModel = gson.fromJson(result,RegisterModel.class);
                            et_yanzheng_code.setText(registerModel.getData().getRegcode());

                        } else {
                            Gson gson = new Gson();
                            RegisterModel registerModel = gson.fromJson(result,RegisterModel.class);
                            Toast.makeText(mContext, registerModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.cancel();
                Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Re-enables the button only when no countdown tick is pending, that is after a
                // non-"Y" reply, an error or a cancel; on success the countdown keeps the button
                // until it reaches zero.
                if (!mCountHandler.hasMessages(0)) {
                    btn_get_code.setEnabled(true);
                }
            }
        });
    }


    private void initEvent() {
        // Keeps flag in step with the box so the register branch can read the state without
        // querying the view.
        cb_xieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
        });
    }


    @Event(value = {R.id.ib_return, R.id.btn_register, R.id.tv_user_xieyi,R.id.btn_get_code},
            type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_get_code:  // request verification code
                if (CharCheckUtil.isPhoneNum(et_phone.getText().toString())) {
                    // Disabled before sending so that repeated taps cannot fire several code
                    // requests; onFinished or the countdown enables it again. An invalid number
                    // only shows a dialog and leaves the button enabled.
                    btn_get_code.setEnabled(false);
                    getCode();
                } else {
                    new android.support.v7.app.AlertDialog.Builder(mContext).setTitle("\u63d0\u793a")
                            .setMessage("\u624b\u673a\u683c\u5f0f\u4e0d\u6b63\u786e").setPositiveButton("\u786e\u5b9a", null).show();
                }

                break;
            case R.id.tv_user_xieyi:
                startActivity(new Intent(mContext, Y_MyHuanjianSettingSheng.class));

                break;

            case R.id.btn_register: // register
                // Only emptiness is checked here; the phone format is not checked again, and the
                // server decides whether the code is correct.
                if (!TextUtils.isEmpty(et_phone.getText().toString()) &&
                        !TextUtils.isEmpty(et_pwd.getText().toString()) &&
                        !TextUtils.isEmpty(et_yanzheng_code.getText().toString())) {
                    if (flag) {
                        checkCode();
                    } else {
                        Toast.makeText(mContext, "\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u7528\u6237\u534f\u8bae!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    new android.support.v7.app.AlertDialog.Builder(mContext).setTitle("\u63d0\u793a")
                            .setMessage("\u8bf7\u586b\u5199\u5b8c\u6574").setPositiveButton("\u786e\u5b9a", null).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler, which as an inner class holds a reference
        // to this activity, stops touching the button after destruction.
        mCountHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
