/*
 * Runs a three-step flow for replacing the account's pay password. The side button asks the server
 * to send a code to the typed phone number and starts a 60-second countdown on itself. The confirm
 * button checks the form, has the server check phone and code, and then posts the new password.
 * Each step starts only from the previous step's Y callback, so checkMobileAndRegCode, the
 * stored-account comparison and changeZhiFuMiMa always run in that order. The countdown shares the
 * field i and the handler between the send callback, the runnable and onDestroy.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.galdera.cloudhomelist.utils.CharCheckUtil;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ForgetPayPassActivity extends Activity {

    ImageView mImageViewLeft;
    Context mContext;
    EditText mEditTextYZm;
    Intent mIntent;
    EditText mEditTextPhone;
    EditText mEditTextPwd;
    EditText mEditTextRePwd;
    TextView mButtonYzm;
    /**
     * Seconds left in the resend countdown. The runnable decrements it before showing it, so a run
     * that starts from 60 first displays 59s. It stays at 0 after a finished run until the next
     * successful send resets it.
     */
    int i = 60;
    private int temp=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_forgetpay);
        mContext = this;
        init();
    }

    /**
     * Views must be looked up before listeners are attached, because FindViewEvent dereferences
     * mImageViewLeft and mButtonYzm directly.
     */
    private void init(){
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }
    private void FindViewById(){
        mImageViewLeft = (ImageView) findViewById(R.id.edit_zhifupwd_back);
        mEditTextYZm = (EditText) findViewById(R.id.forget_pass);
        mEditTextPhone = (EditText) findViewById(R.id.forget_tel);
        mEditTextPwd = (EditText) findViewById(R.id.forget_password);
        mEditTextRePwd = (EditText) findViewById(R.id.forget_repassword);
        mButtonYzm = (TextView) findViewById(R.id.forget_tv);
    }
    private void FindViewDate(){

    }
    private void FindViewEvent(){
        findViewById(R.id.edit_zhifupwd_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Judge();
            }
        });
        mImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mButtonYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A number that fails CharCheckUtil.isPhoneNum never reaches the server; only a
                // toast asking for an 11-digit number is shown.
                if (CharCheckUtil.isPhoneNum(mEditTextPhone.getText().toString())) {
                    CommiYzm();
                } else {
                    Toast.makeText(mContext, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Checks run in this order: code not empty, password not empty, password equal to the repeat.
     * Only the first failing check is reported. The phone field is read later, by CheckYzm.
     */
    public void Judge(){
        if (!TextUtils.isEmpty(mEditTextYZm.getText().toString())) {
           if(TextUtils.isEmpty(mEditTextPwd.getText().toString())){
               Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
           }else if(mEditTextPwd.getText().toString().equals(mEditTextRePwd.getText().toString())){
                CheckYzm();
            }else{
               Toast.makeText(mContext, "两次密码输入不一致请重新输入", Toast.LENGTH_SHORT).show();
           }
        } else {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
        }
    }
    //发验证码
    private void CommiYzm(){
        // Posts the typed phone number as username. The countdown starts only on status Y. Status
        // N shows the server's message, and a failed request only logs, leaving the button usable.
        RequestParams params=new RequestParams("http://203.0.113.10/yunjiahui-server/user.kl?method=registerMobile");
        params.addParameter("username",mEditTextPhone.getText().toString());
        params.addParameter("modify","3");
        x.http().post(params,new Callback.ProgressCallback<String>(){

            @Override
            public void onSuccess(String s) {
                Log.e("666","result:"+s);
                if(s!=null){
                    DataListMessage json= JsonParser.getParseBean(s,DataListMessage.class);
                    if(json.getStatus().equals("Y")){
                        Toast.makeText(mContext, "验证码已经发出", Toast.LENGTH_SHORT).show();
                        // Clearing any pending tick first keeps a single countdown chain. The
                        // button is only disabled at the first tick, so a second success inside
                        // that first second would otherwise start a parallel chain and make i drop
                        // by two each second.
                        handler.removeCallbacks(runnable);
                        // A positive i continues from its current value. After a finished
                        // countdown i is 0, so it is reset to 60 before the first tick is posted.
                        if (i>0) {
                            handler.postDelayed(runnable, 1000); // 每1000ms执行一次runnable.
                        }
                        else{
                            i=60;
                            handler.postDelayed(runnable, 1000);
                        }
                    }
                        else if(json.getStatus().equals("N")){
                        Toast.makeText(mContext,json.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("666","失败");

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long l, long l1, boolean b) {

            }
        });

    }

    /**
     * Created on the main thread while the activity is constructed, so the runnable's button
     * updates run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Each run reposts itself one second later and disables the button while i stays positive.
     * When i reaches 0 it stops reposting and restores the label and the button.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 倒计时，每秒重新投递自身
            i--;
            if (i>0) {

                mButtonYzm.setText(i+"s");
                handler.postDelayed(this, 1000);
                mButtonYzm.setEnabled(false);
            }
            else{
                mButtonYzm.setText("获取验证码");
                mButtonYzm.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the pending tick so the countdown stops posting once the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    //验证验证码
    private void CheckYzm(){
        // Sends the phone and the code the user typed. Status Y only passes the server check. The
        // phone must still equal the account name saved under userName before CommitMessage runs.
        RequestParams params=new RequestParams("http://203.0.113.10/yunjiahui-server/user.kl?method=checkMobileAndRegCode");
        params.addParameter("username",mEditTextPhone.getText().toString());
        params.addParameter("regcode",mEditTextYZm.getText().toString());
        x.http().post(params,new Callback.ProgressCallback<String>(){

            @Override
            public void onSuccess(String s) {
                Log.e("666","result:"+s);
                if(s!=null){
                    DataListMessage json= JsonParser.getParseBean(s,DataListMessage.class);
                    if(json.getStatus().equals("Y")){
                        // This is exact string equality with the stored value, so a number the
                        // server accepted can still be rejected here.
                        if(mEditTextPhone.getText().toString().equals(SharedUtil.getString(mContext, "userName"))){
                            CommitMessage();
                        }else{
                            Toast.makeText(mContext, "手机号与当前账号不符", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(json.getStatus().equals("N")){
                        Toast.makeText(mContext,json.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("666","失败");

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long l, long l1, boolean b) {

            }
        });

    }

    //修改
    private void CommitMessage(){
        // Reads the password field at this moment, after both earlier round-trips, so edits made
        // while waiting change what is sent. Only the stored userid and this one field go to the
        // server.
        RequestParams params=new RequestParams("http://203.0.113.10/yunjiahui-server/tongyong.kl?method=changeZhiFuMiMa");
        params.addParameter("userId", SharedUtil.getString(mContext, "userid"));
        params.addParameter("newPwd",mEditTextPwd.getText().toString());
        x.http().post(params,new Callback.ProgressCallback<String>(){

            @Override
            public void onSuccess(String s) {
                Log.e("666","result:"+s);
                if(s!=null){
                    DataListMessage json= JsonParser.getParseBean(s,DataListMessage.class);
                    if(json.getStatus().equals("Y")){
                        Toast.makeText(mContext, "修改成功",Toast.LENGTH_SHORT).show();
                        // The activity closes only on status Y. On N it stays open with the
                        // server's message, and a failed request shows a failure toast instead.
                        finish();
                    }
                    else if(json.getStatus().equals("N")){
                        Toast.makeText(mContext,json.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("666","失败");
                Toast.makeText(mContext, "修改失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long l, long l1, boolean b) {

            }
        });

    }

}
