/*
 * Lets the signed-in user change the login password. After the layout is inflated and its views
 * are bound, the confirm button runs a chain of local checks. Only if all of them pass does it
 * post the user id with the old and new passwords to the server. The old password is compared with
 * the copy kept under "userPwd" in SharedUtil, and a "Y" reply overwrites that copy, so the next
 * change compares against the new value. The back button just closes the screen.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MySettingLogin extends BaseActivity {

    Context mContext;
    ImageView back;
    TextView sure;
    EditText mEditTextOldPwd, mEditTextNewPwd, mEditTextReNewPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lljeditloginpwd);
        // mContext is set before click() registers the handlers, because Judge and every request
        // callback use it for toasts and SharedUtil lookups.
        mContext = this;
        init();
        click();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.edit_loginpwd_back);
        sure = (TextView) findViewById(R.id.edit_loginpwd_sure);
        mEditTextOldPwd = (EditText) findViewById(R.id.MySettingLogin_EditText_Pwd);
        mEditTextNewPwd = (EditText) findViewById(R.id.MySettingLogin_EditText_NewPwd);
        mEditTextReNewPwd = (EditText) findViewById(R.id.MySettingLogin_EditText_RePwd);
    }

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
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing only that toast. The old,
     * new and repeated new passwords must be non-empty, the old one must equal the stored
     * "userPwd", and the two new entries must match. For example, with old filled and correct, new
     * "abc" and repeat "abd", the first four checks pass, it stops at the mismatch toast, and no
     * request is sent.
     */
    public void Judge() {
        if (!TextUtils.isEmpty(mEditTextOldPwd.getText().toString())) {
            if (!TextUtils.isEmpty(mEditTextNewPwd.getText().toString())) {
                if (!TextUtils.isEmpty(mEditTextReNewPwd.getText().toString())) {
                    if (mEditTextOldPwd.getText().toString().equals(SharedUtil.getString(mContext, "userPwd"))) {
                        if (mEditTextNewPwd.getText().toString().equals(mEditTextReNewPwd.getText().toString())) {
                            GetMessage();
                        } else {
                            Toast.makeText(mContext, "两次密码输入不一致请重新输入", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "旧密码输入有误请重新输入", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请再次输入新密码", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "请输入新密码", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "请输入当前密码", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The text fields are read again while the request is built, so the values sent are those on
     * screen when the click that passed Judge happened.
     */
    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/tongyong.kl?method=changeDengLuMiMa");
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
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // A null result is ignored, and a status other than "Y" or "N" shows no toast; in
                // both cases the screen stays open.
                if (result != null) {
                    DataListMessage message = JsonParser.getParseBean(result, DataListMessage.class);
                    if (message.getStatus().equals("Y")) {
                        // Saving the new password locally before finish keeps the next Judge
                        // comparison in step with what the server just accepted.
                        SharedUtil.putString(mContext, "userPwd", mEditTextNewPwd.getText().toString());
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
                // The screen stays open after a failed request, so the user can press confirm
                // again with the same input.
                Toast.makeText(mContext, "修改失败", Toast.LENGTH_SHORT).show();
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
