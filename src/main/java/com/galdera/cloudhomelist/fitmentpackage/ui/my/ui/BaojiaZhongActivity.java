/*
 * Hosts two fragment pages in one container, switched by a pair of tab labels: the left tab shows
 * OrderDetials_Fragment and the right shows Sheji_BaojiaDetials_Fragment. switchPages keeps both
 * fragments alive. It hides the one in cacheFragment, then shows the target found by its tag or
 * creates it by reflection and adds it under that tag. The left page is shown on create. Each tab
 * click restyles both labels so the chosen one gets white text and the selected background.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.OrderDetials_Fragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.fragment.Sheji_BaojiaDetials_Fragment;

import java.lang.reflect.InvocationTargetException;

public class BaojiaZhongActivity extends BaseActivity implements View.OnClickListener {

    //fragment界面切换
    private FragmentManager fm;
    /**
     * The fragment currently shown. switchPages hides it before showing the next one, so after
     * each switch only the target is visible.
     */
    private Fragment cacheFragment;
    TextView mTextViewLeft;
    TextView mTextViewRight;
    Context mContext;
    Intent mIntent;
    LinearLayout mLinearLayoutLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_baojia_zhong);
        mContext = this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mTextViewLeft = (TextView) findViewById(R.id.Baojiazhong_TextView_Left);
        mTextViewRight = (TextView) findViewById(R.id.Baojiazhong_TextView_Right);
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Baojiazhong_Layout_Left);
    }

    private void FindViewDate() {
        //初始第一个fragment
        fm = getSupportFragmentManager();
        // The first page is shown through switchPages, which finds it by its TAG after a recreate
        // instead of adding a second copy; the other page, if the manager restored it, is hidden.
        cacheFragment = fm.findFragmentByTag(Sheji_BaojiaDetials_Fragment.TAG);
        switchPages(OrderDetials_Fragment.class, OrderDetials_Fragment.TAG);
    }

    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextViewLeft.setOnClickListener(this);
        mTextViewRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Baojiazhong_TextView_Left:
                // Left tab selected: white text on the selected left background, with the right
                // tab grey on its plain background. The right case mirrors this.
                mTextViewLeft.setTextColor(Color.parseColor("#ffffff"));
                mTextViewLeft.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_left);
                mTextViewRight.setTextColor(Color.parseColor("#666666"));
                mTextViewRight.setBackgroundResource(R.mipmap.y_taocan_top_right);
                switchPages(OrderDetials_Fragment.class, OrderDetials_Fragment.TAG);
                break;
            case R.id.Baojiazhong_TextView_Right:
                mTextViewLeft.setTextColor(Color.parseColor("#666666"));
                mTextViewLeft.setBackgroundResource(R.mipmap.y_taocan_top_left);
                mTextViewRight.setTextColor(Color.parseColor("#ffffff"));
                mTextViewRight.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_right);
                switchPages(Sheji_BaojiaDetials_Fragment.class, Sheji_BaojiaDetials_Fragment.TAG);
                break;
        }
    }

    /**
     * Example: from the left page, a first tap on the right hides OrderDetials_Fragment, finds no
     * Sheji_BaojiaDetials_Fragment by tag, creates one and adds it. Tapping left again hides that
     * fragment, finds OrderDetials_Fragment by its tag and shows it, so neither is rebuilt.
     */
    private void switchPages(Class<?> newPage, String tag) {

        FragmentTransaction ft = fm.beginTransaction();
        if (cacheFragment != null) {
            ft.hide(cacheFragment);
        }

        // Looking the target up by tag, rather than holding a field per page, means a fragment the
        // manager restored is reused.
        cacheFragment = fm.findFragmentByTag(tag);
        if (cacheFragment != null) {
            ft.show(cacheFragment);
        } else {
            try {
                // Needs a public no-argument constructor on the page class; the checked reflection
                // exceptions are caught and printed.
                cacheFragment = (Fragment) newPage.getConstructor().newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            // Later lookups in switchPages find this page by the tag given here.
            ft.add(R.id.Baojiazhong_layout, cacheFragment, tag);
        }
        // One commit per switch covers both the hide and the show or add.
        ft.commit();
    }
}
