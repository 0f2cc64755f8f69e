/*
 * Binds each MyProjectMessage into a row with name, total, unit price, time, deposit amount and a
 * photo fetched through GetImg. Constructing the adapter initializes the process-wide Universal
 * Image Loader with a default configuration built from the context.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyZhanghu_Xiangmubaozhengjin_Adapter extends AbsBaseAdapter<MyProjectMessage> {
	/**
	 * The same singleton instance as every other ImageLoader.getInstance() caller in the process.
	 */
	public ImageLoader imageLoader = ImageLoader.getInstance();
	
	public MyZhanghu_Xiangmubaozhengjin_Adapter(Context context) {
		super(context, R.layout.y_myzhanghu_xiangmubaozhengjin_adapter_item);
 		// Initialization happens in the constructor, ahead of any bind.
 		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
 	}

	@Override
	public void bindDatas(ViewHolder viewHodler, final MyProjectMessage message) {
		getDatas().indexOf(message);
		TextView mTextViewBaozhengjin=viewHodler.getView(R.id.MyZhanghu_Xiangmubaozhengjin_TextView_Baozhengjin);
		TextView mTextViewName=viewHodler.getView(R.id.MyZhanghu_Xiangmubaozhengjin_TextView_Name);
		TextView mTextViewMoney=viewHodler.getView(R.id.MyZhanghu_Xiangmubaozhengjin_TextView_Money);
		TextView mTextViewShe=viewHodler.getView(R.id.MyZhanghu_Xiangmubaozhengjin_TextView_She);
		TextView mTextViewShi=viewHodler.getView(R.id.MyZhanghu_Xiangmubaozhengjin_TextView_Shi);
		TextView mTextViewFu=viewHodler.getView(R.id.MyZhanghu_Xiangmubaozhengjin_TextView_Fu);
		TextView mTextViewBao=viewHodler.getView(R.id.MyZhanghu_Xiangmubaozhengjin_TextView_Bao);
		TextView mTextViewTime=viewHodler.getView(R.id.MyZhanghu_Xiangmubaozhengjin_TextView_Time);
		TextView mTextViewZonge=viewHodler.getView(R.id.MyZhanghu_Xiangmubaozhengjin_TextView_Zonge);
 		ImageView mImageView=viewHodler.getView(R.id.MyZhanghu_Xiangmubaozhengjin_Img);
		
		// Values are appended to fixed label prefixes, so a null getter result shows as "null". A
		// deposit of "500" renders as the deposit prefix and currency sign followed by 500.
		mTextViewName.setText(message.getName());
		mTextViewZonge.setText("总额:￥"+message.getJine());
		mTextViewMoney.setText("单价:￥/㎡"+message.getJiage());
		mTextViewTime.setText(message.getTime());
		mTextViewBaozhengjin.setText("保证金:￥"+message.getBaozhengjin());
		// Requested on every bind, so a recycled row loads the image for its current message's id.
		GetImg.GetImg(message.getImageid(), mImageView);
  		
	}
		
}
