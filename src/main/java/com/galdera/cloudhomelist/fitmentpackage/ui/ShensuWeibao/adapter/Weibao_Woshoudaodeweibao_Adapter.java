/*
 * List adapter over string items whose rows come from y_weibao_woshoudaodeweibao_adapter_item and
 * whose Lijichuli view opens a prompt dialog. bindDatas fetches the row's views and attaches the
 * click listener. ShowDialog builds the dialog from y_yezhuxuqiu_dialog, leaves only the second
 * content line visible and wires its two buttons. The dialog and the context sit in fields that
 * both methods share.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

public class Weibao_Woshoudaodeweibao_Adapter extends AbsBaseAdapter<String> {
	/**
	 * Holds the most recently built dialog. The button listeners read this field when clicked, so
	 * they act on whichever dialog ShowDialog created last.
	 */
	AlertDialog builder;
	
	Context mContext;
	Intent mIntent;
	public Weibao_Woshoudaodeweibao_Adapter(Context context) {
		super(context, R.layout.y_weibao_woshoudaodeweibao_adapter_item);
		// Used to build the dialog and the toast. AlertDialog needs a context that can show
		// windows, such as an Activity, or showing it fails.
		mContext = context;
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, String tag) {
		int position = getDatas().indexOf(tag);
		TextView mTextViewTime = (TextView) viewHolder.getView(R.id.Weibao_Woshoudaodeweibao_TextView_Time);
		TextView mTextViewName = (TextView) viewHolder.getView(R.id.Weibao_Woshoudaodeweibao_TextView_Name);
		TextView mTextViewPhone = (TextView) viewHolder.getView(R.id.Weibao_Woshoudaodeweibao_TextView_Phone);
		TextView mTextViewYuanyin = (TextView) viewHolder.getView(R.id.Weibao_Woshoudaodeweibao_TextView_Yuanyin);
		TextView mTextViewBeizhu = (TextView) viewHolder.getView(R.id.Weibao_Woshoudaodeweibao_TextView_Beizhu);
		TextView mTextViewChakanOrder = (TextView) viewHolder.getView(R.id.Weibao_Woshoudaodeweibao_TextView_ChakanOrder);
		TextView mTextViewLijichuli = (TextView) viewHolder.getView(R.id.Weibao_Woshoudaodeweibao_TextView_Lijichuli);
		ImageView mImgView1 = (ImageView) viewHolder.getView(R.id.Weibao_Woshoudaodeweibao_ImgView_1);
		ImageView mImgView2 = (ImageView) viewHolder.getView(R.id.Weibao_Woshoudaodeweibao_ImgView_2);
		ImageView mImgView3 = (ImageView) viewHolder.getView(R.id.Weibao_Woshoudaodeweibao_ImgView_3);
		// The listener is set on every bind, so a recycled row view gets a fresh one; it does not
		// depend on the row's item.
		mTextViewLijichuli.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ShowDialog();
			}
		});

	}
	public void ShowDialog(){
		builder = new AlertDialog.Builder(mContext).create();
		View dialogView = LayoutInflater.from(mContext).inflate(R.layout.y_yezhuxuqiu_dialog,null);
		TextView mTextViewQuxiao = (TextView) dialogView.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Quxiao);
			TextView mTextViewQueding = (TextView) dialogView.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding);
			TextView mTextViewContent = (TextView) dialogView.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content1);
			TextView mTextViewContent2 = (TextView) dialogView.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content2);
			TextView mTextViewContent3 = (TextView) dialogView.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content3);
			ImageView mImageView = (ImageView) dialogView.findViewById(R.id.Yezhuxuqiu_Dialog_img_top);
			// The inflated view replaces the dialog's default content. The visibilities and texts
			// set next all apply to this view before show.
			builder.setView(dialogView);
			mImageView.setVisibility(View.GONE);
			mTextViewContent.setVisibility(View.GONE);
			mTextViewContent2.setVisibility(View.VISIBLE);
			mTextViewContent3.setVisibility(View.GONE);
			mTextViewContent2.setText("及时处理业主维保，可以增加接单率哦~快拨打电话联系业主吧！");
			mTextViewQuxiao.setText("取消");
			mTextViewQueding.setText("拨打电话");
			mTextViewQuxiao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					builder.cancel();
				}
			});
			mTextViewQueding.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Both buttons dismiss the dialog first; this one then shows a short toast.
					builder.cancel();
					Toast.makeText(mContext, "打电话", Toast.LENGTH_SHORT).show();
				}
			});
			builder.show();
	}
}
