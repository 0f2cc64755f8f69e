/*
 * Grid adapter that shows one image per ShejiMyProjectMessage. bindDatas finds the
 * ShejiXiaoguotu_Img view in the row and hands it, with the bean's getImageid, to GetImg.GetImg.
 * The constructor initializes the shared ImageLoader singleton with its default configuration for
 * the given context.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.designpackage.model.ShejiMyProjectMessage;
import com.galdera.cloudhomelist.designpackage.util.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class PingmianGridViewAdapter extends AbsBaseAdapter<ShejiMyProjectMessage> {



    ImageView mImageView;

    public ImageLoader imageLoader = ImageLoader.getInstance();

    // 构造方法，加载一个Item的布局文件
    public PingmianGridViewAdapter(Context context) {
        super(context, R.layout.llj_gridview_pingmian);
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    // 传入bean数据，以及item的布局文件，将其绑定显示
    @Override
    public void bindDatas(ViewHolder holder, ShejiMyProjectMessage bean) {

        // mImageView is overwritten on every bind, so it holds only the view of the row bound
        // last.
        mImageView = (ImageView) holder.getView(R.id.ShejiXiaoguotu_Img);

        GetImg.GetImg(bean.getImageid(),mImageView);

    }
}
