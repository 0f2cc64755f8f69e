/*
 * Shows one YeZhuXuqiu.DataEntity as a read-only detail screen; the entity arrives as the
 * Serializable "data" extra of the launching Intent. onCreate inflates the layout, init looks up
 * every view into fields, and click copies the entity's getters into those views and attaches two
 * listeners. The back icon closes the screen, and tapping the phone row opens the dialer with the
 * number currently shown.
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

public class YiGuanBiDetailActivity extends Activity {
    ImageView back;
    ImageView tel;

    TextView show;// 详细信息 姓名、电话
    TextView mTextViewTime ;// 下单时间
    RelativeLayout mLinearLayoutPhone;//联系电话
    TextView mTextViewFenge ;// 风格
    TextView mTextViewName;// 姓名
    TextView mTextViewPhone ;// 电话
    TextView mTextViewMianji;// 面积
    TextView mTextViewleixing;// 类型
    TextView mTextViewFanwei;// 范围
    TextView mTextViewAddress;// 地址
    TextView mTextViewAddressDetaisl ;// 详细地址
    TextView mTextViewBeizhu;// 备注
    TextView mTextViewtime;// 下单时间
    YeZhuXuqiu.DataEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lljxuqiu_yiguanbi_detail);
        // init must run first, because click writes into view fields that only init assigns and
        // would throw NullPointerException on any that are still null.
        init();
        click();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.daidingdan_back);
        // show and mTextViewPhone are looked up with the same id, so both fields refer to one
        // TextView; mTextViewTime and mTextViewtime likewise share one view.
        show = (TextView) findViewById(R.id.show_detail_tel);
        tel = (ImageView) findViewById(R.id.tel);
        mTextViewTime = (TextView) findViewById(R.id.show_detail_time);
        mLinearLayoutPhone = (RelativeLayout) findViewById(R.id.detail_tel);
        mTextViewFenge = (TextView) findViewById(R.id.show_detail_style);
        mTextViewName = (TextView) findViewById(R.id.show_detail_name);
        mTextViewPhone = (TextView) findViewById(R.id.show_detail_tel);
        mTextViewMianji = (TextView) findViewById(R.id.show_detail_mianji);
        mTextViewleixing = (TextView) findViewById(R.id.show_detail_type);
        mTextViewFanwei = (TextView) findViewById(R.id.show_detail_fanwei);
        mTextViewAddress = (TextView) findViewById(R.id.show_address);
        mTextViewAddressDetaisl = (TextView) findViewById(R.id.show_detail_address);
        mTextViewBeizhu = (TextView) findViewById(R.id.show_detail_beizhu);
        mTextViewtime = (TextView) findViewById(R.id.show_detail_time);
    }
    private void click() {
        // The Intent must carry a "data" extra of exactly this type. If the extra is missing,
        // entity stays null and the first getter call throws; if it has another type, the cast
        // fails.
        entity = (YeZhuXuqiu.DataEntity) getIntent().getSerializableExtra("data");
        mTextViewTime.setText(entity.getTime());
        mTextViewFenge.setText(entity.getFengge());
        mTextViewName.setText(entity.getName());
        mTextViewPhone.setText(entity.getMobile());
        mTextViewMianji.setText(entity.getMianji());
        mTextViewleixing.setText(entity.getFangwuType());
        mTextViewFanwei.setText(entity.getFanwei());
        mTextViewAddress.setText(entity.getDizhi()
        );
        mTextViewAddressDetaisl.setText(entity.getXiangxidizhi());
        mTextViewBeizhu.setText(entity.getBeizhu());
        // Both time fields hold the same view, so this writes the value already set by the first
        // setText again.
        mTextViewtime.setText(entity.getTime());
       back.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });
        mLinearLayoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tel = new Intent(Intent.ACTION_DIAL);
                // The number is read from the displayed text, not from entity, so it is whatever
                // getMobile put there. ACTION_DIAL only pre-fills the dialer and places no call.
                tel.setData(Uri.parse("tel:" + mTextViewPhone.getText().toString()));
                // resolveActivity returns null when no installed app handles the dial Intent. The
                // tap then does nothing, instead of startActivity throwing
                // ActivityNotFoundException.
                if (tel.resolveActivity(getPackageManager()) != null) {
                    startActivity(tel);
                }
            }
        });
    }
}
