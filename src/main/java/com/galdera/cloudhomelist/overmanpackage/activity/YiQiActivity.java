/*
 * Shows the total price and the getYiqi amount from a serialized GZResultMessage passed in the
 * Intent, plus a paid or unpaid line chosen from the "mark" extra. The back icon is bound by
 * xUtils annotation injection rather than by a listener set in code.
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

public class YiQiActivity extends Activity{
    @ViewInject(R.id.yiqi_back)
    private ImageView back;
    TextView mTextViewAllMoney,mTextViewMoney,mTextViewBom;
    GZResultMessage data=new GZResultMessage();
    String mark="";
    String yiqiTime="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_yiqi);
        // inject must run after setContentView so @ViewInject and @Event can find yiqi_back in the
        // layout.
        x.view().inject(this);
        init();
    }

    private void init() {
        FindViewByid();
        FindViewData();
        FindViewEvent();
    }

    private void FindViewByid() {
        mTextViewAllMoney=(TextView)findViewById(R.id.yiqi_totalmoney);
        mTextViewMoney=(TextView)findViewById(R.id.yiqi_money);
        mTextViewBom=(TextView)findViewById(R.id.yiqi_bom);
    }

    private void FindViewData() {
        data=(GZResultMessage)getIntent().getSerializableExtra("data");
        mark=getIntent().getStringExtra("mark");
        yiqiTime=getIntent().getStringExtra("yiqiTime");
        mTextViewAllMoney.setText("￥"+data.getBaojia().getJiage());
        mTextViewMoney.setText("一期款：¥"+data.getBaojia().getYiqi());
        // mark is parsed as an integer: above 3 counts as paid and shows yiqiTime, so "4" is paid
        // while "3" is not; a non-numeric mark throws NumberFormatException.
        if(Integer.parseInt(mark)>3){
            mTextViewBom.setText("于"+yiqiTime+"已支付！");
        }
        else{
            mTextViewBom.setText("未支付！");
        }
    }

    private void FindViewEvent() {

    }

    @Event(R.id.yiqi_back)
    private void onclick(View v){
        finish();
    }



}
