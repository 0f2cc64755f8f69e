/*
 * Shows two free-service pages in a ViewPager, under two title labels that each have an underline
 * view. head holds the titles at 0 and 1 and their underlines at 2 and 3, and headHandle relies on
 * that layout to highlight the pair for the chosen page and move the pager. Title clicks and page
 * swipes both lead to headHandle.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.FreeCheckHouseFrag;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.FreeDesignFrag;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**	免费服务	 	*/
@ContentView(R.layout.lc_ac_free_service)
public class FreeServiceAy extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener{
	private Context mContext;
	private ViewPager viewPager;
	private ImageButton ib_return;
	private TextView tv_free_design,tv_free_checkhouse,tv_tabline1,tv_tabline2;
	/**
	 * Index item+2 is the underline of title item, so the two halves of this array must stay in
	 * the same order.
	 */
	private TextView[] head = new TextView[4];

	private List<Fragment> list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initView();
		initData();
		initEvent();
	}
	
	private void initView(){
		ib_return = (ImageButton) findViewById(R.id.ib_return);
		head[0] = tv_free_design = (TextView) findViewById(R.id.tv_free_design);
		head[1] = tv_free_checkhouse = (TextView) findViewById(R.id.tv_free_checkhouse);
		head[2] = tv_tabline1 = (TextView)findViewById(R.id.tv_tabline1);
		head[3] = tv_tabline2 = (TextView)findViewById(R.id.tv_tabline2);
		viewPager = (ViewPager) findViewById(R.id.vp_free_service);
	}
	
	private void initData(){
		list = new ArrayList<Fragment>();
		list.add(new FreeDesignFrag());
		list.add(new FreeCheckHouseFrag());
		// No headHandle call follows, so the first page opens with the colours set in the layout.
		viewPager.setAdapter(adapter);
	}
	
	private void initEvent(){
		ib_return.setOnClickListener(this);
		viewPager.addOnPageChangeListener(this);
		// All four views get this listener, but onClick has cases only for the two titles, so taps
		// on the underline views match no case.
		for (int i = 0; i < 4; i++) {
			head[i].setOnClickListener(this);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_return:
			finish();
			break;
		case R.id.tv_free_design:
			headHandle(0);
			break;
		case R.id.tv_free_checkhouse:
			headHandle(1);
			break;
		}
	}
	
	/**
	 * item must be 0 or 1. The loop resets both titles and both underlines, and then the title at
	 * item and the underline at item+2 take the highlight colour; for example, item 1 lights
	 * head[1] and head[3].
	 */
	private void headHandle(int item){
		/** 装修，验房的更改 **/
		for(int i=0; i<2; i++){
			head[i].setTextColor(0xff3c3c3c);
			head[i+2].setBackgroundColor(0xffffffff);
		}
		head[item].setTextColor(getResources().getColor(R.color.main_color_yes));
		head[item+2].setBackgroundColor(getResources().getColor(R.color.main_color_yes));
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
		// Only pages 0 and 1 exist, matching the two fragments added in initData.
		switch (position) {
		case 0:
			headHandle(0);
			break;
		case 1:
			headHandle(1);
			break;
		}
	}

	private FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
		@Override
		public int getCount() {
			return list.size();
		}
		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}
	};
}
