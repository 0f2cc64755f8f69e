/*
 * Hosts three child fragments in a ViewPager, with three TextView tabs above it, and keeps the
 * highlighted tab in step with the shown page. A tab click goes through onClick to headHandle,
 * which colours the chosen tab orange and the others with R.color.ggg, then moves the pager. A
 * swipe reaches onPageSelected, which calls headHandle with the same index. Index i in
 * TextViewState must match index i in the fragment list, so both must change together.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.fragment;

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

public class TaoCanOrder_ZhuangxiuTaocan_Fragment extends BaseFragment
		implements View.OnClickListener, ViewPager.OnPageChangeListener {
	public static final String TAG = TaoCanOrder_ZhuangxiuTaocan_Fragment.class
			.getSimpleName();

	private Context mContext;
	ViewPager mViewPager; // 界面
	/**
	 * The fixed size of 3 matches the hard-coded loop bounds in FindViewEvent and headHandle and
	 * the three fragments added in FindViewDate.
	 */
	private TextView[] TextViewState = new TextView[3]; // 标题
	private List<Fragment> list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(
						R.layout.y_taocanorder_zhangxiutaocan_layout_fragment_view,
						container, false);
		mContext = getActivity();
		FindViewById(view);
		FindViewDate();
		FindViewEvent();
		return view;
	}

	private void FindViewById(View view) {
		TextViewState[0] = (TextView) view
				.findViewById(R.id.TaocanOrder_Zhuangxiudingdan_Fragment_TextView_Weibaojia);
		TextViewState[1] = (TextView) view
				.findViewById(R.id.TaocanOrder_Zhuangxiudingdan_Fragment_TextView_Yinaojia);
		TextViewState[2] = (TextView) view
				.findViewById(R.id.TaocanOrder_Zhuangxiudingdan_Fragment_TextView_Yiguanbi);
		mViewPager = (ViewPager) view
				.findViewById(R.id.TaocanOrder_Zhuangxiudingdan_Fragment_Viewpage);

	}

	private void FindViewDate() {
		// The child fragment manager makes the three pages belong to this fragment rather than to
		// the hosting activity.
		FragmentManager manager = getChildFragmentManager();
		list = new ArrayList<Fragment>();
		// Page order here fixes which tab index selects which fragment: 0, 1 and 2 in the order
		// added.
		list.add(new TaoCanOrder_ZhuangXiuToacan_Weibaojia_Fragment());
		list.add(new TaoCanOrder_ZhuangXiuToacan_Yibaojia_Fragment());
		list.add(new TaoCanOrder_ZhuangXiuToacan_YiGuanbi_Fragment());
		FragmentAdapter adapter = new FragmentAdapter(manager, list);
		mViewPager.setAdapter(adapter);

	}

	private void FindViewEvent() {
		for (int i = 0; i < 3; i++) {
			TextViewState[i].setOnClickListener(this);
		}
		mViewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.TaocanOrder_Zhuangxiudingdan_Fragment_TextView_Weibaojia:
			headHandle(0);
			break;
		case R.id.TaocanOrder_Zhuangxiudingdan_Fragment_TextView_Yinaojia:
			headHandle(1);
			break;
		case R.id.TaocanOrder_Zhuangxiudingdan_Fragment_TextView_Yiguanbi:
			headHandle(2);
			break;
		default:
			break;
		}
	}

	private void headHandle(int item) {
		// Exactly one tab, the one whose index equals item, gets the orange colour; for example,
		// item 1 colours tab 1 orange and tabs 0 and 2 with ggg.
		for (int i = 0; i < 3; i++) {
			if (item == i) {
				TextViewState[i].setTextColor(getResources().getColor(
						R.color.orange));

			} else {
				TextViewState[i].setTextColor(getResources().getColor(
						R.color.ggg));
			}
		}
		// When reached from onPageSelected, the pager is already on this item, so ViewPager
		// selects no new page and the two handlers do not call each other in a loop.
		mViewPager.setCurrentItem(item);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Positions outside 0 to 2 are ignored, leaving the tab colours unchanged.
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
		default:
			break;
		}
	}

}
