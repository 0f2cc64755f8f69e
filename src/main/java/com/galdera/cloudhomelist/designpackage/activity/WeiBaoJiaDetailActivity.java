/*
 * Shows the details of an owner's request that has no quote yet. The request is passed as a
 * Serializable "data" extra of type YeZhuXuqiu.DataEntity. onCreate binds the views, fills each
 * text field from the entity and then wires the back button and a tap-to-dial row. init must run
 * before getdata, because getdata writes into the bound views.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.model.YeZhuXuqiu;

public class WeiBaoJiaDetailActivity extends Activity {
    RelativeLayout mLinearLayoutPhone;
    TextView show;
    ImageView back;
    ImageView tel;
    TextView mTextViewTime;
    TextView mTextViewFenge;
    TextView mTextViewName;
    TextView mTextViewPhone;
    TextView mTextViewMianji;
    TextView mTextViewleixing;
    TextView mTextViewFanwei;
    TextView mTextViewAddress;
    TextView mTextViewAddressDetaisl;
    TextView mTextViewBeizhu;
    YeZhuXuqiu.DataEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lljxuqiu_weibaojia_detail);
        init();
        getdata();
        click();
    }

    private void getdata() {

        // The "data" extra must be present; without it the cast yields null and the first setText
        // call throws.
        entity = (YeZhuXuqiu.DataEntity) getIntent().getSerializableExtra("data");
        mTextViewTime.setText(entity.getTime());
        mTextViewFenge.setText(entity.getFengge());
        mTextViewName.setText(entity.getName());
        // The phone field is the source of the number dialled later, so what is shown here is what
        // gets dialled.
        mTextViewPhone.setText(entity.getMobile());
        mTextViewMianji.setText(entity.getMianji());
        mTextViewleixing.setText(entity.getFangwuType());
        mTextViewFanwei.setText(entity.getFanwei());
        mTextViewAddress.setText(entity.getDizhi());
        mTextViewAddressDetaisl.setText(entity.getXiangxidizhi());
        mTextViewBeizhu.setText(entity.getBeizhu());
    }

    private void init() {
        back = (ImageView) findViewById(R.id.daidingdan_back);
        // show and mTextViewPhone are bound to the same view id, show_detail_tel, so they refer to
        // one view.
        show = (TextView) findViewById(R.id.show_detail_tel);
        tel = (ImageView) findViewById(R.id.tel);
        mLinearLayoutPhone = (RelativeLayout) findViewById(R.id.detail_tel);
        mTextViewTime = (TextView) findViewById(R.id.show_detail_time);
        mTextViewFenge = (TextView) findViewById(R.id.show_detail_style);
        mTextViewName = (TextView) findViewById(R.id.show_detail_name);
        mTextViewPhone = (TextView) findViewById(R.id.show_detail_tel);
        mTextViewMianji = (TextView) findViewById(R.id.show_detail_mianji);
        mTextViewleixing = (TextView) findViewById(R.id.show_detail_type);
        mTextViewFanwei = (TextView) findViewById(R.id.show_detail_fanwei);
        mTextViewAddress = (TextView) findViewById(R.id.show_address);
        mTextViewAddressDetaisl = (TextView) findViewById(R.id.show_detail_address);
        mTextViewBeizhu = (TextView) findViewById(R.id.show_detail_beizhu);


    }

    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLinearLayoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                intent.setData(Uri.parse("tel:" + mTextViewPhone.getText().toString()));
                //验证是否该Activity可用
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // Starting only when some app resolves the intent avoids an
                    // ActivityNotFoundException on devices with no dialer.
                    startActivity(intent);
                }
            }
        });
    }
}
