/*
 * Pays for an order either from the account balance with a pay password or through a per-kind
 * ZHIFUBAO endpoint. onCreate scans ID_KEYS in order and keeps the first non-empty id extra,
 * storing its index in kind. That index later picks both the query key and, for the non-balance
 * path, the URL from ZHIFUBAO_URLS, so the two arrays must keep the same length and order.
 * accountShow only fills the balance label, and the pay button checks that an id was found, and
 * that a password is present for balance payment, before pay posts.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.system.UpdatePayPwdAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.MyZhangHuModel;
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
 * 支付：调用者传入金额jine和订单id(shejiId、yygzId、ddId、jianliId、yanfangId、hjjcId之一)。
 * 余额支付需输入支付密码；支付宝支付交给支付宝页面。
 */
@ContentView(R.layout.lc_ac_pay)
public class PayAy extends BaseActivity {

    /** 订单id的参数名，和各自的支付宝支付页面 */
    private static final String[] ID_KEYS = {"shejiId", "yygzId", "ddId", "jianliId", "yanfangId", "hjjcId"};
    /**
     * Parallel to ID_KEYS: entry i serves the order kind at ID_KEYS[i], so "ddId" at index 2 pairs
     * with ZHIFUBAOZHUANGXIUGONGSI.
     */
    private static final String[] ZHIFUBAO_URLS = {HttpUrl.URL.ZHIFUBAOSHEJISHI, HttpUrl.URL.ZHIFUBAOGONGZHANG,
            HttpUrl.URL.ZHIFUBAOZHUANGXIUGONGSI, HttpUrl.URL.ZHIFUBAOJIANLI, HttpUrl.URL.ZHIFUBAOYANFANGSHI, HttpUrl.URL.ZHIFUBAOHUANJIAN};

    @ViewInject(R.id.tv_pay_money)
    private TextView tv_pay_money;      // 支付金额
    @ViewInject(R.id.tv_zhanghu_yue)
    private TextView tv_zhanghu_yue;    // 账户余额
    @ViewInject(R.id.rb_yue_pay)
    private RadioButton rb_yue_pay;     // 余额支付
    @ViewInject(R.id.et_pay_pwd)
    private EditText et_pay_pwd;        // 支付密码

    private Context mContext;
    private String jine;
    /**
     * -1 means no id extra was found; the pay button tests this before pay indexes both arrays
     * with it.
     */
    private int kind = -1;              // ID_KEYS中订单id的位置
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        jine = getIntent().getStringExtra("jine");
        // The first non-empty id wins: with both ddId and jianliId set, kind becomes 2.
        // TextUtils.isEmpty treats null and "" alike, so an empty extra is skipped.
        for (int i = 0; i < ID_KEYS.length; i++) {
            String id = getIntent().getStringExtra(ID_KEYS[i]);
            if (!TextUtils.isEmpty(id)) {
                kind = i;
                orderId = id;
                break;
            }
        }
        // jine is shown here and later sent exactly as received, with no parsing or formatting.
        tv_pay_money.setText("￥" + jine);
        accountShow();
    }

    @Event(value = {R.id.ib_return, R.id.tv_forget_pwd, R.id.btn_sure_pay}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(mContext, UpdatePayPwdAy.class));
                break;
            case R.id.btn_sure_pay:
                // Guards pay, which would otherwise index the arrays with -1.
                if (kind < 0) {
                    Toast.makeText(mContext, "订单不存在", Toast.LENGTH_SHORT).show();
                } else if (rb_yue_pay.isChecked() && TextUtils.isEmpty(et_pay_pwd.getText())) {
                    Toast.makeText(mContext, "请输入支付密码", Toast.LENGTH_SHORT).show();
                } else {
                    pay();
                }
                break;
        }
    }

    /**
     * 账户可用余额
     */
    private void accountShow() {
        RequestParams params = new RequestParams(HttpUrl.URL.MYZHANGHU);
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        if ("Y".equals(new JSONObject(result).getString("status"))) {
                            MyZhangHuModel model = new Gson().fromJson(result, MyZhangHuModel.class);
                            // Only the available amount is shown, prefixed with the balance label
                            // text.
                            tv_zhanghu_yue.setText("账户余额￥" + model.getData().getAvailableAmount());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed balance load is silent, and the label keeps its layout text.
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
     * 余额支付(account.kl zhifu)或支付宝支付
     */
    private void pay() {
        RequestParams params;
        if (rb_yue_pay.isChecked()) {
            params = new RequestParams(HttpUrl.URL.ORDERPAY);
            // The password goes in the request body, while the user, order id and amount go in the
            // query string.
            params.addBodyParameter("zhifumima", et_pay_pwd.getText().toString());
        } else {
            params = new RequestParams(ZHIFUBAO_URLS[kind]);
        }
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        // The order id goes back under the same key the caller used, for example "yygzId".
        params.addQueryStringParameter(ID_KEYS[kind], orderId);
        params.addQueryStringParameter("jine", jine);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                            // If JiQiKuanAy.instance is set, that activity is finished too, so it
                            // does not stay behind this screen after a successful payment.
                            if (JiQiKuanAy.instance != null) {
                                JiQiKuanAy.instance.finish();
                            }
                            finish();
                        } else {
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A response that is not valid JSON is reported to the user as a failed
                        // payment, not only logged.
                        e.printStackTrace();
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors show the same failure text as an unreadable response.
                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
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
