/*
 * Shows one pending order passed in as a YeZhuXuqiu.DataEntity and lets the user grab it. onCreate
 * looks up the views in init, then GetData fills them from the intent's "data" extra. Tapping btn
 * opens a confirm dialog. Confirming posts QIANGDAN with the stored userid and the entity's
 * shejiid. A "Y" status closes both the dialog and the activity, while "N" or a network error
 * shows a toast. The fields entity and dialog are shared between the click handlers and the
 * request callback.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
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
import com.galdera.cloudhomelist.designpackage.model.YeZhuXuqiu;
import com.galdera.cloudhomelist.overmanpackage.utils.DateTimePickerDialog;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.text.SimpleDateFormat;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DingDanDetailActivity extends BaseActivity implements View.OnClickListener {
    TextView showtime;
    ImageView  dingwei;
    ImageView back;
    TextView btn;
    TextView show_address;
    TextView show_Fenge;
    TextView  show_Mianji;
    TextView show_type;
    TextView show_fanwei;
    TextView show_num;
    /**
     * Created by showShareDialog and dismissed from GetMessage's callbacks. It stays null until
     * btn has been tapped at least once.
     */
    Dialog dialog;


    /**
     * Filled by GetData from the intent. onClick later reads its shejiid to send the grab request.
     */
    YeZhuXuqiu.DataEntity entity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lljxuqiu_daidingdan_detail);
        // init must run before GetData, since GetData writes into the views that init looks up.
        init();
        GetData();
    }

    private void GetData() {
        // The launching intent must carry a YeZhuXuqiu.DataEntity under "data".
        // getSerializableExtra returns null when the key is absent, and the setText calls below
        // would then throw.
        entity = (YeZhuXuqiu.DataEntity) getIntent().getSerializableExtra("data");
        showtime.setText(entity.getTime());
        show_Fenge.setText(entity.getFengge());
        // The area gets the ㎡ unit appended, so a value of "90" is shown as "90㎡".
        show_Mianji.setText(entity.getMianji()+"㎡");
        show_type.setText(entity.getFangwuType());
        show_fanwei.setText(entity.getFanwei());
        show_address.setText(entity.getDizhi());
        show_num.setText(entity.getShengyu());
    }
    private void init() {
        showtime = (TextView) findViewById(R.id.show_detail_time);
        show_address = (TextView) findViewById(R.id.show_address);
        show_Fenge=(TextView) findViewById(R.id.show_detail_style);
        show_Mianji=(TextView)findViewById(R.id.show_detail_mianji);
        show_type=(TextView)findViewById(R.id.show_detail_type);
        show_fanwei=(TextView)findViewById(R.id.show_detail_fanwei);
        show_num=(TextView)findViewById(R.id.shenyu_two);
        dingwei=(ImageView)findViewById(R.id.dingwei);
        back =(ImageView)findViewById(R.id.daidingdan_back);
        btn=(TextView)findViewById(R.id.btn);

        dingwei.setOnClickListener(this);
        btn.setOnClickListener(this);
        back.setOnClickListener(this);

    }

    private void showShareDialog(final String id) {
        // A new Dialog is built on each tap of btn, which replaces the reference held in the
        // dialog field.
        dialog = new Dialog(this, R.style.common_dialog);

        View view= getLayoutInflater().inflate(R.layout.lljdialog,null);

        dialog.setContentView(view);

        dialog.show();

        TextView mCancel=(TextView) view.findViewById(R.id.qiangno);

        TextView mSure=(TextView) view.findViewById(R.id.qiangyes);


        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel finishes the whole activity, not just the dialog, which returns the user
                // to the previous screen.
                DingDanDetailActivity.this.finish();
            }
        });

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dialog stays open while the request runs. It is dismissed only by the success
               // or error callbacks.
               GetMessage(id);
            }
        });
        // Attributes are applied after show(). MATCH_PARENT width combined with 20 px of left and
        // right decor padding makes the dialog span the screen width minus those margins, centred.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(20, 0, 20, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Only btn and the back arrow have cases here; clicks from any other registered view fall
        // through and do nothing.
        switch (v.getId()){
            case R.id.btn:
                showShareDialog(entity.getShejiid());
                break;
            case R.id.daidingdan_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 expects the chosen house address under the "address" extra. Any other
        // result code leaves the address text unchanged.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    //读取返回的房屋地址
                    String dizhi = data.getStringExtra("address");
                    show_address.setText(dizhi);
                }
                break;
            default:
                break;
        }
    }

    private void timeSet() {
        // The picker opens at the current time. The chosen milliseconds are formatted by
        // getStringDate and written into showtime.
        DateTimePickerDialog d = new DateTimePickerDialog(this,
                System.currentTimeMillis());
        d.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(AlertDialog dialog, long date) {
                showtime.setText(getStringDate(date));
            }
        });
        d.show();
        // Tapping outside the picker does not close it, so the user has to confirm or cancel
        // explicitly.
        d.setCanceledOnTouchOutside(false);
    }
    /**
     * 格式化给定时间 格式“yyyy-MM-dd  HH:mm”
     */
    public static String getStringDate(Long date) {
        // A fresh formatter is built on each call, so callers share no SimpleDateFormat state. The
        // output has two spaces between the date and the time. The Long is passed as an Object,
        // which DateFormat accepts as a millisecond Number; a null argument throws.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        String dateString = formatter.format(date);
        return dateString;
    }
    /**
     * 格式化给定时间 格式“dd”
     */
    public static String getStringDay(Long date) {
        // Day of month, zero-padded to two digits, so the 5th becomes "05".
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        String dayString = formatter.format(date);
        return dayString;
    }
    /**
     * 格式化给定时间 格式“HH”
     */
    public static String getStringHour(Long date) {
        // "HH" is the 24-hour clock, so 3 PM comes out as "15".
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        String hourString = formatter.format(date);
        return hourString;
    }
    /**
     * 格式化给定时间 格式“mm”
     */
    public static String getStringMinute(Long date) {
        // Minutes are zero-padded, so 7 minutes becomes "07".
        SimpleDateFormat formatter = new SimpleDateFormat("mm");
        String minuteString = formatter.format(date);
        return minuteString;
    }
    private void GetMessage( String id) {
        RequestParams params = new RequestParams(HttpUrl.QIANGDAN);
        // Both values travel as query-string parameters on the POST. userid is read from
        // SharedUtil storage and shejiid comes from the order entity.
        params.addQueryStringParameter("userid", SharedUtil.getString(DingDanDetailActivity.this, "userid"));
        params.addQueryStringParameter("shejiid",id);
        Log.d("Tag","设计id"+id);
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
                // The reply is parsed as YeZhuXuqiu, and its status field decides the outcome: "Y"
                // means the order was taken, "N" means the grab was refused.
                if (result != null){
                    YeZhuXuqiu json= JsonParser.getParseBean(result, YeZhuXuqiu.class);
                    if (json.getStatus().equals("Y")){
                        // The dialog is dismissed before finish() so that it is not still attached
                        // when the activity's window goes away.
                        dialog.dismiss();
                        finish();
                    }else if (json.getStatus().equals("N")){
                        // On "N" the dialog stays open, so the user can confirm again or cancel
                        // out.
                        Toast.makeText(DingDanDetailActivity.this, "抢单失败", Toast.LENGTH_SHORT).show();
                        if (json.getData()==null)
                        {
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // After a network failure the dialog is closed but the activity remains, so
                // tapping btn again starts a new attempt.
                dialog.dismiss();
                Toast.makeText(DingDanDetailActivity.this, "抢单失败", Toast.LENGTH_SHORT).show();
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
