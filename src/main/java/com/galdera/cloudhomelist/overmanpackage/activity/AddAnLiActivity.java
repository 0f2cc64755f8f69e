/*
 * Acts as a hub for entering an order and then its four stages (shuidian, nimu, youqi and finish).
 * Tapping a row either opens the matching input screen for a result or, once that stage is
 * recorded, its info screen. Input screens report back through onActivityResult with result codes
 * 101 to 105, which set the Mark flags and, for the order, the id that the four stages need. Until
 * an id arrives, the stage rows only show a toast asking to create the order first.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 安理页面
 * 水电，尼木，游前，完成
 */


public class AddAnLiActivity extends Activity implements View.OnClickListener {
    Context mContext;
    @ViewInject(R.id.addanli_back)
    private ImageView back;//返回图标

    @ViewInject(R.id.addanli_dingdaninformation)
    private LinearLayout dingdan;//订单信息条目
    @ViewInject(R.id.addanli_dingdantime)
    private TextView dingdanTime;//订单创建时间

    @ViewInject(R.id.addanli_shuidianinformation)
    private LinearLayout shuidian;//水电信息条目
    @ViewInject(R.id.addanli_shuidiantime)
    private TextView shuidianTime;//上传水电信息时间

    @ViewInject(R.id.addanli_nimuinformation)
    private LinearLayout nimu;//尼木信息条目
    @ViewInject(R.id.addanli_nimutime)
    private TextView nimuTime;//上传尼木信息时间

    @ViewInject(R.id.addanli_youqiinformation)
    private LinearLayout youqi;//游前信息条目
    @ViewInject(R.id.addanli_youqitime)
    private TextView youqiTime;//上传游前信息时间

    @ViewInject(R.id.addanli_finishinformation)
    private LinearLayout finish;//完成（结算）信息条目
    @ViewInject(R.id.addanli_finishtime)
    private TextView finishTime;//上传完成时间

    /**
     * Each MarkN is "0" while its row has no saved entry and "1" after one is reported; onClick
     * acts on only those two values, so any other string makes a tap on that row do nothing.
     */
    String Mark1 = "0";//用来标识安理条目是否创建
    String Mark2 = "0";
    String Mark3 = "0";
    String Mark4 = "0";
    String Mark5 = "0";
    /**
     * Empty until the order screen returns result code 101; the four stage rows test this before
     * opening anything, and the value is passed to every later screen as the "id" extra.
     */
    String id = "";//用来标识是否已有安理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_addanli);
        mContext = this;
        // Injection fills the @ViewInject fields, so it must run before setListener or the views
        // would still be null.
        x.view().inject(this);
        setListener();
    }

    private void setListener() {
        back.setOnClickListener(this);
        dingdan.setOnClickListener(this);
        shuidian.setOnClickListener(this);
        nimu.setOnClickListener(this);
        youqi.setOnClickListener(this);
        finish.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A fresh Intent is built for every tap; the back case never uses it.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.addanli_back:
                finish();
                break;

            case R.id.addanli_dingdaninformation:
                // Request code 10 is used for every input screen; replies are told apart by their
                // result code, not by this number.
                if(Mark1.equals("0")){
                    intent.setClass(this,AddOrderActivity.class);
                    startActivityForResult(intent,10);
                }else if(Mark1.equals("1")){
                    // Flag "2" is sent only here, when viewing the order; the stage screens always
                    // get "1".
                    intent.setClass(this,Gz_ProjectDetailsActivity.class);
                    intent.putExtra("Flag","2");
                    intent.putExtra("id",id);
                    startActivity(intent);
                }

                break;
            case R.id.addanli_shuidianinformation://水电信息条目
                if(id.equals("")){
                    Toast.makeText(mContext,"请先创建订单",Toast.LENGTH_SHORT).show();
                }else {
                    if(Mark2.equals("0")){
                        intent.setClass(this,ShuiDianActivity.class);
                        intent.putExtra("id",id);
                        intent.putExtra("Flag","1");

                        startActivityForResult(intent,10);
                    }else if(Mark2.equals("1")){
                        intent.setClass(this,ShuiDianInfoActivity.class);
                        intent.putExtra("Flag","1");
                        intent.putExtra("id",id);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.addanli_nimuinformation:
                if(id.equals("")){
                    Toast.makeText(mContext,"请先创建订单",Toast.LENGTH_SHORT).show();
                }else {
                    if(Mark3.equals("0")){
                        intent.setClass(this,NiMuActivity.class);
                        intent.putExtra("id",id);
                        intent.putExtra("Flag","1");

                        startActivityForResult(intent,10);
                    }else if(Mark3.equals("1")){
                        intent.setClass(this,NiMuInfoActivity.class);
                        intent.putExtra("Flag","1");
                        intent.putExtra("id",id);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.addanli_youqiinformation:
                if(id.equals("")){
                    Toast.makeText(mContext,"请先创建订单",Toast.LENGTH_SHORT).show();
                }else {
                    if(Mark4.equals("0")){
                        intent.setClass(this,YouQiActivity.class);
                        intent.putExtra("id",id);
                        intent.putExtra("Flag","1");

                        startActivityForResult(intent,10);
                    }else if(Mark4.equals("1")){
                        intent.setClass(this,YouQiInfoActivity.class);
                        intent.putExtra("Flag","1");
                        intent.putExtra("id",id);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.addanli_finishinformation:
                if(id.equals("")){
                    Toast.makeText(mContext,"请先创建订单",Toast.LENGTH_SHORT).show();
                }else {
                    if(Mark5.equals("0")){
                        intent.setClass(this,WanChengActivity.class);
                        intent.putExtra("id",id);
                        intent.putExtra("Flag","1");

                        startActivityForResult(intent,10);
                    }else if(Mark5.equals("1")){
                        intent.setClass(this,WanChengInfoActivity.class);
                        intent.putExtra("Flag","1");
                        intent.putExtra("id",id);
                        startActivity(intent);
                    }
                }
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, not requestCode. A cancelled or plain OK result (0 or -1)
        // matches no case, so data, which may then be null, is never read. Example: a screen
        // returning 102 with Mark2 set to "1" makes the next tap on the shuidian row open
        // ShuiDianInfoActivity.
        switch (resultCode) {
            case 101:
                Mark1 = data.getStringExtra("Mark1");
                // Only the order reply carries the id; the stage replies update their own flag
                // alone.
                id = data.getStringExtra("id");
                break;
            case 102:
                Mark2 = data.getStringExtra("Mark2");
                break;
            case 103:
                Mark3 = data.getStringExtra("Mark3");
                break;
            case 104:
                Mark4 = data.getStringExtra("Mark4");
                break;
            case 105:
                Mark5 = data.getStringExtra("Mark5");
                break;

        }
    }
}
