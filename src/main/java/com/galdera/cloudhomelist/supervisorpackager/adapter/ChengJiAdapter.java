/*
 * A list adapter for String items using the lyj_activity_yeji_listview row layout. bindDatas
 * leaves each row's views untouched.
 */
package com.galdera.cloudhomelist.supervisorpackager.adapter;

import android.content.Context;

import com.galdera.cloudhomelist.R;

public class ChengJiAdapter extends AllBaseAdapter<String> {
	public ChengJiAdapter(Context context) {
		super(context, R.layout.lyj_activity_yeji_listview);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, String data) {

	}
}
