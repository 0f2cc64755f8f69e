/*
 * Shows a project's second instalment: the total and the instalment amount from the "data" extra,
 * plus a paid or unpaid label chosen from the "mark" extra. onCreate has to call init before
 * Getdata, because Getdata writes to the views init finds. The back button only closes the screen.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.model.ShejiMyProjectMessage;

public class ProjectErQiMoneyActivity extends BaseActivity{
    TextView sure;
    ImageView back;
    TextView allmoney;
    TextView money;
    /**
     * Default instance, replaced by the "data" extra in Getdata.
     */
    ShejiMyProjectMessage entity = new ShejiMyProjectMessage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_qier);
        init();
        Getdata();
        click();

    }

    private void init() {
        back = (ImageView)findViewById(R.id.erqi_fukuan_back);
        sure = (TextView) findViewById(R.id.erqi_sure);
        allmoney = (TextView)findViewById(R.id.ProjectYiqi_TextView_AllMoney);
        money = (TextView)findViewById(R.id.yiqi_money);
    }

    private void Getdata() {

        // The "data" extra must be present, or the getters below throw NullPointerException.
        entity = (ShejiMyProjectMessage)getIntent().getSerializableExtra("data");
        allmoney.setText(entity.getHeji());
        // Prefixes the yuan sign to the second-instalment amount.
        money.setText("￥"+entity.getErqi());

        // "mark" must be a decimal integer string or parseInt throws. Any value above 7 shows the
        // instalment as paid with the date from getEqzhifu; 7 and below shows it as unpaid.
        if(Integer.parseInt(getIntent().getStringExtra("mark"))>7){
            // For example, mark "8" reaches this branch and shows the paid date from getEqzhifu.
            sure.setText("于"+entity.getEqzhifu()+"已支付！");
        }else {
            sure.setText("未支付！");
        }
    }


    private void click() {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
    }
}
