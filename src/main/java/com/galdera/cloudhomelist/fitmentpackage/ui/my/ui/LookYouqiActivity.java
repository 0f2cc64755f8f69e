/*
 * Shows one grid of images with a description fetched from a server and lets the user confirm
 * completion through a yes/no dialog. It reads two intent extras: "yygz", a MyProjectMessage whose
 * getYygzid is sent with both requests, and "Mark", which is "0" when the confirm button is active
 * and "1" when it shows the done state. The flow runs onCreate, then init, which looks up views,
 * reads the extras, starts the image request, styles the button and attaches the click handlers.
 * The image callback fills the grid and description. Confirming posts to a fixed endpoint and
 * finishes the activity on status "Y", showing a toast on any other answer or on failure.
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
import com.galdera.cloudhomelist.fitmentpackage.overwrite.GridViewForScrollView;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.ShuidianGridAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 *  描述：  查看  油漆
 */

public class LookYouqiActivity extends AppCompatActivity {
    Context mContext;
    Intent mIntent;
    // View
    LinearLayout mLinearLayoutLeft;
    // gridView
    GridViewForScrollView mGridView;
    /**
     * mTextViewShuoming shows the fetched description; mTextViewWancheng is the confirm button,
     * whose look depends on Mark.
     */
    TextView mTextViewShuoming, mTextViewWancheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_look_youqi);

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
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fitment_Shejixiaoguotu_Layout_Left);
        // textview
        mTextViewShuoming = (TextView) findViewById(R.id.Fiment_Shejixiaoguotu_TextView_Shuoming);
        mGridView = (GridViewForScrollView) findViewById(R.id.Fiment_Shejixiaoguotu_GridView);
        mTextViewWancheng = (TextView) findViewById(R.id.Fiment_Shejixiaoguotu_TextView_Wancheng);
    }

    /**
     * The initial instance is replaced by the intent extra in FindViewDate before either request
     * reads its id.
     */
    MyProjectMessage yygz = new MyProjectMessage();
    private void FindViewDate() {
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
        // The back area simply finishes the activity.
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookYouqiActivity.this.finish();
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
     * Replaced by a new adapter on each successful fetch.
     */
    ShuidianGridAdapter mAdapters = null;
    private void GetMessageImg() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryAlyq");
        // The project id is sent under the name alId.
        params.addParameter("alId", yygz.getYygzid());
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
                    // The response is parsed as DataMessage, whose data here is a single object.
                    // With status "Y" its image list goes into a new adapter on the grid and its
                    // description into mTextViewShuoming; status "N" with no data leaves the
                    // screen unchanged.
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")) {
                        mAdapters = new ShuidianGridAdapter(mContext);
                        mAdapters.addDatas(json.getData().getImageList());
                        mGridView.setAdapter(mAdapters);
                        mTextViewShuoming.setText(json.getData().getMaioShu());
                    } else if (json.getStatus().equals("N") && json.getData() == null) {

                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request is only logged, so the grid stays empty.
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
     * 确认油漆施工完成
     */
    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=querenwbgzyouqishigong");
        // The id is sent as the query parameter yygzid, not as alId as in the image request.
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
                    // Status "Y" finishes the activity and returns to the previous screen. Both
                    // other branches show the same retry toast, so every non-"Y" status leaves the
                    // user here with the button still active.
                    if (json.getStatus().equals("Y")) {
                        LookYouqiActivity.this.finish();
                    } else if (json.getStatus().equals("N") && json.getData() == null) {
                        Toast.makeText(mContext, "确认失败，请重试", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "确认失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // Network failures show the same retry toast as a rejected confirmation.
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
