package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * ViewPager adapter whose pages are the views of the given list. The list is kept, not copied,
 * so pages the caller adds to it afterwards show once the adapter is set (again) on the pager.
 */
public class ProductionDetailViewpageAdapter extends PagerAdapter {

    private ArrayList<View> views;

    public ProductionDetailViewpageAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
