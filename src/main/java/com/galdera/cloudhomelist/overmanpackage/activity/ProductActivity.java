/*
 * Inflates a fixed layout and wires its back button to finish. No request is made and no result is
 * set, so a caller waiting for a result gets RESULT_CANCELED.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.galdera.cloudhomelist.R;

/**
 * 产品：没有产品接口，只显示静态页面。
 */
public class ProductActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_product);
        findViewById(R.id.product_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
