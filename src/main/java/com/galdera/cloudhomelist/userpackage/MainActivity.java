/*
 * Hosts the owner's home screen, where four radio tabs share the container fl_main. Each tab
 * change calls BaseActivity.switchFragment, which hides the fragment last shown and shows or
 * creates the one for the checked tab. mCurrentFragment is the only tab state: every switch passes
 * it in as the fragment to hide and stores the returned fragment back into it. The first page is
 * shown by hand at start-up, because the listener only reacts to later changes.
 */
package com.galdera.cloudhomelist.userpackage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.fragment.CommunityFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.FirstPageFg;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.MyFg;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.fragment.NearByBuildFg;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 业主(和游客)主页：首页、附近在建、社区、我的四个Tab共用fl_main。
 * instance是正在显示的主页，登录、退出登录时用它关掉旧的主页；没有主页时为null。
 */
@ContentView(R.layout.lc_ac_main)
public class MainActivity extends BaseActivity {

    public static MainActivity instance;

    @ViewInject(R.id.rg_main)
    private RadioGroup rg_main;
    @ViewInject(R.id.rb_first_page)
    private RadioButton rb_first_page;

    private Fragment mCurrentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The newest MainActivity always takes over instance, even while an older one still
        // exists.
        instance = this;
        // initEvent runs after super.onCreate, where the base class injects rg_main and
        // rb_first_page; before that they are null.
        initEvent();
    }

    @Override
    protected void onDestroy() {
        // An older page can be destroyed after a newer one has already set instance in its
        // onCreate. This check keeps that newer reference instead of clearing it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initEvent() {
        // setOnCheckedChangeListener does not fire for the state the layout starts with, so the
        // initially checked first tab has to be shown here.
        if (rb_first_page.isChecked()) {
            mCurrentFragment = switchFragment(R.id.fl_main, mCurrentFragment, FirstPageFg.class, null);
        }
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab's fragment is created on its first selection and afterwards only hidden
                // and shown, so switching back keeps its views.
                switch (checkedId) {
                    case R.id.rb_first_page://首页
                        mCurrentFragment = switchFragment(R.id.fl_main, mCurrentFragment, FirstPageFg.class, null);
                        break;
                    case R.id.rb_nearby_build://附近在建
                        mCurrentFragment = switchFragment(R.id.fl_main, mCurrentFragment, NearByBuildFg.class, null);
                        break;
                    case R.id.rb_community://社区
                        mCurrentFragment = switchFragment(R.id.fl_main, mCurrentFragment, CommunityFg.class, null);
                        break;
                    case R.id.rb_my://我的
                        mCurrentFragment = switchFragment(R.id.fl_main, mCurrentFragment, MyFg.class, null);
                        break;
                }
            }
        });
    }
}
