/*
 * Shows the details of one maintenance order fetched from the server's queryWeiBaoDetail method,
 * using the "id" and "type" extras of the launching Intent. onCreate inflates
 * y_activity_weibao_order_details and calls init, which binds the views, reads the extras and
 * fires the asynchronous request, then sets the back handler. On a "Y" status the success callback
 * fills each TextView from the parsed DataMessage and turns the range row into a house-layout row.
 * An "N" status and a network error both show the same failure toast, and any other status leaves
 * the views unchanged.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 维保-------订单详情
 */
public class WeibaoOrderDetailsActivity extends Activity {
    LinearLayout mLinearLayoutLeft;
    TextView mTextViewTime;
    TextView mTextViewZhuangxiufengge;
    TextView mTextViewName;
    TextView mTextViewPhone;
    TextView mTextViewFanghwuleixing;
    TextView mTextViewFangwuleixng;
    TextView mTextViewFanwei_huxing;
    TextView mTextViewJianzhumianji;
    TextView mTextViewFuwufanwei;
    TextView mTextViewAddress;
    TextView mTextViewXiangxiAddress;
    TextView mTextViewBeizhu;
    /**
     * Holds the last parsed reply and is set only in the success callback.
     */
    DataMessage json;
    Context mContext;
    Intent mIntent;
    String id = "";
    String type = "";
    LinearLayout mLinearLayoutXiugaiOrder;
    ImageView mImageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_weibao_order_details);
        // Needed for the Toasts inside the anonymous callback, where "this" refers to the
        // callback.
        mContext = WeibaoOrderDetailsActivity.this;
        init();
    }

    /**
     * FindViewById must run first, because FindViewDate starts the request whose callback writes
     * into the bound fields.
     */
    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.CommitOrder_Details_Layout_Left);
        mTextViewTime = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Time);
        mTextViewZhuangxiufengge = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Zhuangxiufengge);
        mTextViewName = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Name);
        mTextViewPhone = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Phone);
        mTextViewJianzhumianji = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Jianzhumianji);
        mTextViewFanghwuleixing = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Fangwuleixing);
        mTextViewFuwufanwei = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Fuwufanwei);
        mTextViewAddress = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Address);
        mTextViewXiangxiAddress = (TextView) findViewById(R.id.CommitOrder_Details_TextView_XiangxiAddress);
        mTextViewBeizhu = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Beizhu);
        // Unlike the complaint screen, this one also binds the XiugaiOrder layout, the range label
        // and the image. The label and the image are rewritten on success.
        mLinearLayoutXiugaiOrder = (LinearLayout) findViewById(R.id.CommitOrder_Details_Layout_XiugaiOrder);
        mTextViewFanwei_huxing= (TextView) findViewById(R.id.CommitOrder_Details_TextView_fanwei_huxing);
        mImageView = (ImageView) findViewById(R.id.CommitOrder_Details_img);

    }

    private void FindViewDate() {
        // getStringExtra returns null for a missing extra, and both values go straight into the
        // ddid and type query parameters.
        id = getIntent().getStringExtra("id");
        type=getIntent().getStringExtra("type");
        GetMessage();
    }

    private void FindViewEvent() {
        //返回
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without setting a result.
                finish();
            }
        });
    }

    //订单详情
    private void GetMessage() {
        // Uses the same parameters as the complaint screen, but the method value in the URL
        // selects the maintenance-order query.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/user.kl?method=queryWeiBaoDetail");
        params.addQueryStringParameter("ddid", id);
        params.addQueryStringParameter("type", type);
        Log.d("Tag",id);
        // The call is asynchronous: post returns immediately and the callback fills the views
        // later.
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    // The reply is mapped onto DataMessage, and only its status string chooses the
                    // branch below.
                    json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")) {
                        // Each numbered log line follows one assignment and marks how far the
                        // filling got.
                        Log.e("666", "11111");
                        mTextViewTime.setText(json.getData().getTime());
                        Log.e("666", "2222");
                        mTextViewZhuangxiufengge.setText(json.getData().getFengge());
                        Log.e("666", "333");
                        mTextViewName.setText(json.getData().getName());
                        Log.e("666", "4444");
                        mTextViewPhone.setText(json.getData().getMobile());
                        Log.e("666", "555");
                        // mianji gets the square-metre sign appended: "95" becomes "95㎡".
                        mTextViewJianzhumianji.setText(json.getData().getMianji()+"㎡");
                        Log.e("666", "666");
                        mTextViewFanghwuleixing.setText(json.getData().getFangwu_type());
                        Log.e("666", "7777");
                        mTextViewAddress.setText(json.getData().getDizhi());
                        Log.e("666", "888");
                        mTextViewXiangxiAddress.setText(json.getData().getXiangxidizhi());
                        Log.e("666", "999");
                        mTextViewBeizhu.setText(json.getData().getBeizhu());
                        // These three lines turn the range row into a house-layout row. The image
                        // is swapped, the label becomes "房屋户型", and the value comes from getHuxing
                        // rather than getFanwei.
                        mImageView.setBackgroundResource(R.mipmap.y_my_fangzi);
                        mTextViewFanwei_huxing.setText("房屋户型");
                        mTextViewFuwufanwei.setText(json.getData().getHuxing());
                    } else if (json.getStatus().equals("N")) {
                        // This is the same message onError shows, so a server refusal and a
                        // network failure look alike to the user.
                        Toast.makeText(mContext, "获取订单详情失败", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // Shown for any failure, whatever the cause.
                Toast.makeText(mContext, "获取订单详情失败", Toast.LENGTH_SHORT).show();
            }

            // ProgressCallback requires these methods. They are empty, so no progress is shown and
            // nothing runs when the request finishes.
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
