/*
 * Shows the details of an owner's request that already has a quote, including the quoted amount.
 * The request is passed as a Serializable "data" extra of type YeZhuXuqiu.DataEntity. onCreate
 * binds the views in init and then calls click, which fills the text fields from the extra and
 * wires the back button and the tap-to-dial row. Because click fills the views, it must run after
 * init.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.model.YeZhuXuqiu;

public class YiBaoJiaDetailActivity extends BaseActivity {
    RelativeLayout mLinearLayoutPhone;
    TextView show;
    ImageView back;
    ImageView tel;
    TextView mTextViewMoney;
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
        setContentView(R.layout.lljxuqiu_yibaojia_detail);
        init();
        click();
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
        // show_detail_zone displays the quoted amount in this layout.
        mTextViewMoney=(TextView) findViewById(R.id.show_detail_zone);

    }

    private void click() {
        // The "data" extra must be present; without it the cast yields null and the first setText
        // call throws.
        entity = (YeZhuXuqiu.DataEntity) getIntent().getSerializableExtra("data");

        mTextViewTime.setText(entity.getTime());
        mTextViewFenge.setText(entity.getFengge());
        mTextViewName.setText(entity.getName());
        mTextViewPhone.setText(entity.getMobile());
        mTextViewMianji.setText(entity.getMianji());
        mTextViewleixing.setText(entity.getFangwuType());
        mTextViewFanwei.setText(entity.getFanwei());
        mTextViewAddress.setText(entity.getDizhi());
        mTextViewAddressDetaisl.setText(entity.getXiangxidizhi());
        mTextViewBeizhu.setText(entity.getBeizhu());
        // The amount is shown after a currency label; a null quote appears as the text "null"
        // because of string concatenation.
        mTextViewMoney.setText("金额￥" + entity.getBaojia());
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
                // The dialled number is read back from the phone view, which holds the entity's
                // mobile set above; ACTION_DIAL only prefills the dialer.
                intent.setData(Uri.parse("tel:" + mTextViewPhone.getText().toString()));
                //验证是否该Activity可用
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
    }
}
