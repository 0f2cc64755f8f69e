/*
 * Shows the second instalment of an order. It displays the quoted total and the second-instalment
 * amount from the order in the Intent, plus a paid or unpaid line chosen from the "mark" extra.
 * xUtils injection binds the back view, whose click closes the screen, and the text views are
 * looked up by hand.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/***
 * 付款-----二期款
 */
public class ErQiActivity extends Activity {

    @ViewInject(R.id.erqi_back)
    private ImageView back;

    TextView mTextViewAllMoney;//总的金额
    TextView mTextViewMoney;//付款的金额
    TextView mTextViewBom;//付款描述

    GZResultMessage data=new GZResultMessage();
    String mark="";
    String erqiTime="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_erqi);
        // Injection must run after setContentView, so that the annotated back view and its click
        // handler can be bound.
        x.view().inject(this);
        init();
    }

    @Event(R.id.erqi_back)
    private void onclick(View v) {
        finish();
    }

    private void init() {
        FindViewByid();
        FindViewData();
        FindViewEvent();
    }
    private void FindViewByid() {
        mTextViewAllMoney = (TextView) findViewById(R.id.erqi_totalmoney);
        mTextViewMoney = (TextView) findViewById(R.id.erqi_money);
        mTextViewBom = (TextView) findViewById(R.id.erqi_bom);
    }
    private void FindViewData() {
        data = (GZResultMessage) getIntent().getSerializableExtra("data");
        mark = getIntent().getStringExtra("mark");
        erqiTime = getIntent().getStringExtra("erqiTime");

        mTextViewAllMoney.setText("￥"+data.getBaojia().getJiage());
        mTextViewMoney.setText("二期款：¥" + data.getBaojia().getErqi());

        // mark is read as an integer stage: above 7 the instalment counts as paid and shows
        // erqiTime, otherwise it shows as unpaid.
        if (Integer.parseInt(mark)>7){
            mTextViewBom.setText("于" + erqiTime + "已支付！");
        }else {
            mTextViewBom.setText("未支付！");
        }
    }
    private void FindViewEvent() {
    }
}
