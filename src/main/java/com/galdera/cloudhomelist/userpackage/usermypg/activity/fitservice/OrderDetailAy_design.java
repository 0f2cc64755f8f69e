/*
 * Hosts two fragments in the fl_order_detail_design container and swaps them when the rg_tab
 * selection changes. Each swap goes through switchFragment, which receives the fragment currently
 * shown and returns the one to remember, so mCurrentFragment must be reassigned from every call.
 * The first fragment is shown directly in initEvent, because the listener fires only on later
 * selection changes.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.BaoJiaFg_design;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.OrderDetailFg_design;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.lc_ac_order_information_design)
public class OrderDetailAy_design extends BaseActivity {

    private RadioGroup rg_tab;
    private RadioButton rb_order_detail;
    private RadioButton rb_baojia_xinxi;
    /**
     * Null until the first switch; after that it holds whatever switchFragment last returned.
     */
    private Fragment mCurrentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    @Event(type = View.OnClickListener.class, value = {R.id.ib_return})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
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
        // Depends on rb_order_detail being checked in the layout; if it is not, no fragment is
        // shown until the user picks a tab.
        if (rb_order_detail.isChecked()) {
            mCurrentFragment = switchFragment(R.id.fl_order_detail_design, mCurrentFragment, OrderDetailFg_design.class, null);
        }

        // Registered after the initial switch, so the startup selection is handled only by the
        // call above.
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_order_detail:
                        mCurrentFragment = switchFragment(R.id.fl_order_detail_design, mCurrentFragment, OrderDetailFg_design.class, null);
                        break;
                    case R.id.rb_baojia_xinxi:
                        mCurrentFragment = switchFragment(R.id.fl_order_detail_design, mCurrentFragment, BaoJiaFg_design.class, null);
                        break;
                }
            }
        });
    }
}
