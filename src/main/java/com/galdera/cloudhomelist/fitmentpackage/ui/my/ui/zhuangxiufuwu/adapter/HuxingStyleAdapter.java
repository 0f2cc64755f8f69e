/*
 * Shows each ResultMessage name as a choice in the shared service-area item layout.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;

/**
 * 设计方案-_选择面积 适配器
 */
public class HuxingStyleAdapter extends AbsBaseAdapter<ResultMessage> {

	public HuxingStyleAdapter(Context context) {
		super(context, R.layout.y_item_choose_service_area);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder,ResultMessage data) {
		TextView btn_service_area = viewHolder.getView(R.id.btn_service_area);
		TextView btn = viewHolder.getView(R.id.btn_ying_zhuang_design);
		// The layout holds two text views; this adapter shows btn_ying_zhuang_design with the name
		// and hides btn_service_area, which YiXiangStyleAdapter uses instead.
		btn.setVisibility(View.VISIBLE);
		btn_service_area.setVisibility(View.GONE);
		btn.setText(data.getName());
	}
	
}
