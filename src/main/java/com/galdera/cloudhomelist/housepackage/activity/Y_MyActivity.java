/*
 * Shows the signed-in user's profile page and routes taps from it to other screens. On creation it
 * binds the views, posts the stored user name and password to a user-info endpoint, and then
 * attaches click listeners. When the reply arrives, it fills in the name, the signing count and
 * three sub-scores as text and as rating bars, plus their rounded average. One onClick switch
 * handles every tap: it opens the matching screen, or shares a saved copy of the launcher icon. A
 * static instance field exposes the live activity and is cleared on destroy.
 */
package com.galdera.cloudhomelist.housepackage.activity;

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
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyMessageActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.YejipaihangbangActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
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

/**
 * 换间我的界面
 */
public class Y_MyActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Set in onCreate so other code can reach the showing activity; it is reset to null in
     * onDestroy only by the instance it still points to.
     */
    public static Y_MyActivity instance=null;
    LinearLayout mXuqiuLinearLayout;//需求
    LinearLayout mProjectLinearLayout;//工程
    LinearLayout mAccountLinearLayout;//账户
    LinearLayout mMessageLinearLayout;//消息
    LinearLayout mSettingLinearLayout;//设置
    LinearLayout mPaihangLinearLayout;//排行榜
    RoundImageView headimg;
    Intent intent;
    Context mContext;
    TextView mTextViewName;
    TextView mTextViewPingfen;
    TextView mTextViewQianyue;
    TextView mTextViewZhuanye;
    TextView mTextViewGoutong;
    TextView mTextViewFuwu;
    ImageView mImageViewFenxiang;//分享
    RatingBar major,goutong,fuwu;
    /**
     * Score strings shared between the parsing branches and the average and rating code in the
     * reply handler; each ends up holding either the reply text or "0.0".
     */
    String Zhuanye="";
    String Goutong="";
    String Fuwu="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_huanjian_myfragment);
        mContext=this;
        instance=this;
        // Views must be bound before the request is sent, because the reply callback writes
        // straight into these fields.
        init();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older copy being destroyed from clearing a reference that a
        // newer copy has already taken over.
        if (instance==this){
            instance=null;
        }
        super.onDestroy();
    }

    private void init() {
        FindViewById();
        GetMessage();
        FindViewEvent();
    }

    private void FindViewById() {
        headimg=(RoundImageView) findViewById(R.id.my_headimg);
        mXuqiuLinearLayout=(LinearLayout) findViewById(R.id.my_xuqiu);
        mProjectLinearLayout=(LinearLayout) findViewById(R.id.my_project);
        mAccountLinearLayout=(LinearLayout) findViewById(R.id.my_account);
        mMessageLinearLayout=(LinearLayout) findViewById(R.id.my_message);
        mSettingLinearLayout=(LinearLayout) findViewById(R.id.my_xitongsetting);
        mPaihangLinearLayout=(LinearLayout) findViewById(R.id.my_ranking);
        mTextViewName=(TextView) findViewById(R.id.My_TextView_Name);
        mTextViewPingfen=(TextView) findViewById(R.id.My_TextView_Pinfen);
        mTextViewQianyue=(TextView) findViewById(R.id.My_TextView_Qianyue);
        mTextViewZhuanye=(TextView) findViewById(R.id.My_TextView_Zhuanye);
        mTextViewGoutong=(TextView) findViewById(R.id.My_TextView_Goutong);
        mTextViewFuwu=(TextView) findViewById(R.id.My_TextView_Fuwu);
        mImageViewFenxiang=(ImageView) findViewById(R.id.My_Img_Fenxiang);
        major=(RatingBar) findViewById(R.id.My_Rating_Zhuanye);
        goutong=(RatingBar) findViewById(R.id.My_Rating_Goutong);
        fuwu=(RatingBar) findViewById(R.id.My_Rating_Fuwu);
    }
    private void FindViewEvent() {
        headimg.setOnClickListener(this);
        mXuqiuLinearLayout.setOnClickListener(this);
        mProjectLinearLayout.setOnClickListener(this);
        mAccountLinearLayout.setOnClickListener(this);
        mMessageLinearLayout.setOnClickListener(this);
        mSettingLinearLayout.setOnClickListener(this);
        mPaihangLinearLayout.setOnClickListener(this);
        mImageViewFenxiang.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case starts a screen with the application context, except messages, which uses this
        // activity as the context.
        switch (v.getId()){
            case R.id.my_headimg://人物中心
                 intent=new Intent(getApplicationContext(), Y_MyHuanjianPersonCenterActivity.class);
                 startActivity(intent);
                break;
            case R.id.My_Img_Fenxiang://分享
                // Writes the launcher bitmap under the name "dddd"; the share call on the next
                // line reads FileUtils.SDPATH plus "dddd.png", so both names must be changed
                // together.
                FileUtils.saveBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), "dddd");
                ShowShare.ShowShare(mContext, FileUtils.SDPATH+"dddd.png");

                break;
            case R.id.my_xuqiu://我的需求
                intent=new Intent(getApplicationContext(), Y_HuanjianXuqiuActivity.class);
                startActivity(intent);
                break;
            case R.id.my_project://我的工程
                intent=new Intent(getApplicationContext(), Y_HuanjianProjectActivity.class);
                startActivity(intent);
                break;
            case R.id.my_account://账户
                intent=new Intent(getApplicationContext(), Y_MyHuanjianAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.my_message://消息
                intent=new Intent(Y_MyActivity.this,MyMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.my_xitongsetting://设置
                intent=new Intent(getApplicationContext(), Y_MyHuanjianSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ranking://榜单
                intent=new Intent(getApplicationContext(), YejipaihangbangActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取数据
     *
     */
    private void GetMessage(){
        // The user name goes in the query string and the password in the POST body; both are read
        // from SharedUtil under the keys "userName" and "userPwd".
        RequestParams params_circle=new RequestParams(HttpUrl_Y.ChaxunYonghuxinxi);
        Log.e("username",SharedUtil.getString(mContext,"userName"));
        params_circle.addQueryStringParameter("username", SharedUtil.getString(mContext,"userName"));
        params_circle.addBodyParameter("password",SharedUtil.getString(mContext, "userPwd"));
        x.http().post(params_circle, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("yyy", result);
                try {
                    JSONObject object=new JSONObject(result);
                    // Only a "Y" status updates the views; any other status leaves them as laid
                    // out. A missing "status" or "data" throws JSONException, which is caught
                    // below.
                    if (object.getString("status").equals("Y")){
                        JSONObject jsonObject=object.getJSONObject("data");
                        if (jsonObject!=null){
                            JSONObject huan=jsonObject.getJSONObject("yanfangshi");
                            mTextViewQianyue.setText(huan.optString("qianyue")+"次签约");
                            mTextViewName.setText(huan.optString("name"));
                            // optString returns the text "null" for a JSON null, so that case is
                            // shown and stored as "0.0". A missing key gives an empty string
                            // instead, which makes parseFloat below throw NumberFormatException.
                            if ("null".equals(huan.optString("gouyong"))){
                                mTextViewGoutong.setText("0.0");
                                Goutong="0.0";
                            }else{
                                mTextViewGoutong.setText(huan.optString("gouyong"));
                                Goutong=huan.optString("gouyong");
                                Log.e("gouyong1",Goutong+"dddd");
                            }
                            if ("null".equals(huan.optString("fuwu"))){
                                mTextViewFuwu.setText("0.0");
                                Fuwu="0.0";
                            }else{
                                mTextViewFuwu.setText(huan.optString("fuwu"));
                                Fuwu=huan.optString("fuwu");
                            }
                            if ("null".equals(huan.optString("zhuanye"))){
                                mTextViewZhuanye.setText("0.0");
                                Zhuanye="0.0";
                            }else{
                                mTextViewZhuanye.setText(huan.optString("zhuanye"));
                                Zhuanye=huan.optString("zhuanye");
                            }
                            // Plain mean of the three scores. For example, gouyong 5, fuwu 5 and
                            // zhuanye 4 give 14/3, about 4.667.
                            float fene = (Float.parseFloat(Goutong) + Float.parseFloat(Fuwu) + Float.parseFloat(Zhuanye))/3.0f;
                            // BigDecimal rounds the float half-up to one decimal place, so 4.667
                            // is shown as "综合评分4.7分".
                            float round = new BigDecimal(fene).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                            mTextViewPingfen.setText("综合评分"+round+"分");
                            // The bars get the same parsed values as the text, not the rounded
                            // average.
                            goutong.setRating(Float.parseFloat(Goutong));
                            fuwu.setRating(Float.parseFloat(Fuwu));
                            major.setRating(Float.parseFloat(Zhuanye));
                            if (huan.optString("photoid")!=null){
                                // The avatar is fetched only when photoid is non-empty; otherwise
                                // the layout's default image stays.
                                if (!TextUtils.isEmpty(huan.optString("photoid")))
                                 GetImg.GetImg(huan.optString("photoid"),headimg);
                            }

                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed, so views already set before the failing step
                    // keep their new values and the rest stay unchanged.
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    // Reached when a score string is not numeric, for example an empty string from
                    // a missing key; the average, the bars and the avatar are then skipped.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf turns a null message into the text "null", so the log call always
                // gets a string.
                Log.e("yy", String.valueOf(ex.getMessage()));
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
