/*
 * Shows a list of image strings, one per row, by handing each string and the row's ImageView to
 * GetImg.GetImg. The constructor also initialises the shared ImageLoader singleton with default
 * settings.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.designpackage.util.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ShejiMyDiaryDetaislAdapter extends AbsBaseAdapter<String> {
    public ImageLoader imageLoader = ImageLoader.getInstance();
    ImageView mImageView;
    Context mContext;

    public ShejiMyDiaryDetaislAdapter(Context context) {
        super(context, R.layout.llj_mydiary_img_item);
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        this.mContext=context;
    }

    @Override
    public void bindDatas(ViewHolder holder, String data) {
        ImageView workimg= (ImageView) holder.getView(R.id.diary_img);
        // The row's string is passed through unchanged as the image source.
        GetImg.GetImg(data,workimg);
    }
}
