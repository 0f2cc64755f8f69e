/*
 * Fragment with two header text views over a ViewPager of two child fragments, keeping the header
 * highlight and the page in step. onCreateView inflates the layout, then finds the views, fills
 * the pager and binds the listeners, in that order, because each later step uses fields set by an
 * earlier one. A header tap and a page swipe both go through headHandle, which colours the chosen
 * header and moves the pager.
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

public class ShenSu_Fragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
	public static final String TAG = ShenSu_Fragment.class.getSimpleName();
	/**
	 * Indexes 0 and 1 must match the page order added in FindViewDate, since headHandle uses one
	 * index for both the header and the page.
	 */
	private TextView[] TextViewState = new TextView[2];
	private Context mContext;
	ViewPager mViewPager;
	private List<Fragment> list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.y_shensu_layout_fragment_view, container, false);
		mContext = getActivity();
		FindViewById(view);
		FindViewDate();
		FindViewEvent();
		return view;
	}

	private void FindViewById(View view) {
		TextViewState[0] = (TextView) view.findViewById(R.id.Shensu_Fragment_TextView_Woshoudaodeshensu);
		TextViewState[1] = (TextView) view.findViewById(R.id.Shensu_Fragment_TextView_Wofachudeshensu);
		mViewPager = (ViewPager) view.findViewById(R.id.Shensu_Fragment_ViewPage);
	}

	/**
	 * 数据装配*
	 */
	private void FindViewDate() {
		// The child manager is used because the pages are nested inside this fragment.
		FragmentManager fm = getChildFragmentManager();
		list = new ArrayList<Fragment>();
		list.add(new Shensu_Woshoudaodeshensu_Fragment());
		list.add(new Shensu_WoFachudeshensu_Fragment());
		FragmentAdapter adapter = new FragmentAdapter(fm, list);
		mViewPager.setAdapter(adapter);
	}

	/**
	 * 绑定事件*
	 */
	private void FindViewEvent() {
		for (int i = 0; i < TextViewState.length; i++) {
			TextViewState[i].setOnClickListener(this);
		}
		mViewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Shensu_Fragment_TextView_Woshoudaodeshensu: {
			headHandle(0);
			break;
		}
		case R.id.Shensu_Fragment_TextView_Wofachudeshensu: {
			headHandle(1);
			break;
		}
		}
	}

	/**
	 * Colours header item orange and every other header ggg, then selects page item. For example,
	 * item 1 leaves header 0 ggg, turns header 1 orange and shows page 1.
	 */
	private void headHandle(int item) {
		for (int i = 0; i < TextViewState.length; i++) {
			if (item == i) {
				TextViewState[i].setTextColor(getResources().getColor(R.color.orange));
			} else {
				TextViewState[i].setTextColor(getResources().getColor(R.color.ggg));
			}
		}
		// When the pager is already on this item, ViewPager returns without firing onPageSelected
		// again, so the call that comes from onPageSelected does not loop.
		mViewPager.setCurrentItem(item);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0: {
			headHandle(0);
			break;
		}
		case 1: {
			headHandle(1);
			break;
		}
		}
	}
}
