/*
 * Shows a company page with three tabs: introduction, discounted goods and decoration packages,
 * each backed by a fragment placed in the fl_fit_gongsi container. onCreate looks up the views
 * first, then wires the back button and the tab group. The introduction fragment is shown at start
 * if its tab is already checked. Each tab change passes the current fragment to switchFragment and
 * keeps what it returns as the new current one.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.FitMealFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.GongSiJianJieFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.YouHuiGoodsFg;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.lc_fit_gong_si)
public class FitGongSiAy extends BaseActivity {
    private Context mContext;
    /**
     * Null until the first switch. Each switchFragment call returns a value that is stored here
     * and passed to the next call as the fragment being replaced.
     */
    private Fragment mCurrentFragment = null;
    private ImageButton ib_return;
    private RadioGroup rg_tab;
    private RadioButton rb_jianjie;//公司简介
    private RadioButton rb_youhui;//优惠商品
    private RadioButton rb_fit_meal;//装修套餐

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView has to run before initEvent, which attaches listeners to ib_return and rg_tab
        // and reads rb_jianjie.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        ib_return= (ImageButton) findViewById(R.id.ib_return);
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        rb_jianjie = (RadioButton) findViewById(R.id.rb_jianjie);
        rb_youhui = (RadioButton) findViewById(R.id.rb_youhui);
        rb_fit_meal = (RadioButton) findViewById(R.id.rb_fit_meal);
    }

    private void initData() {

    }

    private void initEvent() {
        ib_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FitGongSiAy.this.finish();
            }
        });
        //一进页面默认显示公司简介的fragment
        if(rb_jianjie.isChecked()){
            mCurrentFragment = switchFragment(R.id.fl_fit_gongsi, mCurrentFragment, GongSiJianJieFg.class, null);
        }
        //点击切换
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tapping the tab that is already selected raises no change event, so a fragment
                // is swapped only when the selected tab actually changes.
                switch (checkedId){
                    case R.id.rb_jianjie://公司简介
                        mCurrentFragment = switchFragment(R.id.fl_fit_gongsi, mCurrentFragment, GongSiJianJieFg.class, null);
                        break;
                    case R.id.rb_youhui://优惠商品
                        mCurrentFragment = switchFragment(R.id.fl_fit_gongsi, mCurrentFragment, YouHuiGoodsFg.class, null);
                        break;
                    case R.id.rb_fit_meal://装修套餐
                        mCurrentFragment = switchFragment(R.id.fl_fit_gongsi, mCurrentFragment, FitMealFg.class, null);
                        break;
                }
            }
        });
    }
}
