/*
 * Shows a static store page from lljshopping, with no data loading or input handling.
 */
package com.galdera.cloudhomelist.designpackage.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdera.cloudhomelist.R;

/**
 * 商城: 服务器没有商城接口, 这一页只显示标题和"商城暂未开放"。
 */
public class MyShoppingFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.lljshopping, container, false);
	}
}
