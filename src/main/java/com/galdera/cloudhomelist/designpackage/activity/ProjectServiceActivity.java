/*
 * Lets the user start service on a project. The "mark" extra, parsed as an integer, sets the
 * state. Above 4, getdata greys the sure button and shows the "kaishi" extra as the start time; at
 * 4 or below, tapping sure opens a confirmation dialog. Confirming calls GetMessage, which posts
 * the "shejiid" extra to the start-service endpoint through xUtils. A "Y" reply greys and disables
 * the button, shows the returned data as the start time, and dismisses the dialog. init must run
 * before getdata and click, which use the views it finds.
 */
package com.galdera.cloudhomelist.designpackage.activity;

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
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.model.Kaishifuwu;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ProjectServiceActivity extends Activity{
    ImageView back;
    TextView sure;
    /**
     * Set by showShareDialog and dismissed in GetMessage's success path. GetMessage is only
     * reached from this dialog's confirm button, so the field is set by then.
     */
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_myproject_service);
        init();
        getdata();
        click();
    }

    private void getdata() {
        // "mark" must be a decimal integer string, or parseInt throws. For example, "5" shows the
        // already-started look, while "4" leaves the button as laid out.
        if(Integer.parseInt(getIntent().getStringExtra("mark"))>4){
            sure.setBackgroundColor(Color.parseColor("#666666"));
            sure.setTextColor(Color.parseColor("#ffffff"));
            // String concatenation uses the extra's toString, or the text "null" when "kaishi" is
            // missing.
            sure.setText(getIntent().getSerializableExtra("kaishi")+"已开始服务");
        }
    }

    private void init() {
        back = (ImageView)findViewById(R.id.service_back);
        sure = (TextView)findViewById(R.id.sure_service);

    }

    private String getTime() {
        // Formats the current local time with the pattern year-month-day hour:minute:second.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date date = new java.util.Date();
        String startTime = sdf.format(date);
        return startTime;
    }

    private void showShareDialog() {
        // Each call builds a new dialog and overwrites the field, so the success callback
        // dismisses the most recently shown one.
        dialog = new Dialog(this, R.style.common_dialog);
        View view1 = getLayoutInflater().inflate(R.layout.llj_huanjian_servicedialog, null);
        dialog.setContentView(view1);
        dialog.show();
        TextView mCancel = (TextView)view1.findViewById(R.id.qiangno);
        TextView mSure = (TextView)view1.findViewById(R.id.qiangyes);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirming does not close the dialog itself. It stays open until a "Y" reply dismisses
        // it, and stays open on errors too.
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetMessage();
            }
        });

        // Window attributes are changed after show: full width, centred, with 20-pixel padding on
        // the left and right.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(20,0,20,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }


    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 尚未开始服务时才弹出确认框
                if(Integer.parseInt(getIntent().getStringExtra("mark"))<=4) {
                    showShareDialog();
                }
            }
        });
    }

    private void GetMessage() {
        RequestParams params = new RequestParams(HttpUrl.kaishifuwu);
        params.addParameter("shejiid",getIntent().getStringExtra("shejiid"));
        x.http().post(params, new Callback.ProgressCallback<String>(){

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

                if(result != null){

                    Kaishifuwu json = JsonParser.getParseBean(result, Kaishifuwu.class);
                    // Only "Y" updates the button and closes the dialog. "N" and other statuses
                    // change nothing on screen.
                    if(json.getStatus().equals("Y")){
                        sure.setBackgroundColor(Color.parseColor("#666666"));
                        sure.setTextColor(Color.parseColor("#ffffff"));
                        sure.setText(json.getData()+"已开始服务");
                        // Disabling the button prevents a second start request from this screen.
                        sure.setEnabled(false);
                        dialog.dismiss();
            }else if (json.getStatus().equals("N")){
                if(json.getData() == null){

            }
            }
            }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // Network failure only shows a toast; the confirmation dialog remains open for
                // another try.
                Toast.makeText(ProjectServiceActivity.this, "网络错误，开始服务失败", Toast.LENGTH_SHORT).show();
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
