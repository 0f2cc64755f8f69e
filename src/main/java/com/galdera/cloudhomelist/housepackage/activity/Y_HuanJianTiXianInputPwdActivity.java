/*
 * The last step of a withdrawal. It reads the account, amount, name, bank and Type extras that
 * Y_HuanJianTiXianActivity sent and shows the amount. It asks for a pay password and posts
 * everything, with the stored user id, to the TIXIAN endpoint. The confirm button is disabled
 * while the request is in flight and re-enabled in onFinished. A "Y" reply toasts success and
 * closes the screen, while "N" shows the server's message. The forget link opens
 * Y_MyHuanjianSettingZhiFu and keeps this screen underneath.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.app.Activity;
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
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Y 我的账户-提现-确认提现 的Activity
 */
public class Y_HuanJianTiXianInputPwdActivity extends Activity {
    ImageView back;
    TextView surepwd,forget;
    EditText mEditText;
    TextView mTextViewYue;
    Context mContext;
    String Type="";
    /**
     * Filled from intent extras in dtat and sent unchanged in the request.
     */
    String accountNo="",money="",name="",yinHang="";
    Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_huanjian_myaccount_inputpwd);
        mContext=this;
        // init must run before dtat, because dtat writes into mTextViewYue.
        init();
        dtat();
        click();
    }

    private void dtat(){
        mIntent=getIntent();
        accountNo=mIntent.getStringExtra("accountNo");
        money=mIntent.getStringExtra("money");
        name=mIntent.getStringExtra("name");
        yinHang=mIntent.getStringExtra("yinHang");
        Type=mIntent.getStringExtra("Type");
        // For example, a money extra of "50" is shown as "提现金额:￥50".
        mTextViewYue.setText("提现金额:￥"+money);
    }

    private void init() {
        back = (ImageView) findViewById(R.id.inputpwdBack);
        surepwd = (TextView) findViewById(R.id.pwad_suretixian);
        mTextViewYue=(TextView)findViewById(R.id.Tixian_TextView_Yue);
        forget= (TextView) findViewById(R.id.drawpwd_wjpwd);
        mEditText = (EditText) findViewById(R.id.TixanInputPwd_EditText_Pwd);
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
                Intent intent=new Intent(getApplicationContext(),Y_MyHuanjianSettingZhiFu.class);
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
        // Only emptiness is checked here. Whether the password is right is decided by the server's
        // reply.
        if(!TextUtils.isEmpty(mEditText.getText().toString())){
            CommitMessage();
        }
        else{
            Toast.makeText(this,"请输入支付密码",Toast.LENGTH_SHORT).show();
        }
    }
    /*提交信息*/
    private void CommitMessage() {
        // Disabling the button stops a second withdrawal being posted while one is pending.
        // onFinished re-enables it after any outcome.
        surepwd.setEnabled(false);
        RequestParams params = new RequestParams(HttpUrl_Y.TIXIAN);
        params.addParameter("userId", SharedUtil.getString(this, "userid"));
        params.addParameter("type", Type);
        params.addParameter("accountNo", accountNo);
        params.addParameter("password", mEditText.getText().toString());
        params.addParameter("money", money);
        params.addParameter("name", name);
        params.addParameter("yinHang", yinHang);
        // Only onSuccess, onError and onFinished act. The progress hooks are left empty.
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
                // A null body is ignored and shows no message. The button is still re-enabled in
                // onFinished.
                if (result != null) {
                    // The reply is mapped to DataMessage. A status other than "Y" or "N" shows
                    // nothing.
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")) {
                        //提现成功
                        Toast.makeText(mContext, "提现成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (json.getStatus().equals("N")) {
                        //提现失败
                        Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // The message asks the user to check the balance later, because a network error
                // does not say whether the withdrawal was recorded.
                Toast.makeText(mContext,"网络异常，提现结果未确认，请稍后查看余额",Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
                // Runs after success, error or cancel. After a successful finish() it only touches
                // a closing screen.
                surepwd.setEnabled(true);
            }
        });
    }
}
