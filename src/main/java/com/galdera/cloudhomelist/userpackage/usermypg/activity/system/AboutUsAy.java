/*
 * Displays the about-us layout bound by the ContentView annotation. Its only behavior is the
 * return button: the Event annotation routes that click to onClick, which closes the screen.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.system;

import android.os.Bundle;
import android.view.View;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

/**
 * @function 关于我们界面
 */
@ContentView(R.layout.lc_ac_about_us)
public class AboutUsAy extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Event(type = View.OnClickListener.class, value = {R.id.ib_return})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }
}
