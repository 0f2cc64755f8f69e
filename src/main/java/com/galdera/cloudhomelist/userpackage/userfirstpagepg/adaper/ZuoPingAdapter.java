/*
 * Shows a design work per row, with the image and title both taken from the first entry of the
 * item's getSjszpBeanList().
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.DingZhiSheJiZuoPingModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

public class ZuoPingAdapter extends AbsBaseAdapter<DingZhiSheJiZuoPingModel.DataBean> {
    public ZuoPingAdapter(Context context) {
        super(context, R.layout.lc_item_zuo_ping);
    }

    @Override
    public void bindDatas(ViewHolder holder, DingZhiSheJiZuoPingModel.DataBean data) {
        ImageView iv_image = (ImageView)holder.getView(R.id.iv_image);
        TextView tv_title = (TextView)holder.getView(R.id.tv_title);
        // Only the null check can block binding, since a DataBean never equals the String "".
        if (data!=null && !"".equals(data)){
            // Only index 0 of the list is read. The image id is appended to the image-server query
            // and UniversalUtil loads the result into iv_image.
            UniversalUtil.displayImage("http://203.0.113.10/app-server//image.kl?method=get&imageid="+data.getSjszpBeanList().get(0).getImageid(),iv_image,null);
            tv_title.setText(data.getSjszpBeanList().get(0).getName());
        }
    }
}
