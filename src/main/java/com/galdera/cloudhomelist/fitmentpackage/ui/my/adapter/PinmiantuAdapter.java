/*
 * Shows one image per grid cell by loading each ResultMessage's image id into the cell's view
 * through GetImg. The constructor initializes the shared Universal Image Loader with a default
 * configuration.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class PinmiantuAdapter  extends AbsBaseAdapter<ResultMessage>{
	/**
	 * Holds the image view of the most recently bound cell, and each bind overwrites it.
	 */
	ImageView mImageView;

	public ImageLoader imageLoader = ImageLoader.getInstance();

	public PinmiantuAdapter(Context context) {
		super(context, R.layout.y_shejixiaoguotu_gridview_item);
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		
 	}

	@Override
	public void bindDatas(ViewHolder viewHodler, final ResultMessage message) {
		 getDatas().indexOf(message);
		 mImageView =  viewHodler.getView(R.id.ShejiXiaoguotu_Img); 	
		 GetImg.GetImg(message.getImageid(), mImageView);
	}

}
