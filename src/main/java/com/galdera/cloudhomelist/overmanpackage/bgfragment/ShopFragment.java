/*
 * Inflates a fixed layout and does nothing else. attachToRoot is false because the fragment
 * manager adds the returned view to the container itself.
 */
package com.galdera.cloudhomelist.overmanpackage.bgfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdera.cloudhomelist.R;

/**
 * 货源(商城)：没有商城接口，只显示静态页面。
 */
public class ShopFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.lyj_shopfragment, container, false);
	}
}
