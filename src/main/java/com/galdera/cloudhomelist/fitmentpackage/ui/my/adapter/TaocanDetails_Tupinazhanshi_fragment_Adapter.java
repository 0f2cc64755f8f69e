/*
 * Fills each cell of y_taocandetils_tupianzhanshi_fragment_adapter_item with a picture, passing
 * the item string and the cell's ImageView to GetImg.GetImg. The constructor initialises the
 * shared ImageLoader singleton with a default configuration.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class TaocanDetails_Tupinazhanshi_fragment_Adapter extends AbsBaseAdapter<String>{
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public TaocanDetails_Tupinazhanshi_fragment_Adapter(Context context) {
        super(context, R.layout.y_taocandetils_tupianzhanshi_fragment_adapter_item);
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public void bindDatas(ViewHolder ViewHolder, String s) {
        int p = getDatas().indexOf(s);
        // The view is looked up per bind as a local, so no field keeps a reference to any one cell
        // between binds.
        ImageView mImageView = (ImageView) ViewHolder.getView(R.id.TaocanDetails_Img);
        // The item string is passed to GetImg unchanged.
        GetImg.GetImg(s,mImageView);
    }
}
