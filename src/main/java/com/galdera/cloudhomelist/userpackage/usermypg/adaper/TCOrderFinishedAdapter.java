/*
 * Binds each finished package-order item to one row of lc_item_gz_order_finish that shows only an
 * image, built by appending the item's image id to a fixed server URL and loaded through
 * UniversalUtil.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.TaoCanProjectDetailModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

/**
 *套餐   已完成
 */

public class TCOrderFinishedAdapter extends AbsBaseAdapter<TaoCanProjectDetailModel.DataBean.ZxddWcListBean> {
    public TCOrderFinishedAdapter(Context mContext) {
        super(mContext, R.layout.lc_item_gz_order_finish);
    }

    @Override
    public void bindDatas(ViewHolder vh, TaoCanProjectDetailModel.DataBean.ZxddWcListBean itemData) {
        ImageView iv_image = (ImageView) vh.getView(R.id.iv_image);
        // The id is appended as is, so a null id puts the text "null" into the URL.
        UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid="
                + itemData.getImageid(), iv_image, null);
    }
}
