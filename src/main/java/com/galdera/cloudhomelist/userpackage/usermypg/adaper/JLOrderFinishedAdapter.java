/*
 * Binds each String item, used as an image id, to the iv_image view of the shared
 * lc_item_gz_order_finish row layout by handing an image URL built from it to
 * UniversalUtil.displayImage.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

public class JLOrderFinishedAdapter extends AbsBaseAdapter<String> {
    public JLOrderFinishedAdapter(Context context) {
        super(context, R.layout.lc_item_gz_order_finish);
    }

    @Override
    public void bindDatas(ViewHolder holder, String model) {
        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
        // The id is concatenated directly onto the fixed prefix and query, so the item must
        // already be the bare image id.
        UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server/" + "/image.kl?method=get&" + "imageid="+model.toString(), iv_image, null);
    }
}
