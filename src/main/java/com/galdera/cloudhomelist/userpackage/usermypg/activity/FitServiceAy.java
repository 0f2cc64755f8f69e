/*
 * Shows a four-tab screen of service orders: a ViewPager of four fragments sits under four header
 * labels kept in head, and headHandle keeps the highlighted label and the shown page in step.
 * Header clicks and page swipes both end in headHandle. onCreate must run initView, initData and
 * initEvent in that order, because each step uses the views or list set by the one before. Intent
 * extras can open the screen on a later tab, and one header label opens the free-service screen.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.Checkingfrag;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.Finishedfrag;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.Servicingfrag;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.YiGuanBifrag;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**装修服务	装修维修售后	*/
@ContentView(R.layout.lc_ac_fit_service)
public class FitServiceAy extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
	private ImageButton ib_return;
	private TextView tv_free_service,tv_wait_pay,tv_wait_service,tv_wait_sure,tv_wait_disscus;
	/**
	 * Index i of head matches page i of the pager and of list.
	 */
	private TextView[] head = new TextView[4];
	private ViewPager viewPager;
	private Context mContext;
	private List<Fragment> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initView();
		initData();
		initEvent();
	}

	private void initView() {
		ib_return = (ImageButton) findViewById(R.id.ib_return);
		tv_free_service = (TextView) findViewById(R.id.tv_free_service);
		head[0] = tv_wait_pay = (TextView) findViewById(R.id.tv_wait_pay);
		head[1] = tv_wait_service = (TextView) findViewById(R.id.tv_wait_service);
		head[2] = tv_wait_sure = (TextView) findViewById(R.id.tv_wait_sure);
		head[3] = tv_wait_disscus = (TextView) findViewById(R.id.tv_wait_disscus);
		viewPager = (ViewPager) findViewById(R.id.vp_fit_service);
	}

	private void initData() {
		// The list is filled before setAdapter because the adapter reads list.size() straight
		// away, and a null list there would throw.
		list = new ArrayList<Fragment>();
		list.add(new Checkingfrag());		//待付款--关闭
		list.add(new Servicingfrag());		//服务中
		list.add(new Finishedfrag());		//服务完成
		list.add(new YiGuanBifrag());		//已关闭--关闭
		viewPager.setAdapter(adapter);

		// Each extra is checked in turn, and a later match overrides an earlier one: with both
		// servicing and closed set, headHandle(1) and then headHandle(3) run, so the screen opens
		// on tab 3. With no matching extra, headHandle is never called, so the pager stays on page
		// 0 and the labels keep their layout colours.
		String servicing = getIntent().getStringExtra("servicing");
		if (servicing != null && servicing.equals("servicing")) {
			headHandle(1);
		}
		String finished = getIntent().getStringExtra("finished");
		if (finished != null && finished.equals("finished")) {
			headHandle(2);
		}
		String closed = getIntent().getStringExtra("closed");
		if(closed != null && closed.equals("closed")){
			headHandle(3);
		}
		// A biaozhi value of "6" opens the same tab as the finished extra.
		String biaozhi = getIntent().getStringExtra("biaozhi");
		if(biaozhi != null && "6".equals(biaozhi)){
			headHandle(2);
		}
	}

	private void initEvent() {
		ib_return.setOnClickListener(this);
		viewPager.addOnPageChangeListener(this);
		tv_free_service.setOnClickListener(this);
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
		case R.id.tv_free_service:
		/** 免费服务 **/
			startActivity(new Intent(mContext, FreeServiceAy.class));
			break;
		case R.id.tv_wait_pay:
			headHandle(0);
			break;
		case R.id.tv_wait_service:
			headHandle(1);
			break;
		case R.id.tv_wait_sure:
			headHandle(2);
			break;
		case R.id.tv_wait_disscus:
			headHandle(3);
			break;
		}
	}

	/**
	 * item must be 0 to 3, since it indexes head directly. Every label is first reset to the fixed
	 * unselected colour, so only one label stays highlighted.
	 */
	private void headHandle(int item){
		for(int i=0; i<4; i++){
			head[i].setTextColor(0xff3c3c3c);
		}
		head[item].setTextColor(getResources().getColor(R.color.main_color_yes));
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
		// Swipes land here; each of positions 0 to 3 selects the tab with the same index, so the
		// highlight follows the page, and any other position is ignored.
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

	/**
	 * This adapter is built as a field initializer, before onCreate runs. It reads list only when
	 * the pager asks for it, which happens after initData has filled it.
	 */
	private FragmentPagerAdapter adapter = new FragmentPagerAdapter(
			getSupportFragmentManager()) {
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
