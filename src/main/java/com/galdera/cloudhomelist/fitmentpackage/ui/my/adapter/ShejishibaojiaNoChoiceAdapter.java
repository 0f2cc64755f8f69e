/*
 * Binds each designer quote, a MyProjectMessage, into a row with amount, name, phone, quote time
 * and photo, using the same layout as GonzhangbaojiaNoChoiceAdapter. The phone icon opens the
 * dialer. The view-quote text copies eleven quote fields into SharedUtil under fixed keys, then
 * starts LookBaojiaActivity. The designer id passed at construction decides which row shows the
 * selection image.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.LookBaojiaActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.utils.SharedUtil;

/**
 * 
 * 我的--设计师报价Adapter
 *
 */
public class ShejishibaojiaNoChoiceAdapter extends AbsBaseAdapter<MyProjectMessage> {
	Context mContext;
	Intent mIntent;
	/**
	 * Designer id of the chosen quote. equals is called on it for every row, so it must be
	 * non-null.
	 */
	String mshejishiid="";
	public ShejishibaojiaNoChoiceAdapter(Context context,String shejishiid) {
		super(context, R.layout.y_fiment_shejishibaojia_nochoice_adapter_item);
 		mContext=context;
 		mshejishiid=shejishiid;
	}
 
	@Override
	public void bindDatas(ViewHolder viewHodler, final MyProjectMessage message) {
		getDatas().indexOf(message);
		TextView mTextViewYibaojia=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_TextViewYibaojia);
		TextView mTextViewMoney=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_TextView_Money);
		TextView mTextViewName=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_TextView_Name);
		TextView mTextViewphone=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_TextView_Phone);
		TextView mTextViewTime=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_TextView_Time);
		TextView mTextViewChakanbaojia=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_TextView_Chakanbaojia);
		ImageView mImageView =viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_Img);
		ImageView mImageViewDianhua=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_Img_Dianhua);
		ImageView mImageViewXuan=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_Img_xuanze);
		
		// Set on each bind, so a reused row dials the number of the message it now shows.
		mImageViewDianhua.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" +message.getMobile()));
				// Without the resolveActivity check, a device with no dialer would throw
				// ActivityNotFoundException.
				if (intent.resolveActivity(mContext.getPackageManager()) != null) {
					mContext.startActivity(intent);
				}
			}
		});
		
		GetImg.GetImg(message.getPhotoid(), mImageView);
		mTextViewChakanbaojia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mIntent=new Intent(mContext,LookBaojiaActivity.class);
				// The intent carries no extras, and these keys are where this click stores the
				// row's quote. A click on another row overwrites all eleven values. The writes
				// come before startActivity, so they are in place when it is called.
				SharedUtil.putString(mContext, "Shejishoufei", message.getShejishoufei());
				SharedUtil.putString(mContext, "Zhucaipeigou", message.getZhucaipeigou());
				SharedUtil.putString(mContext, "Ruanzhuangpeigou", message.getRuanzhuangpeigou());
				SharedUtil.putString(mContext, "Qita", message.getQita());
				SharedUtil.putString(mContext, "Yiqi", message.getYiqi());
				SharedUtil.putString(mContext, "Yqzhifu", message.getYqzhifu());
				SharedUtil.putString(mContext, "Erqi", message.getErqi());
				SharedUtil.putString(mContext, "Eqzhifu", message.getEqzhifu());
				SharedUtil.putString(mContext, "Sanqi", message.getSanqi());
				SharedUtil.putString(mContext, "Sqzhifu", message.getSqzhifu());
				SharedUtil.putString(mContext, "Heji", message.getHeji());
				mContext.startActivity(mIntent);
			}
		});
		
		mTextViewMoney.setText("￥"+message.getHeji());
		mTextViewName.setText("设计师:"+message.getName());
		mTextViewphone.setText("联系方式:"+message.getMobile());
		mTextViewTime.setText("报价时间:"+message.getTime());
		
		// A null getShejishiid() simply hides the image. Example: with constructor id "3", the
		// marker appears only on rows whose designer id is "3".
		if(mshejishiid.equals(message.getShejishiid())){
			mImageViewXuan.setVisibility(View.VISIBLE);
		}else{
			mImageViewXuan.setVisibility(View.GONE);
		}
	}
}
