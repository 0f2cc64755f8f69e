/*
 * Hosts four child pages in a ViewPager under four text tabs, plus two controls that open other
 * screens. Everything is built in onCreateView: views are found, listeners are attached, and then
 * the pager gets its adapter over the four pages. A tab click sets the pager position and colors
 * that tab while graying the other three. Swiping, or any real page change, then goes through
 * onPageSelected, which grays all tabs and highlights the one for the new position. The tab order
 * appealTv, nopriceTv, priceTv, closeTv must match list indexes 0 to 3.
 */
package com.galdera.cloudhomelist.overmanpackage.bgfragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.activity.MessageActivty;
import com.galdera.cloudhomelist.overmanpackage.activity.SettingActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.FragmentAdapter;
import com.galdera.cloudhomelist.overmanpackage.smfragment.ApealFragment;
import com.galdera.cloudhomelist.overmanpackage.smfragment.ColseFragment;
import com.galdera.cloudhomelist.overmanpackage.smfragment.NoPriceFragment;
import com.galdera.cloudhomelist.overmanpackage.smfragment.PriceFragment;

import java.util.ArrayList;

public class DemandFragment extends Fragment implements
		View.OnClickListener, ViewPager.OnPageChangeListener {
	private TextView appealTv;
	private TextView nopriceTv;
	private TextView priceTv;
	private LinearLayout ll;
	private TextView closeTv;
	private ImageView messageIv;
	private TextView settingTv;

	private ViewPager vp;
	/**
	 * Child pages in pager order; the index of each entry is the position used by onClick and
	 * onPageSelected.
	 */
	private ArrayList<Fragment> list;

	private int num = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lyj_demandfragment, container,
				false);
		// 初始化组件
		initData(view);
		// 设置监听
		setListener();
		// The child fragment manager keeps the four nested pages scoped to this fragment instead
		// of the activity.
		FragmentManager manager = getChildFragmentManager();
		list = new ArrayList<Fragment>();
		list.add(new ApealFragment());
		list.add(new NoPriceFragment());
		list.add(new PriceFragment());
		list.add(new ColseFragment());
		FragmentAdapter adapter = new FragmentAdapter(manager, list);
		vp.setAdapter(adapter);

		return view;
	}

	/**
	 * Looks up the views by id; setListener calls methods on these fields, so this must run before
	 * it.
	 */
	private void initData(View view) {
		appealTv = (TextView) view.findViewById(R.id.demandfragment_appeal);
		nopriceTv = (TextView) view.findViewById(R.id.demandfragment_noprice);
		priceTv = (TextView) view.findViewById(R.id.demandfragment_price);
		ll = (LinearLayout) view.findViewById(R.id.ll);
		closeTv = (TextView) view.findViewById(R.id.demandfragment_close);
		messageIv = (ImageView) view.findViewById(R.id.demandfragment_message);
		settingTv = (TextView) view.findViewById(R.id.demandfragment_setting);
		vp = (ViewPager) view.findViewById(R.id.vp);
	}

	private void setListener() {
		closeTv.setOnClickListener(this);
		appealTv.setOnClickListener(this);
		nopriceTv.setOnClickListener(this);
		priceTv.setOnClickListener(this);
		messageIv.setOnClickListener(this);
		settingTv.setOnClickListener(this);
		vp.setOnPageChangeListener(this);

	}

	/**
	 * Two ids open new screens with startActivity. Each of the four tab ids moves the pager to its
	 * index and paints the whole tab row so that exactly one tab is highlighted. Ids not handled
	 * fall to default and do nothing.
	 */
	@Override
	public void onClick(View v) {
		FragmentManager manager = getChildFragmentManager();
		manager.beginTransaction();
		switch (v.getId()) {
		// 消息
		case R.id.demandfragment_message:
			Intent intent = new Intent(getActivity(), MessageActivty.class);
			startActivity(intent);
			break;
		// 设置
		case R.id.demandfragment_setting:
			Intent intent1 = new Intent(getActivity(), SettingActivity.class);
			startActivity(intent1);
			break;
		// 诉求
		case R.id.demandfragment_appeal:
			// Moving to a different page also triggers onPageSelected, which repaints the tabs
			// from the color resource. Clicking the tab already shown keeps the color set here.
			vp.setCurrentItem(0);
			appealTv.setTextColor(Color.parseColor("#fd6401"));
			nopriceTv.setTextColor(Color.GRAY);
			priceTv.setTextColor(Color.GRAY);
			closeTv.setTextColor(Color.GRAY);
			break;
		// 无报价
		case R.id.demandfragment_noprice:
			vp.setCurrentItem(1);
			appealTv.setTextColor(Color.GRAY);
			nopriceTv.setTextColor(Color.parseColor("#fd6401"));
			priceTv.setTextColor(Color.GRAY);
			closeTv.setTextColor(Color.GRAY);
			break;
		// 有报价
		case R.id.demandfragment_price:
			vp.setCurrentItem(2);
			appealTv.setTextColor(Color.GRAY);
			nopriceTv.setTextColor(Color.GRAY);
			closeTv.setTextColor(Color.GRAY);
			priceTv.setTextColor(Color.parseColor("#fd6401"));

			break;
		// 关闭
		case R.id.demandfragment_close:
			vp.setCurrentItem(3);
			appealTv.setTextColor(Color.GRAY);
			nopriceTv.setTextColor(Color.GRAY);
			priceTv.setTextColor(Color.GRAY);
			closeTv.setTextColor(Color.parseColor("#fd6401"));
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
		// Resets all four tabs to gray before highlighting one, so a position outside 0 to 3
		// leaves every tab gray.
		clearColor();
		switch (position) {
		case 0:
			appealTv.setTextColor(getResources().getColor(R.color.orange));
			break;
		case 1:
			nopriceTv.setTextColor(getResources().getColor(R.color.orange));
			break;
		case 2:
			priceTv.setTextColor(getResources().getColor(R.color.orange));
			break;
		case 3:
			closeTv.setTextColor(getResources().getColor(R.color.orange));
			break;
		default:
			break;
		}

	}

	private void clearColor() {
		appealTv.setTextColor(Color.GRAY);
		nopriceTv.setTextColor(Color.GRAY);
		priceTv.setTextColor(Color.GRAY);
		closeTv.setTextColor(Color.GRAY);

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
