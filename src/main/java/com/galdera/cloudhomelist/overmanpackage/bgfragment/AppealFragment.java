/*
 * Shows two child pages in a ViewPager with two text tabs above it, keeping the tab colors in step
 * with the visible page. Once the fragment's view exists, the views are looked up and the pager is
 * filled. After that, a tab click moves the pager, and any page change, whether swiped or set by a
 * click, re-colors the tabs. Page 0 belongs to ssTv and page 1 to wbTv, so the list order and both
 * switch statements must agree.
 */
package com.galdera.cloudhomelist.overmanpackage.bgfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.FragmentAdapter;
import com.galdera.cloudhomelist.overmanpackage.smfragment.SSFragment;
import com.galdera.cloudhomelist.overmanpackage.smfragment.WBFragment;

import java.util.ArrayList;

public class AppealFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {



	private TextView ssTv;
	private TextView wbTv;
	private ViewPager vp;
	private ArrayList<Fragment> list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lyj_apealfragment, container, false);
		return view;

	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		//初始化
		inintview(view);
		// The child manager ties the nested pages to this fragment rather than to the host
		// activity.
		FragmentManager manager = getChildFragmentManager();
		list = new ArrayList<Fragment>();
		list.add(new SSFragment());
		list.add(new WBFragment());
		FragmentAdapter adapter = new FragmentAdapter(manager, list);
		vp.setAdapter(adapter);
		// Listeners are attached last because inintview must have assigned the views first.
		setListener();


	}

	private void setListener() {
		ssTv.setOnClickListener(this);
		wbTv.setOnClickListener(this);
		vp.setOnPageChangeListener(this);
		
	}

	private void inintview(View view) {	
		ssTv = (TextView) view.findViewById(R.id.apealfragment_ss);
		wbTv = (TextView) view.findViewById(R.id.apealfragment_wb);
		vp = (ViewPager) view.findViewById(R.id.vp);
		
	}

	/**
	 * Colors the clicked tab and switches the page. If the page actually changes, onPageSelected
	 * then runs and re-colors both tabs from the color resource.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.apealfragment_ss:
			wbTv.setTextColor(Color.GRAY);
			ssTv.setTextColor(Color.parseColor("#fd6401"));
			vp.setCurrentItem(0);
			break;
		case R.id.apealfragment_wb:
			ssTv.setTextColor(Color.GRAY);
			wbTv.setTextColor(Color.parseColor("#fd6401"));
			vp.setCurrentItem(1);
			break;
		default:
			break;
		}

	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
	@Override
	public void onPageSelected(int position) {
		// Both tabs are grayed first so that only the selected one is highlighted; a position
		// outside 0 to 1 leaves both gray.
		clearColor();
		switch (position) {
		case 0:
			ssTv.setTextColor(getResources().getColor(R.color.orange));
			break;
		case 1:
			wbTv.setTextColor(getResources().getColor(R.color.orange));
			break;
		default:
			break;
		}
	}
	private void clearColor() {
		ssTv.setTextColor(Color.GRAY);
		wbTv.setTextColor(Color.GRAY);
		
	}
	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
