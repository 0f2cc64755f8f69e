/*
 * Shows one image per String item through AbsBaseAdapter. Each item is an image id appended to a
 * fixed server query, and UniversalUtil loads the resulting address into the row's iv_image view.
 */
package com.galdera.cloudhomelist.housepackage.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

public class Y_YanFangResultAdapter extends AbsBaseAdapter<String> {
    public Y_YanFangResultAdapter(Context context) {
        super(context, R.layout.lc_item_gz_order_finish);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, String data) {
        ImageView iv_image = (ImageView) viewHolder.getView(R.id.iv_image);
        // The id is appended as-is, with no URL encoding, so characters such as & or spaces in it
        // would change the query.
        UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + data, iv_image, null);
    }
}
