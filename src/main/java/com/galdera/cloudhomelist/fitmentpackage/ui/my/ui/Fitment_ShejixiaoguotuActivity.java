/*
 * Shows a grid of drawings passed in through the Intent, with the first entry's description above
 * it, and a finish button. After the user says yes in a dialog, the button posts a confirmation to
 * one of three server methods, chosen by the "Flag" extra. onCreate runs view lookup, then data
 * binding, which also wires the finish button, then back-button wiring. The "Mark" extra controls
 * that button: "0" greys and relabels it and makes taps do nothing, while any other value opens
 * the dialog. Flag and id are read during binding and used later by GetMessage, and a "Y" response
 * closes the screen.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.ShigongtuGridAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Fitment_ShejixiaoguotuActivity extends Activity {

    Context mContext;
    LinearLayout mLinearLayoutLeft;
    TextView mTextViewShuoming;
    TextView mTextViewWancheng;
    GridViewForScrollView mGridView;
    /**
     * Holds the "tuzhi" extra and feeds the grid; it needs at least one entry because the
     * description text comes from element 0.
     */
    List<MyProjectMessage> mShejiTzList = new ArrayList<MyProjectMessage>();
    Intent mIntent;
    /**
     * Holds the latest dialog so both dialog buttons can cancel it; each ShowDialog call replaces
     * it.
     */
    AlertDialog builder = null;
    /**
     * String form of the endpoint selector, parsed to an int in GetMessage; 0, 1 and 2 each map to
     * a server method.
     */
    String Flag = "";
    /**
     * Sent as the shejiid parameter with every confirmation request.
     */
    String id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_fitment__shejixiaoguotu);
        mContext = this;

        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fitment_Shejixiaoguotu_Layout_Left);
        mTextViewShuoming = (TextView) findViewById(R.id.Fiment_Shejixiaoguotu_TextView_Shuoming);
        mGridView = (GridViewForScrollView) findViewById(R.id.Fiment_Shejixiaoguotu_GridView);
        mTextViewWancheng = (TextView) findViewById(R.id.Fiment_Shejixiaoguotu_TextView_Wancheng);
    }

    private void FindViewDate() {
        mShejiTzList.clear();
        mShejiTzList.addAll((List<MyProjectMessage>) getIntent().getSerializableExtra("tuzhi"));
        ShigongtuGridAdapter shigongtuGridAdapter = new ShigongtuGridAdapter(mContext);
        shigongtuGridAdapter.addDatas(mShejiTzList);
        mGridView.setAdapter(shigongtuGridAdapter);
        // Only the first entry's description is shown, even when the grid holds several drawings.
        mTextViewShuoming.setText(mShejiTzList.get(0).getMiaoshu());
        Flag=getIntent().getStringExtra("Flag");
        id= getIntent().getStringExtra("id");
        // The "Mark" extra must be present; "0" shows the button as already uploaded, and the
        // click handler below checks the same value, so the button stays inert.
        if(getIntent().getStringExtra("Mark").equals("0")){
            mTextViewWancheng.setBackgroundColor(Color.parseColor("#666666"));
            mTextViewWancheng.setText("已上传");
        }

        mTextViewWancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the extra again on each tap; any Mark other than "0" opens the
                // confirmation dialog.
                if(!getIntent().getStringExtra("Mark").equals("0")){
                    ShowDialog();
                }
            }
        });
    }

    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void ShowDialog() {
        // create() followed by setView lets the custom layout replace the default dialog content.
        builder = new AlertDialog.Builder(mContext).create();
        View layout = LayoutInflater.from(mContext).inflate(
                R.layout.y_yezhuxuqiu_dialog, null);
        TextView mTextViewQuxiao = (TextView) layout.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Quxiao);
        TextView mTextViewQueding = (TextView) layout.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding);
        TextView mTextViewMessage = (TextView) layout.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content1);

        builder.setView(layout);

        // The message and the yes/no labels are set here rather than in the shared dialog layout,
        // so that layout can be reused with other wording.
        mTextViewMessage.setText("请认真确认设计师是否完成，一旦完成不可修改！");
        mTextViewQuxiao.setText("否");
        mTextViewQueding.setText("是");
        //点击取消按钮监听
        mTextViewQuxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
        mTextViewQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so it is gone while the post
                // is in flight.
                builder.cancel();
                GetMessage();
            }
        });
        builder.show();
    }
    private void GetMessage() {
        RequestParams params=null;
        // Example: Flag "1" parses to 1 and selects querenshigongtu; a non-numeric Flag makes
        // parseInt throw NumberFormatException.
        switch (Integer.parseInt(Flag)) {
            case 0:
                params=new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=querenxiaoguotuzi");
                break;
            case 1:
                params=new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=querenshigongtu");
                break;
            case 2:
                params=new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=shejidingdanwancheng");
                break;
            default:
                break;
        }
        // All three methods get the same single parameter, the id read from the Intent.
        params.addQueryStringParameter("shejiid",id);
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

            // "Y" closes the screen; "N" shows a retry toast and keeps it open; other statuses do
            // nothing.
            @Override
            public void onSuccess(String result) {
                Log.e("666","result:"+result);
                if(result!=null){
                    DataMessage datamsg = JsonParser.getParseBean(result, DataMessage.class);
                    if(datamsg.getStatus().equals("Y")){
                         finish();
                    }else if(datamsg.getStatus().equals("N")){
                            Toast.makeText(mContext, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                            if(datamsg.getData()==null){
                                }
                           }
                       }

            }

            // Request failures show the same retry toast, and the screen stays open.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","失败");
                Toast.makeText(mContext, "提交失败，请重试", Toast.LENGTH_SHORT).show();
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
