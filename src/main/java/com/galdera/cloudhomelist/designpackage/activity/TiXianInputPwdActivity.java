/*
 * Lets the user confirm a withdrawal by entering a payment password. The account number, amount,
 * holder name, bank and type arrive as Intent extras and are kept in fields. onCreate binds the
 * views, copies those extras into fields, shows the amount and then wires the buttons. Confirming
 * checks that the password is not empty and posts it with the stored user id and the extras to the
 * withdrawal endpoint through xUtils. The confirm button stays disabled until that request ends; a
 * "Y" status closes the screen and an "N" status shows the server's message.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TiXianInputPwdActivity extends BaseActivity {
    ImageView back;
    TextView surepwd, forget;
    TextView mTextViewYue;
    EditText mEditText;

    Context mContext;
    Intent mIntent;
    String Type = "";

    /**
     * These defaults are overwritten in dtat by getStringExtra, which returns null for an absent
     * extra, so each field can be null once onCreate finishes.
     */
    String accountNo = "";
    String money = "";
    String name = "";
    String yinHang = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_myaccount_inputpwd);
        mContext = this;
        // init must run before dtat, because dtat writes into mTextViewYue, and click needs the
        // bound buttons.
        init();
        dtat();
        click();
    }

    private void dtat() {
        mIntent = getIntent();
        accountNo = mIntent.getStringExtra("accountNo");
        money = mIntent.getStringExtra("money");
        name = mIntent.getStringExtra("name");
        yinHang = mIntent.getStringExtra("yinHang");
        Type = mIntent.getStringExtra("Type");

        // A missing "money" extra is shown as the text "null", because string concatenation turns
        // null into that word.
        mTextViewYue.setText("提现金额:￥" + money);
    }


    private void init() {
        back = (ImageView) findViewById(R.id.inputpwdBack);
        surepwd = (TextView) findViewById(R.id.pwad_suretixian);
        mTextViewYue = (TextView) findViewById(R.id.Tixian_TextView_Yue);
        forget = (TextView) findViewById(R.id.drawpwd_wjpwd);
        mEditText=(EditText) findViewById(R.id.TixanInputPwd_EditText_Pwd);


    }

    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment settings screen opens on top of this one without finishing it, so
                // pressing back returns here.
                Intent intent = new Intent(getApplicationContext(), MySettingZhiFu.class);
                startActivity(intent);
            }
        });
        surepwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Judge();
            }
        });
    }
    public void Judge(){
        // Only emptiness is checked, so a password of spaces is still submitted; length and format
        // are left to the server.
        if (!TextUtils.isEmpty(mEditText.getText().toString())){
            CommitMessage();
        }else{
            Toast.makeText(TiXianInputPwdActivity.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
        }
    }



    private void CommitMessage(){
        // Disabling the button stops a second submission while a request is pending; onFinished
        // enables it again after success, error or cancellation.
        surepwd.setEnabled(false);
        RequestParams params = new RequestParams(HttpUrl.Tixian);
        // The user id comes from shared preferences under the key "userid", and the password is
        // sent as entered.
        params.addParameter("userId", SharedUtil.getString(this,"userid"));
        params.addParameter("type",Type);
        params.addParameter("accountNo",accountNo);
        params.addParameter("password",mEditText.getText().toString());
        params.addParameter("money",money);
        params.addParameter("name",name);
        params.addParameter("yinHang",yinHang);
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
                Log.e("666", "result:" +result);
                if (result != null) {

                    // A "Y" status counts as success and closes the screen. An "N" status shows
                    // the server's message and leaves the password entered so the user can retry.
                    // Any other status shows nothing.
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")) {
                        Toast.makeText(mContext,"提现成功",Toast.LENGTH_SHORT).show();
                        // Finishing returns the user to the screen that started the withdrawal.
                        finish();

                    } else if (json.getStatus().equals("N")) {
                        Toast.makeText(mContext,json.getMessage(),Toast.LENGTH_SHORT).show();
                    }


                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure is logged and the user is told that the result is unknown.
                Log.e("666", "失败");
                // The wording tells the user to check the account records before retrying, because
                // the server may already have processed the withdrawal.
                Toast.makeText(mContext, "网络异常，提现结果未知，请查看账户记录后再操作", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // This runs after every outcome, so the button cannot stay disabled after a failed
                // request.
                surepwd.setEnabled(true);
            }
        });

    }
            /*
        获取我的账户信息
         */

    private void GetMessage(){
        RequestParams params = new RequestParams(HttpUrl.Wodezhanghu);
        params.addParameter("userId",SharedUtil.getString(this,"userid"));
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
                Log.e("666", "result:" +result);
                if (result != null) {
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")) {
                        if (!TextUtils.isEmpty(json.getData().getBalance())){
                            mTextViewYue.setText(json.getData().getAvailableAmount());
                        }else{
                            mTextViewYue.setText("0.00");
                        }

                    } else if (json.getStatus().equals("N")) {

                    }

                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
