/*
 * Shows a static statement page whose only behaviour is a back button that closes the activity;
 * init runs after setContentView so that the back view can be found.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;

public class MySettingSheng extends BaseActivity {

    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lljsetting_shengming);
        init();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.shengming_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
