/*
 * Hosts five bottom tabs that swap fragments in one container. onCreate registers the activity
 * with CacheApp and publishes it through the static instance field. init then wires the tab
 * layouts to onClick and shows the first tab's fragment. Each tap resets every tab to its idle
 * colour and icon through clearColor, then highlights the tapped tab. The tab's fragment is
 * created once, kept in a field, and used to replace the container's content.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.fragment.MyFragment;
import com.galdera.cloudhomelist.designpackage.fragment.MyProjectFragment;
import com.galdera.cloudhomelist.designpackage.fragment.MyShoppingFragment;
import com.galdera.cloudhomelist.designpackage.fragment.ShenSuFragment;
import com.galdera.cloudhomelist.designpackage.fragment.XuQiuFragment;
import com.galdera.cloudhomelist.userpackage.cache.CacheApp;

public class ShouYe extends FragmentActivity implements View.OnClickListener {
	LinearLayout mXuQiu,mProject,mShopping,mShenSu,mMy;
	ImageView yezhuimg,projectimg,shopimg,shensuimg,myimg;
	TextView yuzhutxt,projecttxt,shoptxt,shensutxt,mytxt;
	//定义Fragment声明周期需要的变量
	FragmentManager fragmentManager;//Fragment管理器
	XuQiuFragment xuQiuFragment;
	MyProjectFragment myProjectFragment;
	MyShoppingFragment myShoppingFragment;
	ShenSuFragment shenSuFragment;
	MyFragment myFragment;
	Context mContext;
	/**
	 * Assigned in onCreate, so it holds the most recently created ShouYe.
	 */
	public static ShouYe instance = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lljshouye);
		mContext = this;
		instance = this;
		CacheApp.getInstance().addActivity(this);
		init();
	}

	private void init() {
		mXuQiu = (LinearLayout) findViewById(R.id.shouyexuqiu);
		mProject = (LinearLayout) findViewById(R.id.shouyeproject);
		mShopping = (LinearLayout) findViewById(R.id.shouyeshop);
		mShenSu = (LinearLayout) findViewById(R.id.shouyeshensu);
		mMy = (LinearLayout) findViewById(R.id.shouyemy);
		
		yezhuimg = (ImageView) findViewById(R.id.yezhu_img);
		projectimg = (ImageView) findViewById(R.id.project_img);
		shopimg = (ImageView) findViewById(R.id.shop_img);
		shensuimg = (ImageView) findViewById(R.id.shen_img);
		myimg = (ImageView) findViewById(R.id.my_img);
		
		yuzhutxt = (TextView) findViewById(R.id.yezhu_txt);
		projecttxt = (TextView) findViewById(R.id.project_txt);
		shoptxt = (TextView) findViewById(R.id.shop_txt);
		shensutxt = (TextView) findViewById(R.id.shensu_txt);
		mytxt = (TextView) findViewById(R.id.my_txt);
		
		// The screen starts with the first tab highlighted to match the fragment committed below.
		// onClick later restores this look through clearColor and the first case.
		yuzhutxt.setTextColor(getResources().getColor(R.color.lljbackOrange));
		yezhuimg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_yezhu_sfdjf));
		
		mXuQiu.setOnClickListener(this);
		mProject.setOnClickListener(this);
		mShopping.setOnClickListener(this);
		mShenSu.setOnClickListener(this);
		mMy.setOnClickListener(this);
		
		fragmentManager = getSupportFragmentManager();
		// Created here, so the first tab's null check in onClick finds this instance and reuses
		// it.
		xuQiuFragment = new XuQiuFragment();
		// replace keeps a single fragment in the container. commit is asynchronous, so the
		// fragment appears once the transaction is executed.
		fragmentManager.beginTransaction().replace(R.id.frameLayout_container, xuQiuFragment).commit();
	}

	@Override
	public void onClick(View v) {
		Fragment fragment = null;
		// Resets all five tabs before the switch so that only the tapped one ends up highlighted.
		// For example, tapping shop after project greys project here, then the shop case colours
		// shop.
		clearColor();
		switch (v.getId()) {
		case R.id.shouyexuqiu:
			yuzhutxt.setTextColor(getResources().getColor(R.color.lljbackOrange));
			yezhuimg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_yezhu_sfdjf));
			// Each tab keeps one fragment instance for the activity's life. The null check creates
			// it on first selection, and later taps reuse it.
			if(xuQiuFragment == null){
				xuQiuFragment = new XuQiuFragment();
			}
			fragment = xuQiuFragment;
			break;
		case R.id.shouyeproject:
			projecttxt.setTextColor(getResources().getColor(R.color.lljbackOrange));
			projectimg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_button_xuqiu));
			if(myProjectFragment == null){
				myProjectFragment = new MyProjectFragment();
			}
			fragment = myProjectFragment;
			break;
		case R.id.shouyeshop:
			shoptxt.setTextColor(getResources().getColor(R.color.lljbackOrange));
			shopimg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_shop));
			if(myShoppingFragment == null){
				myShoppingFragment = new MyShoppingFragment();
			}
			fragment = myShoppingFragment;
			break;
		case R.id.shouyeshensu:
			shensutxt.setTextColor(getResources().getColor(R.color.lljbackOrange));
			shensuimg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_shensu_ghllc));
			if(shenSuFragment == null){
				shenSuFragment = new ShenSuFragment();
			}
			fragment = shenSuFragment;
			break;
		case R.id.shouyemy:
			mytxt.setTextColor(getResources().getColor(R.color.lljbackOrange));
			myimg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_my_hdfj));
			if(myFragment == null){
				myFragment = new MyFragment();
			}
			fragment = myFragment;
			break;

		default:
			break;
		}
		
		// Replacing removes whichever fragment was showing. Because the instances stay in fields,
		// returning to a tab re-adds the same object, which builds its view again.
		fragmentManager.beginTransaction().replace(R.id.frameLayout_container, fragment).commit();
	}

	/**
	 * Pairs each tab's text with its own idle drawable. onClick depends on this to clear the
	 * previous selection.
	 */
	private void clearColor() {
		yuzhutxt.setTextColor(getResources().getColor(R.color.lljshouyebutton));
		yezhuimg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_yezhu_dsfg));
		
		projecttxt.setTextColor(getResources().getColor(R.color.lljshouyebutton));
		projectimg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_button_xiuqiu_an));
		
		shoptxt.setTextColor(getResources().getColor(R.color.lljshouyebutton));
		shopimg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_shop_jpg));
		
		shensutxt.setTextColor(getResources().getColor(R.color.lljshouyebutton));
		shensuimg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_shensu_gfol));
		
		mytxt.setTextColor(getResources().getColor(R.color.lljshouyebutton));
		myimg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_my_fgh));
	}
}
