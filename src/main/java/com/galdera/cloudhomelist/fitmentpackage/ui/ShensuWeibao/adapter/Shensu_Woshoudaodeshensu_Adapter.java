/*
 * List adapter over string items whose rows are inflated from
 * y_shensu_woshoudaodeshensu_adapter_item through AbsBaseAdapter. In bindDatas it looks up the
 * row's text and image views from the ViewHolder passed in with the item.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

public class Shensu_Woshoudaodeshensu_Adapter extends AbsBaseAdapter<String> {

	public Shensu_Woshoudaodeshensu_Adapter(Context context) {
		super(context, R.layout.y_shensu_woshoudaodeshensu_adapter_item);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, String tag) {
		// indexOf compares with equals and returns the first match. Duplicate strings therefore
		// share the lowest index, and -1 comes back when the tag is not in the list.
		int position = getDatas().indexOf(tag);
		TextView mTextViewTime = (TextView) viewHolder.getView(R.id.Shensu_Woshoudaodeshensu_TextView_Time);
		TextView mTextViewTime1 = (TextView) viewHolder.getView(R.id.Shensu_Woshoudaodeshensu_TextView_Time);
		TextView mTextViewTime2 = (TextView) viewHolder.getView(R.id.Shensu_Woshoudaodeshensu_TextView_Time);
		TextView mTextViewTime3 = (TextView) viewHolder.getView(R.id.Shensu_Woshoudaodeshensu_TextView_Time);
		TextView mTextViewTime4 = (TextView) viewHolder.getView(R.id.Shensu_Woshoudaodeshensu_TextView_Time);
		TextView mTextViewTime5 = (TextView) viewHolder.getView(R.id.Shensu_Woshoudaodeshensu_TextView_Time);
		ImageView mImgView1 = (ImageView) viewHolder.getView(R.id.Shensu_Woshoudaodeshensu_Img_1);
		ImageView mImgView2 = (ImageView) viewHolder.getView(R.id.Shensu_Woshoudaodeshensu_Img_2);
		ImageView mImgView3 = (ImageView) viewHolder.getView(R.id.Shensu_Woshoudaodeshensu_Img_3);

	}

}
