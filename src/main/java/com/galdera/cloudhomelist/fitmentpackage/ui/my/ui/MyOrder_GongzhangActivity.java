/*
 * Shows one order's progress as an eleven-row timeline beside a profile card, and sends each tap
 * on a row to the screen for that step. The order id arrives as the yygzid extra. GetMessage posts
 * it to the server from onCreate and again from every onResume. Its callback stores yygz,
 * gongzhang, selectedGzBaojia, Mark and beginTime in fields, then fills the views from them. The
 * numeric Mark string from the server decides how many rows get dates and icons and which later
 * row stays tappable; in onClick it also decides which activity a row opens and which Mark extra
 * it passes. Views are looked up once in FindViewById, which has to run before the listeners are
 * set and before any reply is rendered, because all of these work on the same view arrays.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_MyProject_ZhifushoukuanActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的订单--工长界面
 */
public class MyOrder_GongzhangActivity extends Activity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate and used as the Context for every Intent built in onClick
     * and for the SharedUtil writes; it is the same object as this.
     */
    Context mContext;
    //左侧按钮
    LinearLayout mLinearLayoutLeft;
    /**
     * Profile card labels, filled from the gongzhang object in the GetMessage callback.
     * mTextViewRen is only switched between visible and gone; the others get text.
     */
    TextView mTextViewName;
    TextView mTextViewRen;
    /**
     * The whole profile card. Tapping it opens GongzhangActivity with the current gongzhang
     * object, which is the empty default MyProjectMessage until the first successful reply.
     */
    RelativeLayout mRelativeLayoutGongzhang;
    /**
     * Shows the Qianyue count followed by a suffix; 0 is used when the value is null or empty.
     */
    TextView mTextViewQianyue;
    /**
     * Filled from getAnli, not from a value of its own name, with the same 0 fallback as
     * mTextViewQianyue.
     */
    TextView mTextViewShechipn;
    /**
     * This view and the next two show the Zhuanye, Goutong and Fuwu values between a fixed label
     * and a suffix, with no fallback for a missing value.
     */
    TextView mTextViewZhuanye;
    TextView mTextViewGoutong;
    TextView mTextViewFuwu;
    //头像
    ImageView mImageView;
    /**
     * Four badges that match, by index, the Liao, Zeng, Bao and Su values of gongzhang; each one
     * is visible only when its value is non-empty.
     */
    TextView[] mTextViewSSWB = new TextView[4];
    //时间
    TextView[] mTextViewTime = new TextView[11];
    //完成时间
    TextView[] mTextViewWancheng = new TextView[11];
    //图片
    ImageView[] mImg = new ImageView[11];
    //阶段款比例
    TextView[] mTextViewBili = new TextView[4];
    //钱
    TextView[] mTextViewMoney = new TextView[4];
    //Layout
    LinearLayout[] mLinearLayout = new LinearLayout[11];
    /**
     * Order stage code copied from yygz.getMark(). It is empty until the first successful reply,
     * and Integer.parseInt reads it wherever it is compared, so it is expected to hold a decimal
     * integer. The timeline handles the values 3 to 14, 98 and 99.
     */
    String Mark = "";
    /**
     * Order record. Each successful reply replaces it, and it is passed to the screens opened from
     * onClick, either whole or one field at a time.
     */
    MyProjectMessage yygz = new MyProjectMessage();
    /**
     * Profile shown in the card; each successful reply replaces it, whatever the stage.
     */
    MyProjectMessage gongzhang = new MyProjectMessage();
    /**
     * Chosen quote. It is only replaced when Mark is above 2, so for earlier stages the payment
     * rows and the Gongzhangbaojia row receive this empty default object.
     */
    MyProjectMessage selectedGzBaojia = new MyProjectMessage();
    List<MyProjectMessage> mlist = new ArrayList<MyProjectMessage>();
    /**
     * Order id from the launching Intent. It is sent as the only request parameter and forwarded
     * to GongzhangBaojiaActivity. If the extra is absent, getStringExtra returns null and that
     * replaces the empty default.
     */
    String yygzid = "";
    /**
     * Start date. It is copied from the reply only when Mark is above 4, so it stays empty for
     * earlier stages and is passed to Fitmnet_StartFuwuActivity as it is.
     */
    String beginTime = "";
    /**
     * Shared by every navigation in onClick. Each case creates a fresh Intent before adding
     * extras, so no extras carry over from one tap to the next.
     */
    Intent mIntent;

    /**
     * Builds the screen once. The first data request starts here, and a second one follows from
     * onResume, which Android calls right after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before init, because FindViewById looks every view up in
        // it by id.
        setContentView(R.layout.y_activity_my_order__gongzhang);
        mContext = this;
        init();
    }

    /**
     * The order of these calls matters: views must be found before FindViewDate starts a request
     * whose callback writes to them, and before FindViewEvent sets listeners on them.
     */
    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    /**
     * 初始化View
     */
    private void FindViewById() {
        // Back control; onClick handles it by finishing the activity, which returns to whatever
        // launched it.
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fitment_MyOrder_Gongzhang_Layout_Left);
        // The row arrays share one index per timeline step: 0 Tijiaodingdan, 1 Gongzhangbaojia, 2
        // Yiqikuan, 3 kaishifuwu, 4 Shuidianshigong, 5 Erqikuan, 6 Nigongshigong, 7 Sanqikuan, 8
        // Youqishigong, 9 Siqikuan, 10 Dindanwanchen. mTextViewTime, mTextViewWancheng and mImg
        // follow the same numbering.
        mLinearLayout[0] = (LinearLayout) findViewById(R.id.MyOrder_Gongzhang_Layout_Tijiaodingdan);
        mLinearLayout[1] = (LinearLayout) findViewById(R.id.MyOrder_Gongzhang_Layout_Gongzhangbaojia);
        mLinearLayout[2] = (LinearLayout) findViewById(R.id.MyOrder_Gongzhang_Layout_Yiqikuan);
        mLinearLayout[3] = (LinearLayout) findViewById(R.id.MyOrder_Gongzhang_Layout_kaishifuwu);
        mLinearLayout[4] = (LinearLayout) findViewById(R.id.MyOrder_Gongzhang_Layout_Shuidianshigong);
        mLinearLayout[5] = (LinearLayout) findViewById(R.id.MyOrder_Gongzhang_Layout_Erqikuan);
        mLinearLayout[6] = (LinearLayout) findViewById(R.id.MyOrder_Gongzhang_Layout_Nigongshigong);
        mLinearLayout[7] = (LinearLayout) findViewById(R.id.MyOrder_Gongzhang_Layout_Sanqikuan);
        mLinearLayout[8] = (LinearLayout) findViewById(R.id.MyOrder_Gongzhang_Layout_Youqishigong);
        mLinearLayout[9] = (LinearLayout) findViewById(R.id.MyOrder_Gongzhang_Layout_Siqikuan);
        mLinearLayout[10] = (LinearLayout) findViewById(R.id.MyOrder_Gongzhang_Layout_Dindanwanchen);
        mRelativeLayoutGongzhang = (RelativeLayout) findViewById(R.id.MyOrder_Gongzhang_Layout_Gongzhang);
        mTextViewRen = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Ren);
        mTextViewName = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Name);
        mTextViewQianyue = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Qianyue);
        // The Anli id goes into mTextViewShechipn, which the callback fills with the case count
        // plus its suffix.
        mTextViewShechipn = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Anli);
        mTextViewZhuanye = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Zhuanye);
        mTextViewGoutong = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Goutong);
        mTextViewFuwu = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Fuwu);
        mImageView = (ImageView) findViewById(R.id.MyOrder_Gongzhang_Img);
        // This badge order fixes which gongzhang value controls each badge: index 0 follows Liao,
        // 1 Zeng, 2 Bao and 3 Su.
        mTextViewSSWB[0] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Liao);
        mTextViewSSWB[1] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Zeng);
        mTextViewSSWB[2] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Bao);
        mTextViewSSWB[3] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Su);
        // Time ids are numbered from 1, so TextView_Time1 is index 0, the Tijiaodingdan row, and
        // TextView_Time11 is index 10, the Dindanwanchen row.
        mTextViewTime[0] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Time1);
        mTextViewTime[1] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Time2);
        mTextViewTime[2] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Time3);
        mTextViewTime[3] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Time4);
        mTextViewTime[4] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Time5);
        mTextViewTime[5] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Time6);
        mTextViewTime[6] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Time7);
        mTextViewTime[7] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Time8);
        mTextViewTime[8] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Time9);
        mTextViewTime[9] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Time10);
        mTextViewTime[10] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Time11);
        // These ids are spelled Wacnehng and must match the layout exactly as written. The
        // callback clears these views from the current stage row onward.
        mTextViewWancheng[0] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Wacnehng1);
        mTextViewWancheng[1] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Wacnehng2);
        mTextViewWancheng[2] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Wacnehng3);
        mTextViewWancheng[3] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Wacnehng4);
        mTextViewWancheng[4] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Wacnehng5);
        mTextViewWancheng[5] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Wacnehng6);
        mTextViewWancheng[6] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Wacnehng7);
        mTextViewWancheng[7] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Wacnehng8);
        mTextViewWancheng[8] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Wacnehng9);
        mTextViewWancheng[9] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Wacnehng10);
        mTextViewWancheng[10] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Wacnehng11);
        mTextViewBili[0] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Bili1);
        mTextViewBili[1] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Bili2);
        mTextViewBili[2] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Bili3);
        mTextViewBili[3] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Bili4);
        // Money texts 0 to 3 take the Yiqi, Erqi, Sanqi and Siqi amounts of the chosen quote, each
        // with a currency sign in front.
        mTextViewMoney[0] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Money1);
        mTextViewMoney[1] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Money2);
        mTextViewMoney[2] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Money3);
        mTextViewMoney[3] = (TextView) findViewById(R.id.MyOrder_Gongzhang_TextView_Money4);
        // Stage icons are set only by the callback, which sets backgrounds up to the current stage
        // and never resets those beyond it.
        mImg[0] = (ImageView) findViewById(R.id.MyOrder_Gongzhang_Img1);
        mImg[1] = (ImageView) findViewById(R.id.MyOrder_Gongzhang_Img2);
        mImg[2] = (ImageView) findViewById(R.id.MyOrder_Gongzhang_Img3);
        mImg[3] = (ImageView) findViewById(R.id.MyOrder_Gongzhang_Img4);
        mImg[4] = (ImageView) findViewById(R.id.MyOrder_Gongzhang_Img5);
        mImg[5] = (ImageView) findViewById(R.id.MyOrder_Gongzhang_Img6);
        mImg[6] = (ImageView) findViewById(R.id.MyOrder_Gongzhang_Img7);
        mImg[7] = (ImageView) findViewById(R.id.MyOrder_Gongzhang_Img8);
        mImg[8] = (ImageView) findViewById(R.id.MyOrder_Gongzhang_Img9);
        mImg[9] = (ImageView) findViewById(R.id.MyOrder_Gongzhang_Img10);
        mImg[10] = (ImageView) findViewById(R.id.MyOrder_Gongzhang_Img11);
    }

    /**
     * 绑定数据
     */
    private void FindViewDate() {
        // Must run before GetMessage, which reads this field as its request parameter.
        yygzid = getIntent().getStringExtra("yygzid");
        // On first launch both this request and the one from onResume are sent. Each reply
        // rewrites the fields and views, so the reply that arrives last decides what is shown.
        GetMessage();
    }

    /**
     * Refreshes on every return to this screen, for example after an activity started from onClick
     * is closed, so a Mark changed on the server is picked up and the timeline is redrawn.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GetMessage();
    }

    /**
     * 监听事件
     */
    private void FindViewEvent() {
        // Setting a listener also makes each view clickable. The callback later turns rows after
        // the current stage back to unclickable, and those rows then ignore taps.
        mLinearLayoutLeft.setOnClickListener(this);
        mRelativeLayoutGongzhang.setOnClickListener(this);
        // All eleven rows share this activity as their listener, and onClick tells them apart by
        // view id.
        for (int i = 0; i < mLinearLayout.length; i++) {
            mLinearLayout[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Rows are matched by view id, not by array index, so changing the order of the arrays
        // does not change where a tap leads.
        switch (v.getId()) {
            //返回按钮
            case R.id.Fitment_MyOrder_Gongzhang_Layout_Left:
                this.finish();
                break;
            //工长详情
            case R.id.MyOrder_Gongzhang_Layout_Gongzhang:
                // gongzhang is put in as an object extra, so MyProjectMessage has to be
                // Serializable or Parcelable for this call to compile. Before the first reply it
                // is the empty default.
                mIntent = new Intent(mContext, GongzhangActivity.class);
                mIntent.putExtra("gongzhang", gongzhang);
                mIntent.putExtra("Flag", "1");
                startActivity(mIntent);
                break;
            //施工点击
            case R.id.MyOrder_Gongzhang_Layout_Shuidianshigong:
                // Before any reply Mark is empty, and a tap on this row does nothing.
                if (TextUtils.isEmpty(Mark)) break;
                // Above 5, the Look screen opens with Mark 1 for stages above 6 and Mark 0 for
                // stage 6. For example, Mark 6 sends 0, Mark 7 sends 1, and Mark 5 falls through
                // to the service screen with Mark 3.
                if (Integer.parseInt(Mark) > 5) {
                    mIntent = new Intent(mContext, LookShuidianActivity.class);
                    if (Integer.parseInt(Mark) > 6) {
                        mIntent.putExtra("Mark", "1");
                    } else {
                        mIntent.putExtra("Mark", "0");
                    }
                    // Flag 0 here, while the Nigongshigong row opens the same activity with Flag
                    // 1.
                    mIntent.putExtra("Flag", "0");
                } else {
                    // Mark 3 tells the service screen which row was tapped; Nigongshigong sends 4,
                    // Youqishigong 5 and Dindanwanchen 6.
                    mIntent = new Intent(mContext, Fitment_ShejiXiaoguo_FuwuzhongActivity.class);
                    mIntent.putExtra("Mark", "3");
                }
                // yygz is added on both branches, so either target screen receives the order
                // record.
                mIntent.putExtra("yygz", yygz);
                startActivity(mIntent);
                break;
            //二期款
            case R.id.MyOrder_Gongzhang_Layout_Erqikuan:
                // Kuan picks the instalment, 1 to 4 for Yiqikuan, Erqikuan, Sanqikuan and
                // Siqikuan. The chosen quote goes under the key zxddBj, the raw Mark string is
                // forwarded, and Flag is 2 in all four cases.
                mIntent = new Intent(mContext, TaocanOrder_MyProject_ZhifushoukuanActivity.class);
                mIntent.putExtra("Kuan", "2");
                mIntent.putExtra("zxddBj", selectedGzBaojia);
                mIntent.putExtra("Mark", Mark);
                mIntent.putExtra("yygz", yygz);
                mIntent.putExtra("Flag", "2");
                startActivity(mIntent);
                break;
            case R.id.MyOrder_Gongzhang_Layout_Nigongshigong:
                // As with Shuidianshigong, an empty Mark before the first reply makes the tap do
                // nothing.
                if (TextUtils.isEmpty(Mark)) break;
                // Same pattern as the Shuidianshigong case, shifted by three. Mark 9 opens the
                // Look screen with Mark 0, Mark 10 and above open it with Mark 1, and Mark 8 or
                // below opens the service screen with Mark 4.
                if (Integer.parseInt(Mark) > 8) {
                    mIntent = new Intent(mContext, LookShuidianActivity.class);
                    if (Integer.parseInt(Mark) > 9) {
                        mIntent.putExtra("Mark", "1");
                    } else {
                        mIntent.putExtra("Mark", "0");
                    }
                    mIntent.putExtra("Flag", "1");
                } else {
                    mIntent = new Intent(mContext, Fitment_ShejiXiaoguo_FuwuzhongActivity.class);
                    mIntent.putExtra("Mark", "4");
                }
                mIntent.putExtra("yygz", yygz);
                startActivity(mIntent);
                break;
            //三期款
            case R.id.MyOrder_Gongzhang_Layout_Sanqikuan:
                // Identical to the Erqikuan case except that Kuan is 3.
                mIntent = new Intent(mContext, TaocanOrder_MyProject_ZhifushoukuanActivity.class);
                mIntent.putExtra("Kuan", "3");
                mIntent.putExtra("zxddBj", selectedGzBaojia);
                mIntent.putExtra("Mark", Mark);
                mIntent.putExtra("yygz", yygz);
                mIntent.putExtra("Flag", "2");
                startActivity(mIntent);
                break;
            case R.id.MyOrder_Gongzhang_Layout_Youqishigong:
                if (TextUtils.isEmpty(Mark)) break;
                // A stage above 11 opens LookYouqiActivity, where 12 sends Mark 0 and 13 and above
                // send Mark 1. Unlike the two rows before it, this branch adds no Flag extra.
                if (Integer.parseInt(Mark) > 11) {
                    mIntent = new Intent(mContext, LookYouqiActivity.class);
                    if (Integer.parseInt(Mark) > 12) {
                        mIntent.putExtra("Mark", "1");
                    } else {
                        mIntent.putExtra("Mark", "0");
                    }
                } else {
                    mIntent = new Intent(mContext, Fitment_ShejiXiaoguo_FuwuzhongActivity.class);
                    mIntent.putExtra("Mark", "5");
                }
                mIntent.putExtra("yygz", yygz);
                startActivity(mIntent);
                break;
            //四期款
            case R.id.MyOrder_Gongzhang_Layout_Siqikuan:
                // Identical to the Erqikuan case except that Kuan is 4.
                mIntent = new Intent(mContext, TaocanOrder_MyProject_ZhifushoukuanActivity.class);
                mIntent.putExtra("Kuan", "4");
                mIntent.putExtra("zxddBj", selectedGzBaojia);
                mIntent.putExtra("Mark", Mark);
                mIntent.putExtra("yygz", yygz);
                mIntent.putExtra("Flag", "2");
                startActivity(mIntent);
                break;
            //订单完成
            case R.id.MyOrder_Gongzhang_Layout_Dindanwanchen:
                if (TextUtils.isEmpty(Mark)) break;
                // Among the stages the timeline handles, only 98 and 99 are above 97. Stage 98
                // sends Mark 0 and stage 99 sends Mark 1 to GongzhangWacnhengActivity. At stage
                // 14, where this row is the one left clickable, the tap opens the service screen
                // with Mark 6.
                if (Integer.parseInt(Mark) > 97) {
                    mIntent = new Intent(mContext, GongzhangWacnhengActivity.class);
                    if (Integer.parseInt(Mark) > 98) {
                        mIntent.putExtra("Mark", "1");
                    } else {
                        mIntent.putExtra("Mark", "0");
                    }
                } else {
                    mIntent = new Intent(mContext, Fitment_ShejiXiaoguo_FuwuzhongActivity.class);
                    mIntent.putExtra("Mark", "6");
                }
                mIntent.putExtra("yygz", yygz);
                startActivity(mIntent);
                break;
            //提交项目
            case R.id.MyOrder_Gongzhang_Layout_Tijiaodingdan:
                // Sends the order fields one by one from yygz instead of the whole object, plus
                // Shenhe 1. Before the first reply these values come from the empty default yygz.
                mIntent = new Intent(mContext, CommitOrderDetailsActivity.class);
                mIntent.putExtra("time", yygz.getTime());
                mIntent.putExtra("fengge", yygz.getFengge());
                mIntent.putExtra("name", yygz.getName());
                mIntent.putExtra("mobile", yygz.getMobile());
                mIntent.putExtra("mianji", yygz.getMianji());
                mIntent.putExtra("fangwu_type", yygz.getFangwu_type());
                mIntent.putExtra("fangwu_huxing", yygz.getFangwu_huxing());
                mIntent.putExtra("dizhi", yygz.getDizhi());
                mIntent.putExtra("xiangxidizhi", yygz.getXiangxidizhi());
                mIntent.putExtra("beizhu", yygz.getBeizhu());
                mIntent.putExtra("Shenhe","1");
                startActivity(mIntent);
                break;
            //工长报价
            case R.id.MyOrder_Gongzhang_Layout_Gongzhangbaojia:
                // The chosen quote id is read from selectedGzBaojia, which is filled only once
                // Mark is above 2.
                mIntent = new Intent(mContext, GongzhangBaojiaActivity.class);
                mIntent.putExtra("yygzid", yygzid);
                mIntent.putExtra("gzbjid",selectedGzBaojia.getGzbjid());
                // Area and layout type are stored through SharedUtil under the keys mianji and
                // huxing instead of being sent as Intent extras, so the started screen must read
                // them from there.
                SharedUtil.putString(mContext,"mianji",yygz.getMianji());
                SharedUtil.putString(mContext,"huxing",yygz.getFangwu_huxing());
                startActivity(mIntent);
                break;
            //一期款
            case R.id.MyOrder_Gongzhang_Layout_Yiqikuan:
                // Same as the other payment rows, except that no yygz extra is added here.
                mIntent = new Intent(mContext, TaocanOrder_MyProject_ZhifushoukuanActivity.class);
                mIntent.putExtra("Kuan", "1");
                mIntent.putExtra("zxddBj", selectedGzBaojia);
                mIntent.putExtra("Mark", Mark);
                mIntent.putExtra("Flag", "2");
                startActivity(mIntent);
                break;
            //开始服务
            case R.id.MyOrder_Gongzhang_Layout_kaishifuwu:
                // beginTime is empty unless the last reply had a Mark above 4. The raw Mark is
                // forwarded with Flag 1.
                mIntent = new Intent(mContext, Fitmnet_StartFuwuActivity.class);
                mIntent.putExtra("beginTime", beginTime);
                mIntent.putExtra("yygz", yygz);
                mIntent.putExtra("Mark", Mark);
                mIntent.putExtra("Flag", "1");
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Posts yygzid to the server and renders the reply. Nothing is returned; every result goes
     * into fields and views inside the callback.
     */
    private void GetMessage() {
        RequestParams params = new RequestParams(
                "http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=waibaoGongzhangXiangmuxiangqing");
        // yygzid is the only parameter; the service behind the request decides which order to
        // return from it alone.
        params.addParameter("yygzid", yygzid);
        // The request runs asynchronously through xUtils, so GetMessage returns at once and the
        // screen keeps its previous content until onSuccess runs.
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Logs the whole raw reply at error level under the tag 666.
                Log.e("666", "result:dddd" + result);
                if (null != result) {
                    // The reply is parsed as DataMessage. Status Y means the data block holds yygz
                    // and gongzhang and, for later stages, the chosen quote and the stage dates.
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")) {
                        yygz = json.getData().getYygz();
                        gongzhang = json.getData().getGongzhang();
                        // Mark is taken from yygz, so every later check in this callback and in
                        // onClick depends on the order record in this reply.
                        Mark = yygz.getMark();
                        mTextViewName.setText(gongzhang.getName());
                        // A null Mark on gongzhang leaves mTextViewRen at whatever visibility it
                        // already had. Only the value 1 shows it; any other non-null value hides
                        // it.
                        if (gongzhang.getMark() != null) {
                            if (gongzhang.getMark().equals("1")) {
                                mTextViewRen.setVisibility(View.VISIBLE);
                            } else {
                                mTextViewRen.setVisibility(View.GONE);
                            }
                        }
                        // Null and empty both fall back to the zero text. For example, a Qianyue
                        // of 12 gives 12次签约, and a missing value gives 0次签约.
                        if ((gongzhang.getQianyue() != null)
                                && !TextUtils.isEmpty(gongzhang.getQianyue())) {
                            mTextViewQianyue.setText(gongzhang.getQianyue() + "次签约");
                        } else {
                            mTextViewQianyue.setText("0次签约");
                        }
                        // The case count gets the same handling: a value of 5 gives 5套案例, and null
                        // or empty gives 0套案例.
                        if ((gongzhang.getAnli() != null)
                                && !TextUtils.isEmpty(gongzhang.getAnli())) {
                            mTextViewShechipn.setText(gongzhang.getAnli() + "套案例");
                        } else {
                            mTextViewShechipn.setText("0套案例");
                        }
                        // A badge is shown when its value is present at all, whatever that value
                        // is. A later reply with an empty value hides it again.
                        if ((gongzhang.getLiao() != null)
                                && !TextUtils.isEmpty(gongzhang.getLiao())) {
                            mTextViewSSWB[0].setVisibility(View.VISIBLE);
                        } else {
                            mTextViewSSWB[0].setVisibility(View.GONE);
                        }
                        if ((gongzhang.getZeng() != null)
                                && !TextUtils.isEmpty(gongzhang.getZeng())) {
                            mTextViewSSWB[1].setVisibility(View.VISIBLE);
                        } else {
                            mTextViewSSWB[1].setVisibility(View.GONE);
                        }
                        if ((gongzhang.getBao() != null)
                                && !TextUtils.isEmpty(gongzhang.getBao())) {
                            mTextViewSSWB[2].setVisibility(View.VISIBLE);
                        } else {
                            mTextViewSSWB[2].setVisibility(View.GONE);
                        }
                        if ((gongzhang.getSu() != null)
                                && !TextUtils.isEmpty(gongzhang.getSu())) {
                            mTextViewSSWB[3].setVisibility(View.VISIBLE);
                        } else {
                            mTextViewSSWB[3].setVisibility(View.GONE);
                        }
                        // Ratings are joined into text as received. A Zhuanye of 4 gives 专业:4星,
                        // and the same pattern applies to Goutong and Fuwu.
                        mTextViewZhuanye.setText("专业:" + gongzhang.getZhuanye() + "星");
                        mTextViewGoutong.setText("沟通:" + gongzhang.getGoutong() + "星");
                        mTextViewFuwu.setText("服务:" + gongzhang.getFuwu() + "星");
                        GetImg.GetImg(gongzhang.getPhotoid(), mImageView);
                        // The quote is read only once Mark is above 2. With Mark 2 or less,
                        // selectedGzBaojia and the money texts keep their previous values. With
                        // Mark 3, the four amounts come from the nested getGzBaojia() object.
                        if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 2) {
                            selectedGzBaojia = json.getData().getSelectedGzBaojia();
                            mTextViewMoney[0].setText("￥" + selectedGzBaojia.getGzBaojia().getYiqi());
                            mTextViewMoney[1].setText("￥" + selectedGzBaojia.getGzBaojia().getErqi());
                            mTextViewMoney[2].setText("￥" + selectedGzBaojia.getGzBaojia().getSanqi());
                            mTextViewMoney[3].setText("￥" + selectedGzBaojia.getGzBaojia().getSiqi());
                        }
                        // beginTime is stored only from stage 5 on. For stage 4 or below the field
                        // keeps its previous value, which is empty on first load.
                        if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 4) {
                            beginTime = json.getData().getBeginTime();
                        }
                        Log.d("Tag",Mark+"只");
                        // In each case from 3 to 14, a loop runs from the current row k to the
                        // end. It clears the date and completion texts, makes row k clickable and
                        // makes the rows after it unclickable; rows before k are not touched here.
                        // The case then fills the dates and icons for the rows already reached.
                        if (!TextUtils.isEmpty(Mark)) {
                            // Stage values with no case, such as 0 to 2 or 15 to 97, leave the
                            // whole timeline as it was.
                            switch (Integer.parseInt(Mark)){
                                // Stage 3: rows 0 and 1 get dates and icons 0 to 2 are set. Of
                                // rows 2 to 10, only row 2, Yiqikuan, can be tapped, so the first
                                // payment is the next action.
                                case 3:
                                    for (int i = 2; i < mLinearLayout.length; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 2) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    break;
                                // Stage 4 adds the Yiqikuan date and icon 3, and row 3,
                                // kaishifuwu, becomes the tappable one.
                                case 4:
                                    for (int i = 3; i < mLinearLayout.length; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 3) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    // In cases 4 to 7 this date is read from selectedGzBaojia
                                    // itself; from case 8 on it is read from the nested
                                    // getGzBaojia() object.
                                    mTextViewTime[2].setText(selectedGzBaojia.getYqzhifu());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);

                                    break;
                                // Stage 5 adds the start date at row 3 and icon 4, and row 4,
                                // Shuidianshigong, becomes tappable.
                                case 5:
                                    for (int i = 4; i < mLinearLayout.length; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 4) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    mTextViewTime[2].setText(selectedGzBaojia.getYqzhifu());
                                    // Reads the start date straight from the reply rather than
                                    // from the beginTime field set above; both come from the same
                                    // getter.
                                    mTextViewTime[3].setText(json.getData().getBeginTime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    break;
                                // Stage 6 shows the same dates and icons as stage 5 but moves the
                                // tappable row to 5, Erqikuan.
                                case 6:
                                    for (int i = 5; i < mLinearLayout.length; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 5) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    mTextViewTime[2].setText(selectedGzBaojia.getYqzhifu());
                                    mTextViewTime[3].setText(json.getData().getBeginTime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    break;
                                // Stage 7 keeps row 5 tappable and adds the Shuidianshigong date.
                                // Icon 5 is set while date 5 stays empty; the Erqikuan date
                                // appears only from stage 8.
                                case 7:
                                    for (int i = 5; i < mLinearLayout.length; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 5) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    mTextViewTime[2].setText(selectedGzBaojia.getYqzhifu());
                                    mTextViewTime[3].setText(json.getData().getBeginTime());
                                    mTextViewTime[4].setText(json.getData().getSdTime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    break;
                                // Stage 8 adds the Erqikuan date and icon 6, and row 6,
                                // Nigongshigong, is the tappable one.
                                case 8:
                                    for (int i = 6; i < mLinearLayout.length; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 6) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    mTextViewTime[2].setText(selectedGzBaojia.getGzBaojia().getYqzhifu());
                                    mTextViewTime[3].setText(json.getData().getBeginTime());
                                    mTextViewTime[4].setText(json.getData().getSdTime());
                                    mTextViewTime[5].setText(selectedGzBaojia.getGzBaojia().getEqzhifu());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    break;
                                // Stage 9 shows the same dates and icons as stage 8 and moves the
                                // tappable row to 7, Sanqikuan.
                                case 9:
                                    for (int i = 7; i < mLinearLayout.length; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 7) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    mTextViewTime[2].setText(selectedGzBaojia.getGzBaojia().getYqzhifu());
                                    mTextViewTime[3].setText(json.getData().getBeginTime());
                                    mTextViewTime[4].setText(json.getData().getSdTime());
                                    mTextViewTime[5].setText(selectedGzBaojia.getGzBaojia().getEqzhifu());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    break;
                                // Stage 10 keeps row 7 tappable and adds the Nigongshigong date at
                                // row 6 and icon 7.
                                case 10:
                                    for (int i = 7; i < mLinearLayout.length; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 7) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    mTextViewTime[2].setText(selectedGzBaojia.getGzBaojia().getYqzhifu());
                                    mTextViewTime[3].setText(json.getData().getBeginTime());
                                    mTextViewTime[4].setText(json.getData().getSdTime());
                                    mTextViewTime[5].setText(selectedGzBaojia.getGzBaojia().getEqzhifu());
                                    mTextViewTime[6].setText(json.getData().getNmTime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    break;
                                // Stage 11 makes row 8, Youqishigong, tappable and adds icon 8.
                                // The dates still stop at row 6 as in stage 10, because the
                                // Sanqikuan date is set only from stage 13.
                                case 11:
                                    for (int i = 8; i < mLinearLayout.length; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 8) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    mTextViewTime[2].setText(selectedGzBaojia.getGzBaojia().getYqzhifu());
                                    mTextViewTime[3].setText(json.getData().getBeginTime());
                                    mTextViewTime[4].setText(json.getData().getSdTime());
                                    mTextViewTime[5].setText(selectedGzBaojia.getGzBaojia().getEqzhifu());
                                    mTextViewTime[6].setText(json.getData().getNmTime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_youqi);
                                    break;
                                // Stage 12 shows the same dates and icons as stage 11, with row 9,
                                // Siqikuan, tappable.
                                case 12:
                                    for (int i = 9; i < mLinearLayout.length; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 9) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    mTextViewTime[2].setText(selectedGzBaojia.getGzBaojia().getYqzhifu());
                                    mTextViewTime[3].setText(json.getData().getBeginTime());
                                    mTextViewTime[4].setText(json.getData().getSdTime());
                                    mTextViewTime[5].setText(selectedGzBaojia.getGzBaojia().getEqzhifu());
                                    mTextViewTime[6].setText(json.getData().getNmTime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_youqi);
                                    break;
                                // Stage 13 keeps row 9 tappable and adds the Sanqikuan and
                                // Youqishigong dates at rows 7 and 8, plus icon 9.
                                case 13:
                                    for (int i = 9; i < mLinearLayout.length; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 9) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    mTextViewTime[2].setText(selectedGzBaojia.getGzBaojia().getYqzhifu());
                                    mTextViewTime[3].setText(json.getData().getBeginTime());
                                    mTextViewTime[4].setText(json.getData().getSdTime());
                                    mTextViewTime[5].setText(selectedGzBaojia.getGzBaojia().getEqzhifu());
                                    mTextViewTime[6].setText(json.getData().getNmTime());
                                    mTextViewTime[7].setText(selectedGzBaojia.getGzBaojia().getSqzhifu());
                                    mTextViewTime[8].setText(json.getData().getYqTime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_youqi);
                                    mImg[9].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    break;
                                // Stage 14: the loop covers only row 10, Dindanwanchen, and makes
                                // it tappable. All ten dates from row 0 to row 9 and all eleven
                                // icons are set.
                                case 14:
                                    for (int i = 10; i < mLinearLayout.length; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 10) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    mTextViewTime[2].setText(selectedGzBaojia.getGzBaojia().getYqzhifu());
                                    mTextViewTime[3].setText(json.getData().getBeginTime());
                                    mTextViewTime[4].setText(json.getData().getSdTime());
                                    mTextViewTime[5].setText(selectedGzBaojia.getGzBaojia().getEqzhifu());
                                    mTextViewTime[6].setText(json.getData().getNmTime());
                                    mTextViewTime[7].setText(selectedGzBaojia.getGzBaojia().getSqzhifu());
                                    mTextViewTime[8].setText(json.getData().getYqTime());
                                    mTextViewTime[9].setText(selectedGzBaojia.getGzBaojia().getSiqizhifu());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_youqi);
                                    mImg[9].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[10].setBackgroundResource(R.mipmap.y_taocandingdan_wancheng);
                                    break;
                                // Stage 98 fills the same ten dates and eleven icons as stage 14
                                // but runs no loop. Clickability and the completion texts stay as
                                // an earlier reply left them, and the date at index 10 is not
                                // written.
                                case 98:
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    mTextViewTime[2].setText(selectedGzBaojia.getGzBaojia().getYqzhifu());
                                    mTextViewTime[3].setText(json.getData().getBeginTime());
                                    mTextViewTime[4].setText(json.getData().getSdTime());
                                    mTextViewTime[5].setText(selectedGzBaojia.getGzBaojia().getEqzhifu());
                                    mTextViewTime[6].setText(json.getData().getNmTime());
                                    mTextViewTime[7].setText(selectedGzBaojia.getGzBaojia().getSqzhifu());
                                    mTextViewTime[8].setText(json.getData().getYqTime());
                                    mTextViewTime[9].setText(selectedGzBaojia.getGzBaojia().getSiqizhifu());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_youqi);
                                    mImg[9].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[10].setBackgroundResource(R.mipmap.y_taocandingdan_wancheng);
                                    break;
                                // Stage 99 renders exactly as stage 98. The two differ only in the
                                // Mark extra that the Dindanwanchen row sends in onClick.
                                case 99:
                                    mTextViewTime[0].setText(yygz.getDingdanshijian());
                                    mTextViewTime[1].setText(selectedGzBaojia.getGzBaojia().getBaojiatime());
                                    mTextViewTime[2].setText(selectedGzBaojia.getGzBaojia().getYqzhifu());
                                    mTextViewTime[3].setText(json.getData().getBeginTime());
                                    mTextViewTime[4].setText(json.getData().getSdTime());
                                    mTextViewTime[5].setText(selectedGzBaojia.getGzBaojia().getEqzhifu());
                                    mTextViewTime[6].setText(json.getData().getNmTime());
                                    mTextViewTime[7].setText(selectedGzBaojia.getGzBaojia().getSqzhifu());
                                    mTextViewTime[8].setText(json.getData().getYqTime());
                                    mTextViewTime[9].setText(selectedGzBaojia.getGzBaojia().getSiqizhifu());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_youqi);
                                    mImg[9].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[10].setBackgroundResource(R.mipmap.y_taocandingdan_wancheng);
                                    break;
                            }

                        } else {
                            // Reached when the reply carries an empty Mark. yygz and the profile
                            // card were still updated above, but the timeline keeps its previous
                            // state.
                            Log.d("Tag", "看，套餐项目详情mark为空");
                        }
                    } else if (json.getStatus().equals("N")) {
                        // A reply with status N changes nothing, whether or not it carries data,
                        // and so does any status other than Y or N.
                        if (json.getData() == null) {
                        }
                    }
                }
            }

            // Failures are only logged. Fields and views keep what the last successful reply set,
            // and no retry is made here, though the next onResume sends a new request.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "低声说到底是");
            }

            // The rest of the Callback.ProgressCallback methods do nothing, so cancellation,
            // waiting, start, progress and completion are not shown to the user.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Runs after both success and error; nothing here needs cleanup, since each request
            // creates its own RequestParams.
            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            // Progress values for this request are ignored; only the finished reply in onSuccess
            // is used.
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });
    }
}
