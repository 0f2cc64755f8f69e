/*
 * Hosts two fragments in a ViewPager with two text tabs, and keeps the tab colours in step with
 * the visible page whether the user taps a tab or swipes. The activity is its own click and
 * page-change listener. onClick handles back, add and tab taps, and onPageSelected repaints the
 * tabs after a swipe. A tab tap sets the colours, then calls setCurrentItem, which can also reach
 * onPageSelected with the same colours. The add icon opens Fitment_AddTaocanActivity with
 * "taocanxiugai" set to "0".
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.TaoCanGuanli_Shangjia_Fragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.TaoCanguanli_XiajiaFragment;

import java.util.ArrayList;
import java.util.List;

public class Fitment_TaocanGuanliActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    Context mContext;
    ImageView mImageViewRight;
    LinearLayout mLinearLayoutLeft;
    ViewPager mViewPager;
    /**
     * Four slots: 0 and 1 are the clickable tabs that get recoloured, while 2 and 3 are looked up
     * but get no listener here.
     */
    private TextView[] TextViewState = new TextView[4];
    /**
     * Created in FindViewDate; the adapter reads it on demand, so it must be filled before the
     * pager is given the adapter.
     */
    private List<Fragment> list;
    Intent mIntent;
    /**
     * getItem and getCount read list on each call, so the page count and the pages follow whatever
     * list holds when the pager asks.
     */
    private FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_add_taocan);
        mContext = this;

        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Taocanguanli_Layout_Left);
        TextViewState[0] = (TextView) findViewById(R.id.Taocanguanli_TextView_Taocanxiangqing);
        TextViewState[1] = (TextView) findViewById(R.id.Taocanguanli_TextView_TaocanAnli);
        TextViewState[2] = (TextView) findViewById(R.id.Taocanguanli_TextView_Left);
        TextViewState[3] = (TextView) findViewById(R.id.Taocanguanli_TextView_Right);
        mImageViewRight = (ImageView) findViewById(R.id.Taocanguanli_Img_Add);
        mViewPager = (ViewPager) findViewById(R.id.Taocanguanli_Viewpage);
    }

    private void FindViewDate() {
        list = new ArrayList<>();
        list.add(new TaoCanGuanli_Shangjia_Fragment());
        list.add(new TaoCanguanli_XiajiaFragment());
        // Set after both fragments are added, so the pager's first getCount call sees two pages.
        mViewPager.setAdapter(adapter);
    }

    private void FindViewEvent() {
        // Registers this activity so swipes reach onPageSelected and the tab colours follow.
        mViewPager.setOnPageChangeListener(this);
        TextViewState[0].setOnClickListener(this);
        TextViewState[1].setOnClickListener(this);
        mLinearLayoutLeft.setOnClickListener(this);
        mImageViewRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Taocanguanli_Layout_Left:
                finish();
                break;
            case R.id.Taocanguanli_Img_Add:
                mIntent = new Intent(mContext, Fitment_AddTaocanActivity.class);
                // Passes "0" under "taocanxiugai"; the target activity decides what that value
                // means.
                mIntent.putExtra("taocanxiugai", "0");
                startActivity(mIntent);
                break;
            case R.id.Taocanguanli_TextView_Taocanxiangqing:
                // Orange marks the active tab and grey the inactive one; onPageSelected uses the
                // same pair.
                TextViewState[0].setTextColor(Color.parseColor("#ff6400"));
                TextViewState[1].setTextColor(Color.parseColor("#666666"));
                mViewPager.setCurrentItem(0);
                break;
            case R.id.Taocanguanli_TextView_TaocanAnli:
                TextViewState[0].setTextColor(Color.parseColor("#666666"));
                TextViewState[1].setTextColor(Color.parseColor("#ff6400"));
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Only positions 0 and 1 exist; any other position leaves the colours unchanged.
        switch (position) {
            case 0:
                TextViewState[0].setTextColor(Color.parseColor("#ff6400"));
                TextViewState[1].setTextColor(Color.parseColor("#666666"));
                break;
            case 1:
                TextViewState[0].setTextColor(Color.parseColor("#666666"));
                TextViewState[1].setTextColor(Color.parseColor("#ff6400"));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
