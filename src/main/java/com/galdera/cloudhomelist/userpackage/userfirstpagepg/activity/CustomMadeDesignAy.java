/*
 * Hosts two tabbed fragments in a single container, switching between a works fragment and a
 * designer fragment as the radio group changes, and closes the screen from the return button.
 * mCurrentFragment holds what switchFragment last returned and is passed back in on the next
 * switch, so each call receives the fragment currently shown. initView must run before initEvent,
 * which reads the checked state and attaches the listeners.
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
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.ProductionFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.StylistFg;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.lc_ac_custom_made_design)
public class CustomMadeDesignAy extends BaseActivity implements View.OnClickListener{


    private RadioGroup rg_tab;
    private RadioButton rb_zuo_ping, rb_sheji_shi;
    private Context mContext;
    /**
     * The fragment currently shown in fl_custom_made; null until the first switch.
     */
    private Fragment mCurrentFragment = null;
    private ImageButton ib_return;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        ib_return = (ImageButton) findViewById(R.id.ib_return);
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        rb_zuo_ping = (RadioButton) findViewById(R.id.rb_zuo_ping);
        rb_sheji_shi = (RadioButton) findViewById(R.id.rb_sheji_shi);
    }

    private void initData() {
    }

    private void initEvent() {
        ib_return.setOnClickListener(this);
        // The change listener is not attached yet, so the tab checked in the layout has to be
        // shown explicitly here. If that button is not checked, the container stays empty until a
        // tab is picked.
        if(rb_zuo_ping.isChecked()) {
            mCurrentFragment = switchFragment(R.id.fl_custom_made, mCurrentFragment, ProductionFg.class, null);
        }
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup fires this only when the checked id changes, so tapping the tab that
                // is already selected does not switch again.
                switch (checkedId){
                    case R.id.rb_zuo_ping://作品
                        mCurrentFragment = switchFragment(R.id.fl_custom_made, mCurrentFragment, ProductionFg.class, null);
                        break;
                    case R.id.rb_sheji_shi://设计师
                        mCurrentFragment = switchFragment(R.id.fl_custom_made, mCurrentFragment, StylistFg.class, null);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_return:
                finish();
                break;
        }
    }
}
