/*
 * Shows each ZxddYqListBean of a package detail as one grid image. Its image id and the cell's
 * ImageView go to GzGetImg.GetImg. Layout and loader setup are the same as in YouQiAdapter.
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
 * 套餐详情之有奇展示  的内部类adapter
 */

public class YouQiTaoCanDetailAdapter extends AbsBaseAdapter<TaoCanProjectDetailModel.DataBean.ZxddYqListBean> {
    public ImageLoader imageLoader = ImageLoader.getInstance();

    public YouQiTaoCanDetailAdapter(Context mContext) {
        super(mContext, R.layout.lyj_shejixiaoguotu_gridview_item);
        // Uses the shared ImageLoader singleton. If another adapter has already configured it,
        // this call leaves that setup unchanged.
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));

    }

    @Override
    public void bindDatas(ViewHolder vh, TaoCanProjectDetailModel.DataBean.ZxddYqListBean res) {
        ImageView ShejiXiaoguotu_Img = (ImageView) vh.getView(R.id.ShejiXiaoguotu_Img);
        // The id is passed on as is, and a null item would throw on getImageid.
        GzGetImg.GetImg(res.getImageid(), ShejiXiaoguotu_Img);
    }
}
