/*
 * Binds a list of image id strings to grid items of a shared layout, and hands each string
 * unchanged to GzGetImg to load the item's ImageView.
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
 * 通用适配器水电详情ListView适配器
 */

public class ShuiDianDetailAdapter extends AbsBaseAdapter<String>{

    public ShuiDianDetailAdapter(Context context) {
        super(context, R.layout.lyj_shejixiaoguotu_gridview_item);
        // Sets up the process-wide ImageLoader singleton with default settings built from this
        // context.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }
    /**
     * Field initializers run after super() returns and before the rest of the constructor, so this
     * is already set when the constructor calls init.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    @Override
    public void bindDatas(ViewHolder viewHolder, String datas) {

        ImageView ShejiXiaoguotu_Img=(ImageView) viewHolder.getView(R.id.ShejiXiaoguotu_Img);

        // The bound string itself is passed as the image id.
        GzGetImg.GetImg(datas,ShejiXiaoguotu_Img);

    }

}
