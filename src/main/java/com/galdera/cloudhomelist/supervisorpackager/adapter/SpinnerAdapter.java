/*
 * An adapter for spinner entries. Each row in the lyj_spinner layout shows one SpinnerBean's
 * content text in its single text view.
 */
package com.galdera.cloudhomelist.supervisorpackager.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.model.SpinnerBean;

public class SpinnerAdapter extends AllBaseAdapter<SpinnerBean>{
	private TextView tv;
	
	public SpinnerAdapter(Context context) {
		super(context, R.layout.lyj_spinner);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, SpinnerBean data) {
		// The view is looked up again on every bind and filled immediately.
		tv= (TextView) viewHolder.getView(R.id.tv);
		tv.setText(data.getContent());
	}

}
