/*
 * Grid adapter whose items are plain strings. Each string and its cell's ImageView go to
 * GetImg.GetImg, and the constructor initialises the shared ImageLoader singleton with a default
 * configuration.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ShuidianGridAdapter extends AbsBaseAdapter<String>{
    /**
     * Overwritten by each bind with the current cell's view; no other method of this class reads
     * it.
     */
    ImageView mImageView;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public ShuidianGridAdapter(Context context) {
        super(context, R.layout.y_shejixiaoguotu_gridview_item);
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public void bindDatas(ViewHolder ViewHolder, String s) {
        int p = getDatas().indexOf(s);
        mImageView = (ImageView) ViewHolder.getView(R.id.ShejiXiaoguotu_Img);
        // The string is passed unchanged as GetImg's image argument.
        GetImg.GetImg(s,mImageView);
    }


}
