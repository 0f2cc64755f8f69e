/*
 * Lets the user change the login password. The three fields are checked for completeness and for
 * matching new entries, then the old and new passwords are posted with the stored user id. A "Y"
 * status saves the new password locally under userPwd and closes the screen. Any other status, or
 * a network error, shows a failure toast.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.system;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 修改登录密码
 * */
@ContentView(R.layout.lc_ac_update_login_pwd)
public class UpdateLoginPwdAy extends BaseActivity {

    @ViewInject(R.id.et_write_now_pwd)
    private EditText et_write_now_pwd;  // 输入当前密码
    @ViewInject(R.id.et_write_new_pwd)
    private EditText et_write_new_pwd;  // 输入新密码
    @ViewInject(R.id.et_zaici_write_new_pwd)
    private EditText et_zaici_write_new_pwd;    // 再次输入新密码
    @ViewInject(R.id.btn_sure)
    private Button btn_sure;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Event(type = View.OnClickListener.class, value = {R.id.ib_return,R.id.btn_sure})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure:
                // Any empty field blocks the request and shows a dialog sized to three quarters of
                // screen width by two fifths of height.
                if (TextUtils.isEmpty(et_write_now_pwd.getText())
                        || TextUtils.isEmpty(et_write_new_pwd.getText())
                        || TextUtils.isEmpty(et_zaici_write_new_pwd.getText())) {
                    final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
                    dlg.show();
                    dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4,   // 宽度
                            WindowsUtils.getScreenHeight(mContext) * 2 / 5);   // 高度
                    Window window = dlg.getWindow();
                    window.setContentView(R.layout.lc_dialog_click2);
                    Button ok = (Button) window.findViewById(R.id.sure);
                    TextView tv_message = (TextView) window.findViewById(R.id.tv_message);
                    tv_message.setText("请填写完整!");
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                        }
                    });
                } else if(!et_write_new_pwd.getText().toString().
                        equals(et_zaici_write_new_pwd.getText().toString())){
                    Toast.makeText(mContext , "确认密码不一致!" , Toast.LENGTH_SHORT).show();
                }
                else{
                    updateLoginPwd();   // 修改密码
                }
                break;
        }
    }

    // 修改密码
    private void updateLoginPwd() {
        // The user id goes in the query string while both passwords go in the POST body.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//tongyong.kl?method=changeDengLuMiMa");
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        params.addBodyParameter("newPwd", et_write_new_pwd.getText().toString());
        params.addBodyParameter("oldPwd", et_write_now_pwd.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null body is ignored, and a JSON parse error is only logged with no toast,
                    // so the user then sees no outcome.
                    if (result != null) {
                        JSONObject object = new JSONObject(result);
                        String state = object.getString("status");
                        if ("Y".equals(state)) {    // 密码修改成功
                            Toast.makeText(mContext, "修改成功!", Toast.LENGTH_SHORT).show();
                            // The new password is read from the field again when the response
                            // arrives, so the stored value is whatever the field holds at that
                            // moment.
                            SharedUtil.putString(mContext, "userPwd", et_write_new_pwd.getText().toString());
                            finish();
                        } else {
                            Toast.makeText(mContext, "修改失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures show the same message as a non-"Y" status, so the user cannot
                // tell the two cases apart.
                Toast.makeText(mContext, "修改失败!", Toast.LENGTH_SHORT).show();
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
