/*
 * Shows the progress of one design project as nine step rows, each made of a layout, a time text,
 * a state text and an icon, plus three payment amounts. onCreate binds the views and click
 * handlers, reads the project id and stage from the launching Intent, and posts a detail request;
 * onResume posts it again. A successful response fills the shared fields: the design record, the
 * quote, the start record, four image lists and the stage string Mark. CHushi then renders the
 * rows from that stage. The click handlers read the same fields to choose a target screen and its
 * extras, so before the first response they see the Intent's stage and null records.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.model.ShejiDataMessage;
import com.galdera.cloudhomelist.designpackage.model.ShejiMyProjectMessage;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyProjectDetailActivity extends BaseActivity {
    ImageView back;//返回
    /**
     * The four step arrays are parallel: a given index means the same step in each of them, from 0
     * (order) to 8 (completion acceptance), and CHushi and click() both rely on that indexing.
     */
    private LinearLayout[] mLayouts = new LinearLayout[9];
    private TextView[] mTextViewTime = new TextView[9];
    private TextView[] mTextViewState = new TextView[9];
    private ImageView[] mImg = new ImageView[9];
    /**
     * CHushi fills these from the quote's yiqi, erqi and sanqi with a ￥ prefix, at every stage.
     */
    private TextView[] mTextViewMoney = new TextView[3];//一期，二期，三期应付金额
    /**
     * Taken from the Intent extra "shejiid", sent as a request parameter, and forwarded to the
     * service screen and the design-result screen.
     */
    String shejiid = "";//设计id
    /**
     * Holds the stage as a decimal string. It starts as the Intent extra "mark" and is replaced by
     * sheji.getMark() after each successful response. Every threshold test runs it through
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text, so it must
     * hold an integer whenever a click handler that tests it runs.
     */
    String Mark = "";
    /**
     * Shared by all the click listeners; each click builds a fresh Intent here before calling
     * startActivity.
     */
    Intent intent;//意图

    /**
     * sheji and sjBaojia are null until the first successful response. shejiKs is assigned only
     * when the stage is above 4, so for earlier stages it stays null.
     */
    ShejiMyProjectMessage sheji;//我的项目中设计师实体类
    ShejiMyProjectMessage shejiKs;//开始施工实体
    ShejiMyProjectMessage sjBaojia;//我的项目中设计师报价实体类
    /**
     * The image lists are cleared and refilled only once the stage passes its threshold: 5 for
     * shejiTzList, 8 for shejiSgList, 97 for shejiWcList. Below a threshold they keep their
     * earlier contents, which start empty, and clearing first stops repeated refreshes from piling
     * up duplicate entries.
     */
    List<ShejiMyProjectMessage> shejiTzList = new ArrayList<>();//户型图效果图
    List<ShejiMyProjectMessage> shejiSgList = new ArrayList<>();//工程施工图
    List<ShejiMyProjectMessage> shejiWcList = new ArrayList<>();//工程完成图
    List<ShejiMyProjectMessage> sjPingmianList = new ArrayList<>();//平面图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lljmyproject_detail);
        // init must run before click(), because the listeners attach to the views it looks up.
        // dat() runs last, so the request callback, which writes into these arrays through CHushi,
        // only starts once views and handlers exist.
        init();

        click();
        dat();
    }

    //初始化数据
    private void dat() {
        // getStringExtra returns null when an extra is absent, so the launching screen must supply
        // both "shejiid" and "mark" for the request and for the stage tests in the click handlers.
        shejiid = getIntent().getStringExtra("shejiid");
        Mark = getIntent().getStringExtra("mark");
        // onResume also calls GetMessage, and Android runs it right after onCreate, so the first
        // display posts the request twice.
        GetMessage();
    }

    //初始化视图
    private void init() {
        back = findViewById(R.id.myproject_detail_back);//返回

        mLayouts[0] = findViewById(R.id.my_project_dingdan);//我的订单
        mLayouts[1] = findViewById(R.id.projectprice);//套餐价格
        mLayouts[2] = findViewById(R.id.my_project_yiqi);//一期付款
        mLayouts[3] = findViewById(R.id.service);//售后服务
        mLayouts[4] = findViewById(R.id.xiaoguo);//户型图
        mLayouts[5] = findViewById(R.id.my_project_erqi);//二期付款
        mLayouts[6] = findViewById(R.id.shigong);//施工图
        mLayouts[7] = findViewById(R.id.my_project_sanqi);//三期付款
        mLayouts[8] = findViewById(R.id.wancheng);//完工验收图

        mTextViewTime[0] = findViewById(R.id.ProjectDetails_TextView_Time1);//订单提交时间
        mTextViewTime[1] = findViewById(R.id.ProjectDetails_TextView_Time2);//设计师报价时间
        mTextViewTime[2] = findViewById(R.id.ProjectDetails_TextView_Time3);//客户付款时间
        mTextViewTime[3] = findViewById(R.id.ProjectDetails_TextView_Time4);//设计师接单时间
        mTextViewTime[4] = findViewById(R.id.ProjectDetails_TextView_Time5);//设计完成时间
        mTextViewTime[5] = findViewById(R.id.ProjectDetails_TextView_Time6);//客户付款2时间
        mTextViewTime[6] = findViewById(R.id.ProjectDetails_TextView_Time7);//设计师施工中时间
        mTextViewTime[7] = findViewById(R.id.ProjectDetails_TextView_Time8);//客户付款3时间
        mTextViewTime[8] = findViewById(R.id.ProjectDetails_TextView_Time9);//完成时间

        mTextViewState[0] = findViewById(R.id.ProjectDetails_TextView_State1);//我的设计
        mTextViewState[1] = findViewById(R.id.ProjectDetails_TextView_State2);//设计报价
        mTextViewState[2] = findViewById(R.id.ProjectDetails_TextView_State3);//一期付款
        mTextViewState[3] = findViewById(R.id.ProjectDetails_TextView_State4);//设计接单
        mTextViewState[4] = findViewById(R.id.ProjectDetails_TextView_State5);//设计结构图
        mTextViewState[5] = findViewById(R.id.ProjectDetails_TextView_State6);//二期付款
        mTextViewState[6] = findViewById(R.id.ProjectDetails_TextView_State7);//施工中
        mTextViewState[7] = findViewById(R.id.ProjectDetails_TextView_State8);//三期付款
        mTextViewState[8] = findViewById(R.id.ProjectDetails_TextView_State9);//完成

        // Step icons. CHushi sets the background of each step reached so far and never resets one,
        // so icons for later steps keep whatever the layout or an earlier call gave them.
        mImg[0] = findViewById(R.id.ProjectDetails_Img1);
        mImg[1] = findViewById(R.id.ProjectDetails_Img2);
        mImg[2] = findViewById(R.id.ProjectDetails_Img3);
        mImg[3] = findViewById(R.id.ProjectDetails_Img4);
        mImg[4] = findViewById(R.id.ProjectDetails_Img5);
        mImg[5] = findViewById(R.id.ProjectDetails_Img6);
        mImg[6] = findViewById(R.id.ProjectDetails_Img7);
        mImg[7] = findViewById(R.id.ProjectDetails_Img8);
        mImg[8] = findViewById(R.id.ProjectDetails_Img9);

        mTextViewMoney[0] = findViewById(R.id.ProjectDetails_TextView_Money1);//一期付款
        mTextViewMoney[1] = findViewById(R.id.ProjectDetails_TextView_Money2);//二期付款
        mTextViewMoney[2] = findViewById(R.id.ProjectDetails_TextView_Money3);//三期付款
    }

    //设置点击事件
    private void click() {
        // Passes the design record, which is null before a response arrives, with Flag "0".
        mLayouts[0].setOnClickListener(new View.OnClickListener() {//我的订单
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(),MyProjectDaidingdanActivity.class);
                intent.putExtra("data", sheji);
                intent.putExtra("Flag", "0");
                startActivity(intent);
            }
        });
        mLayouts[1].setOnClickListener(new View.OnClickListener() {//套餐价格
            @Override
            public void onClick(View v) {
                // The floor-plan list goes in a Bundle under "message". The cast to Serializable
                // holds because the field is always an ArrayList.
                intent = new Intent(getApplicationContext(),ProjectBaojiaActivity.class);
                intent.putExtra("data", sjBaojia);
                Bundle bundle = new Bundle();
                bundle.putSerializable("message", (Serializable) sjPingmianList);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mLayouts[2].setOnClickListener(new View.OnClickListener() {//第一期验收付款
            @Override
            public void onClick(View v) {
                // The three payment rows (indexes 2, 5 and 7) each open their own screen with the
                // same two extras: the quote and the current stage string.
                intent = new Intent(getApplicationContext(),ProjectYiQiMoneyActivity.class);
                intent.putExtra("data", sjBaojia);
                intent.putExtra("mark", Mark);
                startActivity(intent);
            }
        });
        mLayouts[3].setOnClickListener(new View.OnClickListener() {//售后服务
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(),ProjectServiceActivity.class);
                // "kaishi" is added only when the stage is above 4 and the start record exists.
                // GetMessage assigns shejiKs under the same stage test, so a null here means no
                // response past stage 4 has arrived yet.
                if (Integer.parseInt(Mark)>4 && shejiKs!=null){
                    intent.putExtra("kaishi",shejiKs.getKaishi());//付完第一期钱开始时间
                }
                intent.putExtra("shejiid",shejiid);//设计id
                intent.putExtra("mark",Mark);
                startActivity(intent);
            }
        });
        mLayouts[4].setOnClickListener(new View.OnClickListener() {//户型图效果图
            @Override
            public void onClick(View v) {
                // Uses the same threshold GetMessage uses to load shejiTzList, so the viewer
                // receives the list only once it has been loaded. For example, Mark "6" opens
                // ProjectShejixiaoguotuActivity with the list, while "5" opens
                // DesignResultActivity, which gets only shejiid. Flag "0" marks this step in both
                // branches; the construction and completion rows send "1" and "2".
                if (Integer.parseInt(Mark)>5){
                    intent = new Intent(getApplicationContext(),ProjectShejixiaoguotuActivity.class);
                    intent.putExtra("mark","1");
                    intent.putExtra("Flag","0");
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",(Serializable) shejiTzList);
                    intent.putExtras(bundle);
                }else{
                    intent = new Intent(getApplicationContext(),DesignResultActivity.class);
                    intent.putExtra("shejiid", shejiid);
                    intent.putExtra("Flag", "0");
                }
                startActivity(intent);
            }
        });
        mLayouts[5].setOnClickListener(new View.OnClickListener() {//户型第二期付款
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(),ProjectErQiMoneyActivity.class);
                intent.putExtra("data", sjBaojia);
                intent.putExtra("mark", Mark);
                startActivity(intent);
            }
        });
        mLayouts[6].setOnClickListener(new View.OnClickListener() {//工程施工图
            @Override
            public void onClick(View v) {
                // Threshold 8 matches the stage test that fills shejiSgList, so Mark "9" opens the
                // viewer with the loaded drawings and "8" opens DesignResultActivity.
                if (Integer.parseInt(Mark)>8){
                    intent = new Intent(getApplicationContext(),ProjectShejixiaoguotuActivity.class);
                    intent.putExtra("mark","1");
                    intent.putExtra("Flag","1");
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",(Serializable) shejiSgList);
                    intent.putExtras(bundle);
                }else{
                    intent = new Intent(getApplicationContext(),DesignResultActivity.class);
                    intent.putExtra("shejiid", shejiid);
                    intent.putExtra("Flag", "1");
                }
                startActivity(intent);
            }
        });
        mLayouts[7].setOnClickListener(new View.OnClickListener() {//工程第三期付款
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(),ProjectSanQiMoneyActivity.class);
                intent.putExtra("data", sjBaojia);
                intent.putExtra("mark", Mark);
                startActivity(intent);
            }
        });
        mLayouts[8].setOnClickListener(new View.OnClickListener() {//完成验收图
            @Override
            public void onClick(View v) {
                // shejiWcList is refilled only for stages above 97. Stages "98" and "99" pass both
                // that test and this one, so the viewer gets the loaded completion images.
                if (Integer.parseInt(Mark)>11){
                    intent = new Intent(getApplicationContext(),ProjectShejixiaoguotuActivity.class);
                    intent.putExtra("mark","1");
                    intent.putExtra("Flag","2");
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",(Serializable) shejiWcList);
                    intent.putExtras(bundle);
                }else{
                    intent = new Intent(getApplicationContext(),DesignResultActivity.class);
                    intent.putExtra("shejiid", shejiid);
                    intent.putExtra("Flag", "2");
                }
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the stage, the lists and the rows are fetched
        // again after any screen opened from here finishes.
        GetMessage();
    }

    /**
     * Posts the user id and design id to the project-detail endpoint. On a "Y" status it replaces
     * the shared records, the stage and the lists, then redraws through CHushi. Every other
     * outcome leaves fields and views as they were.
     */
    private void GetMessage() {
        RequestParams params = new RequestParams(HttpUrl.Xiangmuxiangqing);
        // The user id comes from SharedUtil under the key "userid"; shejiid is whatever dat() read
        // from the Intent.
        params.addParameter("userid", SharedUtil.getString(this, "userid"));
        params.addParameter("shejiid", shejiid);
        Log.d("Tag",shejiid+"设计");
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
                if (result != null) {
                    ShejiDataMessage json = JsonParser.getParseBean(result, ShejiDataMessage.class);
                    // sheji and sjBaojia are assigned first because Mark is read from sheji, and
                    // every later threshold and CHushi depend on Mark.
                    if (json.getStatus().equals("Y")) {
                        sheji=json.getData().getSheji();//设计实体类
                        sjBaojia=json.getData().getSjBaojia();//设计报价实体类
                        // From here on the click handlers test the server's stage rather than the
                        // Intent's.
                        Mark=sheji.getMark();

                        // The floor-plan list is replaced only when the response carries one;
                        // otherwise the previous contents stay.
                        if (json.getData().getSjPingmianList()!=null){
                            sjPingmianList.clear();
                            sjPingmianList.addAll(json.getData().getSjPingmianList());//平面图实体类
                        }else{
                            Log.d("Tag","平面图");
                        }
                        // Each test only adds data, so a stage loads everything below it. For
                        // example, Mark "7" passes >4 and >5, updating shejiKs and shejiTzList,
                        // but fails >8 and >97, leaving shejiSgList and shejiWcList untouched.
                        if (!Mark.equals("") && Integer.parseInt(Mark)>4){
                            shejiKs=json.getData().getShejiKs();//开始装修实体类
                        }
                        if (!Mark.equals("") && Integer.parseInt(Mark)>5){
                            shejiTzList.clear();
                            // ArrayList.addAll throws on a null argument, so the response must
                            // carry this list once the stage is past 5. The same applies to the
                            // two lists below.
                            shejiTzList.addAll(json.getData().getShejiTzList());
                            Log.d("Tag",shejiTzList.size()+"dd");
                        }
                        if (!Mark.equals("") && Integer.parseInt(Mark)>8){
                            shejiSgList.clear();
                            shejiSgList.addAll(json.getData().getShejiSgList());
                        }
                        // Of the stages CHushi handles, only 98 and 99 pass this test.
                        if (!Mark.equals("") && Integer.parseInt(Mark)>97){
                            shejiWcList.clear();
                            shejiWcList.addAll(json.getData().getShejiWcList());
                        }
                        // Called last, so every field CHushi reads already reflects this response.
                        CHushi(Mark);
                    } else if (json.getStatus().equals("N")) {
                        // Nothing is done for an "N" status, so the screen keeps its previous rows
                        // and the handlers keep the previous fields.
                        if(json.getData()==null){

                        }
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only logs; Mark, the records and the views keep their prior values.
                Log.e("666", "失败");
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
     * 进入项目时根据设计的阶段显示项目进行步骤
     */
    public void CHushi(String Markdd) {
        // sjBaojia must be non-null here. The amounts are written even for stages that have no
        // case below.
        mTextViewMoney[0].setText("￥"+sjBaojia.getYiqi());//一期付款
        mTextViewMoney[1].setText("￥"+sjBaojia.getErqi());//二期付款
        mTextViewMoney[2].setText("￥"+sjBaojia.getSanqi());//三期付款
        if(!Markdd.equals("")){
            // For a current step k, each case does the same four things: clears the time and state
            // of rows k to 8, makes row k clickable and rows after it not clickable, fills times
            // for rows 0 to k-1, and sets icons for rows 0 to k. For example, stage 7 gives k=5,
            // so times 0–4 are filled, rows 6–8 become unclickable, and icons 0–5 are set. Stages
            // with no case (below 3, or 12 to 97) change nothing beyond the amounts. Rows 0 and 1
            // never have their clickability set here.
            switch (Integer.parseInt(Markdd)){
                case 3://已经报价,付首款
                    // Stage 3 makes k=2, the first payment row. Only the order time and the quote
                    // time are known yet.
                    for(int i = 2; i < 9; i++){
                        mTextViewTime[i].setText("");
                        mTextViewState[i].setText("");
                        if (i==2){//第一期付款是可以点击的
                            mLayouts[i].setClickable(true);
                        }else{
                            mLayouts[i].setClickable(false);
                        }
                    }
                    mTextViewTime[0].setText(sheji.getDingdanshijian());
                    mTextViewTime[1].setText(sjBaojia.getTime());
                    mImg[0].setBackgroundResource(R.mipmap.llj_dingdan_detail);
                    mImg[1].setBackgroundResource(R.mipmap.llj_project_baojia);
                    mImg[2].setBackgroundResource(R.mipmap.llj_project_kuan);
                    break;
                // Stage 4 makes k=3 and adds the first-payment time from the quote.
                case 4://支付首款及接单
                    Log.d("Tag",("dddd"));
                    for(int i = 3; i < 9; i++){
                        mTextViewTime[i].setText("");
                        mTextViewState[i].setText("");
                        if (i==3){
                            mLayouts[i].setClickable(true);
                        }else{
                            mLayouts[i].setClickable(false);
                        }
                    }
                    mTextViewTime[0].setText(sheji.getDingdanshijian());
                    mTextViewTime[1].setText(sjBaojia.getTime());
                    mTextViewTime[2].setText(sjBaojia.getYqzhifu());
                    mImg[0].setBackgroundResource(R.mipmap.llj_dingdan_detail);
                    mImg[1].setBackgroundResource(R.mipmap.llj_project_baojia);
                    mImg[2].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[3].setBackgroundResource(R.mipmap.llj_dingdan_service);
                    break;
                // Stage 5 makes k=4. It reads shejiKs, which GetMessage assigned because 5 > 4.
                case 5://已经完成 深化设计,需要客户看最终设计图
                    for(int i = 4; i < 9; i++){
                        mTextViewTime[i].setText("");
                        mTextViewState[i].setText("");
                        if (i==4){
                            mLayouts[i].setClickable(true);
                        }else{
                            mLayouts[i].setClickable(false);
                        }
                    }
                    mTextViewTime[0].setText(sheji.getDingdanshijian());
                    mTextViewTime[1].setText(sjBaojia.getTime());
                    mTextViewTime[2].setText(sjBaojia.getYqzhifu());
                    mTextViewTime[3].setText(shejiKs.getKaishi());
                    mImg[0].setBackgroundResource(R.mipmap.llj_dingdan_detail);
                    mImg[1].setBackgroundResource(R.mipmap.llj_project_baojia);
                    mImg[2].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[3].setBackgroundResource(R.mipmap.llj_dingdan_service);
                    mImg[4].setBackgroundResource(R.mipmap.llj_project_xiaoguo);
                    break;
                case 6://未通过1
                    for(int i = 4; i < 9; i++){
                        mTextViewTime[i].setText("");
                        mTextViewState[i].setText("");
                        if (i==4){
                            mLayouts[i].setClickable(true);
                        }else{
                            mLayouts[i].setClickable(false);
                        }
                    }
                    // Stage 6 draws the same rows as stage 5 and also marks step 4 as unfinished.
                    mTextViewState[4].setText("未完成");//第一次改图
                    mTextViewTime[0].setText(sheji.getDingdanshijian());
                    mTextViewTime[1].setText(sjBaojia.getTime());
                    mTextViewTime[2].setText(sjBaojia.getYqzhifu());
                    mTextViewTime[3].setText(shejiKs.getKaishi());
                    mImg[0].setBackgroundResource(R.mipmap.llj_dingdan_detail);
                    mImg[1].setBackgroundResource(R.mipmap.llj_project_baojia);
                    mImg[2].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[3].setBackgroundResource(R.mipmap.llj_dingdan_service);
                    mImg[4].setBackgroundResource(R.mipmap.llj_project_xiaoguo);
                    break;
                case 7://客户需要付二期款物料款,施工图
                    for(int i = 5; i < 9; i++){
                        mTextViewTime[i].setText("");
                        mTextViewState[i].setText("");
                        if (i==5){
                            mLayouts[i].setClickable(true);
                        }else{
                            mLayouts[i].setClickable(false);
                        }
                    }
                    mTextViewTime[0].setText(sheji.getDingdanshijian());
                    mTextViewTime[1].setText(sjBaojia.getTime());
                    mTextViewTime[2].setText(sjBaojia.getYqzhifu());
                    mTextViewTime[3].setText(shejiKs.getKaishi());
                    // shejiTzList was refilled because 7 > 5, but get(0) needs at least one entry,
                    // or it throws IndexOutOfBoundsException. Every later case reads it the same
                    // way.
                    mTextViewTime[4].setText(shejiTzList.get(0).getTime());
                    mImg[0].setBackgroundResource(R.mipmap.llj_dingdan_detail);
                    mImg[1].setBackgroundResource(R.mipmap.llj_project_baojia);
                    mImg[2].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[3].setBackgroundResource(R.mipmap.llj_dingdan_service);
                    mImg[4].setBackgroundResource(R.mipmap.llj_project_xiaoguo);
                    mImg[5].setBackgroundResource(R.mipmap.llj_project_kuan);
                    break;
                // Stage 8 makes k=6 and adds the second-payment time.
                case 8://施工图完成
                    for(int i = 6; i < 9; i++){
                        mTextViewTime[i].setText("");
                        mTextViewState[i].setText("");
                        if (i==6){
                            mLayouts[i].setClickable(true);
                        }else{
                            mLayouts[i].setClickable(false);
                        }
                    }
                    mTextViewTime[0].setText(sheji.getDingdanshijian());
                    mTextViewTime[1].setText(sjBaojia.getTime());
                    mTextViewTime[2].setText(sjBaojia.getYqzhifu());
                    mTextViewTime[3].setText(shejiKs.getKaishi());
                    mTextViewTime[4].setText(shejiTzList.get(0).getTime());
                    mTextViewTime[5].setText(sjBaojia.getEqzhifu());
                    mImg[0].setBackgroundResource(R.mipmap.llj_dingdan_detail);
                    mImg[1].setBackgroundResource(R.mipmap.llj_project_baojia);
                    mImg[2].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[3].setBackgroundResource(R.mipmap.llj_dingdan_service);
                    mImg[4].setBackgroundResource(R.mipmap.llj_project_xiaoguo);
                    mImg[5].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[6].setBackgroundResource(R.mipmap.llj_project_shigong);
                    break;
                case 9://未完成2
                    for(int i = 6; i < 9; i++){
                        mTextViewTime[i].setText("");
                        mTextViewState[i].setText("");
                        if (i==6){
                            mLayouts[i].setClickable(true);
                        }else{
                            mLayouts[i].setClickable(false);
                        }
                    }
                    // Stage 9 draws the same rows as stage 8 and also marks step 6 as unfinished.
                    mTextViewState[6].setText("未完成");//第二次改图
                    mTextViewTime[0].setText(sheji.getDingdanshijian());
                    mTextViewTime[1].setText(sjBaojia.getTime());
                    mTextViewTime[2].setText(sjBaojia.getYqzhifu());
                    mTextViewTime[3].setText(shejiKs.getKaishi());
                    mTextViewTime[4].setText(shejiTzList.get(0).getTime());
                    mTextViewTime[5].setText(sjBaojia.getEqzhifu());
                    mImg[0].setBackgroundResource(R.mipmap.llj_dingdan_detail);
                    mImg[1].setBackgroundResource(R.mipmap.llj_project_baojia);
                    mImg[2].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[3].setBackgroundResource(R.mipmap.llj_dingdan_service);
                    mImg[4].setBackgroundResource(R.mipmap.llj_project_xiaoguo);
                    mImg[5].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[6].setBackgroundResource(R.mipmap.llj_project_shigong);
                    break;
                case 10://完成工程
                    for(int i = 7; i < 9; i++){
                        mTextViewTime[i].setText("");
                        mTextViewState[i].setText("");
                        if (i==7){
                            mLayouts[i].setClickable(true);
                        }else{
                            mLayouts[i].setClickable(false);
                        }
                    }
                    mTextViewTime[0].setText(sheji.getDingdanshijian());
                    mTextViewTime[1].setText(sjBaojia.getTime());
                    mTextViewTime[2].setText(sjBaojia.getYqzhifu());
                    mTextViewTime[3].setText(shejiKs.getKaishi());
                    mTextViewTime[4].setText(shejiTzList.get(0).getTime());
                    mTextViewTime[5].setText(sjBaojia.getEqzhifu());
                    // shejiSgList was refilled because 10 > 8, and it must be non-empty for
                    // get(0). Stage 10 makes k=7.
                    mTextViewTime[6].setText(shejiSgList.get(0).getTime());
                    mImg[0].setBackgroundResource(R.mipmap.llj_dingdan_detail);
                    mImg[1].setBackgroundResource(R.mipmap.llj_project_baojia);
                    mImg[2].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[3].setBackgroundResource(R.mipmap.llj_dingdan_service);
                    mImg[4].setBackgroundResource(R.mipmap.llj_project_xiaoguo);
                    mImg[5].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[6].setBackgroundResource(R.mipmap.llj_project_shigong);
                    mImg[7].setBackgroundResource(R.mipmap.llj_project_kuan);
                    break;
                case 11://扫房验收
                    // With k=8 the loop runs once, so only the last row is cleared and made
                    // clickable, and every earlier time is filled.
                    for(int i = 8; i < 9; i++){
                        mTextViewTime[i].setText("");
                        mTextViewState[i].setText("");
                        if (i==8){
                            mLayouts[i].setClickable(true);
                        }else{
                            mLayouts[i].setClickable(false);
                        }
                    }
                    mTextViewTime[0].setText(sheji.getDingdanshijian());//下单
                    mTextViewTime[1].setText(sjBaojia.getTime());//套餐价格
                    mTextViewTime[2].setText(sjBaojia.getYqzhifu());//第一期付款
                    mTextViewTime[3].setText(shejiKs.getKaishi());//售后服务
                    mTextViewTime[4].setText(shejiTzList.get(0).getTime());//户型图效果图
                    mTextViewTime[5].setText(sjBaojia.getEqzhifu());//第二期付款
                    mTextViewTime[6].setText(shejiSgList.get(0).getTime());//工程图
                    mTextViewTime[7].setText(sjBaojia.getSqzhifu());//第三期付款
                    mImg[0].setBackgroundResource(R.mipmap.llj_dingdan_detail);
                    mImg[1].setBackgroundResource(R.mipmap.llj_project_baojia);
                    mImg[2].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[3].setBackgroundResource(R.mipmap.llj_dingdan_service);
                    mImg[4].setBackgroundResource(R.mipmap.llj_project_xiaoguo);
                    mImg[5].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[6].setBackgroundResource(R.mipmap.llj_project_shigong);
                    mImg[7].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[8].setBackgroundResource(R.mipmap.llj_project_wancheng);
                    break;
                case 98://未完成3
                    for(int i = 8; i < 9; i++){
                        mTextViewTime[i].setText("");
                        mTextViewState[i].setText("");
                        if (i==8){
                            mLayouts[i].setClickable(true);
                        }else{
                            mLayouts[i].setClickable(false);
                        }
                    }
                    // Stage 98 draws the same rows as stage 11 and also marks step 8 as
                    // unfinished.
                    mTextViewState[8].setText("未完成");//第三次改图
                    mTextViewTime[0].setText(sheji.getDingdanshijian());
                    mTextViewTime[1].setText(sjBaojia.getTime());
                    mTextViewTime[2].setText(sjBaojia.getYqzhifu());
                    mTextViewTime[3].setText(shejiKs.getKaishi());
                    mTextViewTime[4].setText(shejiTzList.get(0).getTime());
                    mTextViewTime[5].setText(sjBaojia.getEqzhifu());
                    mTextViewTime[6].setText(shejiSgList.get(0).getTime());
                    mTextViewTime[7].setText(sjBaojia.getSqzhifu());
                    mImg[0].setBackgroundResource(R.mipmap.llj_dingdan_detail);
                    mImg[1].setBackgroundResource(R.mipmap.llj_project_baojia);
                    mImg[2].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[3].setBackgroundResource(R.mipmap.llj_dingdan_service);
                    mImg[4].setBackgroundResource(R.mipmap.llj_project_xiaoguo);
                    mImg[5].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[6].setBackgroundResource(R.mipmap.llj_project_shigong);
                    mImg[7].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[8].setBackgroundResource(R.mipmap.llj_project_wancheng);
                    break;
                // There is no loop here, so state texts and clickability stay as the layout or an
                // earlier call left them. All nine times are filled, including the first entry of
                // shejiWcList, which was loaded because 99 > 97.
                case 99://完成
                    mTextViewTime[0].setText(sheji.getDingdanshijian());
                    mTextViewTime[1].setText(sjBaojia.getTime());
                    mTextViewTime[2].setText(sjBaojia.getYqzhifu());
                    mTextViewTime[3].setText(shejiKs.getKaishi());
                    mTextViewTime[4].setText(shejiTzList.get(0).getTime());
                    mTextViewTime[5].setText(sjBaojia.getEqzhifu());
                    mTextViewTime[6].setText(shejiSgList.get(0).getTime());
                    mTextViewTime[7].setText(sjBaojia.getSqzhifu());
                    mTextViewTime[8].setText(shejiWcList.get(0).getTime());
                    mImg[0].setBackgroundResource(R.mipmap.llj_dingdan_detail);
                    mImg[1].setBackgroundResource(R.mipmap.llj_project_baojia);
                    mImg[2].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[3].setBackgroundResource(R.mipmap.llj_dingdan_service);
                    mImg[4].setBackgroundResource(R.mipmap.llj_project_xiaoguo);
                    mImg[5].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[6].setBackgroundResource(R.mipmap.llj_project_shigong);
                    mImg[7].setBackgroundResource(R.mipmap.llj_project_kuan);
                    mImg[8].setBackgroundResource(R.mipmap.llj_project_wancheng);
                    break;
            }
        }else {
            // An empty stage only logs, leaving the amounts set above and the rows unchanged.
            Log.d("Tag","看，套餐项目详情mark为空");
        }
    }
}
