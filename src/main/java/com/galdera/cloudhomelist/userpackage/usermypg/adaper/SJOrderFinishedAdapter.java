/*
 * Binds each ShejiWcListBean to the iv_image view of the shared lc_item_gz_order_finish row,
 * building the image URL from the bean's image id in the same way as the String-based
 * finished-order adapters.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.SheJiProjectDetailModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

public class SJOrderFinishedAdapter extends AbsBaseAdapter<SheJiProjectDetailModel.DataBean.ShejiWcListBean> {
    public SJOrderFinishedAdapter(Context context) {
        super(context, R.layout.lc_item_gz_order_finish);
    }

    @Override
    public void bindDatas(ViewHolder holder, final SheJiProjectDetailModel.DataBean.ShejiWcListBean model) {
        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
        // Only getImageid is read from the bean; its value is appended as the imageid query value
        // after the fixed server prefix and the method=get parameter.
        UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server/" + "/image.kl?method=get&" + "imageid="+model.getImageid(), iv_image, null);
    }
}
