/*
 * Supplies rows of one fixed layout for a list of strings. bindDatas sets no view, so each row
 * shows only the layout's own content.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

public class ShejishibaojiaChoiceAdapter extends AbsBaseAdapter<String>{

	public ShejishibaojiaChoiceAdapter(Context context) {
		super(context, R.layout.y_fiment_shejishibaojia_choice_adapter_item);
 	}
 
	@Override
	public void bindDatas(ViewHolder viewHodler, final String message) {
		getDatas().indexOf(message);
  	}
}
