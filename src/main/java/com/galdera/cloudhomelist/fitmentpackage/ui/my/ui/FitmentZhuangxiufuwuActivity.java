/*
 * Switches between two fragment pages under a pair of segmented tab labels; the field comment
 * calls them the designer and foreman pages. A find button opens a booking screen for whichever
 * page is current. FindViewDate either reuses fragments the system restored or adds the designer
 * fragment. A tab click restyles both labels, relabels the find button, sets Fitment_Find and
 * calls switchPages, which hides cacheFragment and shows or adds the chosen fragment. The find
 * button reads Fitment_Find to pick which activity to start.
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
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.GongzhangFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.ShejishiFragment;

import java.lang.reflect.InvocationTargetException;

public class FitmentZhuangxiufuwuActivity extends BaseActivity implements View.OnClickListener {
    private FragmentManager fm;
    private Fragment cacheFragment;
    /**
     * Only the two tab cases in onClick set this field, and only the find button reads it. It is
     * not saved, so a recreated activity starts at 0 unless FindViewDate replays the right-tab
     * click.
     */
    private int Fitment_Find = 0;//0找设计师，1找工长

    Intent mIntent;
    Context mContext;
    LinearLayout mLinearLayoutLeft;                             //返回按钮
    TextView mTextViewLeft, mTextViewRight, mTextViewFind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_fitment_zhuangxiufuwu);
        mContext = this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fiment_Zjiamhxoifiwi_Layout_left);
        mTextViewLeft = (TextView) findViewById(R.id.Fiment_Zjiamhxoifiwi_TextView_Shejishi);
        mTextViewRight = (TextView) findViewById(R.id.Fiment_Zjiamhxoifiwi_TextView_Gongzhang);
        mTextViewFind = (TextView) findViewById(R.id.Fiment_Zjiamhxoifiwi_TextView_Find);
    }

    private void FindViewDate() {
        fm = getSupportFragmentManager();
        // A non-null result means the activity was recreated with its fragments kept, so nothing
        // new is added.
        cacheFragment = fm.findFragmentByTag(ShejishiFragment.TAG);
        if (cacheFragment != null) {
            Fragment restored = fm.findFragmentByTag(GongzhangFragment.TAG);
            // If the foreman page came back visible, replaying the right-tab click restyles the
            // tabs and sets Fitment_Find to 1. Through switchPages it also hides the designer
            // fragment and shows the restored one. This runs before FindViewEvent, but onClick is
            // called directly, so no listener is needed.
            if (restored != null && !restored.isHidden()) {
                onClick(mTextViewRight);
            }
            // Returning here keeps a second designer fragment from being added on top of the
            // restored one.
            return;
        }
        FragmentTransaction begin = fm.beginTransaction();
        cacheFragment = new ShejishiFragment();
        // The fragment is added under its TAG so that switchPages can later find it by tag and
        // show it again instead of creating another.
        begin.add(R.id.Fitment_Zhuangxiufuwu_Fragment, cacheFragment, ShejishiFragment.TAG);
        begin.commit();


    }

    private void FindViewEvent() {
        mTextViewFind.setOnClickListener(this);
        mTextViewLeft.setOnClickListener(this);
        mTextViewRight.setOnClickListener(this);
        mLinearLayoutLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Fiment_Zjiamhxoifiwi_Layout_left:
                //返回
                finish();
                break;
            case R.id.Fiment_Zjiamhxoifiwi_TextView_Shejishi:
                // The two tab cases mirror each other. The chosen label gets white text and the
                // selected background, and the other label gets grey text and the plain
                // background.
                mTextViewLeft.setTextColor(Color.parseColor("#ffffff"));
                mTextViewLeft.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_left);
                mTextViewRight.setTextColor(Color.parseColor("#666666"));
                mTextViewRight.setBackgroundResource(R.mipmap.y_taocan_top_right);
                mTextViewFind.setText("找设计");
                Fitment_Find = 0;
                switchPages(ShejishiFragment.class, ShejishiFragment.TAG);
                break;

            case R.id.Fiment_Zjiamhxoifiwi_TextView_Gongzhang:

                mTextViewLeft.setTextColor(Color.parseColor("#666666"));
                mTextViewLeft.setBackgroundResource(R.mipmap.y_taocan_top_left);
                mTextViewRight.setTextColor(Color.parseColor("#ffffff"));
                mTextViewRight.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_right);
                mTextViewFind.setText("找工长");
                Fitment_Find = 1;
                switchPages(GongzhangFragment.class, GongzhangFragment.TAG);

                break;
            case R.id.Fiment_Zjiamhxoifiwi_TextView_Find:
                // Example: after the right tab is tapped, Fitment_Find is 1, so the find button
                // starts YuyueGongzhangActivity. Any value other than 0 or 1 starts nothing.
                switch (Fitment_Find) {
                    case 0://设计时
                        mIntent = new Intent(mContext, YuyueshejiActivity.class);
                        startActivity(mIntent);
                        break;
                    case 1://工长时
                        mIntent = new Intent(mContext, YuyueGongzhangActivity.class);
                        startActivity(mIntent);

                        break;
                    default:
                        break;
                }

                break;
        }
    }

    /**
     * Hides the current fragment, then shows the one already tagged or creates one through its
     * public no-argument constructor and adds it. All of this happens in one committed
     * transaction, and the shown fragment is recorded in cacheFragment. The four reflection
     * exceptions are printed and not rethrown.
     */
    private void switchPages(Class<?> clazz, String tag) {
        FragmentTransaction begin = fm.beginTransaction();
        if (cacheFragment != null) {
            begin.hide(cacheFragment);
        }
        cacheFragment = fm.findFragmentByTag(tag);
        if (cacheFragment != null) {
            begin.show(cacheFragment);
        } else {
            Fragment fragment = null;
            try {
                fragment = (Fragment) clazz.getConstructor().newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            begin.add(R.id.Fitment_Zhuangxiufuwu_Fragment, fragment, tag);
            cacheFragment = fragment;
        }
        begin.commit();
    }
}
