/*
 * Shows a package's four tab pages in one container. It swaps them with fragment transactions that
 * hide the current page and show the chosen one, creating that page once on first use. The package
 * id is written to SharedUtil before any page is added, and the tab labels are recoloured to mark
 * the active tab. cacheFragment holds the page currently shown, and switchPages reads it to know
 * what to hide.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.TaocanDetails_AnlizhanshiFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.TaocanDetails_ChanpincanshuoFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.TaocanDetails_TupianzhanshiFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.TaocanDetails_YonghupingjiaFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.lang.reflect.InvocationTargetException;

/**
 * 套餐详情: 四个页签 图片展示 / 产品参数 / 案例展示 / 用户评价。套餐 id 来自 extra "Tcid",
 * 存到 SharedUtil "Taocanid" 供四个页签读取。每个页签只创建一次, 之后隐藏或显示。
 */
public class TaocanDetailsActivity extends BaseActivity implements View.OnClickListener {
	private FragmentManager fm;
	/**
	 * The visible page. switchPages hides it first, then replaces it with the chosen page.
	 */
	private Fragment cacheFragment;

	Context mContext;
	LinearLayout mLinearLayoutLeft;
	/** 下标就是页签顺序, onClick 把同一个下标传给 Gaibain */
	private TextView[] TextViewState = new TextView[4];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_taocan_details);
		mContext = this;
		init();
	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.TaocanDetails_Layout_Left);
		TextViewState[0] = (TextView) findViewById(R.id.TaocanDetails_TextView_Tupian);
		TextViewState[1] = (TextView) findViewById(R.id.TaocanDetails_TextView_Chanpincanshu);
		TextViewState[2] = (TextView) findViewById(R.id.TaocanDetails_TextView_Anli);
		TextViewState[3] = (TextView) findViewById(R.id.TaocanDetails_TextView_Pingjia);
	}

	private void FindViewDate() {
		// 四个页签都按 "Taocanid" 查询, 必须在添加页签之前写入
		SharedUtil.putString(mContext, "Taocanid", getIntent().getStringExtra("Tcid"));
		fm = getSupportFragmentManager();
		FragmentTransaction begin = fm.beginTransaction();
		// After the activity is recreated, the manager may already hold restored pages. The three
		// non-default pages are hidden so only the first page shows.
		for (String tag : new String[]{TaocanDetails_ChanpincanshuoFragment.TAG, TaocanDetails_AnlizhanshiFragment.TAG, TaocanDetails_YonghupingjiaFragment.TAG}) {
			Fragment restored = fm.findFragmentByTag(tag);
			if (restored != null) {
				begin.hide(restored);
			}
		}
		// The first page is reused when it was restored and created otherwise. Either way it
		// becomes the current page.
		cacheFragment = fm.findFragmentByTag(TaocanDetails_TupianzhanshiFragment.TAG);
		if (cacheFragment != null) {
			begin.show(cacheFragment);
		} else {
			cacheFragment = new TaocanDetails_TupianzhanshiFragment();
			begin.add(R.id.TaocanDetails_Fragment, cacheFragment, TaocanDetails_TupianzhanshiFragment.TAG);
		}
		begin.commit();
		// Tab 0 is coloured to match the page shown at start.
		Gaibain(0);
	}

	private void FindViewEvent() {
		for (int i = 0; i < 4; i++) {
			TextViewState[i].setOnClickListener(this);
		}
		mLinearLayoutLeft.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.TaocanDetails_TextView_Tupian:// 图片展示
				switchPages(TaocanDetails_TupianzhanshiFragment.class, TaocanDetails_TupianzhanshiFragment.TAG);
				Gaibain(0);
				break;
			case R.id.TaocanDetails_TextView_Chanpincanshu:// 产品参数
				switchPages(TaocanDetails_ChanpincanshuoFragment.class, TaocanDetails_ChanpincanshuoFragment.TAG);
				Gaibain(1);
				break;
			case R.id.TaocanDetails_TextView_Anli:// 案例展示
				switchPages(TaocanDetails_AnlizhanshiFragment.class, TaocanDetails_AnlizhanshiFragment.TAG);
				Gaibain(2);
				break;
			case R.id.TaocanDetails_TextView_Pingjia:// 用户评价
				switchPages(TaocanDetails_YonghupingjiaFragment.class, TaocanDetails_YonghupingjiaFragment.TAG);
				Gaibain(3);
				break;
			case R.id.TaocanDetails_Layout_Left:
				finish();
				break;
		}
	}

	/** 选中的页签 #ff6400, 其余 #999999 */
	public void Gaibain(int item) {
		for (int i = 0; i < 4; i++) {
			// For example, Gaibain(2) colours index 2 (cases) orange and indexes 0, 1 and 3 grey.
			TextViewState[i].setTextColor(Color.parseColor(item == i ? "#ff6400" : "#999999"));
		}
	}

	private void switchPages(Class<?> clazz, String tag) {
		FragmentTransaction begin = fm.beginTransaction();
		// Hides the page currently on screen before looking up the new one.
		if (cacheFragment != null) {
			begin.hide(cacheFragment);
		}
		// Looked up by tag, so a tab opened before is shown again with its state instead of being
		// rebuilt.
		cacheFragment = fm.findFragmentByTag(tag);
		if (cacheFragment != null) {
			begin.show(cacheFragment);
		} else {
			try {
				// Built through the public no-argument constructor of the class passed from
				// onClick.
				cacheFragment = (Fragment) clazz.getConstructor().newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			// Added under its tag, so the next switch to this tab finds it by tag.
			begin.add(R.id.TaocanDetails_Fragment, cacheFragment, tag);
		}
		begin.commit();
	}
}
