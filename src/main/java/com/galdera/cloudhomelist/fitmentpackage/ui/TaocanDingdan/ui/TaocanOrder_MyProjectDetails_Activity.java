/*
 * Shows the progress of one package order as twelve stage rows, each with a time text, a status
 * text, an icon and a clickable layout, held in parallel arrays indexed 0 to 11. onCreate binds
 * the views, reads the order id from the launching Intent and requests the order detail, and
 * onResume requests it again, so the screen reloads each time it returns to the foreground. The
 * response callback stores the stage code in Mark along with the quote, start and per-stage list
 * data. A switch on that code then fills the reached rows and leaves one row clickable, and
 * onClick reads the same fields to open the screen for the tapped stage.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.Fitment_ShejixiaoguotuActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/*
* 我的项目进度页
* */
public class TaocanOrder_MyProjectDetails_Activity extends Activity implements View.OnClickListener {

    LinearLayout mLinearLayoutDingdanbaojia;
    LinearLayout mLinearLayoutDingdanwancheng;
    LinearLayout mLinearLayoutErqikuan;
    LinearLayout mLinearLayoutkaishifuwu;
    /**
     * Back row; onClick finishes the activity when it is tapped.
     */
    LinearLayout mLinearLayoutLeft;
    LinearLayout mLinearLayoutNimushigong;
    LinearLayout mLinearLayoutSanqikuan;
    LinearLayout mLinearLayoutShuidianshigong;
    LinearLayout mLinearLayoutSiqikuan;
    LinearLayout mLinearLayoutTijiaodingdan;
    LinearLayout mLinearLayoutYouqishigong;
    LinearLayout mLinearLayoutZhifushoukuan;
    LinearLayout mLinearLayoutShangchuantuzhi;
    Context mContext;
    /**
     * Shared by every branch of onClick, and each branch assigns a new Intent to it before adding
     * extras, so no extras carry over from one tap to the next.
     */
    Intent mIntent;
    /**
     * Per-stage views: index i in mTextViewTime, mTextViewWancheng, mImg and mLinearLayout is
     * bound to the same stage in FindViewById, from the submit-order row at 0 to the
     * order-finished row at 11. The switch in GetMessage relies on this shared index when it
     * blanks, fills and enables rows.
     */
    TextView[] mTextViewTime = new TextView[12];
    TextView[] mTextViewWancheng = new TextView[12];
    ImageView[] mImg = new ImageView[12];
    /**
     * Installment views: index 0 to 3 of mTextViewBili and mTextViewMoney hold the first to fourth
     * payment's percentage and amount, filled together once Mark is above 2.
     */
    TextView[] mTextViewBili = new TextView[4];
    TextView[] mTextViewMoney = new TextView[4];
    LinearLayout[] mLinearLayout = new LinearLayout[12];

    /**
     * Stage code copied from each successful reply and read by both GetMessage's switch and
     * onClick. It is kept as a string and converted with Integer.parseInt at each check behind a
     * TextUtils.isEmpty guard, so until the first successful reply every threshold test is false
     * and each stage tap takes the not-yet-reached branch. The switch handles the codes 0 to 16,
     * 98 and 99.
     */
    String Mark = "";//记录完成的阶段
    String BoajiaIsOrNo = "";

    /**
     * Order, quote and start entities begin as empty objects, so a tap before the first reply
     * still has a non-null object to put into the Intent. mZxdd is replaced on every successful
     * reply, mZxddBj only when the reply carries a quote, and zxddKs only once Mark is above 4.
     */
    MyProjectMessage mZxdd = new MyProjectMessage();//项目详情实体类
    MyProjectMessage mZxddBj = new MyProjectMessage();
    MyProjectMessage zxddKs = new MyProjectMessage();
    /**
     * Per-stage lists handed to the viewer screens. Each is refilled with clear followed by addAll
     * only when Mark passes its threshold: zxddTzList above 5, zxddSdInfoList above 8,
     * zxddNmInfoList above 11, zxddYqList above 14 and zxddWcList above 16, the same thresholds
     * onClick tests. Below its threshold a list keeps what an earlier reply left in it. They are
     * ArrayList instances, so the Serializable casts in onClick hold.
     */
    List<MyProjectMessage> zxddTzList = new ArrayList<MyProjectMessage>();
    List<MyProjectMessage> zxddWcList = new ArrayList<MyProjectMessage>();
    List<MyProjectMessage> zxddYqList = new ArrayList<MyProjectMessage>();
    List<MyProjectMessage> zxddSdInfoList = new ArrayList<MyProjectMessage>();
    List<MyProjectMessage> zxddNmInfoList = new ArrayList<MyProjectMessage>();

    /**
     * Order id, sent as the ddid query parameter and forwarded to the start-service and upload
     * screens. FindViewDate overwrites the empty default with getStringExtra, which yields null
     * when the launching Intent has no ddid extra.
     */
    String ddid = "";//订单id

    //重写方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before init, because FindViewById looks up every row in it
        // and the GetMessage callback writes into those views.
        setContentView(R.layout.y_activity_taocan_order__my_project_details_);
        mContext = this;
        init();//初始化操作

    }

    //初始化操作
    private void init() {
        // Order matters: views are bound first so the arrays are filled before the request is
        // started, and listeners are attached after that. The reply is handled by a callback
        // rather than inside this call, and that callback writes into the bound views.
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    //此方法中引用控件
    private void FindViewById() {
        // Its id is the only case in onClick that closes the screen instead of starting another
        // one.
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.TaocanOrder_MyprojectDetails_Layout_Left);        //返回键布局
        // Stage rows 0 to 11, each with a matching case in onClick. Setting the listener in
        // FindViewEvent also makes all twelve clickable, and they stay that way until a reply
        // narrows it down with setClickable.
        mLinearLayout[0] = (LinearLayout) findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Tijiaodingdan);//提交订单
        mLinearLayout[1] = (LinearLayout) findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_OrderBaojia);        //订单报价
        mLinearLayout[2] = (LinearLayout) findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Zhifushoukuan);      //支付首款
        mLinearLayout[3] = (LinearLayout) findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Kaishifuwu);        //开始服务
        mLinearLayout[4] = (LinearLayout) findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Shangchuantuzhi);   //上传图纸
        mLinearLayout[5] = (LinearLayout) findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Erqikuan);          //二期款
        mLinearLayout[6] = (LinearLayout) findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Shuidianshigong);   //水电施工
        mLinearLayout[7] = (LinearLayout) findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Sanqishoukuan);     //三期付款
        mLinearLayout[8] = (LinearLayout) findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Nitushigong);       //泥木施工
        mLinearLayout[9] = (LinearLayout) findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Siqifukuan);        //四期付款
        mLinearLayout[10] = (LinearLayout) findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Youqishigong);     //油漆施工
        mLinearLayout[11] = (LinearLayout) findViewById(R.id.TaoCanOrder_MyProjectDetails_Layout_Dingdanwancheng); //订单完成
        // Time texts per stage, using the same index as the rows. GetMessage writes the times of
        // reached stages and sets the rest to an empty string.
        mTextViewTime[0] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Time1);          //提交订单时间
        mTextViewTime[1] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Time2);          //订单报价时间
        mTextViewTime[2] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Time3);          //支付首款时间
        mTextViewTime[3] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Time4);          //开始服务时间
        mTextViewTime[4] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Time5);          //上传图纸时间
        mTextViewTime[5] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Time6);          //二期款时间
        mTextViewTime[6] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Time7);          //水电施工时间
        mTextViewTime[7] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Time8);          //三期款时间
        mTextViewTime[8] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Time9);          //泥木施工时间
        mTextViewTime[9] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Time10);         //四期款时间
        mTextViewTime[10] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Time11);        //油漆施工时间
        mTextViewTime[11] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Time12);        //订单完成时间
        // Status texts per stage. The switch clears them for unreached rows; code 0 writes an
        // under-review status into row 0, and codes 6, 9, 12, 15 and 98 write a not-finished
        // status into the current row.
        mTextViewWancheng[0] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_wancheng1); //提交订单完成状态
        mTextViewWancheng[1] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_wancheng2); //订单报价完成状态
        mTextViewWancheng[2] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_wancheng3); //支付首款完成状态
        mTextViewWancheng[3] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_wancheng4); //开始服务完成状态
        mTextViewWancheng[4] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_wancheng5); //上传图纸完成状态
        mTextViewWancheng[5] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_wancheng6); //二期款完成状态
        mTextViewWancheng[6] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_wancheng7); //水电施工完成状态
        mTextViewWancheng[7] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_wancheng8); //三期款完成状态
        mTextViewWancheng[8] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_wancheng9); //泥木施工完成状态
        mTextViewWancheng[9] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_wancheng10);//四期款完成状态
        mTextViewWancheng[10] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_wancheng11);//油漆施工完成状态
        mTextViewWancheng[11] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_wancheng12);//订单完成完成状态
        // Stage icons. GetMessage only ever sets a background resource on them and never clears
        // one, so an icon set by an earlier reply stays if a later reply reports a lower code.
        mImg[0] = (ImageView) findViewById(R.id.TaocanOrder_MyProjectDetails_Img_1);            //提交订单
        mImg[1] = (ImageView) findViewById(R.id.TaocanOrder_MyProjectDetails_Img_2);            //报价单
        mImg[2] = (ImageView) findViewById(R.id.TaocanOrder_MyProjectDetails_Img_3);            //支付首款
        mImg[3] = (ImageView) findViewById(R.id.TaocanOrder_MyProjectDetails_Img_4);            //开始服务
        mImg[4] = (ImageView) findViewById(R.id.TaocanOrder_MyProjectDetails_Img_5);            //上传图纸
        mImg[5] = (ImageView) findViewById(R.id.TaocanOrder_MyProjectDetails_Img_6);            //二期
        mImg[6] = (ImageView) findViewById(R.id.TaocanOrder_MyProjectDetails_Img_7);            //水电
        mImg[7] = (ImageView) findViewById(R.id.TaocanOrder_MyProjectDetails_Img_8);            //三期
        mImg[8] = (ImageView) findViewById(R.id.TaocanOrder_MyProjectDetails_Img_9);            //泥木
        mImg[9] = (ImageView) findViewById(R.id.TaocanOrder_MyProjectDetails_Img_10);           //四期
        mImg[10] = (ImageView) findViewById(R.id.TaocanOrder_MyProjectDetails_Img_11);          //油漆
        mImg[11] = (ImageView) findViewById(R.id.TaocanOrder_MyProjectDetails_Img_12);          //完成
        // Installment percentage texts, written with a trailing percent sign from the quote's
        // Yqbf, Eqbf, Sqbf and Siqbf values.
        mTextViewBili[0] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Bili1);//一期比例
        mTextViewBili[1] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Bili2);//二期比例
        mTextViewBili[2] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Bili3);//三期比例
        mTextViewBili[3] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_Bili4);//四期比例
        // Installment amount texts, with the same index as mTextViewBili, written as a yuan sign
        // followed by the quote's amount string.
        mTextViewMoney[0] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_kuan_1);
        mTextViewMoney[1] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_kuan_2);
        mTextViewMoney[2] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_kuan3);
        mTextViewMoney[3] = (TextView) findViewById(R.id.TaocanOrder_MyProjectDetails_TextView_kuan4);
    }

    //数据获取
    private void FindViewDate() {
        // ddid has to be read before GetMessage, which sends it as the request's only query
        // parameter.
        ddid = getIntent().getStringExtra("ddid");
        GetMessage();
    }

    //在此方法中为控件绑定事件
    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(this);
        // Registers the listener on all twelve rows, so the loop bound of 12 must match the array
        // length. Replies later disable rows with setClickable, so a row can be switched off
        // without removing its listener.
        for (int i = 0; i < 12; i++) {
            mLinearLayout[i].setOnClickListener(this);
        }
    }

    //重写onResume方法
    @Override
    protected void onResume() {
        // Requests the detail again whenever the screen returns, for example after a payment or
        // upload screen opened from onClick finishes, so Mark and the rows show the new stage. On
        // first launch this runs right after onCreate, so two requests are sent and both replies
        // write the same fields.
        super.onResume();
        GetMessage();
    }

    //重写点击事件
    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Each stage case fills a fresh Intent from fields
        // that the last successful reply stored. The four payment rows share
        // TaocanOrder_MyProject_ZhifushoukuanActivity and differ only in the Kuan extra, 1 to 4;
        // each also passes the quote, the current Mark and Flag 0.
        switch (v.getId()) {
            case R.id.TaocanOrder_MyprojectDetails_Layout_Left:
                finish();
                break;
            case R.id.TaoCanOrder_MyProjectDetails_Layout_Tijiaodingdan:
                // Passes the whole order entity, plus the quote's total amount as Money. Before
                // any reply, both come from the empty default objects.
                mIntent = new Intent(mContext, TaocanOrder_MyProject_OrderDetailsActivity.class);
                mIntent.putExtra("zxdd", mZxdd);
                mIntent.putExtra("Money", mZxddBj.getZongjine());
                startActivity(mIntent);
                break;
            case R.id.TaoCanOrder_MyProjectDetails_Layout_OrderBaojia:
                // The quote screen gets only the stored quote, which keeps an earlier value when a
                // later reply omits it.
                mIntent = new Intent(mContext, TaocanOrder_MyProject_OrderBaojiaActivity.class);
                mIntent.putExtra("zxddBj", mZxddBj);
                startActivity(mIntent);
                break;
            case R.id.TaoCanOrder_MyProjectDetails_Layout_Zhifushoukuan:
                mIntent = new Intent(mContext, TaocanOrder_MyProject_ZhifushoukuanActivity.class);
                // Kuan 1 selects the first installment; the Erqikuan, Sanqishoukuan and Siqifukuan
                // rows send 2, 3 and 4 to the same screen.
                mIntent.putExtra("Kuan", "1");
                mIntent.putExtra("zxddBj", mZxddBj);
                mIntent.putExtra("Mark", Mark);
                mIntent.putExtra("Flag", "0");
                startActivity(mIntent);
                break;
            case R.id.TaoCanOrder_MyProjectDetails_Layout_Kaishifuwu:
                // The start-service screen receives Mark, zxddKs and ddid. zxddKs is still the
                // empty default unless a reply has reported Mark above 4.
                mIntent = new Intent(mContext, StartFuwuActivity.class);
                mIntent.putExtra("Mark", Mark);
                mIntent.putExtra("zxddKs", zxddKs);
                mIntent.putExtra("ddid", ddid);
                startActivity(mIntent);
                break;
            case R.id.TaoCanOrder_MyProjectDetails_Layout_Shangchuantuzhi:
                // Mark above 5 means the last reply filled zxddTzList, so the drawings open in the
                // viewer with Flag 3; otherwise the commit screen opens with Mark 0 and ddid.
                // Example: Mark 6 passes 6 > 5 and opens the viewer, while Mark 5 or an empty Mark
                // opens the commit screen.
                if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 5) {
                    mIntent = new Intent(mContext, Fitment_ShejixiaoguotuActivity.class);
                    mIntent.putExtra("Mark", "0");
                    Bundle bundle = new Bundle();
                    // The list goes into a Bundle under the key tuzhi through a Serializable cast,
                    // which holds because the field is an ArrayList.
                    bundle.putSerializable("tuzhi", (Serializable) zxddTzList);
                    mIntent.putExtras(bundle);
                    mIntent.putExtra("Flag", "3");
                } else {
                    mIntent = new Intent(mContext, TaocanOrder_MyProject_CommitTuzhiActivity.class);
                    mIntent.putExtra("Mark", "0");
                    mIntent.putExtra("ddid", ddid);
                }
                // Both branches assign mIntent, so this one startActivity call serves either
                // target.
                startActivity(mIntent);
                break;
            case R.id.TaoCanOrder_MyProjectDetails_Layout_Erqikuan:
                // Same target and extras as the first payment row, with Kuan 2.
                mIntent = new Intent(mContext, TaocanOrder_MyProject_ZhifushoukuanActivity.class);
                mIntent.putExtra("Kuan", "2");
                mIntent.putExtra("zxddBj", mZxddBj);
                mIntent.putExtra("Mark", Mark);
                mIntent.putExtra("Flag", "0");
                startActivity(mIntent);
                break;
            case R.id.TaoCanOrder_MyProjectDetails_Layout_Shuidianshigong:
                // Mark above 8 means zxddSdInfoList was refilled. This branch reads entries 0 to
                // 3, so it expects at least four entries, and each entry's getZxddSdList goes into
                // imgidlist1 to imgidlist4. Shuidian 0 tells this row apart from the Nitushigong
                // row, which opens the same two screens with Shuidian 1.
                if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 8) {
                    mIntent = new Intent(mContext, TaocanOrder_MyProject_ShuidianShigongActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imgidlist1", (Serializable) zxddSdInfoList.get(0).getZxddSdList());
                    bundle.putSerializable("imgidlist2", (Serializable) zxddSdInfoList.get(1).getZxddSdList());
                    bundle.putSerializable("imgidlist3", (Serializable) zxddSdInfoList.get(2).getZxddSdList());
                    bundle.putSerializable("imgidlist4", (Serializable) zxddSdInfoList.get(3).getZxddSdList());
                    mIntent.putExtra("Shuidian", "0");
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                } else {
                    // Before that stage, only ddid and the Shuidian flag are passed, and no list.
                    mIntent = new Intent(mContext, TaocanOrder_MyProject_ShuidianshigongWeishangchuanActivity.class);
                    mIntent.putExtra("Shuidian", "0");
                    mIntent.putExtra("ddid", ddid);
                    startActivity(mIntent);
                }
                break;
            case R.id.TaoCanOrder_MyProjectDetails_Layout_Sanqishoukuan:
                // Third installment: Kuan 3, with the same quote, Mark and Flag extras as the
                // other payment rows.
                mIntent = new Intent(mContext, TaocanOrder_MyProject_ZhifushoukuanActivity.class);
                mIntent.putExtra("Kuan", "3");
                mIntent.putExtra("zxddBj", mZxddBj);
                mIntent.putExtra("Mark", Mark);
                mIntent.putExtra("Flag", "0");
                startActivity(mIntent);
                break;
            case R.id.TaoCanOrder_MyProjectDetails_Layout_Nitushigong:
                // Same pattern as the Shuidianshigong row, but gated at Mark above 11 and fed from
                // each zxddNmInfoList entry's getZxddNmList. Example: Mark 12 opens the viewer,
                // and Mark 11 opens the not-uploaded screen with ddid and Shuidian 1.
                if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 11) {
                    mIntent = new Intent(mContext, TaocanOrder_MyProject_ShuidianShigongActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imgidlist1", (Serializable) zxddNmInfoList.get(0).getZxddNmList());
                    bundle.putSerializable("imgidlist2", (Serializable) zxddNmInfoList.get(1).getZxddNmList());
                    bundle.putSerializable("imgidlist3", (Serializable) zxddNmInfoList.get(2).getZxddNmList());
                    bundle.putSerializable("imgidlist4", (Serializable) zxddNmInfoList.get(3).getZxddNmList());
                    mIntent.putExtra("Shuidian", "1");
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(mContext, TaocanOrder_MyProject_ShuidianshigongWeishangchuanActivity.class);
                    mIntent.putExtra("Shuidian", "1");
                    mIntent.putExtra("ddid", ddid);
                    startActivity(mIntent);
                }
                break;
            case R.id.TaoCanOrder_MyProjectDetails_Layout_Siqifukuan:
                // Fourth installment: Kuan 4.
                mIntent = new Intent(mContext, TaocanOrder_MyProject_ZhifushoukuanActivity.class);
                mIntent.putExtra("Kuan", "4");
                mIntent.putExtra("zxddBj", mZxddBj);
                mIntent.putExtra("Mark", Mark);
                mIntent.putExtra("Flag", "0");
                startActivity(mIntent);
                break;
            case R.id.TaoCanOrder_MyProjectDetails_Layout_Youqishigong:
                // Mark above 14 means zxddYqList holds the entries from the last reply, and they
                // are passed under the key youqi. Otherwise
                // TaocanOrder_Myproject_YouqishigongActivity receives only ddid.
                if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 14) {
                    mIntent = new Intent(mContext, TaocanOrder_MyProject_YouqiShigongwanchengActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("youqi", (Serializable) zxddYqList);
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(mContext, TaocanOrder_Myproject_YouqishigongActivity.class);
                    mIntent.putExtra("ddid", ddid);
                    startActivity(mIntent);
                }
                break;
            case R.id.TaoCanOrder_MyProjectDetails_Layout_Dingdanwancheng:
                // Mark above 16 includes the codes 98 and 99, so both open the viewer with
                // zxddWcList, which is filled at the same threshold, and Flag 3. Code 16 and below
                // opens the commit screen with Mark 1, where the Shangchuantuzhi row sends Mark 0.
                if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 16) {
                    mIntent = new Intent(mContext, Fitment_ShejixiaoguotuActivity.class);
                    mIntent.putExtra("Mark", "0");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("tuzhi", (Serializable) zxddWcList);
                    mIntent.putExtras(bundle);
                    mIntent.putExtra("Flag", "3");
                } else {
                    mIntent = new Intent(mContext, TaocanOrder_MyProject_CommitTuzhiActivity.class);
                    mIntent.putExtra("Mark", "1");
                    mIntent.putExtra("ddid", ddid);
                }
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 获取数据
     */
    private void GetMessage() {
        // Posts the order id to the project-detail endpoint through xUtils' x.http(). The
        // anonymous ProgressCallback below handles the reply and writes Mark, the entity fields
        // and every stage view.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=xmxq");
        params.addQueryStringParameter("ddid", ddid);
        Log.d("Tag", ddid);
        x.http().post(params, new Callback.ProgressCallback<String>() {
            // Only a non-null body is parsed. JsonParser.getParseBean maps it onto DataMessage,
            // and only a status of Y changes any field or view.
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")) {
                        // On each Y reply, Mark and mZxdd are replaced. mZxddBj keeps its earlier
                        // value when the reply has no quote, so a quote received once stays
                        // available to the quote and payment screens.
                        Mark = json.getData().getZxdd().getMark();
                        mZxdd = json.getData().getZxdd();
                        if (json.getData().getZxddBj() != null) {
                            mZxddBj = json.getData().getZxddBj();
                        }
                        Log.d("Tag", "mark" + Mark);
                        // From code 3 on, the four installment percentages and amounts are shown.
                        // Example: a quote with a first-installment percentage of 30 and an amount
                        // of 3000 shows 30% and ￥3000 at index 0 of the two installment arrays.
                        if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 2) {
                            mZxddBj = json.getData().getZxddBj();
                            mZxdd = json.getData().getZxdd();
                            mTextViewBili[0].setText(mZxddBj.getYqbf() + "%");
                            mTextViewMoney[0].setText("￥" + mZxddBj.getYqje());
                            mTextViewBili[1].setText(mZxddBj.getEqbf() + "%");
                            mTextViewMoney[1].setText("￥" + mZxddBj.getEqje());
                            mTextViewMoney[2].setText("￥" + mZxddBj.getSqje());
                            mTextViewBili[2].setText(mZxddBj.getSqbf() + "%");
                            mTextViewBili[3].setText(mZxddBj.getSiqbf() + "%");
                            mTextViewMoney[3].setText("￥" + mZxddBj.getSiqje());
                        }
                        // zxddKs is stored from code 5 on, which is also the first case that reads
                        // getZxddKs().getKaishi() for row 3's time.
                        if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 4) {
                            zxddKs = json.getData().getZxddKs();
                        }
                        // 每次刷新前清空，避免重复加载时列表数据重复
                        if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 5) {
                            zxddTzList.clear();
                            zxddTzList.addAll(json.getData().getZxddTzList());
                        }
                        // These thresholds match the switch: each list is stored from the first
                        // code whose case reads it (SdInfo from 9, NmInfo from 12, Yq from 15) or
                        // earlier (Wc above 16, first read in 99). The cases read straight from
                        // json, and these stored copies serve onClick.
                        if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 8) {
                            zxddSdInfoList.clear();
                            zxddSdInfoList.addAll(json.getData().getZxddSdInfoList());
                        }
                        if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 11) {
                            zxddNmInfoList.clear();
                            zxddNmInfoList.addAll(json.getData().getZxddNmInfoList());
                        }
                        if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 14) {
                            zxddYqList.clear();
                            zxddYqList.addAll(json.getData().getZxddYqList());
                        }
                        if (!TextUtils.isEmpty(Mark) && Integer.parseInt(Mark) > 16) {
                            zxddWcList.clear();
                            zxddWcList.addAll(json.getData().getZxddWcList());
                        }
                        // Turns the code into row states. A typical case blanks the time and
                        // status from the first unreached row to row 11, makes only the current
                        // row in that range clickable, then fills the times of reached rows and
                        // sets their icons. Rows before the loop start keep whatever clickability
                        // they already had.
                        if (!TextUtils.isEmpty(Mark)) {
                            switch (Integer.parseInt(Mark)) {
                                // Code 0: rows 1 to 11 are blanked and disabled, and row 0 gets
                                // its status and submit time; no icon is changed.
                                case 0://审核中

                                    for (int i = 1; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        mLinearLayout[i].setClickable(false);
                                    }
                                    mTextViewWancheng[0].setText("审核中");
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间
                                    break;
                                // Codes 1 and 2 take the same steps: among rows 1 to 11, only row
                                // 1 is clickable, and row 0 gets its icon and time.
                                case 1://审核通过

                                    for (int i = 1; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 1) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间
                                    break;
                                case 2://已填写报价单，未交首款,未交完首款

                                    for (int i = 1; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 1) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间
                                    break;
                                // From code 3, the loop starts at 2 and leaves rows 0 and 1 as
                                // they were. The quote time fills row 1, and icons are set up to
                                // row 2.
                                case 3://已交首款
                                    for (int i = 2; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 2) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间
                                    mTextViewTime[1].setText(mZxddBj.getTime());   //订单报价时间
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    break;
                                // The loop starts at 3, so the start-service row is the clickable
                                // one. Row 2's time is the quote's Yqfksj.
                                case 4://支付首款
                                    for (int i = 3; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 3) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }

                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());    //订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());    //支付首款时间
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);

                                    break;
                                // The loop starts at 4. Row 3's time comes from the reply's ZxddKs
                                // rather than the stored zxddKs, though both come from this reply
                                // because 5 > 4.
                                case 5://已开始施工
                                    for (int i = 4; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 4) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());//支付首款时间

                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());//开始服务时间
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);

                                    break;
                                // Same rows as code 5, but row 4 also shows the not-finished
                                // status and the time of the first drawing entry, so the reply
                                // must have at least one ZxddTzList entry.
                                case 6://设计师已上传图纸未交二期款
                                    for (int i = 4; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 4) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewWancheng[4].setText("未完成");

                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());

                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());

                                    mTextViewTime[4].setText(json.getData().getZxddTzList().get(0).getTime());//上传图纸时间

                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
                                    break;

                                // The loop starts at 5, so the second payment row is current. Icon
                                // 5 reuses the installment icon, which is also used for rows 2, 7
                                // and 9.
                                case 7:
                                    for (int i = 5; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 5) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());

                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());

                                    mTextViewTime[4].setText(json.getData().getZxddTzList().get(0).getTime());//上传图纸时间

                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    break;
                                // Row 5 gets the quote's Eqfksj, and row 6 becomes the clickable
                                // row with its icon set.
                                case 8://二期款已付款，未进行水电施工
                                    for (int i = 6; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 6) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());


                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());

                                    mTextViewTime[4].setText(json.getData().getZxddTzList().get(0).getTime());//上传图纸时间

                                    mTextViewTime[5].setText(mZxddBj.getEqfksj());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    break;
                                // Row 6 shows the not-finished status and the time of the first
                                // item in the first ZxddSdInfoList entry; this is the first case
                                // that reads that list.
                                case 9://正在进行水电施工
                                    for (int i = 6; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 6) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewWancheng[6].setText("未完成");
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());


                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());

                                    mTextViewTime[4].setText(json.getData().getZxddTzList().get(0).getTime());//上传图纸时间

                                    mTextViewTime[5].setText(mZxddBj.getEqfksj());

                                    mTextViewTime[6].setText(json.getData().getZxddSdInfoList().get(0).getZxddSdList().get(0).getTime());//水电施工时间
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    break;
                                // The loop starts at 7. Row 7's time is the quote's Sqfksj, and
                                // icon 7 is the shared installment icon.
                                case 10://水电施工已完成，泥木未开始
                                    for (int i = 7; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 7) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());


                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());

                                    mTextViewTime[4].setText(json.getData().getZxddTzList().get(0).getTime());//上传图纸时间

                                    mTextViewTime[5].setText(mZxddBj.getEqfksj());

                                    mTextViewTime[6].setText(json.getData().getZxddSdInfoList().get(0).getZxddSdList().get(0).getTime());//水电施工时间

                                    mTextViewTime[7].setText(mZxddBj.getSqfksj());//三期款
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    break;
                                // The loop starts at 8 with row 8 clickable. Icons reach row 8,
                                // but the loop leaves its time blank.
                                case 11://已交三期款，正在施工中
                                    for (int i = 8; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 8) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());


                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());

                                    mTextViewTime[4].setText(json.getData().getZxddTzList().get(0).getTime());//上传图纸时间

                                    mTextViewTime[5].setText(mZxddBj.getEqfksj());

                                    mTextViewTime[6].setText(json.getData().getZxddSdInfoList().get(0).getZxddSdList().get(0).getTime());//水电施工时间

                                    mTextViewTime[7].setText(mZxddBj.getSqfksj());//三期款


                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    break;
                                // Row 8 adds the not-finished status and its time from the first
                                // item in the first ZxddNmInfoList entry.
                                case 12://泥木已完成
                                    for (int i = 8; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 8) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewWancheng[8].setText("未完成");
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());


                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());

                                    mTextViewTime[4].setText(json.getData().getZxddTzList().get(0).getTime());//上传图纸时间

                                    mTextViewTime[5].setText(mZxddBj.getEqfksj());

                                    mTextViewTime[6].setText(json.getData().getZxddSdInfoList().get(0).getZxddSdList().get(0).getTime());//水电施工时间

                                    mTextViewTime[7].setText(mZxddBj.getSqfksj());//三期款

                                    mTextViewTime[8].setText(json.getData().getZxddNmInfoList().get(0).getZxddNmList().get(0).getTime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    break;
                                // The loop starts at 9, the fourth payment row. Its icon is set,
                                // but its time stays blank.
                                case 13:
                                    for (int i = 9; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 9) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());


                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());

                                    mTextViewTime[4].setText(json.getData().getZxddTzList().get(0).getTime());//上传图纸时间

                                    mTextViewTime[5].setText(mZxddBj.getEqfksj());

                                    mTextViewTime[6].setText(json.getData().getZxddSdInfoList().get(0).getZxddSdList().get(0).getTime());//水电施工时间

                                    mTextViewTime[7].setText(mZxddBj.getSqfksj());//三期款

                                    mTextViewTime[8].setText(json.getData().getZxddNmInfoList().get(0).getZxddNmList().get(0).getTime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    mImg[9].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    break;
                                // Row 9 receives the quote's Siqfksj, and row 10 becomes clickable
                                // with its icon set.
                                case 14:
                                    for (int i = 10; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 10) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());


                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());

                                    mTextViewTime[4].setText(json.getData().getZxddTzList().get(0).getTime());//上传图纸时间

                                    mTextViewTime[5].setText(mZxddBj.getEqfksj());

                                    mTextViewTime[6].setText(json.getData().getZxddSdInfoList().get(0).getZxddSdList().get(0).getTime());//水电施工时间

                                    mTextViewTime[7].setText(mZxddBj.getSqfksj());//三期款

                                    mTextViewTime[8].setText(json.getData().getZxddNmInfoList().get(0).getZxddNmList().get(0).getTime());
                                    mTextViewTime[9].setText(mZxddBj.getSiqfksj());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    mImg[9].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[10].setBackgroundResource(R.mipmap.y_taocandingdan_youqi);
                                    break;
                                // Row 10 adds the not-finished status and the first ZxddYqList
                                // entry's time.
                                case 15:
                                    for (int i = 10; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 10) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewWancheng[10].setText("未完成");
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());


                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());

                                    mTextViewTime[4].setText(json.getData().getZxddTzList().get(0).getTime());//上传图纸时间

                                    mTextViewTime[5].setText(mZxddBj.getEqfksj());

                                    mTextViewTime[6].setText(json.getData().getZxddSdInfoList().get(0).getZxddSdList().get(0).getTime());//水电施工时间

                                    mTextViewTime[7].setText(mZxddBj.getSqfksj());//三期款

                                    mTextViewTime[8].setText(json.getData().getZxddNmInfoList().get(0).getZxddNmList().get(0).getTime());
                                    mTextViewTime[9].setText(mZxddBj.getSiqfksj());
                                    mTextViewTime[10].setText(json.getData().getZxddYqList().get(0).getTime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    mImg[9].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[10].setBackgroundResource(R.mipmap.y_taocandingdan_youqi);
                                    break;
                                // The loop covers only row 11, so rows 0 to 10 keep whatever
                                // clickability they had. Icons reach row 11, while its time and
                                // status stay blank.
                                case 16:
                                    for (int i = 11; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 11) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }

                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());


                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());

                                    mTextViewTime[4].setText(json.getData().getZxddTzList().get(0).getTime());//上传图纸时间

                                    mTextViewTime[5].setText(mZxddBj.getEqfksj());

                                    mTextViewTime[6].setText(json.getData().getZxddSdInfoList().get(0).getZxddSdList().get(0).getTime());//水电施工时间

                                    mTextViewTime[7].setText(mZxddBj.getSqfksj());//三期款

                                    mTextViewTime[8].setText(json.getData().getZxddNmInfoList().get(0).getZxddNmList().get(0).getTime());
                                    mTextViewTime[9].setText(mZxddBj.getSiqfksj());
                                    mTextViewTime[10].setText(json.getData().getZxddYqList().get(0).getTime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    mImg[9].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[10].setBackgroundResource(R.mipmap.y_taocandingdan_youqi);
                                    mImg[11].setBackgroundResource(R.mipmap.y_taocandingdan_wancheng);
                                    break;
                                // Like code 16, but row 11 shows the not-finished status. In
                                // onClick, 98 counts as above 16, so the finish row opens the
                                // viewer with zxddWcList.
                                case 98:
                                    for (int i = 11; i < 12; i++) {
                                        mTextViewTime[i].setText("");
                                        mTextViewWancheng[i].setText("");
                                        if (i == 11) {
                                            mLinearLayout[i].setClickable(true);
                                        } else {
                                            mLinearLayout[i].setClickable(false);
                                        }
                                    }
                                    mTextViewWancheng[11].setText("未完成");
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());


                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());

                                    mTextViewTime[4].setText(json.getData().getZxddTzList().get(0).getTime());//上传图纸时间

                                    mTextViewTime[5].setText(mZxddBj.getEqfksj());

                                    mTextViewTime[6].setText(json.getData().getZxddSdInfoList().get(0).getZxddSdList().get(0).getTime());//水电施工时间

                                    mTextViewTime[7].setText(mZxddBj.getSqfksj());//三期款

                                    mTextViewTime[8].setText(json.getData().getZxddNmInfoList().get(0).getZxddNmList().get(0).getTime());
                                    mTextViewTime[9].setText(mZxddBj.getSiqfksj());
                                    mTextViewTime[10].setText(json.getData().getZxddYqList().get(0).getTime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    mImg[9].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[10].setBackgroundResource(R.mipmap.y_taocandingdan_youqi);
                                    mImg[11].setBackgroundResource(R.mipmap.y_taocandingdan_wancheng);
                                    break;
                                // Has no blanking loop: every time is filled, row 11's from the
                                // first ZxddWcList entry, and every icon is set. Clickability is
                                // not changed, so it stays as the listener or an earlier reply
                                // left it.
                                case 99:
                                    mTextViewTime[0].setText(mZxdd.getDingdanshijian());//提交订单时间

                                    mTextViewTime[1].setText(mZxddBj.getTime());//订单报价时间

                                    mTextViewTime[2].setText(mZxddBj.getYqfksj());


                                    mTextViewTime[3].setText(json.getData().getZxddKs().getKaishi());

                                    mTextViewTime[4].setText(json.getData().getZxddTzList().get(0).getTime());//上传图纸时间

                                    mTextViewTime[5].setText(mZxddBj.getEqfksj());

                                    mTextViewTime[6].setText(json.getData().getZxddSdInfoList().get(0).getZxddSdList().get(0).getTime());//水电施工时间

                                    mTextViewTime[7].setText(mZxddBj.getSqfksj());//三期款

                                    mTextViewTime[8].setText(json.getData().getZxddNmInfoList().get(0).getZxddNmList().get(0).getTime());
                                    mTextViewTime[9].setText(mZxddBj.getSiqfksj());
                                    mTextViewTime[10].setText(json.getData().getZxddYqList().get(0).getTime());
                                    mTextViewTime[11].setText(json.getData().getZxddWcList().get(0).getTime());
                                    mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
                                    mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
                                    mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
                                    mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
                                    mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
                                    mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_nimu);
                                    mImg[9].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
                                    mImg[10].setBackgroundResource(R.mipmap.y_taocandingdan_youqi);
                                    mImg[11].setBackgroundResource(R.mipmap.y_taocandingdan_wancheng);//订单完成
                                    break;
                                // Codes outside these values, such as 17, change no row, although
                                // the installment texts and stored lists above were still updated
                                // from this reply.
                                default:
                                    break;
                            }
                        } else {
                            // An empty Mark only writes a log line, and the rows keep what they
                            // showed before.
                            Log.d("Tag", "看，套餐项目详情mark为空");
                        }
                    } else if (json.getStatus().equals("N") && json.getData() == null) {
                    }
                }
            }

            // A failed request only writes a log line. Mark, the stored entities and the views
            // keep the last successful reply's values, and onClick still acts on them.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
            }

            // The remaining ProgressCallback hooks must be implemented but do nothing, so cancel,
            // start, waiting and progress events leave the fields and views unchanged.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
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
