/*
 * Displays a fixed layout and loads nothing. Its only behaviour is the injected click handler on
 * the return button, which finishes the activity.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.os.Bundle;
import android.view.View;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.lc_ac_pingtai_check)
public class PingTaiCheckAy extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Event(value = {R.id.ib_return}, type = View.OnClickListener.class)
    private void onClick(View v){
        switch (v.getId()){
            case R.id.ib_return:
                finish();
                break;
        }
    }
}
