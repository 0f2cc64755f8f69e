/*
 * Shows either the Gongzhang section or the Shejishi section of a detail layout, chosen by the
 * "xiangmuwaibao" int extra. The extra is read once during onCreate, and the left header area
 * closes the screen.
 */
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
    LinearLayout mLinearLayoutLeft;
    LinearLayout mLinearLayoutGongzhang;
    LinearLayout mLinearLayoutShejishi;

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
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Xiangmuwaibao_Details_Layout_Left);
        mLinearLayoutGongzhang = (LinearLayout) findViewById(R.id.Xiangmuwaibao_Details_Layout_Gongzhang);
        mLinearLayoutShejishi = (LinearLayout) findViewById(R.id.Xiangmuwaibao_Details_Layout_Shejishi);
    }

    /**
     * 获取数据
     */
    private void FindViewDate() {
        mIntent = getIntent();
        // The default of 2 matches neither branch, so when the extra is missing or holds any value
        // other than 0 or 1, both sections keep the visibility set in the layout.
        int intExtra = mIntent.getIntExtra("xiangmuwaibao", 2);
        if (intExtra == 0) {
            // 0 shows the Gongzhang section and hides the Shejishi section; 1 does the opposite.
            mLinearLayoutGongzhang.setVisibility(View.VISIBLE);
            mLinearLayoutShejishi.setVisibility(View.GONE);
        } else if (intExtra == 1) {
            mLinearLayoutGongzhang.setVisibility(View.GONE);
            mLinearLayoutShejishi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置监听
     */
    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
