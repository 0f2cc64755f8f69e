/*
 * Hosts two tabs in one container: a radio group switches between OrderDetailFg_taocan and
 * BaoJiaFg_taocan, both placed in fl_order_detail_meal through the inherited switchFragment.
 * onCreate runs initView, which looks the radio views up by id, before initEvent, which reads
 * them. initData does nothing.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.BaoJiaFg_taocan;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.OrderDetailFg_taocan;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.lc_ac_order_information_taocan)
public class OrderDetailAy_taocan extends BaseActivity {
    //tab
    private RadioGroup rg_tab;
    private RadioButton rb_order_detail;
    private RadioButton rb_baojia_xinxi;
    //当前fragment
    private Fragment mCurrentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    @Event(value = R.id.ib_return, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ib_return:
                this.finish();
                break;
        }
    }

    private void initView() {
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        rb_order_detail = (RadioButton) findViewById(R.id.rb_order_detail);
        rb_baojia_xinxi = (RadioButton) findViewById(R.id.rb_baojia_xinxi);
    }

    private void initData() {

    }

    private void initEvent() {
        //进入界面判断哪个被选中，显示哪一个fragment
        if (rb_order_detail.isChecked()) {
            // Shows the first tab only if the layout leaves rb_order_detail checked; otherwise the
            // container stays empty until the user picks a tab.
            mCurrentFragment = switchFragment(R.id.fl_order_detail_meal, mCurrentFragment, OrderDetailFg_taocan.class, null);
        }
        //点击切换fragment
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The listener fires only when the checked button changes, so tapping the tab that
                // is already selected does not switch again.
                switch (checkedId) {
                    case R.id.rb_order_detail:
                        mCurrentFragment =
                                switchFragment(R.id.fl_order_detail_meal, mCurrentFragment, OrderDetailFg_taocan.class, null);
                        break;
                    case R.id.rb_baojia_xinxi:
                        mCurrentFragment =
                                switchFragment(R.id.fl_order_detail_meal, mCurrentFragment, BaoJiaFg_taocan.class, null);
                        break;
                }
            }
        });
    }
}
