/*
 * Binds each Zuopin.DataEntity into the shared works row layout: title, description, time and one
 * picture. The picture comes from getShowImage and is passed to GetImg with the row's ImageView.
 * The constructor initialises the process-wide ImageLoader singleton before any row is bound.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.Zuopin;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * @类详述  作品适配器
 */
public class Zuopin2Adapter extends AbsBaseAdapter<Zuopin.DataEntity> {
    /**
     * getInstance returns the one ImageLoader for the process, the same object ZuopinAdapter
     * holds.
     */
    public ImageLoader imageLoader=ImageLoader.getInstance();
    public Zuopin2Adapter(Context context) {
        super(context, R.layout.y_zuopin_fragment_adapter_item);
        // Initialised in the constructor with the default configuration, so it is set up before
        // any bindDatas call loads an image.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Zuopin.DataEntity message) {
        int position=getDatas().indexOf(message);
        TextView mTextViewTitle = (TextView)viewHolder.getView(R.id.Fiment_Zuopin_TextView_Title);
        TextView mTextViewContent=(TextView)viewHolder.getView(R.id.Fiment_Zuopin_TextView_Content);
        TextView mTextViewTime=(TextView)viewHolder.getView(R.id.Fiment_Zuopin_TextView_Time);
        ImageView mImageView=(ImageView)viewHolder.getView(R.id.Fiment_Zuopin_Img);
        mTextViewTitle.setText(message.getZpName());
        mTextViewContent.setText(message.getMiaoshu());
        mTextViewTime.setText(message.getTime());
        // The getShowImage value goes to GetImg as is, with no empty check, unlike ZuopinAdapter's
        // list handling.
        GetImg.GetImg(message.getShowImage(),mImageView);
    }
}
