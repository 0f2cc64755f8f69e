/*
 * Binds each MyProjectMessage into the shared works row layout: name, description, time and a
 * cover picture. The cover is the first entry of getAlImageList, loaded through GetImg. When the
 * list cannot supply one, the ImageView is cleared instead. The constructor initialises the shared
 * ImageLoader singleton with default settings first.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * @类详述  作品适配器
 */
public class ZuopinAdapter extends AbsBaseAdapter<MyProjectMessage> {
    /**
     * Same process-wide singleton that Zuopin2Adapter uses, reached through getInstance.
     */
    public ImageLoader imageLoader=ImageLoader.getInstance();
    public ZuopinAdapter(Context context) {
        super(context, R.layout.y_zuopin_fragment_adapter_item);
        // Runs before any row is bound, so image loading has a configuration in place.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, MyProjectMessage message) {
        int position=getDatas().indexOf(message);

        // The view ids match Zuopin2Adapter's because both inflate y_zuopin_fragment_adapter_item.
        TextView mTextViewTitle = (TextView)viewHolder.getView(R.id.Fiment_Zuopin_TextView_Title);
        TextView mTextViewContent=(TextView)viewHolder.getView(R.id.Fiment_Zuopin_TextView_Content);
        TextView mTextViewTime=(TextView)viewHolder.getView(R.id.Fiment_Zuopin_TextView_Time);
        ImageView mImageView=(ImageView)viewHolder.getView(R.id.Fiment_Zuopin_Img);
        // The title comes from getName here, where Zuopin2Adapter uses getZpName.
        mTextViewTitle.setText(message.getName());
        mTextViewContent.setText(message.getMiaoshu());
        mTextViewTime.setText(message.getTime());

        // Logs the row position and the image list at error level under tag "666" on every bind.
        Log.e("666","postiton:"+position);
        Log.e("666","getAlImageList:"+message.getAlImageList().toString());

        // Load only when the list is not empty and is not a single null element. Otherwise the
        // ImageView is cleared.
        if (message.getAlImageList().size()!=0&&!"[null]".equals(message.getAlImageList().toString())){
            // Only the first entry is shown as the cover; e.g. a list [a, b] loads a.
            GetImg.GetImg(message.getAlImageList().get(0),mImageView);
        } else {
            // Clearing the drawable stops a reused row from showing another message's picture.
            mImageView.setImageDrawable(null);
        }
    }
}
