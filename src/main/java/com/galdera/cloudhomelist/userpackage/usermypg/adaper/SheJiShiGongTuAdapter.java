/*
 * Binds each ShejiSgListBean from SheJiProjectDetailModel to one lc_item_meal_pic_show row;
 * AbsBaseAdapter supplies the row and its view holder, and bindDatas only loads the item's
 * picture.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.SheJiProjectDetailModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

public class SheJiShiGongTuAdapter extends AbsBaseAdapter<SheJiProjectDetailModel.DataBean.ShejiSgListBean> {

    public SheJiShiGongTuAdapter(Context context) {
        super(context, R.layout.lc_item_meal_pic_show);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, SheJiProjectDetailModel.DataBean.ShejiSgListBean data) {
        ImageView iv_image=(ImageView)viewHolder.getView(R.id.iv_image);
        // Same URL pattern as the other picture adapters: the fixed image-server address with
        // getImageid appended, loaded by UniversalUtil.
        UniversalUtil.displayImage("http://203.0.113.10/app-server//image.kl?method=get&imageid=" +   data.getImageid(),iv_image, null);
   }
}
