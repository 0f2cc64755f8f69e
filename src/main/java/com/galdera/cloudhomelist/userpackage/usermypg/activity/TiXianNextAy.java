/*
 * Last step of a withdrawal: shows the amount and receiving account handed over in the Intent,
 * asks for the payment password and posts the withdrawal. The four extras read in onCreate are
 * stored unchanged. tiXian sends them as they are, together with the userId and the bank name
 * saved under "yinHang" in SharedUtil. A successful response clears that saved bank name and
 * closes the screen, and the confirm button stays disabled for as long as each request runs.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.system.UpdatePayPwdAy;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 提现下一步：输入支付密码并提交提现申请。
 * tixianType "0"支付宝(ZhiFuBaoTiXianFg)，"1"银行卡(YinHangCardFg，开户行在SharedUtil的yinHang中)
 */
@ContentView(R.layout.lc_ac_tixian_next)
public class TiXianNextAy extends BaseActivity {

    @ViewInject(R.id.tv_tixian_money)
    private TextView tv_tixian_money;   // 提现金额
    @ViewInject(R.id.tv_zhanghao)
    private TextView tv_zhanghao;       // 收款账号
    @ViewInject(R.id.et_pay_pwd)
    private EditText et_pay_pwd;        // 支付密码

    private Context mContext;
    /**
     * These are set once from the Intent extras in onCreate and never changed; a missing extra
     * stays null.
     */
    private String tixianType, accountNo, name, money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Intent intent = getIntent();
        tixianType = intent.getStringExtra("tixianType");
        accountNo = intent.getStringExtra("accountNo");
        name = intent.getStringExtra("name");
        money = intent.getStringExtra("money");
        tv_tixian_money.setText("提现金额:￥" + money);
        // Only "1" gets the bank-card label; "0", any other value or a missing type gets the 支付宝
        // label.
        tv_zhanghao.setText(("1".equals(tixianType) ? "银行卡:" : "支付宝:") + accountNo + "  " + name);
    }

    @Event(value = {R.id.ib_return, R.id.tv_forget_pwd, R.id.btn_sure}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(mContext, UpdatePayPwdAy.class));
                break;
            case R.id.btn_sure:
                // Only emptiness is checked; the password is not validated locally.
                if (TextUtils.isEmpty(et_pay_pwd.getText())) {
                    Toast.makeText(mContext, "请输入支付密码", Toast.LENGTH_SHORT).show();
                } else {
                    tiXian();
                }
                break;
        }
    }

    /**
     * 提交提现申请
     */
    private void tiXian() {
        final View sure = findViewById(R.id.btn_sure);
        // The button is disabled before posting so a second tap cannot send another withdrawal
        // while one is in flight; onFinished turns it back on.
        sure.setEnabled(false);
        RequestParams params = new RequestParams(HttpUrl.URL.TIXIAN);
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        params.addQueryStringParameter("type", tixianType);
        params.addQueryStringParameter("accountNo", accountNo);
        params.addQueryStringParameter("name", name);
        params.addQueryStringParameter("money", money);
        // The password goes as a body parameter, while every other field goes in the query string.
        params.addBodyParameter("password", et_pay_pwd.getText().toString());
        // The saved bank name is sent whatever tixianType is.
        params.addQueryStringParameter("yinHang", SharedUtil.getString(mContext, "yinHang"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            Toast.makeText(mContext, "提现成功", Toast.LENGTH_SHORT).show();
                            // The saved bank name is cleared only after a successful withdrawal,
                            // so a failed attempt keeps it for a retry.
                            SharedUtil.clearData(mContext, "yinHang");
                            finish();
                        } else {
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The request may have reached the server before failing, so the message points
                // the user to the withdrawal records instead of reporting a failure.
                Toast.makeText(mContext, "网络异常，提现结果未知，请查看提现记录", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancellation, so the button is
                // re-enabled on every path.
                sure.setEnabled(true);
            }
        });
    }
}
