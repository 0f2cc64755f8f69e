/*
 * Collects a feedback text and posts it, with the stored user id, to the server. The back layout
 * closes the screen. The submit text runs Judge, which calls GetMessage only when the box holds
 * text and shows a toast otherwise. GetMessage sends the request through xUtils and handles the
 * reply in onSuccess: status "Y" shows a success toast and closes the screen, while "N" shows the
 * server's message. onError shows a network-failure toast and keeps the typed text so the user can
 * try again.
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
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Y-意见反馈
 */
public class ForBackActivity extends Activity{
    Intent mIntent;
    Context mContext;

//    声明 左边的布局
    LinearLayout mLinearLayoutLeft;
//    声明 提交的按钮
    TextView mTextViewTijiao;
//    声明 反馈的内容
    EditText mEditTextContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_for_back);
        // Stored so the anonymous listeners and callbacks below can pass the activity as a
        // Context, since this inside them refers to the listener object.
        mContext=this;
        init();
    }
    private void init() {
        // Views must be found before FindViewEvent attaches listeners to them, so the order of
        // these three calls matters.
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }
    private void FindViewById(){
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.ForBack_Layout_Left);
        mTextViewTijiao= (TextView) findViewById(R.id.ForBack_TextView_Tijiao);
        mEditTextContent= (EditText) findViewById(R.id.ForBack_TextView_Fankui);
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
        mTextViewTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Judge();
            }
        });
    }






    /**
     * 判断 内容是否为空
     */
    public void Judge(){

        // TextUtils.isEmpty only tests for null or zero length, so text made only of spaces still
        // counts as content and is sent.
        if(!TextUtils.isEmpty(mEditTextContent.getText().toString())){

            GetMessage();
        }else {
            Toast.makeText(mContext,"反馈内容不能为空",Toast.LENGTH_SHORT).show();
        }




    }


    /**
     * 请求网络,去提交反馈信息
     */
    private void GetMessage(){
        RequestParams mRequestParams=new RequestParams("http://203.0.113.10/app-server/tongyong.kl?method=yiJian");
        //请求时提交用户id和反馈内容
        mRequestParams.addParameter("userId", SharedUtil.getString(mContext, "userid"));
        mRequestParams.addParameter("yiJian",mEditTextContent.getText().toString());
        x.http().post(mRequestParams, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666","result:" + result);
                if(result!=null){
                    DataListMessage dataListMessage= JsonParser.getParseBean(result, DataListMessage.class);
                    // A status other than "Y" or "N" falls through with no message, and the screen
                    // stays open.
                    if(dataListMessage.getStatus().equals("Y")){

                        Toast.makeText(mContext,"反馈成功",Toast.LENGTH_SHORT).show();
                        // The screen closes only on "Y", so after a refusal or an error the typed
                        // text is still there for a retry.
                        finish();
                    }else if(dataListMessage.getStatus().equals("N")){
                        Toast.makeText(mContext,dataListMessage.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","失败");
                Toast.makeText(mContext,"反馈失败，请检查网络后重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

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
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });
    }
}
