/*
 * Shows a static about screen whose only behaviour is that a tap on the left header layout closes
 * the activity.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.R;

/**
 * 关于云家汇
 */

public class AboutActivity extends Activity {
    Context mContext;
    LinearLayout mLinearLayoutLeft;
    Intent mIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_about);
        mContext = this;

        init();
    }

    private void init() {

        // Views must be looked up before FindViewEvent runs, otherwise mLinearLayoutLeft is still
        // null when the listener is attached.
        FindViewById();

        FindViewDate();

        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.AboutUs_Layout_Left);
    }

    /**
     * Left empty: this screen has no data to load.
     */
    private void FindViewDate() {

    }

    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
