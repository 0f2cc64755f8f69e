/*
 * Hosts four child order-list fragments in a ViewPager and keeps a four-tab header in step with
 * the page shown. Tapping a tab layout calls headHandle with its index, which recolors the header
 * and moves the pager. Swiping the pager reports the new page to onPageSelected, which routes to
 * the same headHandle. The child list, the ll layouts and both halves of the head array share one
 * index 0–3, so their orders must match.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

import java.util.ArrayList;
import java.util.List;

public class GongzhangFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    public static final String          TAG  = GongzhangFragment.class.getSimpleName();
    private Context                     mContext;
    private ViewPager                   viewPager;
    private List<Fragment>              list;
    /**
     * Holds two groups of four. Indices 0–3 are the views whose background marks the selected tab,
     * and 4–7 are the labels whose text color follows them; headHandle pairs head[i] with head[i +
     * 4].
     */
    private TextView[]                  head = new TextView[8];
    /**
     * Holds the tap targets for the four tabs, indexed like the pages.
     */
    private RelativeLayout[]            ll   = new RelativeLayout[4];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_fitment_gongzhang_fragment, container, false);
        mContext = getActivity();
        FindViewById(view);
        FindViewDate();
        FindViewEvent();
        return view;
    }

    private void FindViewById(View view) {
        head[0] = (TextView) view.findViewById(R.id.Fitment_GongZhangFragemnt_TextView_1);
        head[1] = (TextView) view.findViewById(R.id.Fitment_GongZhangFragemnt_TextView_2);
        head[2] = (TextView) view.findViewById(R.id.Fitment_GongZhangFragemnt_TextView_3);
        head[3] = (TextView) view.findViewById(R.id.Fitment_GongZhangFragemnt_TextView_4);
        head[4] = (TextView) view.findViewById(R.id.Fitment_GongZhangFragemnt_TextView_Daifukuan);
        head[5] = (TextView) view.findViewById(R.id.Fitment_GongZhangFragemnt_TextView_Daifuwu);
        head[6] = (TextView) view.findViewById(R.id.Fitment_GongZhangFragemnt_TextView_Daiqueren);
        head[7] = (TextView) view.findViewById(R.id.Fitment_GongZhangFragemnt_TextView_Daipingjia);
        ll[0] = (RelativeLayout) view.findViewById(R.id.Fitment_GongZhangFragemnt_Layout_Daifukuan);
        ll[1] = (RelativeLayout) view.findViewById(R.id.Fitment_GongZhangFragemnt_Layout_Daifuwu);
        ll[2] = (RelativeLayout) view.findViewById(R.id.Fitment_GongZhangFragemnt_Layout_DaiQueren);
        ll[3] = (RelativeLayout) view.findViewById(R.id.Fitment_GongZhangFragemnt_Layout_Daipingjia);
        viewPager = (ViewPager) view.findViewById(R.id.Fitment_GongZhangFragemnt_ViewPage);
    }

    private void FindViewDate() {
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than added to the activity.
        FragmentManager fm = getChildFragmentManager();
        list = new ArrayList<Fragment>();
        // Page order defines the tab indices: 0 Shenhezhong2, 1 Fuwuzhong2, 2 Yiwancheng2, 3
        // Yiguanbi2.
        list.add(new Shenhezhong2Fragment());
        list.add(new Fuwuzhong2Fragment());
        list.add(new Yiwancheng2Fragment());
        list.add(new Yiguanbi2Fragment());
        FragmentAdapter adapter = new FragmentAdapter(fm, list);
        viewPager.setAdapter(adapter);
    }

    private void FindViewEvent() {
        for (int i = 0; i < 4; i++) {
            ll[i].setOnClickListener(this);
        }
        // headHandle is not called during setup, so the header shows the layout's own colors until
        // the first tap or page change.
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.Fitment_GongZhangFragemnt_Layout_Daifukuan:
            headHandle(0);
            break;
        case R.id.Fitment_GongZhangFragemnt_Layout_Daifuwu:
            headHandle(1);
            break;
        case R.id.Fitment_GongZhangFragemnt_Layout_DaiQueren:
            headHandle(2);
            break;
        case R.id.Fitment_GongZhangFragemnt_Layout_Daipingjia:
            headHandle(3);
            break;
        }
    }

    /**
     * Callers pass only 0–3. For item 2, head[2] gets an orange background and head[6] orange
     * text. head[0], head[1] and head[3] turn white, and head[4], head[5] and head[7] take the ggg
     * color. The pager then moves to page 2.
     */
    private void headHandle(int item) {
        for (int i = 0; i < 4; i++) {
            if (item == i) {
                head[i].setBackgroundColor(getResources().getColor(R.color.orange));
                head[i + 4].setTextColor(getResources().getColor(R.color.orange));
            } else {
                head[i].setBackgroundColor(getResources().getColor(R.color.white));
                head[i + 4].setTextColor(getResources().getColor(R.color.ggg));
            }
        }
        // When the page actually changes, ViewPager reports it to onPageSelected, which repeats
        // the same recolor. The header ends up the same whether a tap or a swipe started it.
        viewPager.setCurrentItem(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position outside 0–3 matches no case and leaves the header untouched.
        switch (position) {
        case 0:
            headHandle(0);
            break;
        case 1:
            headHandle(1);
            break;
        case 2:
            headHandle(2);
            break;
        case 3:
            headHandle(3);
            break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
