package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.R;

public class XiangmuWaibao_DetailsActivity extends Activity {

    Context mContext;
    Intent mIntent;
    LinearLayout mLabeledIntentLeft;
    LinearLayout mLabeledIntentGongzhang;
    LinearLayout mLabeledIntentShejishi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_xiangmu_waibao__details);
        mContext = this;
        init();
    }

    /**
     * FindView&Event
     */
    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    /**
     * 获取控件
     */
    private void FindViewById() {
        mLabeledIntentLeft = (LinearLayout) findViewById(R.id.Xiangmuwaibao_Details_Layout_Left);
        mLabeledIntentGongzhang = (LinearLayout) findViewById(R.id.Xiangmuwaibao_Details_Layout_Gongzhang);
        mLabeledIntentShejishi = (LinearLayout) findViewById(R.id.Xiangmuwaibao_Details_Layout_Shejishi);
    }

    /**
     * 获取数据
     */
    private void FindViewDate() {
        mIntent = getIntent();
        int intExtra = mIntent.getIntExtra("xiangmuwaibao", 2);
        if (intExtra == 0) {
            mLabeledIntentGongzhang.setVisibility(View.VISIBLE);
            mLabeledIntentShejishi.setVisibility(View.GONE);
        } else if (intExtra == 1) {
            mLabeledIntentGongzhang.setVisibility(View.GONE);
            mLabeledIntentShejishi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置监听
     */
    private void FindViewEvent() {
        mLabeledIntentLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
