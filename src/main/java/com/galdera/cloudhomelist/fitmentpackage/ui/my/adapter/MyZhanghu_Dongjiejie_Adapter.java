/*
 * Binds each MyProjectMessage into a row showing the amount due, paid amount, total, unit price,
 * name, time and a photo fetched by GetImg. Building the adapter initializes the shared Universal
 * Image Loader singleton with a default configuration made from the given context.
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

public class MyZhanghu_Dongjiejie_Adapter extends AbsBaseAdapter<MyProjectMessage> {
	/**
	 * Process-wide ImageLoader singleton: every holder of getInstance() refers to this same
	 * object.
	 */
	public ImageLoader imageLoader = ImageLoader.getInstance();
	public MyZhanghu_Dongjiejie_Adapter(Context context) {
		super(context, R.layout.y_myzhanghu_dongjiejine_adapter_item);
 		// Runs once per adapter instance, before any row is bound.
 		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}

	@Override
	public void bindDatas(ViewHolder viewHodler, final MyProjectMessage message) {
		getDatas().indexOf(message);
		TextView mTextViewDaizhifu=viewHodler.getView(R.id.MyZhanghu_Dongjie_TextView_Daizhifu);
		TextView mTextViewTime=viewHodler.getView(R.id.MyZhanghu_Dongjie_TextView_Time);
		TextView mTextViewName=viewHodler.getView(R.id.MyZhanghu_Dongjie_TextView_Name);
		TextView mTextViewMoney=viewHodler.getView(R.id.MyZhanghu_Dongjie_TextView_Money);
		TextView mTextViewShe=viewHodler.getView(R.id.MyZhanghu_Dongjie_TextView_She);
		TextView mTextViewShi=viewHodler.getView(R.id.MyZhanghu_Dongjie_TextView_Shi);
		TextView mTextViewFu=viewHodler.getView(R.id.MyZhanghu_Dongjie_TextView_Fu);
		TextView mTextViewBao=viewHodler.getView(R.id.MyZhanghu_Dongjie_TextView_Bao);
		TextView mTextViewYizhifu=viewHodler.getView(R.id.MyZhanghu_Dongjie_TextView_Yizhifu);
		TextView mTextViewZonge=viewHodler.getView(R.id.MyZhanghu_Dongjie_TextView_Zonge);
		ImageView mImageView=viewHodler.getView(R.id.MyZhanghu_Dongjie_Img);
		
		// Each label is a fixed prefix joined to the getter's value by string concatenation. A due
		// amount of "120" yields the prefix followed by 120, and a null value prints as the word
		// "null".
		mTextViewDaizhifu.setText("待支付:￥"+message.getDaizhifu());
		mTextViewTime.setText(message.getTime());
		mTextViewName.setText(message.getName());
		mTextViewMoney.setText("单价:￥㎡"+message.getJiage());
		mTextViewYizhifu.setText("已支付:￥"+message.getYizhifu());
		mTextViewZonge.setText("总额:￥"+message.getJine());
		// Requested on every bind, so a reused row asks for the image of its current message's id.
		GetImg.GetImg(message.getImageid(), mImageView);
		
	}

}
