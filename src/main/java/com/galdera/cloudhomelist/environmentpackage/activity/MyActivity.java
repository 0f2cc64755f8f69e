/*
 * Shows the signed-in user's profile screen: name, avatar, signing count, three star ratings and
 * their rounded average, plus a row of entries that open other screens. onCreate binds the views
 * in init, then GetMessage posts the stored user name and password to the user-info endpoint. The
 * asynchronous success callback parses the JSON reply and fills the views. Clicks on the avatar,
 * the six menu rows and the share icon all go through the single onClick switch. A static instance
 * field points at the live screen while it exists.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.utils.FileUtils;
import com.galdera.cloudhomelist.utils.RoundImageView;
import com.galdera.cloudhomelist.utils.ShowShare;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyActivity extends Activity implements View.OnClickListener {
    /**
     * Points at the most recently created screen; it is set in onCreate and cleared in onDestroy
     * only by that same object.
     */
    public static MyActivity instance;
    //项目需求按钮
    LinearLayout mXuqiuLinearLayout;
    //我的项目按钮
    LinearLayout mProjectLinearLayout;
    //账户中心按钮
    LinearLayout mAccountLinearLayout;
    //我的消息按钮
    LinearLayout mMessageLinearLayout;
    //系统设置按钮
    LinearLayout mSettingLinearLayout;
    //环评排行榜
    LinearLayout mPaihangLinearLayout;
    /**
     * Reused by every branch of onClick; each click overwrites it before starting the target
     * screen.
     */
    Intent intent;
    Context mContext;
    //分享按钮
    ImageView share;
    //我的头像
    RoundImageView headimg;
    //姓名
    TextView my_username;
    /**
     * Shows the average of the three ratings, rounded to one decimal place.
     */
    TextView zonghefen;
    TextView qianyue;

    /**
     * Star bars for the professional, communication and service scores; they are filled from the
     * parsed strings below.
     */
    RatingBar major;
    RatingBar goutong;
    RatingBar fuwu;
    TextView txtfuwu;
    TextView txtzhuangye;
    TextView txtgoutong;
    /**
     * Raw score strings kept between the text-view step and the float parsing step of the success
     * callback; each becomes "0.0" when the server sends JSON null.
     */
    String Zhuanye = "";
    String Goutong = "";
    String Fuwu = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_myfragment);
        // Set before init and GetMessage so other code can reach this screen as soon as it exists.
        instance = this;
        mContext = this;
        init();
        GetMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer screen's reference from being wiped when an older one
        // is destroyed after it was created.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Every view used by onClick and the network callback is looked up here, so this must run
     * before GetMessage.
     */
    private void init() {
        zonghefen = (TextView) findViewById(R.id.My_TextView_Pinfen);
        qianyue = (TextView) findViewById(R.id.My_TextView_Qianyue);
        major = (RatingBar) findViewById(R.id.My_Rating_Zhuanye);
        goutong = (RatingBar) findViewById(R.id.My_Rating_Goutong);
        fuwu = (RatingBar) findViewById(R.id.My_Rating_Fuwu);
        txtfuwu = (TextView) findViewById(R.id.My_TextView_Fuwu);
        txtzhuangye = (TextView) findViewById(R.id.My_TextView_Zhuanye);
        txtgoutong = (TextView) findViewById(R.id.My_TextView_Goutong);
        my_username = (TextView) findViewById(R.id.My_TextView_Name);
        headimg = (RoundImageView) findViewById(R.id.my_headimg);
        mXuqiuLinearLayout = (LinearLayout) findViewById(R.id.my_xuqiu);
        mProjectLinearLayout = (LinearLayout) findViewById(R.id.my_project);
        mAccountLinearLayout = (LinearLayout) findViewById(R.id.my_account);
        mMessageLinearLayout = (LinearLayout) findViewById(R.id.my_message);
        mSettingLinearLayout = (LinearLayout) findViewById(R.id.my_xitongsetting);
        mPaihangLinearLayout = (LinearLayout) findViewById(R.id.my_ranking);
        share = (ImageView) findViewById(R.id.My_Img_Fenxiang);
        // This screen handles all its clicks itself, so each new clickable view needs both a
        // listener here and a case in onClick.
        share.setOnClickListener(this);

        headimg.setOnClickListener(this);
        mXuqiuLinearLayout.setOnClickListener(this);
        mProjectLinearLayout.setOnClickListener(this);
        mAccountLinearLayout.setOnClickListener(this);
        mMessageLinearLayout.setOnClickListener(this);
        mSettingLinearLayout.setOnClickListener(this);
        mPaihangLinearLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case starts a separate screen; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.my_headimg:
                intent = new Intent(getApplicationContext(), MyHuanjianPersonCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.my_xuqiu://项目需求按钮
                intent = new Intent(getApplicationContext(), HuanjianXuqiuActivity.class);
                startActivity(intent);
                break;
            case R.id.my_project:
                intent = new Intent(getApplicationContext(), HuanjianProjectActivity.class);
                startActivity(intent);
                break;
            case R.id.my_account:
                intent = new Intent(getApplicationContext(), MyHuanjianAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.my_message:
                intent = new Intent(getApplicationContext(), MyHuanjianMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.my_xitongsetting:
                intent = new Intent(getApplicationContext(), MyHuanjianSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ranking:
                intent = new Intent(getApplicationContext(), MyHuanjianPaihangActivity.class);
                startActivity(intent);
                break;
             /*  分享  */
            case R.id.My_Img_Fenxiang:
                // Writes the launcher icon to storage under the name "dddd". The share call right
                // after reads FileUtils.SDPATH plus that name plus ".png", so the two names go
                // together.
                FileUtils.saveBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), "dddd");
                ShowShare.ShowShare(mContext, FileUtils.SDPATH + "dddd.png");
                break;
        }

    }

    /**
     * Fetches the profile once per onCreate; the reply is handled on the callback, so the views
     * stay at their layout defaults until it arrives.
     */
    private void GetMessage() {

        RequestParams params = new RequestParams(HttpUrl.ChaxunYonghuxinxi);
        Log.e("username", SharedUtil.getString(mContext, "userName"));
        // Both credentials come from SharedUtil under the keys "userName" and "userPwd".
        params.addBodyParameter("username", SharedUtil.getString(mContext, "userName"));
        params.addBodyParameter("password", SharedUtil.getString(mContext, "userPwd"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf keeps the log call working when the exception has no message.
                Log.e("hh", String.valueOf(ex.getMessage()));
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("huanjian", result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Only a reply whose status is exactly "Y" updates the screen; any other
                    // status leaves the views unchanged with no message.
                    if (object.getString("status").equals("Y")) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        if (jsonObject != null) {
                            JSONObject huan = jsonObject.getJSONObject("huanjianshi");
                            // optString turns a JSON null into the text "null", which is shown as
                            // a count of 0; a missing key gives an empty string and shows only the
                            // suffix.
                            if ("null".equals(huan.optString("qianyue"))) {
                                qianyue.setText("0次签约");
                            } else {
                                qianyue.setText(huan.optString("qianyue") + "次签约");
                            }

                            my_username.setText(huan.optString("name"));

                            // For each score, JSON null becomes "0.0" so the later parse gets a
                            // number; any other text is shown and stored as sent.
                            if ("null".equals(huan.optString("goutong"))) {
                                txtgoutong.setText("0.0");
                                Goutong = "0.0";
                            } else {
                                txtgoutong.setText(huan.optString("goutong"));
                                Goutong = huan.optString("goutong");
                                Log.e("gouyong1", Goutong + "dddd");
                            }
                            if ("null".equals(huan.optString("fuwu"))) {
                                txtfuwu.setText("0.0");
                                Fuwu = "0.0";
                            } else {
                                txtfuwu.setText(huan.optString("fuwu"));
                                Fuwu = huan.optString("fuwu");
                            }

                            if ("null".equals(huan.optString("zhuanye"))) {
                                txtzhuangye.setText("0.0");
                                Zhuanye = "0.0";
                            } else {
                                txtzhuangye.setText(huan.optString("zhuanye"));
                                Zhuanye = huan.optString("zhuanye");
                            }
                            // Averages the three scores, for example 4 + 4 + 5 = 13, and 13 / 3
                            // gives about 4.333. A missing score key leaves an empty string, whose
                            // parse throws NumberFormatException, caught below, so nothing from
                            // here on is set.
                            float f = (Float.parseFloat(Goutong) + Float.parseFloat(Fuwu) + Float.parseFloat(Zhuanye)) / 3;
                            BigDecimal b = new BigDecimal(f);
                            // HALF_UP to one place turns 4.333 into 4.3 and 4.45 into 4.5, so the
                            // label reads like 综合评分4.3分.
                            float s = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                            zonghefen.setText("综合评分" + s + "分");
                            // The bars get the unrounded scores, so the stars can differ slightly
                            // from the rounded total.
                            goutong.setRating(Float.parseFloat(Goutong));
                            fuwu.setRating(Float.parseFloat(Fuwu));
                            major.setRating(Float.parseFloat(Zhuanye));
                            // optString returns an empty string for a missing key, so the isEmpty
                            // check covers both a missing and a blank photoid; the default icon is
                            // then shown instead of a download.
                            if (huan.optString("photoid") == null || TextUtils.isEmpty(huan.optString("photoid"))) {
                                headimg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
                            } else {
                                GetImg.GetImg(huan.optString("photoid"), headimg);
                            }

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
