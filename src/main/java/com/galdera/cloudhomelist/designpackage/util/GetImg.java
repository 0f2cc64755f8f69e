/*
 * Shows a server-hosted image in an ImageView by appending the given id to HttpUrl.GETIMAGE, with
 * a placeholder drawable when loading fails.
 */
package com.galdera.cloudhomelist.designpackage.util;

import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GetImg {
    public static void GetImg(String Imageid,ImageView mImageView){
        DisplayImageOptions options=new DisplayImageOptions.Builder()
                .showImageOnFail(R.mipmap.llj_img)
                .build();
        // Universal Image Loader loads asynchronously and needs ImageLoader.init to have been
        // called before this.
        ImageLoader.getInstance().displayImage(HttpUrl.GETIMAGE+Imageid,mImageView,options);
    }
}
