/*
 * Runs the main screen, where each of five bottom-bar tabs has a LinearLayout, a TextView and a
 * RadioButton found by id and switches which of five fragment pages is visible in R.id.container.
 * onCreate registers the activity, stores it in the static instance field and calls init. init
 * fills the view arrays, builds the first page and attaches click listeners, in that order. Pages
 * are created once, tagged, and afterwards only hidden or shown, so each keeps its state while
 * another tab is active. cacheFragment, shared by FindViewDate and switchPages, names the page
 * last shown.
 */
package com.galdera.cloudhomelist.fitmentpackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseActivity;
import com.galdera.cloudhomelist.fitmentpackage.fragment.MallFragment;
import com.galdera.cloudhomelist.fitmentpackage.fragment.MyFragment;
import com.galdera.cloudhomelist.fitmentpackage.fragment.OwnerDemandFragment;
import com.galdera.cloudhomelist.fitmentpackage.fragment.ShenSuWeibaoFragment;
import com.galdera.cloudhomelist.fitmentpackage.fragment.TaoCanOrderFragment;
import com.galdera.cloudhomelist.userpackage.utils.MyApplication;

import java.lang.reflect.InvocationTargetException;

import org.xutils.view.annotation.ContentView;

/**
 * 首页 Activity
 */
@ContentView(R.layout.y_activity_home_activity)
public class Y_Fitment_Home_Activity extends BaseActivity implements View.OnClickListener{
    /**
     * Reassigned on every onCreate, so it refers to the most recently created instance. onDestroy
     * sets it back to null when it still refers to the instance being finished; an instance
     * destroyed only to be recreated stays referenced, so SettingActivity can still finish it.
     */
    public static Y_Fitment_Home_Activity instance = null;//设置静态变量，使外部可以引用到本实例
    /**
     * fm is assigned in FindViewDate and reused by switchPages, so switchPages depends on init
     * having already run.
     */
    private FragmentManager fm;
    Context mContext;
    Intent mIntent;
    /**导航栏的五个LinearLayout**/
    private LinearLayout[] mLinearLayout = new LinearLayout[5];
    /**导航栏的五个TextView**/
    private TextView[] mTextView = new TextView[5];
    /**导航栏的五个RadioButton**/
    private RadioButton[] mRadioButton = new RadioButton[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);        // 利用MyApplication.java，创建一个list，集中所有activity到List中
        mContext = this;
        instance = this;
        init();
    }

    @Override
    protected void onDestroy() {
        if (instance == this && isFinishing()) {
            instance = null;
        }
        super.onDestroy();
    }
    private void init() {
        // FindViewById has to come first, because FindViewEvent and Gaibain index all three arrays
        // and an unfilled slot would throw NullPointerException.
        FindViewById();            //获取控件

        FindViewDate();           //加载控件数据

        FindViewEvent();       //设置控件事件
    }

    // ========================================================
    // 1.获取控件
    // ========================================================
    private void FindViewById() {
        // 获取导航栏的5个选项
        mLinearLayout[0] = (LinearLayout) findViewById(R.id.Home_Layout_1);
        mLinearLayout[1] = (LinearLayout) findViewById(R.id.Home_Layout_2);
        mLinearLayout[2] = (LinearLayout) findViewById(R.id.Home_Layout_3);
        mLinearLayout[3] = (LinearLayout) findViewById(R.id.Home_Layout_4);
        mLinearLayout[4] = (LinearLayout) findViewById(R.id.Home_Layout_5);
        // 获取导航栏的5个文字
        mTextView[0] = (TextView) findViewById(R.id.Home_TextView_1);
        mTextView[1] = (TextView) findViewById(R.id.Home_TextView_2);
        mTextView[2] = (TextView) findViewById(R.id.Home_TextView_3);
        mTextView[3] = (TextView) findViewById(R.id.Home_TextView_4);
        mTextView[4] = (TextView) findViewById(R.id.Home_TextView_5);
        // 获取导航栏的5个图标
        mRadioButton[0] = (RadioButton) findViewById(R.id.Home_Ratbt_1);
        mRadioButton[1] = (RadioButton) findViewById(R.id.Home_Ratbt_2);
        mRadioButton[2] = (RadioButton) findViewById(R.id.Home_Ratbt_3);
        mRadioButton[3] = (RadioButton) findViewById(R.id.Home_Ratbt_4);
        mRadioButton[4] = (RadioButton) findViewById(R.id.Home_Ratbt_5);
    }

    // ========================================================
    // 2.向控件加载数据
    // ========================================================
    private void FindViewDate() {
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();                    // 创建事务
        // Pages restored by the fragment manager are reused; the other tabs start hidden.
        for (String tag : new String[]{TaoCanOrderFragment.TAG, MallFragment.TAG, ShenSuWeibaoFragment.TAG, MyFragment.TAG}) {
            // Looking up each tag instead of always adding keeps a page that was restored after
            // recreation from getting a second copy stacked in the container on top of the first.
            Fragment restored = fm.findFragmentByTag(tag);
            if (restored != null) {
                transaction.hide(restored);
            }
        }
        // Whatever tab was active before a restore, the screen starts on OwnerDemandFragment,
        // because the loop above hid the other four; cacheFragment points at it in both branches
        // so the first switchPages can hide it.
        cacheFragment = fm.findFragmentByTag(OwnerDemandFragment.TAG);
        if (cacheFragment != null) {
            transaction.show(cacheFragment);
        } else {
            cacheFragment = new OwnerDemandFragment();                                 // 默认：业主需求
            transaction.add(R.id.container, cacheFragment, OwnerDemandFragment.TAG); // 加入到容器
        }
        transaction.commit();                                                       // 提交事务
    }

    // ========================================================
    // 3.设置控件点击事件
    // ========================================================
    private void FindViewEvent() {
        // The bound of 5 matches the array sizes, and all five layouts route to the single onClick
        // below.
        for (int i = 0; i < 5; i++) {
            mLinearLayout[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case pairs a page with its tab index: for example, Home_Layout_3 shows MallFragment
        // and styles index 2. An id that is not listed does nothing.
        switch (v.getId()) {
            case R.id.Home_Layout_1:        // 点击 业主需求
                switchPages(OwnerDemandFragment.class, OwnerDemandFragment.TAG);
                Gaibain(0);
                break;
            case R.id.Home_Layout_2:        // 点击 淘餐点单
                switchPages(TaoCanOrderFragment.class, TaoCanOrderFragment.TAG);
                Gaibain(1);
                break;
            case R.id.Home_Layout_3:        // 点击 商城
                switchPages(MallFragment.class, MallFragment.TAG);
                Gaibain(2);
                break;
            case R.id.Home_Layout_4:        // 点击 申诉维保
                switchPages(ShenSuWeibaoFragment.class, ShenSuWeibaoFragment.TAG);
                Gaibain(3);
                break;
            case R.id.Home_Layout_5:        // 点击 我的
                switchPages(MyFragment.class, MyFragment.TAG);
                Gaibain(4);
                break;
        }
    }

    // ========================================================
    // 4.设置 label改变样式
    // ========================================================
    public void Gaibain(int item) {
        // Exactly one index gets orange text and a checked button while the rest get grey and
        // unchecked; an item outside 0–4 leaves all five grey and unchecked.
        for (int i = 0; i < 5; i++) {
            if (item == i) {
                mTextView[i].setTextColor(Color.parseColor("#ff6400"));
                mRadioButton[i].setChecked(true);
            } else {
                mTextView[i].setTextColor(Color.parseColor("#999999"));
                mRadioButton[i].setChecked(false);
            }
        }
    }

    /**
     * Holds the visible page so the next switchPages can hide it; FindViewDate sets it before any
     * click can arrive.
     */
    private Fragment cacheFragment;//缓存的Fragment

    /**
     * 切换Fragment
     */
    private void switchPages(Class<?> cls, String tag) {
        FragmentTransaction transaction = fm.beginTransaction();
        // The current page is hidden first. If the clicked tab is already showing, the lookup
        // below finds that same fragment and shows it again in the same transaction, so it stays
        // visible.
        if (cacheFragment != null) {
            transaction.hide(cacheFragment);
        }
        // Example: while on MallFragment, the first click on tab 5 hides Mall, finds no
        // MyFragment.TAG, and creates and adds MyFragment. A later click on tab 5 finds it by tag
        // and only shows it.
        cacheFragment = fm.findFragmentByTag(tag);
        if (cacheFragment != null) {
            transaction.show(cacheFragment);
        } else {
            try {
                // getConstructor() needs a public no-argument constructor on each page class,
                // which lets one method build any of the five types from its Class; failures are
                // only printed.
                cacheFragment = (Fragment) cls.getConstructor().newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            // Adding under the same tag that findFragmentByTag searches is what lets later clicks
            // reuse this instance instead of creating another.
            transaction.add(R.id.container, cacheFragment, tag);
        }
        transaction.commit();
    }

}
