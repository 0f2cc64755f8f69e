/*
 * Binds each ShejiMyProjectMessage in a grid to one picture: its imageid is handed, together with
 * the cell's ImageView, to GetImg.GetImg. The constructor also initialises the shared ImageLoader
 * singleton with default settings.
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

public class XiaoguoGridViewAdapter extends AbsBaseAdapter<ShejiMyProjectMessage> {
    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Holds only the ImageView from the latest bind, overwritten on every call.
     */
    ImageView mImageView;

    public XiaoguoGridViewAdapter(Context context) {
        super(context, R.layout.llj_gridview_pingmian);
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public void bindDatas(ViewHolder holder, ShejiMyProjectMessage data) {
        mImageView = (ImageView) holder.getView(R.id.ShejiXiaoguotu_Img);
        String imageurl = data.getImageid();
        GetImg.GetImg(imageurl, mImageView);
    }
}
