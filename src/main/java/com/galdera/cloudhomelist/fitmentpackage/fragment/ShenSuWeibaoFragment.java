/*
 * Shows two tabs that toggle between two nested page fragments inside one container, keeping one
 * visible at a time. onCreateView inflates the layout, binds both tabs, shows the first page
 * through switchPages and then attaches listeners. Each tab click swaps the tab styling and calls
 * switchPages. switchPages hides the page held in cacheFragment, then shows the page found under
 * the requested tag or builds and adds a new one.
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
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fragment.ShenSu_Fragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fragment.Weibao_Fragment;

import java.lang.reflect.InvocationTargetException;

/**
 * 申诉维保
 */
public class ShenSuWeibaoFragment extends BaseFragment implements View.OnClickListener{
	public static final String TAG = ShenSuWeibaoFragment.class.getSimpleName();

	private Context mContext;
	/**
	 * Child fragment manager, so the pages are nested in this fragment; it is assigned before the
	 * first switchPages call.
	 */
	private FragmentManager fm;
	Intent mIntent;
	TextView mTextViewLeft,mTextViewRight,mTextViewMykehu;
	/**
	 * 上次显示的Fragment.
	 */
	private Fragment cacheFragment;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.y_fitment_home_shensuweibao_fragment_view, container, false);
		mContext = getActivity();

        // FindViewDate must run before any click can reach switchPages, because fm is set there.
        FindViewById(view);
		FindViewDate();
		FindViewEvent();
		return view;
	}
	private void FindViewById(View view){
		mTextViewLeft = (TextView) view.findViewById(R.id.ShensuWeibaoFragment_TextView_Left);
		mTextViewRight = (TextView) view.findViewById(R.id.ShensuWeibaoFragment_TextView_Right);
	}
	private void FindViewDate(){
		fm = getChildFragmentManager();
		// The first page is shown through switchPages, which finds it by its TAG after a recreate
		// instead of adding a second copy; the other page, if the manager restored it, is hidden.
		cacheFragment = fm.findFragmentByTag(Weibao_Fragment.TAG);
		switchPages(ShenSu_Fragment.class, ShenSu_Fragment.TAG);
	}
	private void FindViewEvent(){
		mTextViewLeft.setOnClickListener(this);
		mTextViewRight.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			// The left tab becomes white on the highlighted background, and the right tab becomes
			// gray #666666 on its plain one.
			case R.id.ShensuWeibaoFragment_TextView_Left:
				mTextViewLeft.setTextColor(Color.parseColor("#ffffff"));
				mTextViewLeft.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_left);
				mTextViewRight.setTextColor(Color.parseColor("#666666"));
				mTextViewRight.setBackgroundResource(R.mipmap.y_taocan_top_right);
				switchPages(ShenSu_Fragment.class, ShenSu_Fragment.TAG);
				break;
			// The styling is mirrored for the right tab before switching to the other page.
			case R.id.ShensuWeibaoFragment_TextView_Right:
				mTextViewLeft.setTextColor(Color.parseColor("#666666"));
				mTextViewLeft.setBackgroundResource(R.mipmap.y_taocan_top_left);
				mTextViewRight.setTextColor(Color.parseColor("#ffffff"));
				mTextViewRight.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_right);
				switchPages(Weibao_Fragment.class, Weibao_Fragment.TAG);
				break;
		}
	}
	private void switchPages(Class<?> clazz, String tag) {
		FragmentTransaction ft = fm.beginTransaction();

		// The previously shown page is hidden before the target is looked up. Choosing the current
		// tab again hides and re-shows the same fragment in one transaction, so nothing visibly
		// changes.
		if (cacheFragment != null) {
			ft.hide(cacheFragment);
		}

		// Reusing an existing fragment by tag avoids adding duplicates to the container.
		cacheFragment = fm.findFragmentByTag(tag);
		if (cacheFragment != null) {
			ft.show(cacheFragment);
		} else {
			try {
				// The page is created through its public no-argument constructor.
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
			// The fragment is added under the tag so that later switches find it instead of
			// creating it again.
			ft.add(R.id.ShensuWeibaoFragment_layout, cacheFragment, tag);
		}

		// The transaction is scheduled to run on the main thread rather than immediately.
		ft.commit();
	}
}
