/*
 * Shows a fixed layout whose only behavior is a back control that closes the screen. init binds
 * the back layout, runs an empty data step and then attaches the listener, so the view exists
 * before it gets one.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.R;

public class Fiment_PingtaishenheActivity extends Activity {

    Context mContext;
    Intent mIntent;
    LinearLayout mLinearLayoutLeft;                     //返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_fiment__pingtaishenhe);
        mContext = this;
        init();
    }


    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fitment_Pingtaishenhe_Layout_Left);
    }

    private void FindViewDate() {
    }


    private void FindViewEvent() {

        // finish returns the user to whatever activity started this one.
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
