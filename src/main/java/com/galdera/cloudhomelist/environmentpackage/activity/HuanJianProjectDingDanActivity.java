/*
 * Shows the details of one pending order, using a Yezhu passed in the launching Intent under
 * "yezhu". onCreate reads that extra, init binds the views and wires the two buttons, and initData
 * copies the model's fields into the text views. initData needs both of the earlier steps. The
 * back icon closes the screen, and the phone icon opens the dialer with the shown mobile number.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.model.Yezhu;

/**
 * 环剑-我的订单-待定单-详情
 */
public class HuanJianProjectDingDanActivity extends Activity implements View.OnClickListener {

    ImageView back;
    TextView type, num, time, name, show, mianji, address, detailaddress, beizhu, money;
    ImageView tel;
    /**
     * Set from the Intent in onCreate. initData dereferences it without a null check, so the
     * caller must supply the extra.
     */
    Yezhu yezhu = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_myproject_dingdan_detail);
        yezhu = (Yezhu) getIntent().getSerializableExtra("yezhu");
        // Views must be bound before initData writes into them.
        init();
        initData();
    }

    private void init() {
        type = (TextView) findViewById(R.id.show_detail_type);
        num = (TextView) findViewById(R.id.show_detail_num);
        time = (TextView) findViewById(R.id.show_detail_time);
        name = (TextView) findViewById(R.id.show_detail_name);
        show = (TextView) findViewById(R.id.show_detail_tel);
        mianji = (TextView) findViewById(R.id.show_mianji);
        address = (TextView) findViewById(R.id.show_address);
        detailaddress = (TextView) findViewById(R.id.show_detail_address);
        beizhu = (TextView) findViewById(R.id.show_detail_beizhu);
        money = (TextView) findViewById(R.id.money);
        back = (ImageView) findViewById(R.id.daidingdan_back);
        tel = (ImageView) findViewById(R.id.tel);
        back.setOnClickListener(this);
        tel.setOnClickListener(this);
    }

    private void initData() {
        type.setText(yezhu.getType());
        num.setText(yezhu.getShuLiang());
        time.setText(yezhu.getTime());
        name.setText(yezhu.getName());
        show.setText(yezhu.getMobile());
        mianji.setText(yezhu.getJzmj());
        address.setText(yezhu.getDiZhi());
        detailaddress.setText(yezhu.getXiangXiDiZhi());
        beizhu.setText(yezhu.getBeiZhu());
        // The price always gets a fixed ".00" suffix: a getJiaGe() of 300 displays as 金额300.00.
        money.setText("金额" + yezhu.getJiaGe() + ".00");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.daidingdan_back:
                finish();
                break;
            case R.id.tel: {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read back from the text view that initData filled from
                // getMobile().
                intent.setData(Uri.parse("tel:" + show.getText().toString()));
                // ACTION_DIAL only prefills the dialer and places no call. resolveActivity skips
                // the launch on devices with no dialer, where startActivity would throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
            break;
        }
    }
}
