/*
 * Lets the user rate a service on three star bars, write a review, and post it to one of two
 * server endpoints. onCreate inflates the layout and then calls init, which finds the views, reads
 * the id1, id2 and Flag extras, and attaches the listeners, in that order. Each rating bar echoes
 * its value into a paired TextView, and a text watcher shows the review length. Tapping the
 * Wancheng text calls GetMessage, which uses Flag to pick the endpoint and the id parameter names.
 * It then posts asynchronously and closes the screen only when the server answers with status "Y".
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
 * The activity itself is the listener for all three rating bars, and onRatingChanged tells them
 * apart by view id.
 */
public class SeverFuwuActivity extends Activity implements RatingBar.OnRatingBarChangeListener {

    Context mContext;
    Intent mIntent;

    LinearLayout mLinearLayoutLeft;
    RatingBar mRatingBarZhuanye;
    RatingBar mRatingBarGoutong;
    RatingBar mRatingBarFuwu;
    TextView mTextViewZhuanye;
    TextView mTextViewGoutong;
    TextView mTextViewFuwu;
    TextView mTextViewWancheng;
    EditText mEditTextPinjia;
    TextView mTextViewPinlunNumber;

    /**
     * FindViewDate overwrites these initial values with getStringExtra results, which are null for
     * any extra the launching intent did not supply.
     */
    String id1 = "";
    String id2 = "";
    String Flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_sever_fuwu);
        mContext = this;
        // init must follow setContentView because findViewById searches the layout that call
        // installed.
        init();
    }

    /**
     * FindView&Event
     */
    private void init() {
        // Views are looked up before listeners are attached, because FindViewEvent dereferences
        // the fields that FindViewById fills.
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    /**
     * 获取控件
     */
    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.SeverFuwu_Layout_Left);
        mRatingBarZhuanye = (RatingBar) findViewById(R.id.SeverFuwu_RatingBar_Zhuanye);
        mRatingBarGoutong = (RatingBar) findViewById(R.id.SeverFuwu_RatingBar_Goutong);
        mRatingBarFuwu = (RatingBar) findViewById(R.id.SeverFuwu_RatingBar_Fuwu);
        mTextViewZhuanye = (TextView) findViewById(R.id.SeverFuwu_TextView_Zhuanye);
        mTextViewGoutong = (TextView) findViewById(R.id.SeverFuwu_TextView_Goutong);
        mTextViewFuwu = (TextView) findViewById(R.id.SeverFuwu_TextView_Fuwu);
        mTextViewWancheng = (TextView) findViewById(R.id.SeverFuwu_TextView_Wancheng);
        mEditTextPinjia = (EditText) findViewById(R.id.SeverFuwu_EditText_Pinlun);
        mTextViewPinlunNumber = (TextView) findViewById(R.id.SeverFuwu_TextView_PinlunNumber);
    }

    /**
     * 获取数据
     */
    private void FindViewDate() {
        id1 = getIntent().getStringExtra("id1");
        id2 = getIntent().getStringExtra("id2");
        Flag = getIntent().getStringExtra("Flag");
    }

    /**
     * 设置监听
     */
    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // All three bars share one callback, so adding a fourth bar also needs a matching case in
        // onRatingChanged.
        mRatingBarZhuanye.setOnRatingBarChangeListener(this);
        mRatingBarGoutong.setOnRatingBarChangeListener(this);
        mRatingBarFuwu.setOnRatingBarChangeListener(this);
        mTextViewWancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetMessage();
            }
        });
        mEditTextPinjia.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is rebuilt after every edit from the full text length; for example,
                // 37 characters shows "37/200".
                mTextViewPinlunNumber.setText(s.length() + "/200");
            }
        });
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // rating is a float, so concatenating it with "" always shows a decimal; for example, 4
        // stars shows "4.0" and three and a half shows "3.5".
        switch (ratingBar.getId()) {
            case R.id.SeverFuwu_RatingBar_Zhuanye:
                mTextViewZhuanye.setText(rating + "");
                break;
            case R.id.SeverFuwu_RatingBar_Goutong:
                mTextViewGoutong.setText(rating + "");
                break;
            case R.id.SeverFuwu_RatingBar_Fuwu:
                mTextViewFuwu.setText(rating + "");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the review request from the intent ids, the stored user id, the review text and the
     * three ratings, then posts it with xUtils.
     */
    private void GetMessage() {
        RequestParams params = null;
        // Flag "0" sends id1 and id2 as shejiId and shejishiId to sjsPingJia, and Flag "1" sends
        // them as yygzId and gzId to gzPingJia.
        if (Flag.equals("0")) {
            params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=sjsPingJia");
            params.addParameter("shejiId", id1);
            params.addParameter("shejishiId", id2);
        } else if (Flag.equals("1")) {
            params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=gzPingJia");
            params.addParameter("yygzId", id1);
            params.addParameter("gzId", id2);
        }
        // Every request gets these fields whichever endpoint was chosen. Ratings travel as float
        // strings, so a 4.5 rating is sent as "4.5".
        params.addParameter("userid", SharedUtil.getString(mContext, "userid"));
        params.addParameter("neiRong", mEditTextPinjia.getText().toString());
        params.addParameter("zhuanYe", mRatingBarZhuanye.getRating() + "");
        params.addParameter("gouTong", mRatingBarGoutong.getRating() + "");
        params.addParameter("fuWu", mRatingBarFuwu.getRating() + "");
        Log.d("Tag", "id1" + id1);
        Log.d("Tag", "id2" + id2);
        Log.d("Tag", "zhuanYe" + mRatingBarZhuanye.getRating());
        Log.d("Tag", "gouTong" + mRatingBarGoutong.getRating());
        Log.d("Tag", "fuWu" + mRatingBarFuwu.getRating());
        // The post returns at once. The outcome arrives later through onSuccess or onError, so the
        // screen stays open until a response comes back.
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
                // The body is parsed into DataListMessage. Status "Y" shows a success toast and
                // closes the screen. Status "N" shows a failure toast and keeps the screen open so
                // the user can try again. Any other status does nothing.
                if (result != null) {
                    DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
                    if (json.getStatus().equals("Y")) {
                        Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (json.getStatus().equals("N")) {
                        Toast.makeText(mContext, "评论失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // Network or server errors show the same failure toast as status "N" and leave the
                // screen open.
                Toast.makeText(mContext, "评论失败", Toast.LENGTH_SHORT).show();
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
