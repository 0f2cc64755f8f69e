/*
 * Shows a fixed layout with a back image that closes the screen when tapped.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;

/**
 * 类描述：工长
 */
public class KaiBiaoActivity extends Activity {

    private ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_kaibiao);
        // This must run before the listener is set, because back is null until initview finds it.
        initview();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initview() {
        back = (ImageView) findViewById(R.id.kaibiao_back);

    }

}
