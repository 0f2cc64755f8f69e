/*
 * Shows the images and description for one record and lets the user confirm it through a yes/no
 * dialog. FindViewDate reads the serialized "yygz" extra, starts GetMessageimg to fill the grid
 * and text, and styles the button from the "Mark" extra. FindViewEvent reads "Mark" again to
 * decide whether a click opens the dialog. Confirming closes the dialog and calls GetMessage,
 * which closes the activity when the server answers "Y". Both requests send yygz.getYygzid(), so
 * the extra must be read before either one runs.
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

/**  确认工长是否完成的界面
 */


public class GongzhangWacnhengActivity extends AppCompatActivity {
    LinearLayout mLinearLayoutLeft;
    TextView mTextViewShuoming;
    GridViewForScrollView mGridView;
    TextView mTextViewWancheng;

    /**
     * Kept in a field so the dialog's button listeners can cancel it; each ShowDialog call
     * replaces it with a new dialog.
     */
    AlertDialog builder = null;

    /**
     * Replaced by the intent extra in FindViewDate; its id is the value both requests send.
     */
    MyProjectMessage yygz = new MyProjectMessage();

    Context mContext;
    Intent mIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_gongzhang_wacnheng);

        {
            mContext = this;
            init();
        }
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {

        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fitment_Shejixiaoguotu_Layout_Left);
        mTextViewShuoming = (TextView) findViewById(R.id.Fiment_Shejixiaoguotu_TextView_Shuoming);
        mGridView =(GridViewForScrollView) findViewById(R.id.Fiment_Shejixiaoguotu_GridView);
        mTextViewWancheng = (TextView) findViewById(R.id.Fiment_Shejixiaoguotu_TextView_Wancheng);
    }

    //对数据进行填充
    private void FindViewDate() {
        //获得返回的数据
        yygz = (MyProjectMessage) getIntent().getSerializableExtra("yygz");
        //进行访问
        GetMessageimg();
        //判断按钮的状态
        if (getIntent().getStringExtra("Mark").equals("0")){
            // Mark "0" gets the clickable style and "1" the finished style; any other value keeps
            // the layout's default, and a missing extra throws NullPointerException on equals.
            mTextViewWancheng.setText("确认完成");
            mTextViewWancheng.setBackgroundColor(Color.parseColor("#ff6400"));
            mTextViewWancheng.setTextColor(Color.parseColor("#ffffff"));
        }else if (getIntent().getStringExtra("Mark").equals("1")){
            mTextViewWancheng.setText("已完成");
            mTextViewWancheng.setBackgroundColor(Color.parseColor("#f0f0f0"));
            mTextViewWancheng.setTextColor(Color.parseColor("#666666"));
        }

    }

    //事件监听
    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //确定按钮
        mTextViewWancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only Mark "0" opens the dialog; with "1" the click does nothing, so the record
                // cannot be confirmed a second time from this screen.
                if (getIntent().getStringExtra("Mark").equals("0")){
                    //显示弹框
                    ShowDialog();
                }

            }
        });
    }

    //显示弹框
    public void ShowDialog (){
        // The inflated layout's message and both button texts are overwritten below before the
        // dialog is shown.
        builder = new AlertDialog.Builder(mContext).create();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View Mview = inflater.inflate(R.layout.y_yezhuxuqiu_dialog, null);
        TextView mTextViewQuxiao = (TextView) Mview.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Quxiao);
        TextView mTextViewQueding = (TextView) Mview.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding);
        TextView mTextViewMessage = (TextView) Mview.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content1);
        builder.setView(Mview);
        //对文字进行重新填充
        mTextViewMessage.setText("请认真确认工长是否完成，一旦完成不可修改！");
        mTextViewQuxiao.setText("否");
        mTextViewQueding.setText("是");

        //设置监听事件
        mTextViewQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击否就关闭弹框
                builder.cancel();
            }
        });
        // The dialog is cancelled before the request, so it is gone while GetMessage waits; the
        // server's answer decides whether the activity closes.
        mTextViewQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击是关闭弹框并进行订单确认完成
                builder.cancel();
                GetMessage();
            }
        });
        builder.show();
    }

    //进行订单确认完成的访问
    private void GetMessage() {
        // Posts the record id as yygzid. A "Y" status closes the screen, "N" or any other status
        // leaves it open with no message, and only a request error shows the toast.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=querenwbgzdingdanwancheng");
        params.addQueryStringParameter("yygzid",yygz.getYygzid());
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
                Log.e("666", "result:"+result);
                if (result != null) {
                    //解析返回的json数据
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")) {
                        //进行返回
                        finish();
                    } else if (json.getStatus().equals("N")) {
                        if (json.getData()==null) {
                            //数据为空
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                Toast.makeText(mContext, "确认失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void GetMessageimg() {
        // Sends the same record id, here under the name alId, to fetch the image list and the
        // description text.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/gongzhang.kl?method=queryAljg");
        params.addQueryStringParameter("alId",yygz.getYygzid());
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
                Log.e("666", "result:"+result);
                if (result != null) {
                    //解析返回的json数据
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    // On "Y" a new ShuidianGridAdapter gets the image list and the description is
                    // set, so a "Y" response is expected to carry a data object. On "N" nothing
                    // changes, and onError only logs, so the grid and the text keep their layout
                    // state.
                    if (json.getStatus().equals("Y")) {
                        //访问成功 再需要对界面进行设置
                        //进行适配器的选择
                        ShuidianGridAdapter mAdapters = new ShuidianGridAdapter(mContext);
                        mAdapters.addDatas(json.getData().getImageList());
                        mGridView.setAdapter(mAdapters);
                        mTextViewShuoming.setText(json.getData().getMaioShu());
                    } else if (json.getStatus().equals("N")) {
                        if (json.getData()==null) {
                            //数据为空
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
