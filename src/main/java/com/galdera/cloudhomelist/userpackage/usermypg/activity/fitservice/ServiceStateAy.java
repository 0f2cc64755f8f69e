/*
 * Shows the state of a service from the "mark" Intent extra: mark 4 sets the not-started icon and
 * text, mark 5 sets the started icon and text, and the back button closes the activity.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 服务分状态
 *
 */
@ContentView(R.layout.lc_ac_service_state)
public class ServiceStateAy extends BaseActivity {

    @ViewInject(R.id.iv_service_state)
    private ImageView iv_service_state;
    @ViewInject(R.id.tv_service_state)
    private TextView tv_service_state;

    @ViewInject(R.id.tv_appoint_time)
    private TextView tv_appoint_time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // mark arrives as a string extra; a value that is not an integer makes parseInt throw
        // NumberFormatException before any view is set.
        int mark = Integer.parseInt(getIntent().getStringExtra("mark"));
        switch (mark){
            case 4:
                // 服务未开始
                iv_service_state.setBackgroundResource(R.mipmap.lc_fuwu_wei_kaishi);
                tv_service_state.setText("服务暂未开始");
                break;
            case 5:
                // 服务已开始
                iv_service_state.setBackgroundResource(R.mipmap.lc_gantan);
                tv_service_state.setText("服务已开始");
                break;
            // Any other mark leaves the image and text as the layout defines them.
            default:
                break;
        }
    }

    @Event(value = R.id.ib_return, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            default:
                break;
        }

    }
}
