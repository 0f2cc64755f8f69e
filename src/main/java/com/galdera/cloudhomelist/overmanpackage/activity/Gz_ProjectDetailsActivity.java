/*
 * Shows the details of one foreman order, filling ten text views from one of two sources chosen by
 * the "Flag" intent extra. With "0" the whole record arrives as a serialized GZResultMessage and
 * is shown at once. With "1" or "2" only an "id" arrives, and GetMessage posts it to one of two
 * server methods, parses the reply into GzShensuDetails and fills the same views when the status
 * is "Y". Views must be bound before either path runs, because both write straight into the fields
 * that FindViewByid sets.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.overmanpackage.model.GzShensuDetails;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 类描述：工长
 */
public class Gz_ProjectDetailsActivity extends Activity {
    Context mContext;
    TextView mTextViewTime;
    TextView mTextViewFenge;
    TextView mTextViewName;
    TextView mTextViewPhone;
    TextView mTextViewMianji;
    TextView mTextViewLeixing;
    TextView mTextViewHuxing;
    TextView mTextViewAddress;
    TextView mTextViewDetailsAddress;
    TextView mTextViewBeizhu;
    private ImageView back;
    Intent mIntent;
    /**
     * Starts as an empty record and is replaced by the intent's serialized copy only when Flag is
     * "0"; the network path never writes to it.
     */
    GZResultMessage data = new GZResultMessage();
    /**
     * Stays empty unless Flag is "1" or "2", in which case it holds the id that GetMessage sends
     * to the server.
     */
    String id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_gz__project_details);
        mContext = this;
        init();
    }

    /**
     * The order matters: FindViewData and FindViewEvent both use view fields that are null until
     * FindViewByid has run.
     */
    private void init() {
        FindViewByid();
        FindViewData();
        FindViewEvent();
    }

    private void FindViewByid() {
        back = (ImageView) findViewById(R.id.daidingdan_back);
        mTextViewTime = (TextView) findViewById(R.id.show_detail_time);
        mTextViewFenge = (TextView) findViewById(R.id.show_detail_style);
        mTextViewName = (TextView) findViewById(R.id.show_detail_name);
        mTextViewPhone = (TextView) findViewById(R.id.show_detail_tel);
        mTextViewMianji = (TextView) findViewById(R.id.show_detail_mianji);
        mTextViewLeixing = (TextView) findViewById(R.id.show_detail_type);
        mTextViewHuxing = (TextView) findViewById(R.id.OrderInfo_TextView_Huxing);
        mTextViewAddress = (TextView) findViewById(R.id.show_address);
        mTextViewDetailsAddress = (TextView) findViewById(R.id.show_detail_address);
        mTextViewBeizhu = (TextView) findViewById(R.id.show_detail_beizhu);
    }

    /**
     * Flag picks where the data comes from; any value other than "0", "1" or "2" loads nothing,
     * and the views keep their layout text.
     */
    private void FindViewData() {
        //获取订单数据
        if (getIntent().getStringExtra("Flag").equals("0")) {
            // The extra must hold a GZResultMessage under "data"; each getter's value goes
            // straight into its matching view.
            data = (GZResultMessage) getIntent().getSerializableExtra("data");
            mTextViewTime.setText(data.getDingdanshijian());
            mTextViewFenge.setText(data.getFengge());
            mTextViewName.setText(data.getName());
            mTextViewPhone.setText(data.getMobile());
            mTextViewMianji.setText(data.getMianji());
            mTextViewLeixing.setText(data.getFangwu_type());
            mTextViewHuxing.setText(data.getFangwu_huxing());
            mTextViewAddress.setText(data.getDizhi());
            mTextViewDetailsAddress.setText(data.getXiangxidizhi());
            mTextViewBeizhu.setText(data.getBeizhu());
        } else if (getIntent().getStringExtra("Flag").equals("1")) {//申诉订单 详情
            // Flags "1" and "2" take the same path here; GetMessage reads Flag again to choose the
            // server method.
            id = getIntent().getStringExtra("id");
            GetMessage();
        } else if (getIntent().getStringExtra("Flag").equals("2")) {
            id = getIntent().getStringExtra("id");
            GetMessage();
        }
    }

    private void FindViewEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //获取数据
    private void GetMessage() {
        RequestParams params;
        // Flag "1" asks for an appeal detail and sends the id as "ddId"; any other flag, in
        // practice "2", asks for a record by id and sends it as "alid".
        if (getIntent().getStringExtra("Flag").equals("1")) {
            params = new RequestParams("http://203.0.113.1/yunjiahui-server/gongzhang.kl?method=queryShenSuDetail");
            params.addParameter("ddId", id);
        } else {
            params = new RequestParams("http://203.0.113.1/yunjiahui-server/gongzhang.kl?method=queryAlById");
            params.addParameter("alid", id);
        }
        Log.d("Tag", id);
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // The reply is parsed into GzShensuDetails whichever server method was called, so
                // both replies are read through the same getters.
                if (result != null) {
                    GzShensuDetails json = JsonParser.getParseBean(result,
                            GzShensuDetails.class);
                    // Only status "Y" changes the screen; "N" or any other status leaves the views
                    // as they were.
                    if (json.getStatus().equals("Y")) {
                        mTextViewTime.setText(json.getData().getDingdanshijian());
                        mTextViewFenge.setText(json.getData().getFengge());
                        mTextViewName.setText(json.getData().getName());
                        mTextViewPhone.setText(json.getData().getMobile());
                        mTextViewMianji.setText(json.getData().getMianji());
                        // The two replies name the house type and layout fields differently, so
                        // Flag "1" reads the underscore getters and Flag "2" reads the camel-case
                        // ones.
                        if (getIntent().getStringExtra("Flag").equals("1")) {
                            mTextViewLeixing.setText(json.getData().getFangwu_type());
                            mTextViewHuxing.setText(json.getData().getFangwu_huxing());
                        } else {
                            mTextViewLeixing.setText(json.getData().getFangwuType());
                            mTextViewHuxing.setText(json.getData().getFangwuHuxing());
                        }
                        mTextViewAddress.setText(json.getData().getDizhi());
                        mTextViewDetailsAddress.setText(json.getData().getXiangxidizhi());
                        mTextViewBeizhu.setText(json.getData().getBeizhu());
                    } else if (json.getStatus().equals("N")) {
                        if (json.getData() == null) {

                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request is only logged; the views keep their layout defaults.
                Log.e("666", "失败");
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


            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
