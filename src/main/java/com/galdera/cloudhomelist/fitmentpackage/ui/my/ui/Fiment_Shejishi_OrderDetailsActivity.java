/*
 * Inflates the order-details layout and runs the same three-step init as its sibling screens. None
 * of the steps binds a view or a listener, so everything shown comes from the layout itself.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.R;

public class Fiment_Shejishi_OrderDetailsActivity extends Activity {

    Context mContext;
    Intent mIntent;
    LinearLayout mLinearLayoutLeft;                     //返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_fiment__shejishi__order_details);
        mContext = this;
        init();
    }


    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
    }

    private void FindViewDate() {
    }


    private void FindViewEvent() {

    }
}
