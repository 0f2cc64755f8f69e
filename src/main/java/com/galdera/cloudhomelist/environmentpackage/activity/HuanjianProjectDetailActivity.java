/*
 * Shows one inspection order's progress to the inspector. onCreate takes a Yezhu passed as the
 * "yezhu" extra and posts its hjjcId to the project-detail URL. The reply's data object fills the
 * string fields and, through its mark code, sets the four time labels and the status texts.
 * onClick then reads those status texts back to decide which screen a tapped row opens, so the
 * labels written in onSuccess also act as the page's state. Until the reply arrives, mark, hjjcId
 * and time stay null.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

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
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.environmentpackage.model.Yezhu;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 环检师我的项目订单详情页面
 */

public class HuanjianProjectDetailActivity extends Activity implements View.OnClickListener {

    /**
     * All four step times get the same time value from the reply, and nothing else writes them.
     */
    TextView time1,time2,time3,time4;

    LinearLayout mDingdanLinearLayout, mServiceLinearLayout, mResultLinearLayout;

    ImageView back, resultImg;

    Intent intent;

    /**
     * Filled only in onSuccess from the reply's data object; optString turns an absent key into ""
     * rather than null, so these are null only before a successful reply.
     */
    String jiaGe, xiangXiDiZhi, dingDanShiJian, type, time, beiZhu,diZhi, hjjcId, userId, name, jzmj, longitude, latitude,mobile;

    /**
     * mark holds the order's status code as text, and the null check in onClick relies on it
     * staying null until onSuccess runs.
     */
    String shuLiang, huanjianshiid, mark;

    /**
     * The order passed in by the launching screen; it supplies hjjcId for the request and is
     * forwarded unchanged to the order screen.
     */
    Yezhu yezhu = null;
    private boolean isf = true;
    /**
     * isf1 makes the first tap on an unlabelled result row open the result-entry screen, and every
     * later tap opens the result view instead.
     */
    private boolean isf1 = true;

    TextView serviceTxt, resultTxt, dingdanText, shenheText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_project_detail);
        // The caller must supply a "yezhu" extra, because the lines below call its getters
        // directly.
        yezhu= (Yezhu) getIntent().getSerializableExtra("yezhu");
        Log.e("一次跳转","aaaaaaaaaa");
        Log.e("项目详情",yezhu.getJiaGe());
        Log.e("项目详情",yezhu.getUserId());
        Log.e("项目详情",yezhu.getBeiZhu());
        Log.e("项目详情",yezhu.getHjjcId());
        Log.e("项目详情",yezhu.getDiZhi());
        Log.e("项目详情",yezhu.getMark());
        Log.e("项目详情",yezhu.getMobile());
        // Views are bound first because the request callback and click() both use the fields that
        // init() sets.
        init();
        initData();
        click();

    }


    private void init() {
        serviceTxt = (TextView) findViewById(R.id.service_txt);
        resultTxt = (TextView) findViewById(R.id.result_txt);
        resultImg = (ImageView) findViewById(R.id.result_img);
        dingdanText= (TextView) findViewById(R.id.dingdan_txt);
        shenheText= (TextView) findViewById(R.id.shenhe_text);
        back = (ImageView) findViewById(R.id.huanjian_myproject_detail_back);
        mDingdanLinearLayout = (LinearLayout) findViewById(R.id.huanjian_my_project_dingdan);
        mServiceLinearLayout = (LinearLayout) findViewById(R.id.huanjian_startservice);
        mResultLinearLayout = (LinearLayout) findViewById(R.id.huanjian_result);

        time1= (TextView) findViewById(R.id.time1);
        time2= (TextView) findViewById(R.id.time2);
        time3= (TextView) findViewById(R.id.time3);
        time4= (TextView) findViewById(R.id.time4);

    }

    private void initData() {
        // xUtils posts the request asynchronously and calls onSuccess later with the raw reply
        // body, so the views keep their layout text until then.
        RequestParams params = new RequestParams(HttpUrl.CHAKANXIANGMUDETAIL);
        Log.e("ddd",yezhu.getHjjcId());
        params.addQueryStringParameter("hjjcId", yezhu.getHjjcId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("result",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getJSONObject throws JSONException when data is absent; the catch below only
                    // prints it, so every field and view stays as it was.
                    JSONObject json = jsonObject.getJSONObject("data");
                    jiaGe = json.optString("jiaGe");

                    mark = json.optString("mark");
                    Log.e("mark",mark);

                    xiangXiDiZhi = json.optString("xiangXiDiZhi");
                    dingDanShiJian = json.optString("dingDanShiJian");
                    type = json.optString("type");
                    time = json.optString("time");
                    beiZhu = json.optString("beiZhu");
                    hjjcId = json.optString("hjjcId");
                    userId = json.optString("userId");
                    name = json.optString("name");
                    jzmj = json.optString("jzmj");
                    longitude = json.optString("longitude");
                    latitude = json.optString("latitude");
                    diZhi = json.optString("diZhi");
                    shuLiang = json.optString("shuLiang");
                    huanjianshiid = json.optString("huanjianshiid");
                    mobile= json.optString("mobile");



                    // An empty mark skips the status update; a numeric mark picks one of five
                    // layouts, and any other number leaves the views untouched.
                    if (!mark.equals("")) {
                        switch (Integer.parseInt(mark)) {
                            // Codes 1 and 3 have the same effect: order and review are marked
                            // done, and the service and result labels are hidden with GONE, which
                            // keeps their text, so onClick still compares the layout's values.
                            case  1:
                                time1.setText(time);
                                time2.setText(time);
                                time3.setText(time);
                                time4.setText(time);
                                dingdanText.setText("已完成");
                                shenheText.setText("已完成");
                                serviceTxt.setVisibility(View.GONE);
                                resultTxt.setVisibility(View.GONE);
                                resultImg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_dingdan_result_an));
                                break;
                            case 3:
                                time1.setText(time);
                                time2.setText(time);
                                time3.setText(time);
                                time4.setText(time);
                                dingdanText.setText("已完成");
                                shenheText.setText("已完成");
                                serviceTxt.setVisibility(View.GONE);
                                resultTxt.setVisibility(View.GONE);
                                resultImg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_dingdan_result_an));
                                break;
                            // Code 4 shows the service label as done, so a service tap reopens the
                            // service screen without the once-only guard; it also swaps the result
                            // image.
                            case 4:
                                time1.setText(time);
                                time2.setText(time);
                                time3.setText(time);
                                time4.setText(time);
                                serviceTxt.setVisibility(View.VISIBLE);
                                dingdanText.setText("已完成");
                                shenheText.setText("已完成");
                                serviceTxt.setText("已完成");
                                resultTxt.setVisibility(View.GONE);
                                resultImg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_dingdan_result));
                                break;
                            // Code 98 marks service done and the result pending; for example, a
                            // reply with mark "98" makes a later result tap take the 待确认 branch
                            // and open HuanJianShowResult.
                            case 98:
                                time1.setText(time);
                                time2.setText(time);
                                time3.setText(time);
                                time4.setText(time);
                                resultTxt.setVisibility(View.VISIBLE);
                                dingdanText.setText("已完成");
                                shenheText.setText("已完成");
                                serviceTxt.setText("已完成");
                                resultTxt.setText("待确认");
                                resultTxt.setTextColor(getResources().getColor(R.color.lljfontsure));
                                break;
                            // Code 99 differs from 98 only in the result text and its colour, and
                            // a tap leads to the same result view.
                            case 99:
                                time1.setText(time);
                                time2.setText(time);
                                time3.setText(time);
                                time4.setText(time);
                                resultTxt.setVisibility(View.VISIBLE);
                                dingdanText.setText("已完成");
                                shenheText.setText("已完成");
                                serviceTxt.setText("已完成");
                                resultTxt.setText("已完成");
                                resultTxt.setTextColor(getResources().getColor(R.color.lljbackOrange));
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors and cancellation do nothing, so after a failed request mark stays null, and a
            // service tap with an empty label shows the loading toast.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * A single listener, this activity, serves all four rows, and onClick tells them apart by view
     * id.
     */
    private void click() {
        back.setOnClickListener(this);
        mDingdanLinearLayout.setOnClickListener(this);
        mServiceLinearLayout.setOnClickListener(this);
        mResultLinearLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.huanjian_myproject_detail_back:
                finish();
                break;
            // Passes on the Yezhu received at start, not the fields parsed from the reply.
            case R.id.huanjian_my_project_dingdan:
                intent = new Intent(getApplicationContext(), HuanJianProjectDingDanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("yezhu",yezhu);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.huanjian_startservice:
                // Branches on the label text that onSuccess wrote: an empty label leads to
                // starting service, and 已完成 leads to viewing it.
                if (serviceTxt.getText().toString().equals("")) {
                    Log.e("ddds", String.valueOf(mark));
                    // isf lets this instance launch the service screen once; later taps only show
                    // a toast. Like isf1, it is not saved, so a recreated activity allows another
                    // launch. Until the detail reply has set mark, the service screen (which parses
                    // its "status" extra) is not opened.
                    if (mark == null) {
                        Toast.makeText(getApplicationContext(), "正在加载,请稍候", Toast.LENGTH_SHORT).show();
                    } else if (isf) {
                        intent = new Intent(getApplicationContext(), HuanJianServiceActivity.class);
                        intent.putExtra("hjjcId", hjjcId);
                        intent.putExtra("status",mark);
                        intent.putExtra("time",time);

                        startActivity(intent);
                        // A view made non-clickable stops passing taps to its listener, and
                        // click() runs only from onCreate, so the result row stays inert for the
                        // rest of this instance.
                        mResultLinearLayout.setClickable(false);
                        isf = false;
                    } else {
                        Toast.makeText(getApplicationContext(), "您已开始服务，请耐心等待...", Toast.LENGTH_SHORT).show();
                    }
                } else if (serviceTxt.getText().toString().equals("已完成")) {
                    Log.e("1ddds",mark);
                    // Unlike the start path, this sends no hjjcId extra, only the status and time.
                    intent = new Intent(getApplicationContext(), HuanJianServiceActivity.class);
                    intent.putExtra("status",mark);
                    intent.putExtra("time",time);
                    startActivity(intent);
                }
                break;
            case R.id.huanjian_result:
                // An empty result label takes the two-step isf1 path, while 待确认 and 已完成 both open
                // the result view with the order id.
                if (resultTxt.getText().toString().equals("")) {
                        if (isf1) {
                            Log.e("sss", String.valueOf(mark));
                            intent = new Intent(getApplicationContext(), HuanJianResultActivity.class);
                            intent.putExtra("hjjcId", hjjcId);
                            startActivity(intent);
                            isf1 = false;
                        } else {
                            intent = new Intent(getApplicationContext(), HuanJianShowResult.class);
                            intent.putExtra("hjjcId", hjjcId);
                            startActivity(intent);
                        }
                } else if (resultTxt.getText().toString().equals("待确认")) {
                    Log.e("mmm", mark);
                    intent = new Intent(getApplicationContext(), HuanJianShowResult.class);
                    intent.putExtra("hjjcId", hjjcId);
                    startActivity(intent);
                } else if (resultTxt.getText().toString().equals("已完成")) {
                    Log.e("rrr", mark);
                    intent = new Intent(getApplicationContext(), HuanJianShowResult.class);
                    intent.putExtra("hjjcId", hjjcId);
                    startActivity(intent);
                }

                break;
        }
    }
}
