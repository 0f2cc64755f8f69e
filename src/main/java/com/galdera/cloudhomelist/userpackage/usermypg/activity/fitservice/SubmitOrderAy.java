/*
 * Shows the submit-order layout bound through the ContentView annotation, with no behavior of its
 * own beyond what the base activity provides.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.os.Bundle;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import org.xutils.view.annotation.ContentView;

/**
 * 提交订单
 * */
@ContentView(R.layout.lc_ac_submit_order_detail)
public class SubmitOrderAy extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
