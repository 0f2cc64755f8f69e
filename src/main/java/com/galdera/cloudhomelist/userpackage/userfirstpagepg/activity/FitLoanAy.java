/*
 * Collects a renovation loan application and posts it to the server. The phone box is prefilled
 * from the stored login name. On submit, the name, phone and amount are checked in that order, and
 * the first failure shows a toast and stops. submit() sends the fields with the stored user id. A
 * "Y" reply opens a dialog that cannot be cancelled, whose button closes both the dialog and this
 * screen; any other status shows the server's message.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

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
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;
import com.galdera.cloudhomelist.utils.CharCheckUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 装修贷款申请：姓名、手机号、金额(元)和备注
 */
@ContentView(R.layout.lc_ac_fit_loan)
public class FitLoanAy extends BaseActivity {
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.et_jine)
    private EditText et_jine;
    @ViewInject(R.id.et_beizhu)
    private EditText et_beizhu;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // 登录手机号
        et_phone.setText(SharedUtil.getString(mContext, "userName"));
    }

    @Event(value = {R.id.ib_return, R.id.btn_submit}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_submit://提交申请
                String name = et_name.getText().toString().trim();
                // The phone is read back from the box, so a number the user edited is what gets
                // checked and sent.
                String phone = et_phone.getText().toString().trim();
                String jine = et_jine.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(mContext, "请输入姓名!", Toast.LENGTH_SHORT).show();
                } else if (!CharCheckUtil.isPhoneNum(phone)) {
                    Toast.makeText(mContext, "请输入正确的手机号!", Toast.LENGTH_SHORT).show();
                } else if (!jine.matches("[1-9]\\d{0,8}")) {//正整数(元)
                    Toast.makeText(mContext, "请输入贷款金额!", Toast.LENGTH_SHORT).show();
                } else {
                    submit(name, phone, jine);
                }
                break;
            default:
                break;
        }
    }

    private void submit(String name, String phone, String jine) {
        // loadData() and the dialog dismissed in onFinished are both inherited from BaseActivity.
        // onFinished runs after success and after error alike.
        loadData();
        RequestParams params = new RequestParams(HttpUrl.URL.DAIKUANSHENGQING);
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
        params.addQueryStringParameter("name", name);
        params.addQueryStringParameter("mobile", phone);
        params.addQueryStringParameter("jine", jine);
        // The remark is optional and is sent as typed, even when empty.
        params.addQueryStringParameter("beizhu", et_beizhu.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("Y".equals(jsonObject.getString("status"))) {
                        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
                        // Because it cannot be cancelled, back and outside taps do not close it;
                        // only the sure button dismisses it and finishes the screen.
                        dlg.setCancelable(false);
                        dlg.show();
                        // Sized after show() to 3/4 of the screen width and 2/5 of its height. For
                        // example, a 1080 by 1920 screen gives 810 by 768.
                        dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4, WindowsUtils.getScreenHeight(mContext) * 2 / 5);
                        Window window = dlg.getWindow();
                        window.setContentView(R.layout.lc_dialog_click2);
                        ((TextView) window.findViewById(R.id.tv_message)).setText("贷款申请已提交,请等待工作人员联系!");
                        Button ok = (Button) window.findViewById(R.id.sure);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dlg.dismiss();
                                finish();
                            }
                        });
                    } else {
                        // optString gives an empty string when message is absent, so the toast may
                        // be blank.
                        Toast.makeText(mContext, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or has no status, is only logged. The inherited
                    // dialog is still dismissed in onFinished.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "提交失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });
    }
}
