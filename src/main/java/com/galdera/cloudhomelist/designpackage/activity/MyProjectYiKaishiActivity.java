/*
 * Shows the fixed lljmyproject_yikaishi layout with no data of its own. The layout is set before
 * init so findViewById can find the back icon, and tapping the icon finishes the activity.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;

public class MyProjectYiKaishiActivity extends BaseActivity {
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lljmyproject_yikaishi);
        init();
        click();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.yikaishi_back);
    }

    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
