/*
 * Binds each log entry into a row with its text, time and up to three thumbnails. The size of the
 * id list from getMyLog().getImages() decides how many slots GetImg fills. The constructor
 * initializes the process-wide Universal Image Loader with a default configuration.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ShejiRizhi;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 
 * 日志Adapter
 * 
 *
 */
public class RizhiAdapter extends AbsBaseAdapter<ShejiRizhi.DataEntity> {
	public ImageLoader imageLoader = ImageLoader.getInstance();
	public RizhiAdapter(Context context) {
		super(context, R.layout.y_rizhi_fragment_adapter_item);
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
  	}

	@Override
	public void bindDatas(ViewHolder viewHodler, final ShejiRizhi.DataEntity message) {
		getDatas().indexOf(message);
		TextView mTextViewContent=viewHodler.getView(R.id.Fiment_Rizhi_TextView_Content);
		TextView mTextViewTime=viewHodler.getView(R.id.Fiment_Rizhi_TextView_Time);
		ImageView mImageView1=viewHodler.getView(R.id.Fiment_Rizhi_Img_1);
		ImageView mImageView2=viewHodler.getView(R.id.Fiment_Rizhi_Img_2);
		ImageView mImageView3=viewHodler.getView(R.id.Fiment_Rizhi_Img_3);
		
		mTextViewContent.setText(message.getLog());
		mTextViewTime.setText(message.getTime());
		// getMyLog() and getImages() must be non-null. An empty list loads no image. With more
		// than three ids, only the first three are shown. Slots beyond the list size are
		// cleared and not loaded by this method.
		mImageView1.setImageDrawable(null);
		mImageView2.setImageDrawable(null);
		mImageView3.setImageDrawable(null);
		// Example: a list of two ids fails the first test, takes the second branch and loads ids 0
		// and 1 into the first two slots. A list of five takes the last branch and loads ids 0 to
		// 2.
		if(message.getMyLog().getImages().size()==1){//一张图片显示
			GetImg.GetImg(message.getMyLog().getImages().get(0), mImageView1);
		}else if(message.getMyLog().getImages().size()==2){//显示俩张图片
			GetImg.GetImg(message.getMyLog().getImages().get(0), mImageView1);
			GetImg.GetImg(message.getMyLog().getImages().get(1), mImageView2);
		}else if(message.getMyLog().getImages().size()>2){//显示三张图片
			GetImg.GetImg(message.getMyLog().getImages().get(0), mImageView1);
			GetImg.GetImg(message.getMyLog().getImages().get(1), mImageView2);
			GetImg.GetImg(message.getMyLog().getImages().get(2), mImageView3);
		}
	}

}
