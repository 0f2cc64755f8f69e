/*
 * Shows a grid of images, one per string in the adapter's data. Each string is passed to GetImg as
 * the image to load into the row's ImageView.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class WanchengGridAdapter extends AbsBaseAdapter<String>{
    public WanchengGridAdapter(Context context) {
        super(context, R.layout.y_shejixiaoguotu_gridview_item);
        // imageLoader is already assigned here, because field initializers run before the
        // constructor body. init gives the singleton a default configuration.
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }
    public ImageLoader imageLoader = ImageLoader.getInstance();

    ImageView mImageView;
    @Override
    public void bindDatas(ViewHolder viewHolder, String message) {
        int position=getDatas().indexOf(message);
        mImageView=(ImageView)viewHolder.getView(R.id.ShejiXiaoguotu_Img);
        GetImg.GetImg(message,mImageView);
    }
}
