/*
 * Changes the login password. The confirm view runs Judge, which checks the three fields in order
 * and stops at the first problem with a toast. Only when the old password matches the copy stored
 * locally and the two new entries agree does GetMessage post the change. On success the stored
 * copy is replaced and the screen closes.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/***
 * 修改登录密码界面
 */
public class ForgetLoginPassActivity extends Activity {

    //返回
    LinearLayout mLinearLayoutLeft;
    //确认
    TextView mTextViewQueren;

    //曾经的密码
    EditText mEditTextOldPwd;
    //要修改的新密码
    EditText mEditTextNewPwd;
    //重复输入要修改的密码
    EditText mEditTextReNewPwd;

    Context mContext;
    Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_forgetlogin);
        mContext = ForgetLoginPassActivity.this;
        init();
    }

    private void init() {
        // Views are bound first, then the empty data step runs, then listeners are attached; the
        // listeners need the bound views.
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }
    private void FindViewById() {

        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.UpdateLogonPwd_Layout_Left);
        mTextViewQueren = (TextView) findViewById(R.id.UpdateLogonPwd_TextView_quern);

        mEditTextOldPwd = (EditText) findViewById(R.id.ForgetLoginPass_OldPwd);
        mEditTextNewPwd = (EditText) findViewById(R.id.ForgetLoginPass_NewPwd);
        mEditTextReNewPwd = (EditText) findViewById(R.id.ForgetLoginPass_ReNewPwd);
    }

    private void FindViewDate() {

    }

    private void FindViewEvent() {
        //返回按钮
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //判断里面的内容
        mTextViewQueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Judge();
            }
        });
    }

    //判断里面输入的信息是否正确
    public void Judge(){

        // Checks run in field order: old, new, then repeat. TextUtils.isEmpty does not trim, so a
        // field holding only spaces passes this stage.
        if (!TextUtils.isEmpty(mEditTextOldPwd.getText().toString())){

            if (!TextUtils.isEmpty(mEditTextNewPwd.getText().toString())){

                if (!TextUtils.isEmpty(mEditTextReNewPwd.getText().toString())){

                    // The old password is compared with the copy saved under "userPwd" before any
                    // request is made, so a mismatch never reaches the server.
                    if (mEditTextOldPwd.getText().toString().equals(SharedUtil.getString(mContext,"userPwd"))){

                        // The new entry and its repeat must match exactly, case and spaces
                        // included.
                        if (mEditTextNewPwd.getText().toString().equals(
                                mEditTextReNewPwd.getText().toString())){
                            GetMessage();
                        }else {
                            Toast.makeText(mContext,"两次密码输入不一致请重新输入",Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        Toast.makeText(mContext,"旧密码输入有误请重新输入",Toast.LENGTH_SHORT).show();
                    }
                }else {

                    Toast.makeText(mContext,"请再次输入新密码",Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(mContext,"请输入新密码",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(mContext,"请输入当前密码",Toast.LENGTH_SHORT).show();
        }

    }

    //提交修改密码请求
    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/tongyong.kl?method=changeDengLuMiMa");
        // Sends the stored user id with the new and old passwords exactly as typed, without
        // trimming.
        params.addParameter("userId", SharedUtil.getString(mContext, "userid"));
        params.addParameter("newPwd", mEditTextNewPwd.getText().toString());
        params.addParameter("oldPwd", mEditTextOldPwd.getText().toString());
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current,
                                  boolean isDownloading) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // A null body is ignored and shows no feedback.
                if (result != null) {
                    DataListMessage mCoolectBack = JsonParser.getParseBean(result,
                            DataListMessage.class);
                    // Status Y means the server accepted the change; the local copy is updated so
                    // that the next check in Judge compares against the new password.
                    if (mCoolectBack.getStatus().equals("Y")) {
                        SharedUtil.putString(mContext, "userPwd", mEditTextNewPwd.getText().toString());
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (mCoolectBack.getStatus().equals("N")) {
                        Toast.makeText(mContext, mCoolectBack.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request leaves the locally stored password unchanged, so the old
                // password still passes the check in Judge.
                Log.e("666", "失败");
                Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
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
