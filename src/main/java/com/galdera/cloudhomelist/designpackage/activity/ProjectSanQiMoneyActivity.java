/*
 * Shows a project's third instalment: the total and the instalment amount from the "data" extra,
 * plus a paid or unpaid label chosen from the "mark" extra. init must run before Getdata, which
 * writes to the views it finds. The back button only closes the screen.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.model.ShejiMyProjectMessage;

public class ProjectSanQiMoneyActivity extends BaseActivity{
    TextView sure;
    ImageView back;
    TextView allmoney;
    TextView money;
    ShejiMyProjectMessage entity = new ShejiMyProjectMessage();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_qisan);
        init();
        Getdata();
        click();


    }

    private void init() {
        back = (ImageView)findViewById(R.id.sanqi_fukuan_back);
        sure = (TextView) findViewById(R.id.sanqi_sure);
        allmoney = (TextView)findViewById(R.id.ProjectYiqi_TextView_AllMoney);
        money = (TextView)findViewById(R.id.yiqi_money);
    }
    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void Getdata() {
        // The "data" extra must be present, or the getters below throw NullPointerException.
        entity = (ShejiMyProjectMessage)getIntent().getSerializableExtra("data");
        allmoney.setText(entity.getHeji());
        money.setText("￥"+entity.getSanqi());
        // "mark" must be a decimal integer string, or parseInt throws. Above 10, for example "11",
        // it shows the paid date from getSqzhifu; "10" and below show unpaid.
        if(Integer.parseInt(getIntent().getStringExtra("mark"))>10){
            sure.setText("于"+entity.getSqzhifu()+"已支付！");
        }else {
            sure.setText("未支付！");
        }

    }

}
