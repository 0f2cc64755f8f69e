/*
 * Shows one picture per MyProjectMessage in a grid cell, passing the item's getImageid and the
 * cell's ImageView to GetImg.GetImg. The constructor initialises the shared ImageLoader singleton
 * with a default configuration.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ShigongtuGridAdapter extends AbsBaseAdapter<MyProjectMessage> {
    /**
     * Reassigned on every bind, so it refers only to the most recently bound cell.
     */
    ImageView mImageView;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public ShigongtuGridAdapter(Context context) {
        super(context, R.layout.y_shejixiaoguotu_gridview_item);

        this.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public void bindDatas(final ViewHolder ViewHolder, final MyProjectMessage message) {
        int p = getDatas().indexOf(message);
        mImageView = (ImageView) ViewHolder.getView(R.id.ShejiXiaoguotu_Img);
        // GetImg.GetImg is given the image id and the target view together, and it fills that
        // view.
        GetImg.GetImg(message.getImageid(),mImageView);
    }
}
