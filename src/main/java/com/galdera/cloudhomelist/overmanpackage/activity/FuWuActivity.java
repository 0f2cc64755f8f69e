/*
 * Shows an action button for one record and lets the user confirm it through a yes/no dialog.
 * Confirming posts changeMark with mark 5 for the getYygzid() taken from the launching intent. The
 * intent's mark sets the starting state: above 4, the button starts grey and disabled and its text
 * becomes the begin time fetched by GetMessageTime; otherwise it is enabled. A successful confirm
 * moves the screen into that same disabled state. The shared field data must be set before either
 * request reads its id.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.overmanpackage.model.GzProjectDetails;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FuWuActivity extends Activity implements OnClickListener {

    private ImageView back;
    private Button btn;
    /**
     * Holds the most recent confirmation dialog. Each button tap builds a new one and overwrites
     * this field. The no button and GetMessage's success both dismiss whichever dialog is stored
     * here.
     */
    AlertDialog create=null;
    GZResultMessage data=new GZResultMessage();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_fuwu);
        initview();
        setListener();
        Data();
    }

    private void Data(){
        // The mark extra must be an integer string, since Integer.parseInt throws otherwise. For
        // example, mark "5" takes the disabled branch and "3" the enabled one.
        if((Integer.parseInt(getIntent().getStringExtra("mark")))>4){
            data=(GZResultMessage)getIntent().getSerializableExtra("data");
            btn.setBackgroundColor(Color.GRAY);
            GetMessageTime();
            btn.setClickable(false);btn.setEnabled(false);
        }else{
            data=(GZResultMessage)getIntent().getSerializableExtra("data");
            btn.setClickable(true);btn.setEnabled(true);
        }

    }

    private void setListener() {
        back.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    private void initview() {
        back = (ImageView) findViewById(R.id.fuwu_back);
        btn = (Button) findViewById(R.id.fuwu_btn);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fuwu_back:
                finish();
                break;
            case R.id.fuwu_btn:
                // The dialog's buttons are found on the inflated view itself, because they are
                // only reachable through it and not through the activity's layout.
                AlertDialog.Builder myBuilder = new AlertDialog.Builder(this);
                View view = getLayoutInflater().inflate(R.layout.lyj_activity_fuwudialog, null);
                Button no = (Button) view.findViewById(R.id.fuwu_no);
                Button yes = (Button) view.findViewById(R.id.fuwu_yes);
                myBuilder.setView(view);
                create = myBuilder.create();
                create.show();
                // Yes leaves the dialog open. It is dismissed only when changeMark returns Y, so
                // after an N response or a failed request it keeps showing and can be tapped
                // again.
                yes.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GetMessage();
                    }
                });
                no.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        create.dismiss();
                    }
                });
                break;


        }
    }


    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=changeMark");
        params.addParameter("ddId", data.getYygzid());
        // Sends "5", which is above the threshold of 4 checked in Data. A Y response therefore
        // puts the screen in the same state it would have if opened with mark "5".
        params.addParameter("mark", "5");
        x.http().post(params, new Callback.ProgressCallback<String>() {

            @Override
            public void onSuccess(String s) {
                Log.e("666", "result:" + s);
                if (s != null) {
                    GzProjectDetails json = JsonParser.getParseBean(s, GzProjectDetails.class);
                    // On Y the button is greyed and disabled before the begin time is fetched. An
                    // N response changes nothing on screen.
                    if (json.getStatus().equals("Y")) {
                        btn.setBackgroundColor(Color.GRAY);
                        btn.setClickable(false);btn.setEnabled(false);
                        create.dismiss();
                        GetMessageTime();
                    } else if (json.getStatus().equals("N")) {
                        if(json.getData()==null){
                            //没有数据
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("666", "失败");

            }

            @Override
            public void onCancelled(CancelledException e) {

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
            public void onLoading(long l, long l1, boolean b) {

            }

        });

    }


    /**
     * Uses the same getYygzid() as GetMessage. On Y the button text becomes getBeginTime() from
     * the response data; N or a failed request leave the text unchanged.
     */
    private void GetMessageTime() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryXiangMuDetail");
        params.addParameter("ddId", data.getYygzid());
        x.http().post(params, new Callback.ProgressCallback<String>() {

            @Override
            public void onSuccess(String s) {
                Log.e("666", "result:" + s);
                if (s != null) {
                    GzProjectDetails json = JsonParser.getParseBean(s, GzProjectDetails.class);
                    if (json.getStatus().equals("Y")) {
                        btn.setText(json.getData().getBeginTime());
                    } else if (json.getStatus().equals("N")) {
                        if(json.getData()==null){
                            //没有数据
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("666", "失败");

            }

            @Override
            public void onCancelled(CancelledException e) {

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
            public void onLoading(long l, long l1, boolean b) {

            }

        });

    }

}
