/*
 * Shows a server-stored image in an ImageView through the shared Universal Image Loader singleton,
 * forming the address by appending the given id to the GetImg endpoint.
 */
package com.galdera.cloudhomelist.fitmentpackage.utils;

import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GetImg {

	/**
	 * 显示传过来的存储在服务器上的图片
	 * @param Imageid 服务器上的图片id
	 * @param mImageView 显示图片的控件
	 */
	public static void GetImg(String Imageid, ImageView mImageView) {

		// Only a failure image is configured, so a failed load shows the y_img mipmap resource.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
    			.showImageOnFail(R.mipmap.y_img).build(); 
		// The id is appended as is, with no encoding, after the trailing imageid= of the endpoint.
		ImageLoader
				.getInstance()
				.displayImage(
						HttpUrl_y.URL.GetImg
								+ Imageid,
						mImageView,options);

	}

}
