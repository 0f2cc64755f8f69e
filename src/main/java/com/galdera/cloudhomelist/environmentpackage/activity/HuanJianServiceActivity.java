/*
 * Lets a worker mark an order as started. setLister reads the "status" extra: below 4 the button
 * opens a confirmation dialog, otherwise it shows the "time" extra and stays disabled. Confirming
 * posts the "hjjcId" extra with status 4 to BEGINSERVICE through xUtils. A "Y" reply stamps the
 * current time on the button and disables it. All three extras come from the launching Intent.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 环剑-我的订单-开始服务
 */
public class HuanJianServiceActivity extends Activity implements View.OnClickListener {
    ImageView back;
    TextView sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_myproject_service);
        init();
        // setLister needs the views that init binds.
        setLister();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.service_back);
        sure = (TextView) findViewById(R.id.sure_service);
    }

    private void setLister() {
        // parseInt throws NumberFormatException when status is missing or not numeric. A status of
        // "3" enables the button; "4" or higher locks it.
        if (Integer.parseInt(getIntent().getStringExtra("status")) < 4) {
            sure.setClickable(true);
            sure.setOnClickListener(this);
        } else {
            Log.e("mark", getIntent().getStringExtra("status"));
            sure.setText(getIntent().getStringExtra("time") + "开始服务");
            sure.setBackgroundColor(Color.GRAY);
            sure.setClickable(false);
        }
        back.setOnClickListener(this);
    }

    /**
     * Formats the device clock in the default time zone, so the stamp is local time, not server
     * time.
     */
    public static String getCurrentTime() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return f.format(date);
    }

    private void showShareDialog() {
        // The custom layout supplies the cancel and confirm buttons. The window is sized after
        // show() at the end of this method.
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        View view = getLayoutInflater().inflate(R.layout.llj_huanjian_servicedialog, null);
        dialog.setContentView(view);
        dialog.show();
        TextView mCancel = (TextView) view.findViewById(R.id.qiangno);
        TextView mSure = (TextView) view.findViewById(R.id.qiangyes);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams params = new RequestParams(HttpUrl.BEGINSERVICE);
                params.addQueryStringParameter("hjjcId", getIntent().getStringExtra("hjjcId"));
                // The value 4 matches the threshold in setLister, so the order will open in the
                // locked state next time.
                params.addQueryStringParameter("status", "4");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Any other status leaves the button clickable, so the user can
                            // confirm again. A reply without "status" throws JSONException, which
                            // is only printed.
                            if (jsonObject.getString("status").equals("Y")) {
                                sure.setText(getCurrentTime() + "已开始服务!");
                                sure.setBackgroundDrawable(getResources().getDrawable(R.drawable.servicingshape));
                                sure.setClickable(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        // Only transport or server errors reach here; a non-"Y" reply shows no
                        // message.
                        Toast.makeText(HuanJianServiceActivity.this, "开始服务失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                // The dialog closes right after the request is sent, before any reply. The
                // callback then updates the activity's own button.
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // With the full-width layout below, this padding keeps the dialog off the screen edges.
        window.getDecorView().setPadding(40, 0, 40, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = WindowManager.LayoutParams.FILL_PARENT;

        wl.gravity = Gravity.CENTER;
        // 设置显示位置
        window.setAttributes(wl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_back:
                finish();
                break;
            case R.id.sure_service:
                showShareDialog();
                break;
        }
    }
}
