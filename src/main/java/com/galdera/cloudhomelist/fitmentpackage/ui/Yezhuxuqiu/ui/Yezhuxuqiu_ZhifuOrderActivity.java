/*
 * Pays a home owner's order from the account balance after the owner enters a payment password.
 * When the screen opens it reads the amount, an order-kind code and an order id from the launching
 * Intent, shows the amount, and asks the server for the account balance. Tapping confirm sends a
 * payment request. The kind code picks the endpoint and which id parameter carries the order id.
 * The fields mJine, SJOrYF and id are filled once in FindViewDate and read later by Zhifu, so
 * payment always uses the values the screen was opened with.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.UpdateZhifuPwdActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Yezhuxuqiu_ZhifuOrderActivity extends Activity implements View.OnClickListener {

    Context mContext;
    LinearLayout mLinearLayoutLeft;
    EditText mEditTextPwd;
    TextView mTextViewQuerenzhifu, mTextViewForgetPwd, mTextViewMoney, mTextViewYue;
    Intent mIntent;
    /**
     * Amount as a string, taken from the "Jine" extra. It is shown with a ￥ prefix and sent
     * unchanged as the jine parameter.
     */
    String mJine = "";
    /**
     * Order-kind code from the "SJOrYF" extra. It selects one of the four request shapes in Zhifu.
     */
    String SJOrYF = "";
    String id = "";// 设计、验房或工长订单id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_yezhuxuqiu__zhifu_order);

        mContext = this;
        init();
    }

    /**
     * The order matters: views must be looked up before FindViewDate writes the amount into
     * mTextViewMoney, and before FindViewEvent attaches listeners to them.
     */
    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Yezhuxuqiu_zhifuOrder_Layout_Left);
        mTextViewQuerenzhifu = (TextView) findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Querenzhifu);
        mTextViewForgetPwd = (TextView) findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_ForgetFwd);
        mTextViewMoney = (TextView) findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Money);
        mTextViewYue = (TextView) findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Yue);
        mEditTextPwd = (EditText) findViewById(R.id.Yezhuxuqiu_zhifuOrder_EditView_Pwd);
    }

    /**
     * getStringExtra returns null when an extra is absent, which replaces the empty-string
     * defaults. For example, Jine "1200" shows as "￥1200".
     */
    private void FindViewDate() {
        mIntent = getIntent();
        mJine = mIntent.getStringExtra("Jine");
        mTextViewMoney.setText("￥" + mJine);

        SJOrYF = mIntent.getStringExtra("SJOrYF");// 0 免费设计，1 免费验房，2 外包设计，3 外包工长
        id = mIntent.getStringExtra("id");

        // The balance request is asynchronous. The balance label is filled only when the response
        // arrives, possibly after the user has already tapped confirm.
        GetMessageDD();
    }

    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(this);
        mTextViewQuerenzhifu.setOnClickListener(this);
        mTextViewForgetPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Yezhuxuqiu_zhifuOrder_Layout_Left:
                finish();
                break;

            case R.id.Yezhuxuqiu_zhifuOrder_TextView_ForgetFwd:
                // Reusing mIntent drops the reference to the launching Intent. This is harmless
                // because its extras were already copied into fields.
                mIntent = new Intent(mContext, UpdateZhifuPwdActivity.class);
                startActivity(mIntent);
                break;

            case R.id.Yezhuxuqiu_zhifuOrder_TextView_Querenzhifu:
                // Passes the kind code captured at creation. The password itself is read from the
                // EditText only now, at tap time.
                Zhifu(SJOrYF);
                break;
        }
    }

    /**
     * Builds one request per kind code. Codes 0 and 1 call separate balance-payment methods keyed
     * by shejiid or yanfangid. Codes 2 and 3 share the account zhifu method and differ only in
     * whether id goes into shejiId or yygzId. Every branch puts the user id and amount in the
     * query string and the password in the body.
     */
    private void Zhifu(String flag) {
        RequestParams params = null;
        if (flag.equals("0")) {
            Log.d("Tag", "免费设计余额支付");
            params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=mfsjYue");// 免费设计余额支付
            params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));
            params.addQueryStringParameter("shejiid", id);
            params.addQueryStringParameter("jine", mJine);
            params.addBodyParameter("zhifumima", mEditTextPwd.getText().toString());
            Log.d("Tag", "shejiid" + id);
        } else if (flag.equals("1")) {
            Log.d("Tag", "免费验房余额支付");
            params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=mfyfYue");// 免费验房余额支付
            params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));
            params.addQueryStringParameter("yanfangid", id);
            params.addQueryStringParameter("jine", mJine);
            params.addBodyParameter("zhifumima", mEditTextPwd.getText().toString());

            Log.d("Tag", "yanfangid" + id);
        } else if (flag.equals("2")) {
            Log.d("Tag", "外包设计期支付");
            params = new RequestParams("http://203.0.113.1/yunjiahui-server/account.kl?method=zhifu");// 外包设计期支付
            params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userid"));
            // The shared zhifu method always receives yygzId, shejiId and ddId. The unused ones
            // are sent empty, so here only shejiId carries the order id.
            params.addQueryStringParameter("yygzId", "");
            params.addQueryStringParameter("shejiId", id);
            params.addQueryStringParameter("ddId", "");
            params.addQueryStringParameter("jine", mJine);
            params.addBodyParameter("zhifumima", mEditTextPwd.getText().toString());
            Log.d("Tag", "shejiid" + id);
            Log.d("Tag", "mJine" + mJine);
        } else if (flag.equals("3")) {
            Log.d("Tag", "外包工长期支付");
            params = new RequestParams("http://203.0.113.1/yunjiahui-server/account.kl?method=zhifu");// 外包工长期支付
            params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userid"));
            // The mirror of case 2: the order id goes into yygzId and shejiId is left empty.
            params.addQueryStringParameter("yygzId", id);
            params.addQueryStringParameter("shejiId", "");
            params.addQueryStringParameter("ddId", "");
            params.addQueryStringParameter("jine", mJine);
            params.addBodyParameter("zhifumima", mEditTextPwd.getText().toString());
            Log.d("Tag", "GGid" + id);
            Log.d("Tag", "mJine" + mJine);
        }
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
                // Only status "Y" or "N" produces feedback. A missing body or any other status
                // leaves the screen unchanged and the password still entered.
                if (result != null) {
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Closing on success returns the user to the previous screen, so the same
                        // order cannot be paid twice from here.
                        finish();
                    } else if (json.getStatus().equals("N")) {
                        // On failure the server's own message is shown and the screen stays open,
                        // so the user can correct the password and retry.
                        Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // A network error does not prove the payment failed, because the server may
                // already have processed it. So the user is sent to check the order status instead
                // of being told to retry.
                Toast.makeText(mContext, "网络异常，支付结果未知，请稍后查看订单状态", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // 获取账户余额
    private void GetMessageDD() {
        // This request uses the camel-case key userId, while the payment calls for kinds 0 and 1
        // use userid. Each endpoint expects its own spelling.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=queryMyAccount");
        params.addParameter("userId", SharedUtil.getString(mContext, "userid"));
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
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")) {
                        // With an available amount of 350.00 the label reads "账户余额￥350.00".
                        mTextViewYue.setText("账户余额￥" + json.getData().getAvailableAmount());
                    } else if (json.getStatus().equals("N")) {
                        if (json.getData() == null) {

                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged, so the balance label keeps whatever text the layout gave
                // it.
                Log.e("666", "失败");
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
