package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

/**
 * 辅材     已完成
 */

public class YFOrderFinishedAdapter extends AbsBaseAdapter<String> {
    /**
     * Items are image id strings, shown with the same finished-order layout as
     * TCOrderFinishedAdapter.
     */
    public YFOrderFinishedAdapter(Context mContext) {
        super(mContext, R.layout.lc_item_gz_order_finish);
    }

    @Override
    public void bindDatas(ViewHolder vh, String itemData) {
        ImageView iv_image = (ImageView) vh.getView(R.id.iv_image);
        // toString() on a null item throws NullPointerException, while plain concatenation would
        // insert "null" instead.
        UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid="
                + itemData.toString(), iv_image, null);
    }
}
