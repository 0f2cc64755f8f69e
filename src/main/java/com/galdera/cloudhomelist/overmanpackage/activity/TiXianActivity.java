/*
 * Shows an amount passed in by the launching screen and, once the user types a payment password
 * and confirms in a dialog, posts that password with the account details to the server's tiXian
 * method. onCreate binds views first, then copies the intent extras into fields (which also fills
 * the amount label), then attaches click listeners, so the fields the request uses are set before
 * any click can reach CommitMessage. Judge gates the request on a non-empty password, the dialog's
 * button calls CommitMessage, and the HTTP callback either opens JiLuActivity and closes this
 * screen or shows the server's message.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 提现界面
 */
public class TiXianActivity extends Activity implements View.OnClickListener{
    private ImageView back;
    private TextView forgetpassTv;
    private TextView mTextViewYue;
    private Button okBtn;
    EditText mEditText;
    Context mContext;
    Intent mIntent;
    /**
     * Request values copied from the launching Intent by dat and sent unchanged as form
     * parameters; the empty defaults are overwritten by whatever getStringExtra returns, which is
     * null for a missing extra.
     */
    String Type="";
    String accountNo="";
    String money="";
    String name="";
    String yinHang="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_tixian);
        mContext=this;
        initview();
        // dat must run after initview because it writes the amount into mTextViewYue.
        dat();
        setListener();
    }

    private void dat() {
        mIntent=getIntent();
        accountNo=mIntent.getStringExtra("accountNo");
        money=mIntent.getStringExtra("money");
        name=mIntent.getStringExtra("name");
        yinHang=mIntent.getStringExtra("yinHang");
        Type=mIntent.getStringExtra("Type");
        // The label shows the extra text as given, e.g. money "100" is shown after the ￥ sign as
        // 100 with no formatting.
        mTextViewYue.setText("提现金额:￥"+money);
    }

    private void setListener() {
        back.setOnClickListener(this);
        forgetpassTv.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    private void initview() {
        back=(ImageView) findViewById(R.id.tixianactivity_back);
        forgetpassTv=(TextView) findViewById(R.id.activity_tixian_forgetpass);
        mTextViewYue=(TextView) findViewById(R.id.activity_tixian_money);
        mEditText=(EditText) findViewById(R.id.editText);
        okBtn=(Button) findViewById(R.id.button);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tixianactivity_back:
                finish();
                break;
            case R.id.activity_tixian_forgetpass:
                // ForgetPayPassActivity opens on top of this screen, which stays on the back stack
                // so the user returns to the form.
                Intent intent=new Intent(this,ForgetPayPassActivity.class);
                startActivity(intent);
                break;
            case R.id.button:
                Judge();
                break;
        }
    }

    /**
     * Only a non-empty password field opens the confirmation dialog, and the request is sent only
     * from that dialog's button, so two taps are needed; spaces count as input because
     * TextUtils.isEmpty checks length only.
     */
    public void Judge(){
        if(!TextUtils.isEmpty(mEditText.getText().toString())){
            final AlertDialog.Builder myBuilder=new AlertDialog.Builder(this);
            View view=getLayoutInflater().inflate(R.layout.lyj_activity_tixian_dialog,null);
            Button yes=(Button)view.findViewById(R.id.ok);
            myBuilder.setView(view);
            final AlertDialog create=myBuilder.create();
            create.show();
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    create.dismiss();
                    CommitMessage();
                }
            });
        }else{
            Toast.makeText(this,"请输入支付密码",Toast.LENGTH_SHORT).show();
        }
    }

    private void CommitMessage() {
        // Disabled before posting so repeated taps cannot send a second request while this one is
        // pending; onFinished turns it back on once the call ends.
        okBtn.setEnabled(false);
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=tiXian");
        // userId comes from shared preferences under the key "userid"; the password is the field
        // text exactly as typed.
        params.addParameter("userId", SharedUtil.getString(this, "userid"));
        params.addParameter("type", Type);
        params.addParameter("accountNo", accountNo);
        params.addParameter("password", mEditText.getText().toString());
        params.addParameter("money", money);
        params.addParameter("name", name);
        params.addParameter("yinHang", yinHang);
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
                    // Status "Y" is success: a toast, JiLuActivity is opened and this screen
                    // finishes so Back does not return to a form already sent. "N" shows the
                    // server's message; any other status changes nothing on screen.
                    if (json.getStatus().equals("Y")) {
                        Toast.makeText(mContext, "提现成功", Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(TiXianActivity.this,JiLuActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (json.getStatus().equals("N")) {
                        Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // A transport failure leaves it unknown whether the server applied the request, so
                // the toast points the user to the records rather than stating the request was not
                // made.
                Toast.makeText(mContext, "提现请求失败,请检查网络后查看提现记录", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                okBtn.setEnabled(true);
            }
        });
    }

}
