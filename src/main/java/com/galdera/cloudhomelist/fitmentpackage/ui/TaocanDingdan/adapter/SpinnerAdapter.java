/*
 * Fills each y_spinner row by writing the SpinnerBean's content into the row's tv text view.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

public class SpinnerAdapter extends AbsBaseAdapter<SpinnerBean>{
	private TextView tv;
	public SpinnerAdapter(Context context) {
		super(context, R.layout.y_spinner);
	}
	@Override
	public void bindDatas(ViewHolder viewHolder, SpinnerBean entity) {
		// tv is overwritten on every bind, so it only refers to the most recently bound row's
		// view.
		tv = viewHolder.getView(R.id.tv);
		tv.setText(entity.getContent());
	}
}
