/*
 * Shows an order detail screen with two radio tabs, order detail and service merchant, which swap
 * fragments in one container. The title is chosen from intent extras. The first fragment is shown
 * before the tab listener is attached. Each swap passes the fragment now shown to switchFragment
 * and keeps what it returns.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.OrderDetailFg;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.ServiceShangJiaFg;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**	订单列表 	申请免费设计 订单详情*/
@ContentView(R.layout.lc_ac_order_detail)
public class OrderDetailFreeAy extends BaseActivity {
	@ViewInject(R.id.tv_title)
	private TextView tv_title;

	private Context mContext;
	private RadioGroup rg_tab;
	private RadioButton rb_order_detail,rb_service_shangjia;

	/**
	 * The fragment now in the container. It is null until the first switch and is passed back to
	 * switchFragment on each change.
	 */
	private Fragment mCurrentFragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initView();
		initData();
		initEvent();
	}

	private void initView(){
		rg_tab = (RadioGroup)findViewById(R.id.rg_tab);
		rb_order_detail = (RadioButton)findViewById(R.id.rb_order_detail);
		rb_service_shangjia = (RadioButton)findViewById(R.id.rb_service_shangjia);
	}
	//申请免费设计  申请免费验房
	private void initData(){
		// Each extra sets the title only when it equals its fixed value. If both match, the second
		// wins; if neither matches, the title keeps its layout text.
		String freeDesign = getIntent().getStringExtra("freeDesign");
		if(freeDesign != null && freeDesign.equals("14250")){
			tv_title.setText("免费设计");
		}
		String freeCheckHouse = getIntent().getStringExtra("freeCheckHouse");
		if(freeCheckHouse != null && freeCheckHouse.equals("14438")){
			tv_title.setText("免费验房");
		}
	}
	
	private void initEvent() {
		// The first fragment is loaded here only if the layout starts with the order-detail tab
		// checked, because the listener below is not yet attached and fires only on later changes.
		if (rb_order_detail.isChecked()) {
			mCurrentFragment = switchFragment(R.id.vp_free_design_or_check, mCurrentFragment,OrderDetailFg.class, null);
		}
		rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each case shows the fragment class for that tab in the same container, replacing
				// whatever mCurrentFragment held.
				switch (checkedId) {
				case R.id.rb_order_detail:		//订单详情
					mCurrentFragment = switchFragment(
							R.id.vp_free_design_or_check, mCurrentFragment,OrderDetailFg.class, null);	
					break;
				case R.id.rb_service_shangjia:	//服务商家
					mCurrentFragment = switchFragment(R.id.vp_free_design_or_check,
							mCurrentFragment,ServiceShangJiaFg.class, null);
					break;
				}
			}
		});
	}

	@Event(value = R.id.ib_return, type = View.OnClickListener.class)
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_return:
			finish();
			break;
		}
	}
}
