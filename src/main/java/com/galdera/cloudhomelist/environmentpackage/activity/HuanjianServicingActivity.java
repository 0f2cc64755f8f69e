/*
 * Displays the inspector's in-service screen, whose back image just finishes the activity and
 * returns to the screen that started it.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;

//环检师服务中的界面
public class HuanjianServicingActivity extends Activity {
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_myproject_servicing);
        init();
    }
    private void init() {
        back= (ImageView) findViewById(R.id.servicing_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
