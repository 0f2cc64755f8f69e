/*
 * Shows a total amount and two tab labels that swap between two fragments sharing the
 * R.id.LookBaojia_Fragment container. On creation the total is read from SharedUtil and the
 * LookBaojia_Detials_Fragment is shown. It is either added, or, if the fragment manager already
 * holds it under its tag, shown while the other tab's fragment is hidden. Each tab click restyles
 * both labels and calls switchPages, which hides the visible fragment and then shows or creates
 * the one for the chosen tag. The fields fm and cacheFragment are shared by FindViewDate and
 * switchPages, so FindViewDate must run before any tab click.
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
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.LookBaojia_Detials_Fragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.LookBaojia_Pingmiantu_Fragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.lang.reflect.InvocationTargetException;

/**
 *  描述：  报价单详情
 */

public class LookBaojiaActivity extends BaseActivity implements View.OnClickListener {

    Context mContext;
    Intent mIntent;

    TextView mTextViewLeft, mTextViewRight;
    LinearLayout mLinearLayoutLeft;
    // View
    TextView mTextViewHeji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_look_baojia);

        mContext = this;
        init();
    }

    /**
     * The order matters: views must be looked up before FindViewDate writes the total into
     * mTextViewHeji and before FindViewEvent attaches listeners to them.
     */
    private void init(){
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mTextViewLeft = (TextView) findViewById(R.id.LookBaojia_TextView_Left);
        mTextViewRight = (TextView) findViewById(R.id.LookBaojia_TextView_Right);
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.LookBaojia_Layout_Left);

        mTextViewHeji = (TextView) findViewById(R.id.LookBaojia_TextView_Heji);
    }

    /**
     * Assigned in FindViewDate; switchPages uses it without a check, so tab clicks rely on init
     * having run.
     */
    FragmentManager fm;
    /**
     * The fragment currently visible in the container; switchPages hides it before choosing the
     * next one and then stores the new one here.
     */
    private Fragment cacheFragment;

    private void FindViewDate() {
        // The total under the "Heji" key is read once here, with a currency sign prepended, and is
        // not refreshed while the screen stays open.
        mTextViewHeji.setText("￥" + SharedUtil.getString(mContext, "Heji"));
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Looking up by tag first keeps a fragment the manager already holds (for example after
        // the activity is recreated) from being added a second time.
        cacheFragment = fm.findFragmentByTag(LookBaojia_Detials_Fragment.TAG);
        if (cacheFragment == null) {
            cacheFragment = new LookBaojia_Detials_Fragment();
            transaction.add(R.id.LookBaojia_Fragment, cacheFragment, LookBaojia_Detials_Fragment.TAG);
        } else {
            // When the details fragment already exists, the other tab's fragment may exist too;
            // hiding it leaves only the details page visible.
            Fragment other = fm.findFragmentByTag(LookBaojia_Pingmiantu_Fragment.TAG);
            if (other != null) {
                transaction.hide(other);
            }
            transaction.show(cacheFragment);
        }
        transaction.commit();
    }

    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookBaojiaActivity.this.finish();
            }
        });
        mTextViewLeft.setOnClickListener(this);
        mTextViewRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch restyles both labels so that only one looks selected, then switches.
        // Clicking the tab that is already selected hides the current fragment and finds and shows
        // the same one again in one transaction, so it stays visible.
        switch (v.getId()) {
            case R.id.LookBaojia_TextView_Left: // 左边
                mTextViewLeft.setTextColor(Color.parseColor("#ffffff"));
                mTextViewLeft.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_left);
                mTextViewRight.setTextColor(Color.parseColor("#666666"));
                mTextViewRight.setBackgroundResource(R.mipmap.y_taocan_top_right);
                switchPages(LookBaojia_Detials_Fragment.class, LookBaojia_Detials_Fragment.TAG);
                break;
            case R.id.LookBaojia_TextView_Right: // 右边
                mTextViewLeft.setTextColor(Color.parseColor("#666666"));
                mTextViewLeft.setBackgroundResource(R.mipmap.y_taocan_top_left);
                mTextViewRight.setTextColor(Color.parseColor("#ffffff"));
                mTextViewRight.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_right);
                switchPages(LookBaojia_Pingmiantu_Fragment.class, LookBaojia_Pingmiantu_Fragment.TAG);
                break;
        }
    }

    /**
     * 切换Fragment
     *
     * @param clzz
     * @param tag
     */
    private void switchPages(Class<?> clzz, String tag) {
        // All steps go into one transaction and apply together on commit. The current fragment is
        // hidden first; the tag lookup then reuses an existing fragment or creates a new one and
        // adds it under that tag, so later lookups find it.
        FragmentTransaction transaction = fm.beginTransaction();
        if (cacheFragment != null) {
            transaction.hide(cacheFragment);
        }
        cacheFragment = fm.findFragmentByTag(tag);
        if (cacheFragment != null) {
            transaction.show(cacheFragment);
        } else {
            try {
                // The fragment class is created by reflection through its public no-argument
                // constructor.
                cacheFragment = (Fragment) clzz.getConstructor().newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            transaction.add(R.id.LookBaojia_Fragment, cacheFragment, tag);
        }

        transaction.commit();
    }

}
