/*
 * Shows a grid of images, one per URL string, each loaded into the row's ImageView by GzGetImg.
 * The constructor initialises the shared ImageLoader singleton with a default configuration.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GzGetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class GongsiGridAdapter extends AbsBaseAdapter<String>{

	/**
	 * Holds only the view from the most recent bind. Each call to bindDatas looks it up again from
	 * the row's holder.
	 */
	ImageView mImageView;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	public GongsiGridAdapter(Context context) {
		super(context, R.layout.lyj_shejixiaoguotu_gridview_item);
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, String message) {
		getDatas().indexOf(message);
		mImageView = (ImageView) viewHolder.getView(R.id.ShejiXiaoguotu_Img);
		GzGetImg.GetImg(message,mImageView);
	}
	
}
