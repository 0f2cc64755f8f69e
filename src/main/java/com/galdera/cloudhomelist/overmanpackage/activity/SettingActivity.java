/*
 * Settings screen with a switch that turns the acceptance of appointment orders on or off, plus a
 * row that opens MuBanActivity. isTure holds the switch state the screen believes is current, and
 * closeIv shows it as an icon. Tapping the icon opens a confirm dialog worded from isTure.
 * Confirming flips the state and sends a GET to Url.jiedanUrl with the stored user id and 0 to
 * close or 1 to open. The request callbacks put the state back when the server answers with
 * anything but status "Y", or when the request fails.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.Path.Url;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能:    设置界面
 */

public class SettingActivity extends Activity implements View.OnClickListener {

    private ImageView backTv;
    /**
     * true means orders are accepted. It starts as true on each creation, and nothing in this
     * class reads the current setting from the server.
     */
    private Boolean isTure=true;
    private ImageView closeIv;
    private LinearLayout setting_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_setting);
        initview();
        setListener();
    }

    private void setListener() {

        backTv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        setting_ll.setOnClickListener(this);
    }

    private void initview() {

        backTv=(ImageView)findViewById(R.id.settingactivity_back);
        closeIv=(ImageView)findViewById(R.id.settingactivity_closeIv);
        setting_ll=(LinearLayout)findViewById(R.id.settingactivity_ll);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the view id for the three views registered in setListener. Any other id
        // falls through and does nothing.
        switch (v.getId()){
            case R.id.settingactivity_back:
                finish();
                break;
            case R.id.settingactivity_closeIv:
                //创建一个AlertDialog对象并且使用它的builder初始化它
                AlertDialog.Builder myBuilder=new AlertDialog.Builder(SettingActivity.this);

                //从xml文件中转化留出一个View的实例
                View view=getLayoutInflater().inflate(R.layout.lyj_activity_setting_dialog,null);

                //找到View实例中的展示元素
                Button no =(Button)view.findViewById(R.id.close);
                final TextView content = (TextView) view.findViewById(R.id.textView);
                Button yes = (Button) view.findViewById(R.id.ok);

                //将View实例设置给AlertDialog
                myBuilder.setView(view);
                // Held in a final local so the two button listeners below can dismiss it. The
                // texts are set after show, and the visible dialog picks them up.
                final AlertDialog create=myBuilder.create();
                create.show();

                // The wording offers the opposite of the current state: when on, the dialog offers
                // closing; when off, it offers opening.
                if(isTure) {
                    content.setText("提示：如果您关闭预约，将无法接到预约订单!");
                    yes.setText("确定关闭");
                    no.setText("取消关闭");
                }else {
                    content.setText("提示:如果您开启预约，可以接单!");
                    yes.setText("确定开启");
                    no.setText("取消开启");
                }

                //按钮的点击事件
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The icon and flag flip before the request is sent. If the server
                        // refuses, a toast follows and the local state is rolled back.
                        if(isTure){
                            closeIv.setImageResource(R.mipmap.lyj_setting_no);
                            isTure=false;
                            create.dismiss();
                            setDataClose();
                        }else{
                            closeIv.setImageResource(R.mipmap.lyj_setting_ok);
                            isTure=true;
                            create.dismiss();
                            setDataOpen();
                        }
                    }
                });

                // Cancelling leaves isTure unchanged and only resets the icon to match it before
                // dismissing.
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(isTure){
                            closeIv.setImageResource(R.mipmap.lyj_setting_ok);
                            create.dismiss();
                        }else{
                            closeIv.setImageResource(R.mipmap.lyj_setting_no);
                            create.dismiss();
                        }
                    }
                });
                break;
            case R.id.settingactivity_ll:
                // Opens MuBanActivity with no extras. This screen stays on the back stack.
                Intent intent=new Intent(SettingActivity.this,MuBanActivity.class);
                startActivity(intent);
                break;
        }
    }

    //云工长接单关闭
    private void setDataClose() {
        // The stored "userid" string must parse as a decimal integer. The second argument, 0, asks
        // the server to close order acceptance.
        RequestParams requestParams = new RequestParams(Url.jiedanUrl(Integer.parseInt(SharedUtil.getString(this, "userid")),0));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns an empty string for a missing key, so a reply without
                    // status counts as a failure, and its toast shows an empty message if message
                    // is missing too.
                    String status = jsonObject.optString("status");
                    String message = jsonObject.optString("message");
                    // Any status other than "Y" restores the on state that the confirm button
                    // switched off before this request.
                    if (!status.equals("Y")) {
                        //失败
                        Toast.makeText(SettingActivity.this, message, Toast.LENGTH_LONG).show();
                        isTure=true;
                        closeIv.setImageResource(R.mipmap.lyj_setting_ok);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are reported as the exception message and the local state is
                // reverted.
                Toast.makeText(SettingActivity.this, ex.getMessage() != null ? ex.getMessage() : ex.toString(), Toast.LENGTH_LONG).show();
                isTure=true;
                closeIv.setImageResource(R.mipmap.lyj_setting_ok);
            }

            // Neither the cancel nor the finish callback touches isTure, so a cancelled request
            // keeps the state chosen in the dialog.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    //云工长接单打开
    private void setDataOpen() {
        // Mirror of setDataClose: argument 1 asks the server to turn acceptance back on.
        RequestParams requestParams = new RequestParams(Url.jiedanUrl(Integer.parseInt(SharedUtil.getString(this, "userid")),1));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("status");
                    String message = jsonObject.optString("message");
                    // A non-"Y" status undoes the optimistic switch-on, returning to false and the
                    // off icon.
                    if (!status.equals("Y")) {
                        //失败
                        Toast.makeText(SettingActivity.this, message, Toast.LENGTH_LONG).show();
                        isTure=false;
                        closeIv.setImageResource(R.mipmap.lyj_setting_no);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows the exception message, or its toString when the message is null, then
                // reverts to the off state.
                Toast.makeText(SettingActivity.this, ex.getMessage() != null ? ex.getMessage() : ex.toString(), Toast.LENGTH_LONG).show();
                isTure=false;
                closeIv.setImageResource(R.mipmap.lyj_setting_no);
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
