/*
 * Hosts a two-tab order screen whose RadioGroup swaps the fragment in fl_order_detail_gongzhang
 * between the order detail and quotation fragments. initView must run before initEvent, which uses
 * the views it looks up. switchFragment's return is kept in mCurrentFragment and handed back as
 * the fragment to replace on the next switch, so that field has to track what is on screen.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.BaoJiaFg_gongzhang;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.OrderDetailFg_gongzhang;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

/**
 * 工长订单：订单详情和报价信息两个页签，两个Fragment从本页的Intent读取yygzid和childPosition。
 */
@ContentView(R.layout.lc_ac_order_information_gongzhang)
public class OrderDetailAy_gongzhang extends BaseActivity {

    private RadioGroup rg_tab;
    private RadioButton rb_order_detail;
    /**
     * Null until the first switch; after that it holds the fragment last returned by
     * switchFragment.
     */
    private Fragment mCurrentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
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
    }

    private void initEvent() {
        // The first tab is shown directly when it starts out checked, because the listener is
        // attached afterwards and a preset check fires no change event.
        if (rb_order_detail.isChecked()) {
            mCurrentFragment = switchFragment(R.id.fl_order_detail_gongzhang, mCurrentFragment, OrderDetailFg_gongzhang.class, null);
        }

        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id is ignored and leaves the current fragment in place.
                switch (checkedId) {
                    case R.id.rb_order_detail:
                        mCurrentFragment = switchFragment(R.id.fl_order_detail_gongzhang, mCurrentFragment, OrderDetailFg_gongzhang.class, null);
                        break;
                    case R.id.rb_baojia_xinxi:
                        mCurrentFragment = switchFragment(R.id.fl_order_detail_gongzhang, mCurrentFragment, BaoJiaFg_gongzhang.class, null);
                        break;
                }
            }
        });
    }
}
