/*
 * Shows a two-tab header over a container in which one of two nested page fragments is visible at
 * a time, plus a third text control that opens another activity. onCreateView inflates the layout,
 * binds the views, shows the first page and then attaches click listeners. A tab click restyles
 * both tabs and calls switchPages. switchPages uses the child fragment manager and the
 * cacheFragment field to hide the current page and show the chosen one, creating it only when no
 * fragment with its tag exists yet.
 */
package com.galdera.cloudhomelist.fitmentpackage.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.fragment.Yewuxuqiu_Sheji_Fragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.fragment.Yewuxuqiu_Yanfang_Fragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui.Yezhuxuqiu_Mykehu_Activity;

import java.lang.reflect.InvocationTargetException;

/**
 * 业主需求
 */
public class OwnerDemandFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * Built from the class's simple name, so renaming the class changes the tag value.
	 */
	public static final String TAG = OwnerDemandFragment.class.getSimpleName();

	private Context mContext;
	/**
	 * Child fragment manager, set in FindViewDate; switchPages needs it set before its first call.
	 */
	private FragmentManager fm;
	Intent mIntent;
	TextView mTextViewLeft,mTextViewRight,mTextViewMykehu;
	/**
	 * 上次显示的Fragment.
	 */
	private Fragment cacheFragment;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.y_fitment_home_firstoage_fragment_view, container, false);
		mContext = getActivity();

        // Order matters: FindViewDate sets fm before switchPages runs, and listeners are attached
        // only after the views are bound.
        FindViewById(view);
		FindViewDate();
		FindViewEvent();
		return view;
	}
	private void FindViewById(View view){
		mTextViewLeft = (TextView) view.findViewById(R.id.OwnerDemanFragment_TextView_Left);
		mTextViewRight = (TextView) view.findViewById(R.id.OwnerDemanFragment_TextView_Right);
		mTextViewMykehu = (TextView) view.findViewById(R.id.OwnerDemanFragment_TextView_Mykehu);
	}
	private void FindViewDate(){
		fm = getChildFragmentManager();
		// The first page is shown through switchPages, which finds it by its TAG after a recreate
		// instead of adding a second copy; the other page, if the manager restored it, is hidden.
		cacheFragment = fm.findFragmentByTag(Yewuxuqiu_Yanfang_Fragment.TAG);
		switchPages(Yewuxuqiu_Sheji_Fragment.class, Yewuxuqiu_Sheji_Fragment.TAG);
	}
	private void FindViewEvent(){
		mTextViewLeft.setOnClickListener(this);
		mTextViewRight.setOnClickListener(this);
		mTextViewMykehu.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			// The selected tab gets white text and the highlighted background, and the other tab
			// goes back to gray #666666 text with its plain background.
			case R.id.OwnerDemanFragment_TextView_Left:
				mTextViewLeft.setTextColor(Color.parseColor("#ffffff"));
				mTextViewLeft.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_left);
				mTextViewRight.setTextColor(Color.parseColor("#666666"));
				mTextViewRight.setBackgroundResource(R.mipmap.y_taocan_top_right);
				switchPages(Yewuxuqiu_Sheji_Fragment.class, Yewuxuqiu_Sheji_Fragment.TAG);
				break;
			case R.id.OwnerDemanFragment_TextView_Right:
				mTextViewLeft.setTextColor(Color.parseColor("#666666"));
				mTextViewLeft.setBackgroundResource(R.mipmap.y_taocan_top_left);
				mTextViewRight.setTextColor(Color.parseColor("#ffffff"));
				mTextViewRight.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_right);
				switchPages(Yewuxuqiu_Yanfang_Fragment.class, Yewuxuqiu_Yanfang_Fragment.TAG);
				break;
			// Starts a separate activity instead of switching pages, so the tab styling and
			// cacheFragment are left as they were.
			case R.id.OwnerDemanFragment_TextView_Mykehu:
				mIntent = new Intent(mContext, Yezhuxuqiu_Mykehu_Activity.class);
				startActivity(mIntent);
				break;
		}
	}
	private void switchPages(Class<?> clazz, String tag) {
		FragmentTransaction ft = fm.beginTransaction();

		// Hiding the previous page first keeps one page visible. If the shown tab is clicked
		// again, the same fragment is hidden and then shown in one transaction, so it stays
		// visible.
		if (cacheFragment != null) {
			ft.hide(cacheFragment);
		}

		// A page already added, or restored by the manager after recreation, is found by its tag
		// and reused, which keeps its state.
		cacheFragment = fm.findFragmentByTag(tag);
		if (cacheFragment != null) {
			ft.show(cacheFragment);
		} else {
			try {
				// Reflection requires the page class to have a public no-argument constructor.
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
			// The tag given here is what later findFragmentByTag calls use to find this page.
			ft.add(R.id.OwnerDemanFragment_layout, cacheFragment, tag);
		}

		// commit schedules the transaction rather than applying it at once, while cacheFragment
		// already refers to the new page.
		ft.commit();
	}
}
