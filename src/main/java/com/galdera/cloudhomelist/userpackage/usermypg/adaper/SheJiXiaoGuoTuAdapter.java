/*
 * Binds each ShejiTzListBean from SheJiProjectDetailModel to one lc_item_meal_pic_show row;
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

public class SheJiXiaoGuoTuAdapter extends AbsBaseAdapter<SheJiProjectDetailModel.DataBean.ShejiTzListBean> {

    public SheJiXiaoGuoTuAdapter(Context context) {
        super(context, R.layout.lc_item_meal_pic_show);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, SheJiProjectDetailModel.DataBean.ShejiTzListBean data) {
        ImageView iv_image=(ImageView)viewHolder.getView(R.id.iv_image);
        // The image id is appended to the fixed server address; iv_image must exist in
        // lc_item_meal_pic_show for the cast to succeed.
        UniversalUtil.displayImage("http://203.0.113.10/app-server//image.kl?method=get&imageid=" +   data.getImageid(),iv_image, null);
   }
}
