/*
 * Detail page that fills its text views from string extras on the launching Intent, with no
 * network request. init() runs three steps in order: find the views, copy the extras into them,
 * then wire the back button and the phone row. Tapping the phone row opens the dialer with the
 * shown number.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.housepackage.model.YFProjectDetails;

public class Y_ProjectDetialActivity extends Activity {
    ImageView back;
    TextView btn;
    TextView time;
    TextView name;
    TextView tel;
    TextView mianji;
    TextView detailaddress;
    TextView beizhu;
    TextView show_address;
    Context mContext;
    YFProjectDetails.DataEntity entity;
    LinearLayout mlayoutTel;
    TextView money;
    Intent mIntent;
    TextView mTextViewMoney;//定金
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_y__project_detial);
        mContext = this;
        init();
    }
    private void init(){
        FindViewByid();
        FindViewData();
        FindViewEvent();
    }
    private void FindViewByid(){
        back = (ImageView) findViewById(R.id.daidingdan_back);
        btn = (TextView) findViewById(R.id.btn);
        money = (TextView) findViewById(R.id.shenyu_two);
        time = (TextView) findViewById(R.id.show_detail_time);
        name = (TextView) findViewById(R.id.show_detail_name);
        tel = (TextView) findViewById(R.id.show_detail_tel);
        mianji = (TextView) findViewById(R.id.show_detail_mianji);
        detailaddress = (TextView) findViewById(R.id.show_detail_address);
        beizhu = (TextView) findViewById(R.id.show_detail_beizhu);
        show_address = (TextView) findViewById(R.id.show_address);
        mlayoutTel = (LinearLayout) findViewById(R.id.detail_tel);

        mTextViewMoney= (TextView) findViewById(R.id.Yangfang_OrderDetails_TextView_Money);
    }

    private void FindViewData(){
        mIntent=getIntent();
        // Each value is read by key: jzmj, time, name, mobile, diZhi, xiangXiDiZhi, beiZhu and
        // jiaGe.
        if(mIntent !=null) {
            // getStringExtra returns null for an absent key. Concatenation therefore shows text
            // such as "nullm²" here and a trailing "null" in the amount below, while the plain
            // setText calls show an empty view.
            mianji.setText(mIntent.getStringExtra("jzmj") + "m²");
            time.setText(mIntent.getStringExtra("time"));
            name.setText(mIntent.getStringExtra("name"));
            tel.setText(mIntent.getStringExtra("mobile"));
            show_address.setText(mIntent.getStringExtra("diZhi"));
            detailaddress.setText(mIntent.getStringExtra("xiangXiDiZhi"));
            beizhu.setText(mIntent.getStringExtra("beiZhu"));

            money.setText("金额￥"+mIntent.getStringExtra("jiaGe"));
        }
    }

    private void FindViewEvent(){
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The number dialled is whatever the tel view shows, that is, the "mobile" extra copied in
        // FindViewData.
        mlayoutTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The resolveActivity check skips startActivity when no app can handle the intent,
                // which would otherwise throw ActivityNotFoundException.
                intent.setData(Uri.parse("tel:" + tel.getText().toString()));
                // 验证是否可以拨打电话
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // 启动拨打电话的Activity
                    startActivity(intent);
                }
            }
        });
    }
}
