/*
 * Shows the first-run guide as four full-screen images in a ViewPager and then moves on to
 * MainActivity. onCreate writes "250" under the "guide" key, which makes GuideYeActivity skip this
 * screen on later launches. When paging reaches the last image, a background thread waits half a
 * second, opens MainActivity and finishes.
 */
package com.galdera.cloudhomelist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.ProductionDetailViewpageAdapter;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.lc_ac_guide_ye_next)
public class GuideYeNextAy extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Guards onPageScrolled, which fires many times per swipe, so only one exit thread is ever
     * started.
     */
    private boolean flag = false;
    private ViewPager vp_guide_next;
    private ProductionDetailViewpageAdapter vpAdapter;
    private ArrayList<View> views;

    /**
     * Four images, so the pages are indexed 0 to 3 and index 3 is the last one.
     */
    private static final int[] pics = {R.mipmap.lc_yingdao1, R.mipmap.lc_yingdao2, R.mipmap.lc_yingdao3,
            R.mipmap.lc_yingdao4};

    private int positionPic = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is written at creation, so leaving the guide early still counts as having seen
        // it.
        SharedUtil.putString(this, "guide","250");
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        vp_guide_next = (ViewPager) findViewById(R.id.vp_guide_next);
    }

    private void initData() {
        views = new ArrayList<View>();
        vpAdapter = new ProductionDetailViewpageAdapter(views);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);

        // Each image is scaled to fill the pager; the list is filled before setAdapter, so the
        // adapter has all four views when the pager first lays out.
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setLayoutParams(mParams);
            iv.setImageResource(pics[i]);
            views.add(iv);
        }
        vp_guide_next.setAdapter(vpAdapter);

    }

    private void initEvent() {
        vp_guide_next.addOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled fires repeatedly; leave the guide only once
        if (position == 3 && !flag) {
            // The flag is set before the thread starts, so later callbacks at position 3 fail the
            // check right away.
            flag = true;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Waits 500 ms so the last image stays visible briefly before MainActivity
                        // starts.
                        Thread.sleep(500);
                        startActivity(new Intent(GuideYeNextAy.this, MainActivity.class));
                        GuideYeNextAy.this.finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });

            thread.start();

        }

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
