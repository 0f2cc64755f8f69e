/*
 * Shows each string item as one image cell of lyj_shejixiaoguotu_gridview_item by handing the
 * string and the cell's ImageView to GzGetImg.GetImg. The constructor also configures the shared
 * ImageLoader singleton.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.model.GzGetImg;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 业主   有奇对比
 */

public class YouQiAdapter extends AbsBaseAdapter<String> {
    public ImageLoader imageLoader = ImageLoader.getInstance();

    public YouQiAdapter(Context mContext) {
        super(mContext, R.layout.lyj_shejixiaoguotu_gridview_item);
        // Runs on every construction with default settings. Once the singleton is configured,
        // later init calls leave the first configuration in place.
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));

    }

    @Override
    public void bindDatas(ViewHolder vh, String res) {
        ImageView ShejiXiaoguotu_Img = (ImageView) vh.getView(R.id.ShejiXiaoguotu_Img);
        GzGetImg.GetImg(res, ShejiXiaoguotu_Img);
    }
}
