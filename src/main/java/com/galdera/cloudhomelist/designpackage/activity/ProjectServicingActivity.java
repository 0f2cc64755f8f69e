/*
 * Shows a fixed in-service screen whose only behaviour is the back button, which finishes the
 * activity.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;

public class ProjectServicingActivity extends Activity {
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_myproject_servicing);
        init();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.servicing_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
