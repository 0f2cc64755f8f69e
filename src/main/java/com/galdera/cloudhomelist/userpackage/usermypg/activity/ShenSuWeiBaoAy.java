/*
 * Hosts two tabs in a radio group and swaps the vp_shensu_weibao container between ShenSuFg and
 * WeiBaoFg through the inherited switchFragment. initView must run before initEvent, which reads
 * the starting checked state and registers the listener. mCurrentFragment is passed into each
 * switchFragment call and replaced by its result, so each switch knows the previous fragment.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.ShenSuFg;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.WeiBaoFg;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.lc_ac_shensu_weibao)
public class ShenSuWeiBaoAy extends BaseActivity {
    private Context mContext;
    private RadioGroup rg_shensu_weibao;
    private RadioButton rb_shensu;
    private RadioButton rb_weibao;
    private Fragment mCurrentFragment = null;
    /**
     * Starts false. It is set to false when rb_shensu is chosen and to true when rb_weibao is
     * chosen.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        initView();
        initData();
        initEvent();
    }


    @Event(type = View.OnClickListener.class, value = R.id.ib_return)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }

    private void initView() {
        rg_shensu_weibao = (RadioGroup) findViewById(R.id.rg_shensu_weibao);
        rb_shensu = (RadioButton) findViewById(R.id.rb_shensu);
        rb_weibao = (RadioButton) findViewById(R.id.rb_weibao);

    }

    /**
     * Empty: this screen fetches no data.
     */
    private void initData() {

    }

    private void initEvent() {
        // Shows the first fragment only if the layout starts with rb_shensu checked, because the
        // listener below reacts only to later changes. If neither button starts checked, the
        // container stays empty until the user picks a tab.
        if (rb_shensu.isChecked()) {
            mCurrentFragment = switchFragment(R.id.vp_shensu_weibao, mCurrentFragment, ShenSuFg.class, null);
        }
        rg_shensu_weibao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup does not report a re-check of the button that is already checked, so
                // switchFragment runs only on real tab changes.
                switch (checkedId) {
                    case R.id.rb_shensu:
                        //申诉
                        flag = false;
                        mCurrentFragment = switchFragment(R.id.vp_shensu_weibao, mCurrentFragment, ShenSuFg.class, null);
                        break;
                    case R.id.rb_weibao:
                        //维保
                        flag = true;
                        mCurrentFragment = switchFragment(R.id.vp_shensu_weibao, mCurrentFragment, WeiBaoFg.class, null);
                        break;
                }
            }
        });
    }


}
