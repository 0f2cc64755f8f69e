/*
 * Shows the progress of one project as seven stacked step rows and sends taps on those rows to the
 * screen for that step. On creation it binds the views, starts one asynchronous GET for the
 * project whose id comes in the launching intent, and registers this activity as the click
 * listener for the back button and all seven rows. The response fills the shared string fields,
 * and its numeric "mark" decides, row by row, which time, icon and status label appear. onClick
 * later reads those same fields and the status labels back, so the screen it opens and the rows it
 * disables both depend on what the response wrote. Per-row boolean flags let each pending step's
 * start screen open only once per activity instance.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the single OnClickListener for the back button and every row, telling them apart by view
 * id in onClick.
 */
public class DingDanInfoActivity extends Activity implements View.OnClickListener {

    private ImageView back;
    /**
     * The seven step rows, top to bottom. Each row pairs by position with one title, one time and
     * one icon: dingdan with tv, time and iv, shenhe with tv1, time1 and iv1, and so on down to
     * wancheng with tv6, time6 and iv6.
     */
    private LinearLayout dingdan, shenhe, fuwu, shuidian, nimu, youqi, wancheng;
    /**
     * Status labels. onSuccess writes "已完成", "待确认" or "" into them, and onClick compares against
     * those exact strings, so any change to the wording must be made in both places.
     */
    private TextView tv, tv1, tv2, tv3, tv4, tv5, tv6;
    /**
     * Each time label is either set to tm or blanked, so every reached row shows the same
     * timestamp.
     */
    private TextView time, time1, time2, time3, time4, time5, time6;
    /**
     * Each icon from iv2 on is drawn either with a lyj_t-prefixed drawable or with the plain
     * drawable of the same step, and the mark chooses which one. iv and iv1 get the same drawable
     * in every branch.
     */
    private ImageView iv, iv1, iv2, iv3, iv4, iv5, iv6;
    /**
     * One-shot guards for opening a pending step's start screen: isf for fuwu, isf1 for shuidian,
     * isf2 for nimu, isf3 for youqi, isf4 for wancheng. They start true, are cleared on the first
     * launch and are never set back, so later taps show a toast until the activity is recreated.
     */
    private boolean isf = true;
    private boolean isf1 = true;
    private boolean isf2 = true;
    private boolean isf3 = true;
    private boolean isf4 = true;
    private boolean isf5 = true;
    /**
     * Project fields copied from the response's data object. They stay null until onSuccess runs,
     * so extras sent from onClick before the response arrives are null; tm alone is filled
     * earlier, from the intent.
     */
    String jianliId, userId, tm, type, fangwu, zhuangxiu, mianji, jiage, name, dizhi, xiangXiDiZhi, beizhu, mark, money, mobile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_dingdaninfo);
        // initview must run before initData and setListener, because both use the view fields it
        // assigns, and the response callback writes straight into the labels and icons.
        initview();
        initData();
        setListener();
    }

    /**
     * Loads the project once per activity creation. Nothing in this class loads it again, so
     * returning from a step screen leaves the labels as they were.
     */
    private void initData() {

        // tm starts as the launcher's "time" extra, so it has a value if the request fails.
        // onSuccess later replaces it with the response's own time.
        tm = getIntent().getStringExtra("time");
        // The project is the one whose id the launching screen passes as "jianliid".
        x.http().get(new RequestParams(Path.xiangmuUrl(getIntent().getStringExtra("jianliid"))
        ), new Callback.CommonCallback<String>() {

            // Runs with the raw response body. A body with no "data" object makes getJSONObject
            // throw JSONException before any field is assigned, so every field except tm stays
            // null and no view changes.
            @Override
            public void onSuccess(String s) {
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject data = jsonObject.getJSONObject("data");

                    // optString gives "" rather than null for a missing key, so after these lines
                    // each field holds a string, possibly empty.
                    type = data.optString("type");
                    fangwu = data.optString("fangWuType");
                    zhuangxiu = data.optString("zhuangXiuFengGe");
                    mianji = data.optString("mianJi");
                    jianliId = data.optString("jianliId");
                    userId = data.optString("userId");
                    // This overwrites the intent's time even when the response has no "time" key,
                    // in which case tm becomes "".
                    tm = data.optString("time");
                    mark = data.optString("mark");
                    dizhi = data.optString("diZhi");
                    jiage = data.optString("jiaGe");
                    name = data.optString("name");
                    beizhu = data.optString("beizhu");
                    // money reads the same jiaGe key as jiage; money is the one passed on to
                    // DingDanActivity.
                    money = data.optString("jiaGe");
                    xiangXiDiZhi = data.optString("xiangXiDiZhi");
                    mobile = data.optString("mobile");


                    // mark picks how far down the seven rows the screen marks as reached. Example:
                    // "6" parses to 6 and selects the branch that fills the first five times. An
                    // empty mark skips every branch, and so does any number without a branch, such
                    // as 2, so the rows keep what the layout shows.
                    Log.e("555", mark);
                    if (mark.equals("")) {

                    } else if (Integer.parseInt(mark) == 1) {
                        // Mark 1: the first two rows are done and stamped with tm; the other five
                        // get blank time and label and their lyj_t icons.
                        time.setText(tm);
                        time1.setText(tm);
                        time2.setText("");
                        time3.setText("");
                        time4.setText("");
                        time5.setText("");
                        time6.setText("");
                        iv.setImageResource(R.mipmap.lyj_dingdan);
                        iv1.setImageResource(R.mipmap.lyj_orderinfo_pintai);
                        iv2.setImageResource(R.mipmap.lyj_tfuwu);
                        iv3.setImageResource(R.mipmap.lyj_tshuidian);
                        iv4.setImageResource(R.mipmap.lyj_tnimu);
                        iv5.setImageResource(R.mipmap.lyj_tyouqi);
                        iv6.setImageResource(R.mipmap.lyj_twancheng);
                        tv.setText("已完成");
                        tv1.setText("已完成");
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                    } else if (Integer.parseInt(mark) == 3) {
                        // Mark 3: the fuwu row becomes the pending step, already with its plain
                        // icon and the time, and every row below it stays blank.
                        time.setText(tm);
                        time1.setText(tm);
                        time2.setText(tm);
                        time3.setText("");
                        time4.setText("");
                        time5.setText("");
                        time6.setText("");
                        iv.setImageResource(R.mipmap.lyj_dingdan);
                        iv1.setImageResource(R.mipmap.lyj_orderinfo_pintai);
                        iv2.setImageResource(R.mipmap.lyj_fuwu);
                        iv3.setImageResource(R.mipmap.lyj_tshuidian);
                        iv4.setImageResource(R.mipmap.lyj_tnimu);
                        iv5.setImageResource(R.mipmap.lyj_tyouqi);
                        iv6.setImageResource(R.mipmap.lyj_twancheng);
                        tv.setText("已完成");
                        tv1.setText("已完成");
                        tv2.setText("待确认");
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                    } else if (Integer.parseInt(mark) == 4) {
                        // Mark 4: fuwu is done and shuidian is the pending step with its plain
                        // icon. The mark 5 branch below sets exactly the same values.
                        time.setText(tm);
                        time1.setText(tm);
                        time2.setText(tm);
                        time3.setText(tm);
                        time4.setText("");
                        time5.setText("");
                        time6.setText("");
                        iv.setImageResource(R.mipmap.lyj_dingdan);
                        iv1.setImageResource(R.mipmap.lyj_orderinfo_pintai);
                        iv2.setImageResource(R.mipmap.lyj_fuwu);
                        iv3.setImageResource(R.mipmap.lyj_shuidian);
                        iv4.setImageResource(R.mipmap.lyj_tnimu);
                        iv5.setImageResource(R.mipmap.lyj_tyouqi);
                        iv6.setImageResource(R.mipmap.lyj_twancheng);
                        tv.setText("已完成");
                        tv1.setText("已完成");
                        tv2.setText("已完成");
                        tv3.setText("待确认");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                    } else if (Integer.parseInt(mark) == 5) {
                        // Mark 5 renders identically to mark 4.
                        time.setText(tm);
                        time1.setText(tm);
                        time2.setText(tm);
                        time3.setText(tm);
                        time4.setText("");
                        time5.setText("");
                        time6.setText("");
                        iv.setImageResource(R.mipmap.lyj_dingdan);
                        iv1.setImageResource(R.mipmap.lyj_orderinfo_pintai);
                        iv2.setImageResource(R.mipmap.lyj_fuwu);
                        iv3.setImageResource(R.mipmap.lyj_shuidian);
                        iv4.setImageResource(R.mipmap.lyj_tnimu);
                        iv5.setImageResource(R.mipmap.lyj_tyouqi);
                        iv6.setImageResource(R.mipmap.lyj_twancheng);
                        tv.setText("已完成");
                        tv1.setText("已完成");
                        tv2.setText("已完成");
                        tv3.setText("待确认");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                    } else if (Integer.parseInt(mark) == 6) {
                        // Mark 6: nimu becomes the pending row but still shows lyj_tnimu; the mark
                        // 7 branch differs only by switching that icon to lyj_nimu.
                        time.setText(tm);
                        time1.setText(tm);
                        time2.setText(tm);
                        time3.setText(tm);
                        time4.setText(tm);
                        time5.setText("");
                        time6.setText("");
                        iv.setImageResource(R.mipmap.lyj_dingdan);
                        iv1.setImageResource(R.mipmap.lyj_orderinfo_pintai);
                        iv2.setImageResource(R.mipmap.lyj_fuwu);
                        iv3.setImageResource(R.mipmap.lyj_shuidian);
                        iv4.setImageResource(R.mipmap.lyj_tnimu);
                        iv5.setImageResource(R.mipmap.lyj_tyouqi);
                        iv6.setImageResource(R.mipmap.lyj_twancheng);
                        tv.setText("已完成");
                        tv1.setText("已完成");
                        tv2.setText("已完成");
                        tv3.setText("已完成");
                        tv4.setText("待确认");
                        tv5.setText("");
                        tv6.setText("");
                    } else if (Integer.parseInt(mark) == 7) {
                        // Mark 7: the same times and labels as mark 6, with the pending nimu icon
                        // switched to its plain drawable.
                        time.setText(tm);
                        time1.setText(tm);
                        time2.setText(tm);
                        time3.setText(tm);
                        time4.setText(tm);
                        time5.setText("");
                        time6.setText("");
                        iv.setImageResource(R.mipmap.lyj_dingdan);
                        iv1.setImageResource(R.mipmap.lyj_orderinfo_pintai);
                        iv2.setImageResource(R.mipmap.lyj_fuwu);
                        iv3.setImageResource(R.mipmap.lyj_shuidian);
                        iv4.setImageResource(R.mipmap.lyj_nimu);
                        iv5.setImageResource(R.mipmap.lyj_tyouqi);
                        iv6.setImageResource(R.mipmap.lyj_twancheng);
                        tv.setText("已完成");
                        tv1.setText("已完成");
                        tv2.setText("已完成");
                        tv3.setText("已完成");
                        tv4.setText("待确认");
                        tv5.setText("");
                        tv6.setText("");
                    } else if (Integer.parseInt(mark) == 8) {
                        // Mark 8: youqi is the pending row and still shows lyj_tyouqi; mark 9
                        // differs only in that icon.
                        time.setText(tm);
                        time1.setText(tm);
                        time2.setText(tm);
                        time3.setText(tm);
                        time4.setText(tm);
                        time5.setText(tm);
                        time6.setText("");
                        iv.setImageResource(R.mipmap.lyj_dingdan);
                        iv1.setImageResource(R.mipmap.lyj_orderinfo_pintai);
                        iv2.setImageResource(R.mipmap.lyj_fuwu);
                        iv3.setImageResource(R.mipmap.lyj_shuidian);
                        iv4.setImageResource(R.mipmap.lyj_nimu);
                        iv5.setImageResource(R.mipmap.lyj_tyouqi);
                        iv6.setImageResource(R.mipmap.lyj_twancheng);
                        tv.setText("已完成");
                        tv1.setText("已完成");
                        tv2.setText("已完成");
                        tv3.setText("已完成");
                        tv4.setText("已完成");
                        tv5.setText("待确认");
                        tv6.setText("");
                    } else if (Integer.parseInt(mark) == 9) {
                        // Mark 9: as mark 8, with youqi's plain icon.
                        time.setText(tm);
                        time1.setText(tm);
                        time2.setText(tm);
                        time3.setText(tm);
                        time4.setText(tm);
                        time5.setText(tm);
                        time6.setText("");
                        iv.setImageResource(R.mipmap.lyj_dingdan);
                        iv1.setImageResource(R.mipmap.lyj_orderinfo_pintai);
                        iv2.setImageResource(R.mipmap.lyj_fuwu);
                        iv3.setImageResource(R.mipmap.lyj_shuidian);
                        iv4.setImageResource(R.mipmap.lyj_nimu);
                        iv5.setImageResource(R.mipmap.lyj_youqi);
                        iv6.setImageResource(R.mipmap.lyj_twancheng);
                        tv.setText("已完成");
                        tv1.setText("已完成");
                        tv2.setText("已完成");
                        tv3.setText("已完成");
                        tv4.setText("已完成");
                        tv5.setText("待确认");
                        tv6.setText("");
                    } else if (Integer.parseInt(mark) == 10) {
                        // Mark 10: all seven times are shown and wancheng is pending with
                        // lyj_twancheng; mark 98 differs only by the plain lyj_wancheng icon.
                        time.setText(tm);
                        time1.setText(tm);
                        time2.setText(tm);
                        time3.setText(tm);
                        time4.setText(tm);
                        time5.setText(tm);
                        time6.setText(tm);
                        iv.setImageResource(R.mipmap.lyj_dingdan);
                        iv1.setImageResource(R.mipmap.lyj_orderinfo_pintai);
                        iv2.setImageResource(R.mipmap.lyj_fuwu);
                        iv3.setImageResource(R.mipmap.lyj_shuidian);
                        iv4.setImageResource(R.mipmap.lyj_nimu);
                        iv5.setImageResource(R.mipmap.lyj_youqi);
                        iv6.setImageResource(R.mipmap.lyj_twancheng);
                        tv.setText("已完成");
                        tv1.setText("已完成");
                        tv2.setText("已完成");
                        tv3.setText("已完成");
                        tv4.setText("已完成");
                        tv5.setText("已完成");
                        tv6.setText("待确认");
                    } else if (Integer.parseInt(mark) == 98) {
                        // Mark 98: the same times and labels as mark 10, with the wancheng icon
                        // plain.
                        time.setText(tm);
                        time1.setText(tm);
                        time2.setText(tm);
                        time3.setText(tm);
                        time4.setText(tm);
                        time5.setText(tm);
                        time6.setText(tm);
                        iv.setImageResource(R.mipmap.lyj_dingdan);
                        iv1.setImageResource(R.mipmap.lyj_orderinfo_pintai);
                        iv2.setImageResource(R.mipmap.lyj_fuwu);
                        iv3.setImageResource(R.mipmap.lyj_shuidian);
                        iv4.setImageResource(R.mipmap.lyj_nimu);
                        iv5.setImageResource(R.mipmap.lyj_youqi);
                        iv6.setImageResource(R.mipmap.lyj_wancheng);
                        tv.setText("已完成");
                        tv1.setText("已完成");
                        tv2.setText("已完成");
                        tv3.setText("已完成");
                        tv4.setText("已完成");
                        tv5.setText("已完成");
                        tv6.setText("待确认");
                    } else if (Integer.parseInt(mark) == 99) {
                        // Mark 99 is the only case where all seven labels read "已完成". In onClick
                        // this sends the shuidian, nimu, youqi and wancheng rows to their Info
                        // screens instead of their start screens.
                        time.setText(tm);
                        time1.setText(tm);
                        time2.setText(tm);
                        time3.setText(tm);
                        time4.setText(tm);
                        time5.setText(tm);
                        time6.setText(tm);
                        iv.setImageResource(R.mipmap.lyj_dingdan);
                        iv1.setImageResource(R.mipmap.lyj_orderinfo_pintai);
                        iv2.setImageResource(R.mipmap.lyj_fuwu);
                        iv3.setImageResource(R.mipmap.lyj_shuidian);
                        iv4.setImageResource(R.mipmap.lyj_nimu);
                        iv5.setImageResource(R.mipmap.lyj_youqi);
                        iv6.setImageResource(R.mipmap.lyj_wancheng);
                        tv.setText("已完成");
                        tv1.setText("已完成");
                        tv2.setText("已完成");
                        tv3.setText("已完成");
                        tv4.setText("已完成");
                        tv5.setText("已完成");
                        tv6.setText("已完成");
                    }

                } catch (JSONException e) {
                    // Only the stack trace is printed; the rows keep what the layout shows.
                    e.printStackTrace();
                }


            }

            // Failure and cancellation are left unhandled here: the rows keep the layout's
            // defaults, and every field except tm stays null.
            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * Setting a click listener makes each row clickable. Because this runs only from onCreate, any
     * row that onClick later disables stays disabled for the life of this instance.
     */
    private void setListener() {
        back.setOnClickListener(this);
        dingdan.setOnClickListener(this);
        shenhe.setOnClickListener(this);
        fuwu.setOnClickListener(this);
        shuidian.setOnClickListener(this);
        nimu.setOnClickListener(this);
        youqi.setOnClickListener(this);
        wancheng.setOnClickListener(this);
    }

    /**
     * Looks up every view by id in the layout set in onCreate. The row grouping depends on these
     * pairings; for example, dingdaninfo_fuwutitle, dingdaninfo_fuwutime and iv2 all belong to the
     * fuwu row.
     */
    private void initview() {
        back = (ImageView) findViewById(R.id.dingdaninfo_back);//返回
        dingdan = (LinearLayout) findViewById(R.id.dingdaninfo_dingdaninformation);//订单
        shenhe = (LinearLayout) findViewById(R.id.dingdaninfo_pingtaiformation);//平台
        fuwu = (LinearLayout) findViewById(R.id.dingdaninfo_fuwuformation);
        shuidian = (LinearLayout) findViewById(R.id.dingdaninfo_shuidianformation);
        nimu = (LinearLayout) findViewById(R.id.dingdaninfo_nimuformation);
        youqi = (LinearLayout) findViewById(R.id.dingdaninfo_youqiformation);
        wancheng = (LinearLayout) findViewById(R.id.dingdaninfo_wanchengformation);
        tv = (TextView) findViewById(R.id.dingdaninfo_dingdantitle);
        tv1 = (TextView) findViewById(R.id.dingdaninfo_pingtaititle);
        tv2 = (TextView) findViewById(R.id.dingdaninfo_fuwutitle);
        tv3 = (TextView) findViewById(R.id.dingdaninfo_shuidiantitle);
        tv4 = (TextView) findViewById(R.id.dingdaninfo_nimutitle);
        tv5 = (TextView) findViewById(R.id.dingdaninfo_youqititle);
        tv6 = (TextView) findViewById(R.id.dingdaninfo_wanchengtitle);
        time = (TextView) findViewById(R.id.dingdaninfo_dingdantime);
        time1 = (TextView) findViewById(R.id.dingdaninfo_pingtaitime);
        time2 = (TextView) findViewById(R.id.dingdaninfo_fuwutime);
        time3 = (TextView) findViewById(R.id.dingdaninfo_shuidiantime);
        time4 = (TextView) findViewById(R.id.dingdaninfo_nimutime);
        time5 = (TextView) findViewById(R.id.dingdaninfo_youqitime);
        time6 = (TextView) findViewById(R.id.dingdaninfo_wanchengtime);
        iv = (ImageView) findViewById(R.id.iv);
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        iv4 = (ImageView) findViewById(R.id.iv4);//泥木端
        iv5 = (ImageView) findViewById(R.id.iv5);//油漆端
        iv6 = (ImageView) findViewById(R.id.iv6);//完成端
    }


    @Override
    public void onClick(View v) {
        // A fresh Intent is made on each tap; only the branches that call setClass use it.
        Intent mintent = new Intent();
        switch (v.getId()) {
            case R.id.dingdaninfo_back://返回键

                finish();
                break;
            case R.id.dingdaninfo_dingdaninformation://订单信息
                // The extra keys differ from the JSON names: type is sent as "leixing", mobile as
                // "phone", and xiangXiDiZhi as "dizzhi", next to dizhi as "dizhi".
                mintent.setClass(this, DingDanActivity.class);
                mintent.putExtra("mark", mark);
                mintent.putExtra("time", tm);
                mintent.putExtra("leixing", type);
                mintent.putExtra("fangwu", fangwu);
                mintent.putExtra("mianji", mianji);
                mintent.putExtra("dizhi", dizhi);
                mintent.putExtra("beizhu", beizhu);
                mintent.putExtra("money", money);
                mintent.putExtra("name", name);
                mintent.putExtra("phone", mobile);
                mintent.putExtra("dizzhi", xiangXiDiZhi);
                startActivity(mintent);
                break;
            case R.id.dingdaninfo_pingtaiformation://平台信息
                // This row opens no screen; a tap only disables rows below it. When tv1 reads
                // "待确认", fuwu is disabled too; otherwise fuwu stays tappable.
                if ("待确认".equals(tv1.getText())) {
                    fuwu.setClickable(false);
                    shuidian.setClickable(false);
                    nimu.setClickable(false);
                    youqi.setClickable(false);
                    wancheng.setClickable(false);
                } else {
                    shuidian.setClickable(false);
                    nimu.setClickable(false);
                    youqi.setClickable(false);
                    wancheng.setClickable(false);
                }


                break;
            case R.id.dingdaninfo_fuwuformation:
                // A pending fuwu step opens MyFuWuActivity with mark, time and jianliid and locks
                // the four rows below it, and clearing isf sends repeat taps to the toast.
                // Example: with mark 3, tv2 reads "待确认", so the first tap launches the screen and
                // the second only shows the toast.
                if ("待确认".equals(tv2.getText().toString())) {
                    if (isf) {
                        mintent.setClass(this, MyFuWuActivity.class);
                        mintent.putExtra("mark", mark);
                        mintent.putExtra("time", tm);
                        mintent.putExtra("jianliid", jianliId);
                        startActivity(mintent);
                        shuidian.setClickable(false);
                        nimu.setClickable(false);
                        youqi.setClickable(false);
                        wancheng.setClickable(false);
                        isf = false;
                    } else {
                        Toast.makeText(getApplicationContext(), "您已开始服务，请耐心等待...", Toast.LENGTH_SHORT).show();
                    }
                } else if ("已完成".equals(tv2.getText().toString())) {
                    // A finished fuwu step opens the same screen with mark and time only. It locks
                    // nimu, youqi and wancheng but leaves shuidian tappable.
                    mintent.setClass(this, MyFuWuActivity.class);
                    mintent.putExtra("mark", mark);
                    mintent.putExtra("time", tm);
                    startActivity(mintent);
                    nimu.setClickable(false);
                    youqi.setClickable(false);
                    wancheng.setClickable(false);
                } else {
                    // A blank label means the step is not reached, so the row disables itself and
                    // every row after it, and later taps on it do nothing.
                    fuwu.setClickable(false);
                    shuidian.setClickable(false);
                    nimu.setClickable(false);
                    youqi.setClickable(false);
                    wancheng.setClickable(false);
                }

                break;
            case R.id.dingdaninfo_shuidianformation:
                // shuidian uses the same three-way pattern. A pending step opens
                // MyShuiDianActivity once under isf1, a done step opens MyShuiDianInfoActivity,
                // and a blank one disables this row and the rows below. Only jianliid is passed,
                // here and in the rows that follow.
                if ("待确认".equals(tv3.getText().toString())) {
                    if (isf1) {//开始水电
                        mintent.setClass(this, MyShuiDianActivity.class);
                        mintent.putExtra("jianliid", jianliId);
                        startActivity(mintent);
                        nimu.setClickable(false);
                        youqi.setClickable(false);
                        wancheng.setClickable(false);
                        isf1 = false;
                    } else {
                        Toast.makeText(getApplicationContext(), "您已开始服务，请耐心等待...", Toast.LENGTH_SHORT).show();
                    }
                } else if ("已完成".equals(tv3.getText().toString())) {//水电完成
                    mintent.setClass(this, MyShuiDianInfoActivity.class);
                    mintent.putExtra("jianliid", jianliId);
                    startActivity(mintent);
                    // A finished shuidian step locks youqi and wancheng but leaves nimu tappable.
                    youqi.setClickable(false);
                    wancheng.setClickable(false);
                } else {
                    shuidian.setClickable(false);
                    nimu.setClickable(false);
                    youqi.setClickable(false);
                    wancheng.setClickable(false);
                }


                break;
            case R.id.dingdaninfo_nimuformation:
                // nimu follows the same pattern with isf2, MyNiMuActivity and MyNiMuInfoActivity;
                // while pending, a tap also locks youqi and wancheng.
                if ("待确认".equals(tv4.getText().toString())) {
                    if (isf2) {
                        mintent.setClass(this, MyNiMuActivity.class);
                        mintent.putExtra("jianliid", jianliId);
                        startActivity(mintent);
                        youqi.setClickable(false);
                        wancheng.setClickable(false);
                        isf2 = false;
                    } else {
                        Toast.makeText(getApplicationContext(), "您已开始服务，请耐心等待...", Toast.LENGTH_SHORT).show();
                    }

                } else if ("已完成".equals(tv4.getText().toString())) {//泥木完成
                    mintent.setClass(this, MyNiMuInfoActivity.class);
                    mintent.putExtra("jianliid", jianliId);
                    startActivity(mintent);
                    // A finished nimu step locks only wancheng.
                    wancheng.setClickable(false);
                } else {
                    nimu.setClickable(false);
                    youqi.setClickable(false);
                    wancheng.setClickable(false);
                }

                break;
            case R.id.dingdaninfo_youqiformation:
                // youqi uses isf3. While pending, a tap locks wancheng; when done, a tap opens
                // MyYouQiInfoActivity and locks nothing.
                if ("待确认".equals(tv5.getText().toString())) {//开始油漆
                    if (isf3) {
                        mintent.setClass(this, MyYouQiActivity.class);
                        mintent.putExtra("jianliid", jianliId);
                        startActivity(mintent);
                        wancheng.setClickable(false);
                        isf3 = false;
                    } else {
                        Toast.makeText(getApplicationContext(), "您已开始服务，请耐心等待...", Toast.LENGTH_SHORT).show();
                    }

                } else if ("已完成".equals(tv5.getText().toString())) {//油漆完成
                    mintent.setClass(this, MyYouQiInfoActivity.class);
                    mintent.putExtra("jianliid", jianliId);
                    startActivity(mintent);
                } else {
                    // A blank youqi label disables youqi and wancheng.
                    youqi.setClickable(false);
                    wancheng.setClickable(false);
                }

                break;
            case R.id.dingdaninfo_wanchengformation:
                // The last row uses isf4 and has no branch for a blank label, so a tap on an empty
                // tv6 does nothing here; only taps on earlier rows can disable this row.
                if ("待确认".equals(tv6.getText().toString())) {
                    if (isf4) {
                        mintent.setClass(this, MyFinishActivity.class);
                        mintent.putExtra("jianliid", jianliId);
                        startActivity(mintent);
                        isf4 = false;
                    } else {
                        Toast.makeText(getApplicationContext(), "您已开始服务，请耐心等待...", Toast.LENGTH_SHORT).show();
                    }

                } else if ("已完成".equals(tv6.getText().toString())) {
                    mintent.setClass(this, MyFinishInfoActivity.class);
                    mintent.putExtra("jianliid", jianliId);
                    startActivity(mintent);
                }

                break;
        }


    }
}
