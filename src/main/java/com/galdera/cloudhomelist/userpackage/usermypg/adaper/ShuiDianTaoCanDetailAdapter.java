/*
 * Binds a list of package detail beans to grid items of a shared layout. For each item it passes
 * the bean's image id to GzGetImg, which loads it into the ImageView.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.model.GzGetImg;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.TaoCanProjectDetailModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 通用适配器水电详情ListView适配器
 */

public class ShuiDianTaoCanDetailAdapter extends AbsBaseAdapter<TaoCanProjectDetailModel.DataBean.ZxddSdInfoListBean.ZxddSdListBean>{

    public ShuiDianTaoCanDetailAdapter(Context context) {
        super(context, R.layout.lyj_shejixiaoguotu_gridview_item);
        // Sets up the shared ImageLoader singleton with default settings built from this context.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }
    /**
     * This is initialized after super() returns and before the constructor body, so the init call
     * in the constructor always has an instance to work on.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    @Override
    public void bindDatas(ViewHolder viewHolder, TaoCanProjectDetailModel.DataBean.ZxddSdInfoListBean.ZxddSdListBean datas) {

        ImageView ShejiXiaoguotu_Img=(ImageView) viewHolder.getView(R.id.ShejiXiaoguotu_Img);

        // Only the bean's image id is used; none of its other fields are shown in the item.
        GzGetImg.GetImg(datas.getImageid(),ShejiXiaoguotu_Img);

    }

}
