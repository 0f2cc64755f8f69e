/*
 * Confirms a withdrawal by asking for the payment password. The caller passes the amount, account
 * number, holder name, bank and type as Intent extras. Only the amount is shown; all of them are
 * sent unchanged along with the password and user id. The confirm button runs Judge, which calls
 * CommitMessage only when a password has been typed. CommitMessage disables the confirm button
 * until xUtils reports the request finished, so repeat taps cannot send a second request while one
 * is pending. A "Y" status closes the screen, and "N" shows the server's message.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi;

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
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Y-提现密码
 */
public class TixianPwdActivity extends Activity implements View.OnClickListener{
    Intent mIntent;
    Context mContext;

//    后台需要的数据
    String Type="";
    /**
     * These fields start empty and are overwritten in FindViewDate by the Intent extras.
     * getStringExtra returns null for any extra the caller did not put.
     */
    String accountNo="";
    String money="";
    String name="";
    String yinHang="";

//    声明 左边的返回键
    LinearLayout mLinearLayoutLeft;
//    声明 确认支付
    TextView mTextViewQuerenzhifu;
//    声明 忘记支付密码
    TextView mTextViewForgetPwd;
//    声明 当前的额度
    TextView mTextViewMoney;
//    声明 提现金额
    TextView mTextViewYue;
//    声明 输入的密码
    EditText mEditTextPwd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_tixian_pwd);
        mContext=this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById(){
        mLinearLayoutLeft= (LinearLayout) findViewById(R.id.Yezhuxuqiu_zhifuOrder_Layout_Left);
        mTextViewQuerenzhifu= (TextView) findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Querenzhifu);
        mTextViewForgetPwd= (TextView) findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_ForgetFwd);
        mTextViewMoney= (TextView) findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Money);
        mTextViewYue= (TextView) findViewById(R.id.Yezhuxuqiu_zhifuOrder_TextView_Yue);
        mEditTextPwd= (EditText) findViewById(R.id.Yezhuxuqiu_zhifuOrder_EditView_Pwd);

    }

    private void FindViewDate(){
        // The extras are read once, during onCreate, so these values stay fixed for the life of
        // the screen.
        mIntent=getIntent();
        //        获取银行卡信息
        accountNo=mIntent.getStringExtra("accountNo");
        money=mIntent.getStringExtra("money");
        name=mIntent.getStringExtra("name");
        yinHang=mIntent.getStringExtra("yinHang");
        Type=mIntent.getStringExtra("Type");

        // Only the amount is displayed. The account, name, bank and type are kept just to send
        // with the request.
        mTextViewYue.setText("提现金额:￥"+money);
    }

    private void FindViewEvent(){
        mLinearLayoutLeft.setOnClickListener(this);
        mTextViewQuerenzhifu.setOnClickListener(this);
        mTextViewForgetPwd.setOnClickListener(this);
    }




    @Override
    public void onClick(View v) {
        // The switch handles only the three views registered in FindViewEvent.
        switch (v.getId()){
            case R.id.Yezhuxuqiu_zhifuOrder_Layout_Left:
                finish();
                break;
            case R.id.Yezhuxuqiu_zhifuOrder_TextView_ForgetFwd:
                mIntent=new Intent(mContext,UpdateZhifuPwdActivity.class);
                startActivity(mIntent);
                break;
            case R.id.Yezhuxuqiu_zhifuOrder_TextView_Querenzhifu:
                Judge();
                break;
            default:
                break;
        }
    }

    /**
     * 确认支付操作
     * 判断密码是不是空
     */
    public void Judge(){
        // No length or format check is made here, so the password is sent exactly as typed.
        if(!TextUtils.isEmpty(mEditTextPwd.getText().toString())){
            CommitMessage();
        }else {

            Toast.makeText(mContext,"请输入支付密码",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 网络连接提现
     */
    private void CommitMessage(){
        // The button is disabled before the request is built, so a second tap during the call does
        // nothing. onFinished turns it back on.
        mTextViewQuerenzhifu.setEnabled(false);
        RequestParams mRequestParams = new RequestParams("http://203.0.113.10/app-server/zhuangxiugongsi.kl?method=tiXian");
        // As on the feedback screen, the user id comes from the "userid" preference.
        mRequestParams.addParameter("userId",SharedUtil.getString(mContext,"userid"));
        mRequestParams.addParameter("type",Type);
        mRequestParams.addParameter("accountNo",accountNo);
        mRequestParams.addParameter("password",mEditTextPwd.getText().toString());
        mRequestParams.addParameter("money",money);
        mRequestParams.addParameter("name",name);
        mRequestParams.addParameter("yinHang",yinHang);

        x.http().post(mRequestParams, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666","result:" + result);
                if(result!=null) {
                    DataMessage dataMessage = JsonParser.getParseBean(result, DataMessage.class);
                    // Only "Y" counts as success and closes the screen. Any other status keeps the
                    // screen open, with the button re-enabled by onFinished.
                    if (dataMessage.getStatus().equals("Y")) {

                        Toast.makeText(mContext, "提现成功", Toast.LENGTH_SHORT).show();
                        finish();


                    } else if (dataMessage.getStatus().equals("N")) {
                        Toast.makeText(mContext, dataMessage.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","失败");
                // The toast says the outcome is unknown rather than failed, and points to the
                // withdrawal records. A dropped connection can hide a reply for a request that was
                // still received.
                Toast.makeText(mContext, "网络异常，提现结果未知，请查看提现记录", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel. The button is therefore
                // re-enabled on every path, including just after a successful finish().
                mTextViewQuerenzhifu.setEnabled(true);

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });

    }
}
