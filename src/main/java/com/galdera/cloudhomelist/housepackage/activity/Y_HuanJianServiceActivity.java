/*
 * Shows a button that starts the room-change service for one record, and a back button. The
 * "status", "time" and "yanfangId" extras of the launching intent decide the screen's state and
 * identify the record. A status below 4 makes the button open a confirm dialog. Confirming posts
 * status "4" to the BEGINSERVICE endpoint. A "Y" reply turns the shared sure button into a
 * disabled label, so a status of 4 or more, whether read on open or set by the request, leaves the
 * button inert.
 */
package com.galdera.cloudhomelist.housepackage.activity;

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
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 换间 开始服务activity
 */
public class Y_HuanJianServiceActivity extends Activity implements View.OnClickListener {
    ImageView back;
    TextView sure;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_huanjian_myproject_service);
        // init must run before setLister, because setLister reads the sure and back fields that
        // init fills.
        init();
        setLister();
    }

    private void init(){
        back= (ImageView) findViewById(R.id.service_back);
        sure= (TextView) findViewById(R.id.sure_service);
    }

    private void setLister(){
        // The status extra must parse as an integer. For example, "3" keeps the button live, while
        // "4", the value sent when service starts, shows the stored time instead.
        if (Integer.parseInt(getIntent().getStringExtra("status")) < 4) {
            sure.setClickable(true);
            sure.setOnClickListener(this);
        }else {
            Log.e("mark",getIntent().getStringExtra("status"));
            // The label is the "time" extra followed by the fixed suffix, and the grey background
            // marks the button as spent.
            sure.setText(getIntent().getStringExtra("time")+"开始服务");
            sure.setBackgroundColor(Color.GRAY);
            sure.setClickable(false);
        }
        back.setOnClickListener(this);
    }

    /**
     * Formats the device clock at call time with a 24-hour pattern. The result is shown as the
     * start time right after the server confirms.
     */
    public static String getCurrentTime(){
        SimpleDateFormat f=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date();
        String time=f.format(date);
        return time;
    }

    private void showShareDialog() {
        // The dialog's own buttons close it. The outer button stays enabled, so tapping it again
        // opens a fresh dialog.
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        View view = getLayoutInflater().inflate(R.layout.llj_huanjian_servicedialog, null);
        dialog.setContentView(view);
        dialog.show();

        TextView mCancel = (TextView) view.findViewById(R.id.qiangno);
        TextView mSure = (TextView) view.findViewById(R.id.qiangyes);
        
        //取消
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();             
            }
        });
        //确定
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values go in the query string of the POST. The record id comes from the
                // intent extra this screen was opened with.
                RequestParams params=new RequestParams(HttpUrl_Y.BEGINSERVICE);
                params.addQueryStringParameter("yanfangId",getIntent().getStringExtra("yanfangId"));
                params.addQueryStringParameter("status","4");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object=new JSONObject(result);
                            // Only a "Y" status changes the button. Any other status leaves it
                            // untouched with no message, and the user can try again.
                            if (object.getString("status").equals("Y")){
                                sure.setText(getCurrentTime()+"已开始服务!");
                                sure.setBackgroundDrawable(getResources().getDrawable(R.drawable.servicingshape));
                                // Dropping the listener as well as clickability stops a second
                                // start request for the same record.
                                sure.setOnClickListener(null);
                                sure.setClickable(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Toast.makeText(Y_HuanJianServiceActivity.this, "开始服务失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                // The dialog closes as soon as the request is sent, before any reply. The result
                // is shown through the button text, or a toast when the request fails.
                dialog.dismiss();                
            }
        });

        // These window changes run after show(). They make the dialog fill the screen width, minus
        // 40 pixels of decor padding on each side, centred.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(40, 0, 40, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both views, so the switch picks the action by view id. Any other id
        // does nothing.
        switch (v.getId()){
            case R.id.service_back:finish();
                break;
            case R.id.sure_service:showShareDialog();
                break;
        }
    }
}
