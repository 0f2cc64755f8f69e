/*
 * Switches between two nested order pages under a two-tab header, with one page visible at a time.
 * onCreateView inflates the layout, binds the tabs, shows the left page and attaches click
 * listeners. Clicking a tab restyles both tabs and calls switchPages. switchPages hides the page
 * recorded in cacheFragment, then shows the target page found by tag in the child fragment manager
 * or creates and adds it. As a result each page is built at most once and then reused.
 */
package com.galdera.cloudhomelist.fitmentpackage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.fragment.TaoCanOrder_MyProject_Fragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.fragment.TaoCanOrder_ZhuangxiuTaocan_Fragment;

import java.lang.reflect.InvocationTargetException;

/**
 * 套餐订单
 */
public class TaoCanOrderFragment extends BaseFragment implements View.OnClickListener{
	public static final String TAG = TaoCanOrderFragment.class.getSimpleName();

	private Context mContext;
	/**
	 * Child fragment manager that owns both pages; it is set in FindViewDate, before switchPages
	 * first runs.
	 */
	private FragmentManager fm;
	TextView mTextViewLeft,mTextViewRight;
	/**
	 * 上次显示的Fragment.
	 */
	private Fragment cacheFragment;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.y_fitment_home_taocanorder_fragment_view, container, false);
		mContext = getActivity();

        // Views are bound first, the default page is shown next, and listeners are attached last.
        FindViewById(view);
		FindViewDate();
		FindViewEvent();
		return view;
	}
	private void FindViewById(View view){
		mTextViewLeft = (TextView) view.findViewById(R.id.TaoCanOrderFragment_TextView_Left);
		mTextViewRight = (TextView) view.findViewById(R.id.TaoCanOrderFragment_TextView_Right);
	}
	private void FindViewDate(){
		fm = getChildFragmentManager();
		// The first page is shown through switchPages, which finds it by its TAG after a recreate
		// instead of adding a second copy; the other page, if the manager restored it, is hidden.
		cacheFragment = fm.findFragmentByTag(TaoCanOrder_MyProject_Fragment.TAG);
		switchPages(TaoCanOrder_ZhuangxiuTaocan_Fragment.class, TaoCanOrder_ZhuangxiuTaocan_Fragment.TAG);
	}
	private void FindViewEvent(){
		mTextViewLeft.setOnClickListener(this);
		mTextViewRight.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			// The left tab is selected: white text and the highlighted background, while the right
			// tab gets gray #666666 and its plain background.
			case R.id.TaoCanOrderFragment_TextView_Left:
				mTextViewLeft.setTextColor(Color.parseColor("#ffffff"));
				mTextViewLeft.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_left);
				mTextViewRight.setTextColor(Color.parseColor("#666666"));
				mTextViewRight.setBackgroundResource(R.mipmap.y_taocan_top_right);
				switchPages(TaoCanOrder_ZhuangxiuTaocan_Fragment.class, TaoCanOrder_ZhuangxiuTaocan_Fragment.TAG);
				break;
			// The right tab is selected with the mirrored styling, and the second page is shown.
			case R.id.TaoCanOrderFragment_TextView_Right:
				mTextViewLeft.setTextColor(Color.parseColor("#666666"));
				mTextViewLeft.setBackgroundResource(R.mipmap.y_taocan_top_left);
				mTextViewRight.setTextColor(Color.parseColor("#ffffff"));
				mTextViewRight.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_right);
				switchPages(TaoCanOrder_MyProject_Fragment.class, TaoCanOrder_MyProject_Fragment.TAG);
				break;
		}

	}
	private void switchPages(Class<?> clazz, String tag) {
		FragmentTransaction ft = fm.beginTransaction();

		// Only the page last recorded in cacheFragment is hidden. Choosing the tab already shown
		// hides and then re-shows the same fragment within one transaction, so it stays on screen.
		if (cacheFragment != null) {
			ft.hide(cacheFragment);
		}

		// Looking up by tag reuses a page that was added earlier, or that the manager restored, so
		// its state is kept.
		cacheFragment = fm.findFragmentByTag(tag);
		if (cacheFragment != null) {
			ft.show(cacheFragment);
		} else {
			try {
				// Creating the page needs a public no-argument constructor on the class.
				cacheFragment = (Fragment) clazz.getConstructor().newInstance();
			} catch (java.lang.InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			// The tag used here is the key that later lookups depend on.
			ft.add(R.id.TaoCanOrderFragment_layout, cacheFragment, tag);
		}

		// commit queues the transaction, so the hide, show and add take effect together.
		ft.commit();
	}
}
