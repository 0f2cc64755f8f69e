/*
 * Shows one image per String in a grid cell by handing the string and the cell's ImageView to
 * GzGetImg.GetImg. The constructor configures the shared Universal Image Loader with default
 * settings.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GzGetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class GzGridAdapter extends AbsBaseAdapter<String> {
    /**
     * getInstance returns the library's singleton, so this field refers to the same loader used
     * anywhere else in the app.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();

    ImageView mImageView;

    public GzGridAdapter(Context context) {
        super(context, R.layout.lyj_shejixiaoguotu_gridview_item);
        //初始化配置
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final String message) {
        final int i = getDatas().indexOf(message);
        mImageView = viewHolder.getView(R.id.ShejiXiaoguotu_Img);

        GzGetImg.GetImg(message,mImageView);
    }
}
