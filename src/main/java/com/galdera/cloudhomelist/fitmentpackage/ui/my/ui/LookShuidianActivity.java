/*
 * Shows four groups of images, each with a name and a description fetched from a server, and lets
 * the user confirm completion. It reads three intent extras. "yygz" is a MyProjectMessage whose
 * getYygzid is sent with both requests. "Flag" picks the endpoints. "Mark" is "0" when the confirm
 * button is active and "1" when it only shows the done state. The flow runs onCreate, then init,
 * which looks up views, reads the extras, starts the image request, styles the button and attaches
 * the click handler. The request's callback fills each grid and its two labels by index. A click
 * with Mark "0" opens a yes/no dialog; choosing yes posts the confirmation and finishes the
 * activity when the server answers with status "Y".
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.Shuidian;
import com.galdera.cloudhomelist.fitmentpackage.overwrite.GridViewForScrollView;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.ShuidianGridAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 *  描述：  查看图片
 */

public class LookShuidianActivity extends AppCompatActivity {
    Context mContext;
    Intent mIntent;
    // View
    LinearLayout mLinearLayoutLeft;
    // gridView
    GridViewForScrollView[] mGridView = new GridViewForScrollView[4];
    /**
     * Index i in mGridView, mTextViews, mAdapters and mTextView all refer to data entry i from the
     * server; this array holds the descriptions and mTextView holds the names.
     */
    public TextView[] mTextViews = new TextView[4];  // 描述
    /**
     * New adapters are created on each successful fetch, replacing any earlier ones.
     */
    ShuidianGridAdapter[] mAdapters = new ShuidianGridAdapter[4];
    TextView[] mTextView = new TextView[4];
    TextView mTextViewTitle, mTextViewWancheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_look_shuidian);

        mContext = this;
        init();
    }

    /**
     * FindViewById must come first, since the other two steps use the views it assigns.
     */
    private void init(){
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.TaocnaOrder_MyProject_Shuidianshigong_Layout_left);
        // gridview
        mGridView[0] = (GridViewForScrollView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_1);
        mGridView[1] = (GridViewForScrollView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_2);
        mGridView[2] = (GridViewForScrollView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_3);
        mGridView[3] = (GridViewForScrollView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_4);
        // textview
        mTextViews[0] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_1);
        mTextViews[1] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_2);
        mTextViews[2] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_3);
        mTextViews[3] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_4);
        // textView
        mTextView[0] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_Name1);
        mTextView[1] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_Name2);
        mTextView[2] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_Name3);
        mTextView[3] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_Name4);
        // 标题
        mTextViewTitle = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_Title);
        mTextViewWancheng = (TextView) findViewById(R.id.LookShuidian_TextView_Queren);
    }

    /**
     * The initial instance is replaced by the intent extra in FindViewDate, and both requests read
     * its id.
     */
    MyProjectMessage yygz = new MyProjectMessage();
    private void FindViewDate() {
        // Must be set before GetMessageImg, which sends this object's id right away.
        yygz = (MyProjectMessage) getIntent().getSerializableExtra("yygz");
        GetMessageImg();
        // With Mark "0" the button gets the active orange style; with "1" it gets the grey done
        // style; any other value leaves the layout's own styling.
        if (getIntent().getStringExtra("Mark").equals("0")) {
            mTextViewWancheng.setText("确认完成");
            mTextViewWancheng.setBackgroundColor(Color.parseColor("#ff6400"));
            mTextViewWancheng.setTextColor(Color.parseColor("#ffffff"));
        } else if (getIntent().getStringExtra("Mark").equals("1")) {
            mTextViewWancheng.setText("已完成");
            mTextViewWancheng.setBackgroundColor(Color.parseColor("#f0f0f0"));
            mTextViewWancheng.setTextColor(Color.parseColor("#666666"));
        }
    }

    private void FindViewEvent() {
        mTextViewWancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mark is read from the intent on every click, so with "1" the button does
                // nothing.
                if (getIntent().getStringExtra("Mark").equals("0")) { // 处理
                    ShowDialog();
                }
            }
        });
    }

    private void GetMessageImg() {
        RequestParams params = null;
        // Flag is parsed as an int. Values 0 and 1 choose the image endpoint; any other value
        // leaves params null and the method returns without a request.
        switch (Integer.parseInt(getIntent().getStringExtra("Flag"))) {
            case 0: // 水电
                params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryAlsd");
                break;
            case 1: // 泥木
                params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryAlnm");
                break;
        }
        if (params == null) {
            return;
        }
        // The project id is sent under the name alId.
        params.addParameter("alId", yygz.getYygzid());
        // xUtils delivers these callbacks on the main thread, so onSuccess can update the views
        // directly.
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
                    // With status "Y" the loop reads entries 0 to 3 of the data list, so the
                    // response must hold at least four entries. Entry i's image list goes into a
                    // new adapter on grid i, its description into mTextViews[i] and its name into
                    // mTextView[i]. Status "N" with no data leaves the screen as it is.
                    Shuidian json = JsonParser.getParseBean(result, Shuidian.class);
                    if (json.getStatus().equals("Y")) {
                        for (int i = 0; i < 4; i++) {
                            mAdapters[i] = new ShuidianGridAdapter(mContext);
                            mAdapters[i].addDatas(json.getData().get(i).getImageList());
                            mGridView[i].setAdapter(mAdapters[i]);
                            mTextViews[i].setText(json.getData().get(i).getMaioShu());
                            mTextView[i].setText(json.getData().get(i).getName());
                        }
                    } else if (json.getStatus().equals("N") && json.getData() == null) {

                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request is only logged, so the grids and labels keep their layout
                // defaults.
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
     * Kept in a field so the dialog's button listeners can cancel it.
     */
    AlertDialog builder = null;
    public void ShowDialog() {
        // A dialog is created empty and given a custom layout, whose message and two button labels
        // are filled in below.
        builder = new AlertDialog.Builder(mContext).create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.y_yezhuxuqiu_dialog, null);
        TextView mTextViewQuxiao  = (TextView) view.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Quxiao);
        TextView mTextViewQueding = (TextView) view.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding);
        TextView mTextViewMessage = (TextView) view.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content1);
        builder.setView(view);

        mTextViewMessage.setText("请认真确认工长是否完成，一旦完成不可修改！");
        mTextViewQuxiao.setText("否");
        mTextViewQueding.setText("是");
        // 取消
        mTextViewQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing no only closes the dialog, with no request.
                builder.cancel();
            }
        });
        // 确定
        mTextViewQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the confirmation request starts.
                builder.cancel(); // 对话框消失
                GetMessage();
            }
        });
        builder.show();
    }

    /**
     * 确认工长完成
     */
    private void GetMessage() {
        RequestParams params = null;
        // Flag values 0 to 3 each select a confirmation endpoint, while the image fetch covers
        // only 0 and 1.
        switch (Integer.parseInt(getIntent().getStringExtra("Flag"))) {
            case 0: // 水电
                params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=querenwbgzshuidianshigong");
                break;
            case 1: // 泥木
                params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=querenwbgznimushigong");
                break;
            case 2: // 油漆
                params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=querenwbgzyouqishigong");
                break;
            case 3: // 订单
                params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=querenwbgzdingdanwancheng");
                break;
        }
        // Here the id is sent as the query parameter yygzid, not as alId as in the image request.
        params.addQueryStringParameter("yygzid", yygz.getYygzid());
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
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    // Status "Y" finishes the activity and returns to the previous screen. Status
                    // "N" with no data does nothing, so the user stays here without a message.
                    if (json.getStatus().equals("Y")) {
                        LookShuidianActivity.this.finish();
                    } else if (json.getStatus().equals("N") && json.getData() == null) {

                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // Network failures show a short toast so the user can try again through the
                // still-active button.
                Toast.makeText(mContext, "确认失败，请重试", Toast.LENGTH_SHORT).show();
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
