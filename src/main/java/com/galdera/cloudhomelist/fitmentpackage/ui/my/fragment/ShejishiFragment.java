/*
 * Hosts a four-page ViewPager of child fragments under a row of four tappable tabs, and keeps the
 * tab highlight and the visible page in step. Views are looked up first, then the pager gets its
 * adapter and a starting tab read from a stored integer, then the click and page-change listeners
 * are attached. That order matters because each later step uses the views found in the first. A
 * tap on a tab and a swipe between pages both end in headHandle, which recolors the tabs and moves
 * the pager.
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
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

//我的--设计师
public class ShejishiFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
	public static final String TAG = ShejishiFragment.class.getSimpleName();
	/**
	 * Indices 0 to 3 hold the indicator strips and indices 4 to 7 hold the matching labels, so tab
	 * i uses head[i] and head[i + 4].
	 */
	private TextView[] head = new TextView[8];
	/**
	 * Tap targets for the four tabs, in the same order as the pages in list.
	 */
	private RelativeLayout[] ll = new RelativeLayout[4];
	private ViewPager viewPager;
	private List<Fragment> list;
	private Context mContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.y_fitment_shejishi_fragment, container, false);
		mContext = getActivity();
		FindViewById(layout);
		FindViewDate();
		FindViewEvent();
		return layout;
	}

	private void FindViewById(View layout) {
		head[0] = (TextView) layout.findViewById(R.id.Fitment_ShejishiFragemnt_TextView_1);
		head[1] = (TextView) layout.findViewById(R.id.Fitment_ShejishiFragemnt_TextView_2);
		head[2] = (TextView) layout.findViewById(R.id.Fitment_ShejishiFragemnt_TextView_3);
		head[3] = (TextView) layout.findViewById(R.id.Fitment_ShejishiFragemnt_TextView_4);

		head[4] = (TextView) layout.findViewById(R.id.Fitment_ShejishiFragemnt_TextView_Daifukuan);
		head[5] = (TextView) layout.findViewById(R.id.Fitment_ShejishiFragemnt_TextView_Daifuwu);
		head[6] = (TextView) layout.findViewById(R.id.Fitment_ShejishiFragemnt_TextView_Daiqueren);
		head[7] = (TextView) layout.findViewById(R.id.Fitment_ShejishiFragemnt_TextView_Daipingjia);

		ll[0] = (RelativeLayout) layout.findViewById(R.id.Fitment_ShejishiFragemnt_Layout_Daifukuan);
		ll[1] = (RelativeLayout) layout.findViewById(R.id.Fitment_ShejishiFragemnt_Layout_Daifuwu);
		ll[2] = (RelativeLayout) layout.findViewById(R.id.Fitment_ShejishiFragemnt_Layout_DaiQueren);
		ll[3] = (RelativeLayout) layout.findViewById(R.id.Fitment_ShejishiFragemnt_Layout_Daipingjia);

		viewPager = (ViewPager) layout.findViewById(R.id.Fitment_ShejishiFragemnt_ViewPage);
	}

	private void FindViewDate() {
		// The child fragment manager is used so the pages are nested inside this fragment rather
		// than added to the activity.
		FragmentManager fragmentManager = getChildFragmentManager();
		// List order sets the page index, so positions 0 to 3 must line up with tabs 0 to 3 in
		// head and ll.
		list=new ArrayList<Fragment>();
		list.add(new Shenhezhong1Fragment());
		list.add(new Fuwuzhong1Fragment());
		list.add(new YiwanchengFragment());
		list.add(new Yiguanbi1Fragment());
		FragmentAdapter adapter=new FragmentAdapter(fragmentManager, list);
		viewPager.setAdapter(adapter);
		// The stored value counts from 1: for example, 3 highlights tab 2 and shows the third
		// page. Any other value leaves every tab uncolored and the pager on its first page.
		switch (SharedUtil.getInt(mContext, "FitmentZhuangxiufuwu")) {
			case 1:
				headHandle(0);
				break;
			case 2:
				headHandle(1);
				break;
			case 3:
				headHandle(2);
				break;
			case 4:
				headHandle(3);
				break;
			default:
				break;
		}
	}

	private void FindViewEvent() {
		// The bound of 4 matches the ll array; all four tabs share this fragment as listener, and
		// onClick tells them apart by view id.
		for (int i = 0; i < 4; i++) {
			ll[i].setOnClickListener(this);
		}
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.Fitment_ShejishiFragemnt_Layout_Daifukuan:
				headHandle(0);
				break;
			case R.id.Fitment_ShejishiFragemnt_Layout_Daifuwu:
				headHandle(1);
				break;
			case R.id.Fitment_ShejishiFragemnt_Layout_DaiQueren:
				headHandle(2);
				break;
			case R.id.Fitment_ShejishiFragemnt_Layout_Daipingjia:
				headHandle(3);
				break;
			default:
				break;
		}
	}

	/**
	 * Colors exactly one tab. For item 1, head[1] gets an orange background and head[5] orange
	 * text, while the other strips turn white and their labels take the ggg color. The pager then
	 * shows the same index. Callers only pass 0 to 3.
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
		viewPager.setCurrentItem(item);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Runs after a swipe or a setCurrentItem call, so the highlight follows the page however
		// it changed; the position equals the tab index.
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

			default:
				break;
		}
	}

}
