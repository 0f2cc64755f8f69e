/*
 * List adapter over string items for rows inflated from y_weibao_wofachudeweibao_adapter_item.
 * bindDatas fetches the row's Time, Name, Phone, Yuanyin, Beizhu, Quxiaoweibao and ChakanOrder
 * text views and three image views from the ViewHolder passed in with the item.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

public class Weibao_Wofachudeweibao_Adapter extends AbsBaseAdapter<String> {

	public Weibao_Wofachudeweibao_Adapter(Context context) {
		super(context, R.layout.y_weibao_wofachudeweibao_adapter_item);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, String tag) {
		// The position is found by value: with duplicate strings it is the index of the first
		// equal entry, and it is -1 when the tag is missing.
		int position = getDatas().indexOf(tag);
		TextView mTextViewTime = (TextView) viewHolder.getView(R.id.Weibao_Wofachudeweibao_TextView_Time);
		TextView mTextViewName = (TextView) viewHolder.getView(R.id.Weibao_Wofachudeweibao_TextView_Name);
		TextView mTextViewPhone = (TextView) viewHolder.getView(R.id.Weibao_Wofachudeweibao_TextView_Phone);
		TextView mTextViewYuanyin = (TextView) viewHolder.getView(R.id.Weibao_Wofachudeweibao_TextView_Yuanyin);
		TextView mTextViewBeizhu = (TextView) viewHolder.getView(R.id.Weibao_Wofachudeweibao_TextView_Beizhu);
		TextView mTextViewQuxiaoweibao = (TextView) viewHolder.getView(R.id.Weibao_Wofachudeweibao_TextView_Quxiaoweibao);
		TextView mTextViewChakanOrder = (TextView) viewHolder.getView(R.id.Weibao_Wofachudeweibao_TextView_ChakanOrder);
		ImageView mImgView1 = (ImageView) viewHolder.getView(R.id.Weibao_Wofachudeweibao_Img_1);
		ImageView mImgView2 = (ImageView) viewHolder.getView(R.id.Weibao_Wofachudeweibao_Img_2);
		ImageView mImgView3 = (ImageView) viewHolder.getView(R.id.Weibao_Wofachudeweibao_Img_3);

	}

}
