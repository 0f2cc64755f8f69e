package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 绑定关闭原因的页面
 */

@ContentView(R.layout.lc_ac_closed_yuanyin)
public class ClosedYuanYinAy extends BaseActivity{

    @ViewInject(R.id.tv_closed_yuanyin)
    private TextView tv_closed_yuanyin;//设计师关闭的原因
    @ViewInject(R.id.tv_closed_time)
    private TextView tv_closed_time;//设计师关闭的时间


    /**
     * No request is made here, so both injected text views keep the text from the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * 监听事件
     * @param v 控件的id
     */
    @Event(type = View.OnClickListener.class,
            value = {R.id.ib_return})
    private void onClcik(View v) {
        // Only the return button is bound, and it closes the page.
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }

    //关闭的原因
    private void closedBecause() {
        RequestParams params = new RequestParams();
    }

}
