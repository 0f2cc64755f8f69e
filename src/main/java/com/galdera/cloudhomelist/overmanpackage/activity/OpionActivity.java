/*
 * Shows a feedback screen whose back button and submit button both only close it.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

public class OpionActivity extends Activity {

    LinearLayout mLinearLayoutLeft;
    TextView mTextViewTijiao;
    Context mContext;
    Intent mIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_option);
        mContext = this;
        init();
    }


    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.ForBack_Layout_Left);
        mTextViewTijiao = (TextView) findViewById(R.id.ForBack_TextView_Tijiao);
    }

    private void FindViewDate() {
    }

    private void FindViewEvent() {

        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Submit closes the screen the same way as back; nothing is read or sent.
        mTextViewTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
