/*
 * Displays the lc_shen_su_liu_cheng layout and loads no data. The only behaviour is the injected
 * return-button handler, which finishes the activity.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.os.Bundle;
import android.view.View;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.lc_shen_su_liu_cheng)
public class ShenSuLiuChengAy extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Event(type = View.OnClickListener.class, value = R.id.ib_return)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return://返回
                finish();
                break;
        }
    }
}
