/*
 * Shows a server image, chosen by id, in an ImageView through the shared Universal Image Loader
 * instance.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**获取图片实体类
 * 
 *
 */
public class GzGetImg {	
		/**获取图片Imageid所对应的图片
		 * 
		 * @param Imageid
		 */
		public static void GetImg(String Imageid,ImageView mImageView){
			// Only the failure image is set; other options keep the library defaults.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnFail(R.mipmap.lyj_img)
			.build();
			ImageLoader mImageLoader =
					ImageLoader.getInstance();
			// Loads asynchronously and needs ImageLoader initialised first; a null id is appended
			// as the text null.
			mImageLoader.displayImage("http://203.0.113.10/yunjiahui-server/image.kl?method=get&imageid="
					+ Imageid, mImageView,options);
			
		}
}
