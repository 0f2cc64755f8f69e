/*
 * Designer quote detail screen with two tabs in a radio group, one for BaojiaFg_design_detail and
 * one for PingMianTuFg, both placed into R.id.fl_baojia_gongzhang. onCreate looks up the views,
 * calls initData, and then initEvent shows the tab that starts checked and listens for tab
 * changes. mCurrentFragment holds what switchFragment last returned, so each switch receives the
 * fragment being replaced.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.BaojiaFg_design_detail;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.PingMianTuFg;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

/**
 * 设计师 订单报价详情
 */
@ContentView(R.layout.lc_ac_baojia_detail_design)
public class BaoJiaDetail_design extends BaseActivity {


    /**
     * Bound through xUtils to the back button; it only finishes the activity.
     */
    @Event(value = {R.id.ib_return}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 切换显示的fragment
     */
    private Fragment mCurrentFragment = null;

    /***********************************
     * 控件声明
     ************************************/

    private RadioGroup rg_tab;

    private RadioButton rb_baojia;

    private RadioButton rb_pingmian_tu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        initView();
        initData();
        initEvent();
    }

    private void initView() {


        // Looked up by hand, so initView must come before initEvent, which dereferences these
        // views.
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);

        rb_baojia = (RadioButton) findViewById(R.id.rb_baojia);
        rb_pingmian_tu = (RadioButton) findViewById(R.id.rb_pingmian_tu);

    }

    private void initData() {

    }

    private void initEvent() {

        // Setting the listener does not fire for the starting state, so if rb_baojia starts
        // checked its fragment is shown here explicitly.
        if (rb_baojia.isChecked()) {
            mCurrentFragment = switchFragment(R.id.fl_baojia_gongzhang, this.mCurrentFragment, BaojiaFg_design_detail.class, null);
        }

        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab id swaps its fragment into the shared container and stores the returned
                // fragment; other ids are ignored.
                switch (checkedId) {
                    case R.id.rb_baojia:
                        mCurrentFragment = switchFragment(R.id.fl_baojia_gongzhang, mCurrentFragment,
                                BaojiaFg_design_detail.class, null);
                        break;
                    case R.id.rb_pingmian_tu:
                        mCurrentFragment = switchFragment(R.id.fl_baojia_gongzhang, mCurrentFragment,
                                PingMianTuFg.class, null);
                        break;
                }
            }
        });

    }
}
