/*
 * Sets a detail screen's title from the "Mark" intent extra and closes the screen from its back
 * control.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

public class Fitment_ShejiXiaoguo_FuwuzhongActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_fitment__sheji_xiaoguo__fuwuzhong);

        LinearLayout ll = (LinearLayout) findViewById(R.id.Fitment_fuwuzhong_Layout_Left);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView ti = (TextView) findViewById(R.id.Fitment_fuwuzhong_TextView_Title);
        // The "Mark" extra must be present, because equals is called on it directly. The values
        // "1" to "6" each choose a title, and any other string keeps the title from the layout.
        // Example: "3" selects 水电施工详情.
        if (getIntent().getStringExtra("Mark").equals("1")){
            ti.setText("设计施工图");
        }else if (getIntent().getStringExtra("Mark").equals("2")){
            ti.setText("订单完成");
        }else if (getIntent().getStringExtra("Mark").equals("3")){
            ti.setText("水电施工详情");
        }else if (getIntent().getStringExtra("Mark").equals("4")){
            ti.setText("泥木施工详情");
        }else if (getIntent().getStringExtra("Mark").equals("5")){
            ti.setText("油漆施工详情");
        }else if (getIntent().getStringExtra("Mark").equals("6")){
            ti.setText("完成订单");
        }
    }
}
