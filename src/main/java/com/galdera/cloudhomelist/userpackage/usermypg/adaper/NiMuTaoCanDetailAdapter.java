/*
 * Shows one grid image per ZxddNmListBean by handing the bean's image id and the item's
 * ShejiXiaoguotu_Img view to GzGetImg.GetImg. The constructor first initializes the Universal
 * Image Loader singleton with a default configuration built from the given context.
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

public class NiMuTaoCanDetailAdapter extends AbsBaseAdapter<TaoCanProjectDetailModel.DataBean.ZxddNmInfoListBean.ZxddNmListBean> {
    /**
     * ImageLoader.getInstance returns the library's process-wide singleton, so every adapter
     * instance holds the same loader object.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public NiMuTaoCanDetailAdapter(Context context)
    {
        super(context, R.layout.lyj_shejixiaoguotu_gridview_item);
        // 初始化图片组件
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(context);
        // Running in the constructor means the loader is initialized before any row is bound.
        imageLoader.init(configuration);
    }

    @Override
    public void bindDatas(ViewHolder holder, TaoCanProjectDetailModel.DataBean.ZxddNmInfoListBean.ZxddNmListBean model) {
        ImageView ShejiXiaoguotu_Img=(ImageView) holder.getView(R.id.ShejiXiaoguotu_Img);
        // The image id is passed on unchanged; fetching and displaying the image is left to
        // GzGetImg.
        GzGetImg.GetImg(model.getImageid(),ShejiXiaoguotu_Img);
    }
}
