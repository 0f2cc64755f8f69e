/*
 * Binds each ZxddTzListBean from TaoCanProjectDetailModel to one lc_item_meal_pic_show row;
 * AbsBaseAdapter supplies the row and its view holder, and bindDatas only loads the item's
 * picture.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.TaoCanProjectDetailModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

public class ShangChuanTuZiAdapter extends AbsBaseAdapter<TaoCanProjectDetailModel.DataBean.ZxddTzListBean> {

    public ShangChuanTuZiAdapter(Context context) {
        super(context, R.layout.lc_item_meal_pic_show);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, TaoCanProjectDetailModel.DataBean.ZxddTzListBean data) {
        ImageView iv_image=(ImageView)viewHolder.getView(R.id.iv_image);
        // The URL is the fixed image-server address followed by getImageid; a null id becomes the
        // text "null".
        UniversalUtil.displayImage("http://203.0.113.10/app-server//image.kl?method=get&imageid=" +   data.getImageid(),iv_image, null);
   }
}
