/*
 * Shows one picture per row. The item's image id is appended to a fixed image-server query, and
 * xUtils loads that image into the row's only ImageView.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.PicShowModel;

import org.xutils.x;

public class PictureShowAdapter extends AbsBaseAdapter<PicShowModel.DataBean> {
    public PictureShowAdapter(Context context) {
        super(context, R.layout.lc_item_meal_pic_show);
    }

    @Override
    public void bindDatas(ViewHolder holder, PicShowModel.DataBean data) {
        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
        // The id is concatenated as is, so a null id becomes the text "null" in the query.
        String url =  "http://203.0.113.10/app-server//image.kl?method=get&imageid=" + data.getImageid();

        x.image().bind(iv_image,url);
    }
}
