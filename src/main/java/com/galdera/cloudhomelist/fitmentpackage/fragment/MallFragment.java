/*
 * Fragment that only inflates one layout and attaches no data or listeners. TAG is the simple
 * class name, a string unique to this class that can serve as a fragment tag.
 */
package com.galdera.cloudhomelist.fitmentpackage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;

/**
 * 商城: 服务器没有商城接口, 这一页只显示标题和"商城暂未开放"。
 */
public class MallFragment extends BaseFragment {
	public static final String TAG = MallFragment.class.getSimpleName();

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.y_fitment_home_mall_fragment_view, container, false);
	}
}
