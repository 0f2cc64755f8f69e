/*
 * Resets the payment password on a screen where the verification-code button runs a 60-second
 * countdown on a main-thread Handler. The confirm and back buttons both just close the screen. The
 * field i holds the seconds left and is shared by the click handler and the runnable. The runnable
 * reposts itself once a second until i reaches zero. onDestroy removes any pending post so no tick
 * runs after the screen is gone.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

/**
 * Y-忘记支付密码界面
 */
public class ForgetPwdActivity extends Activity {
    Intent mIntent;
    Context mContext;
//    声明 左边的返回
    LinearLayout mLinearLayoutLeft;
//    声明 电话号码
    EditText mEditTextPhone;
//    声明 验证码
    EditText mEditTextYzm;
//    声明 新密码
    EditText mEditTextPwd;
//    声明 获取验证码
    TextView mTextViewYzm;
//    声明 确认
    TextView mTextViewQuren;

//    设置 倒计时秒数
    int i=60;
//    声明 handler
    Handler handler=new Handler();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_forget_pwd);
        mContext=this;
        init();
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable here stops a pending tick from updating views after the activity
        // is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
    private void init() {

        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    // 查找控件
    private void FindViewById(){
        mLinearLayoutLeft= (LinearLayout) findViewById(R.id.ForGetZhifuPwd_Layout_Left);
        mEditTextPhone= (EditText) findViewById(R.id.ForGetZhifuPwd_EditText_Phone);
        mEditTextPwd= (EditText) findViewById(R.id.ForGetZhifuPwd_EditText_Pwd);
        mEditTextYzm= (EditText) findViewById(R.id.ForGetZhifuPwd_EditText_Yzm);
        mTextViewYzm= (TextView) findViewById(R.id.ForGetZhifuPwd_TextView_yzm);
        mTextViewQuren= (TextView) findViewById(R.id.ForGetZhifuPwd_TextView_Queren);

    }
    private void FindViewDate(){

    }
    private void FindViewEvent(){
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextViewQuren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

//        获取验证码的点击事件
        mTextViewYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing any pending tick first keeps a repeated click from starting a second
                // chain, which would count down twice as fast.
                handler.removeCallbacks(runnable);
                if(i>0){
                    handler.postDelayed(runnable,1000);
                }else {
                    i=60;
                    handler.postDelayed(runnable,1000);
                }

            }
        });
    }



//    点击获取验证码 进行的循环进行的runnable
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Trace: starting from 60, the ticks show 59s down to 1s with the button disabled. The
            // tick that brings i to 0 restores the label, enables the button and posts nothing
            // more, which ends the loop.
            i--;
            if (i > 0) {
                mTextViewYzm.setText(i+"s");
                handler.postDelayed(this, 1000);
                mTextViewYzm.setEnabled(false);
            } else {
                mTextViewYzm.setText("获取验证码");
                mTextViewYzm.setEnabled(true);
            }
        }
    };

}
