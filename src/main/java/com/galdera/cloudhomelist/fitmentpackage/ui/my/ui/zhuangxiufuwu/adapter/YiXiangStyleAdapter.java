/*
 * Puts text from each ResultMessage into the btn_service_area view of the shared service-area item
 * layout, choosing the field by a flag fixed at construction.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;

/**
 * 意向装修-装修风格 适配器
 */
public class YiXiangStyleAdapter extends AbsBaseAdapter<ResultMessage> {

	String mFlag ="";
	public YiXiangStyleAdapter(Context context,String Flag) {
		super(context, R.layout.y_item_choose_service_area);
		this.mFlag = Flag;
	}

	@Override
	public void bindDatas(ViewHolder viewHolder,ResultMessage data) {
		TextView btn_service_area = viewHolder.getView(R.id.btn_service_area);
		// Flags 0 and 1 both show getName and flag 2 shows getMiaoShu; for any other flag this
		// method sets no text.
		if (mFlag.equals("0")) {
			btn_service_area.setText(data.getName());
		}else if (mFlag.equals("1")) {
			btn_service_area.setText(data.getName());
			
		}else if (mFlag.equals("2")) {
			btn_service_area.setText(data.getMiaoShu());
			
		}
	}
	
}
