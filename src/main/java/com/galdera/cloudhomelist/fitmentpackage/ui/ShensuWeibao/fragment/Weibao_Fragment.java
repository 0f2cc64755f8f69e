/*
 * A parent fragment that pages between two child fragments with a ViewPager and uses two TextViews
 * as tab headers. onCreateView finds the views, then attaches the adapter, then registers
 * listeners, which need the views already found. Both a header tap and a swipe go through
 * headHandle, which colours the selected header orange, colours the other ggg, and moves the pager
 * to that page.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class Weibao_Fragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    public static final String TAG = Weibao_Fragment.class.getSimpleName();
    private Context mContext;
    ViewPager mViewPager;
    /**
     * Header i stands for pager page i; headHandle and both loops rely on this matching order.
     */
    private TextView[] TextViewState = new TextView[2];

    /**
     * List order fixes page positions: page 0 is Weibao_Woshoudaodeweibao_Fragment and page 1 is
     * Weibao_WoFachudeweibao_Fragment.
     */
    private List<Fragment> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_weibao_layout_fragment_view, container, false);
        mContext = getActivity();
        FindViewById(view);
        FindViewDate();
        FindViewEvent();
        return view;
    }

    private void FindViewById(View view) {
        TextViewState[0] = (TextView) view.findViewById(R.id.Weibao_Fragment_TextView_Woshoudaoweibao);
        TextViewState[1] = (TextView) view.findViewById(R.id.Weibao_Fragment_TextView_Wofachudeweibao);
        mViewPager = (ViewPager) view.findViewById(R.id.Weibao_Fragment_ViewPage);
    }

    private void FindViewDate() {
        // The child fragment manager is used because the pages are nested inside this fragment,
        // not inside the activity.
        FragmentManager mManager = this.getChildFragmentManager();
        list = new ArrayList<>();
        list.add(new Weibao_Woshoudaodeweibao_Fragment());
        list.add(new Weibao_WoFachudeweibao_Fragment());
        FragmentAdapter adapter = new FragmentAdapter(mManager, list);
        mViewPager.setAdapter(adapter);//给ViewPager设置适配器
    }

    private void FindViewEvent() {
        // The bound of 2 must match the size of TextViewState and the number of pages.
        for (int i = 0; i < 2; i++) {
            TextViewState[i].setOnClickListener(this);
        }
        // Swipes reach onPageSelected, which keeps the header colours in step with the visible
        // page.
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Weibao_Fragment_TextView_Woshoudaoweibao:
                headHandle(0);
                break;
            case R.id.Weibao_Fragment_TextView_Wofachudeweibao:
                headHandle(1);
                break;
        }
    }

    /**
     * Recolours both headers so that exactly the one at item is orange, then moves the pager to
     * the page with the same index.
     */
    private void headHandle(int item) {
        for (int i = 0; i < 2; i++) {//点击了选项
            if (item == i) {
                TextViewState[i].setTextColor(getResources().getColor(
                        R.color.orange));
            } else {
                TextViewState[i].setTextColor(getResources().getColor(
                        R.color.ggg));
            }
        }
        //viewPager选中的等于点中的选项
        mViewPager.setCurrentItem(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist; any other value is ignored.
        switch (position) {
            case 0:
                //给TextView设置点中选项的颜色
                headHandle(0);
                break;
            case 1:
                headHandle(1);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
