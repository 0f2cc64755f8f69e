/*
 * Binds one meal-case record (FirstPageModel.DataBean) to a row of the lc_item_firstpage layout.
 * Each row shows the style, the first image, the description, the name and the time; FirstPageFg
 * and AnLiShowFg both use it for their meal-case lists.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FirstPageModel;

import org.xutils.x;

/**
 * 套餐案例(user.kl queryZxtcAl)的一行：风格、第一张图、描述、案例名称、时间。
 */
public class FitMealAnLiAdapter extends AbsBaseAdapter<FirstPageModel.DataBean> {

    public FitMealAnLiAdapter(Context context) {
        // Every row uses the same layout, so bindDatas must set every view it owns on each call.
        super(context, R.layout.lc_item_firstpage);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, FirstPageModel.DataBean data) {
        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
        tv_title.setText(data.getFengge());
        ImageView iv_image = (ImageView) viewHolder.getView(R.id.iv_image);
        // Only the first id in the image list is shown. A null or empty list clears the image, so
        // a reused row does not keep the picture of the record it showed before.
        if (data.getAlImageList() != null && data.getAlImageList().size() > 0) {
            x.image().bind(iv_image, "http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + data.getAlImageList().get(0));
        } else {
            iv_image.setImageDrawable(null);
        }
        TextView tv_decrible = (TextView) viewHolder.getView(R.id.tv_decrible);
        tv_decrible.setText(data.getMiaoshu());
        TextView tv_zuo_zhe = (TextView) viewHolder.getView(R.id.tv_zuo_zhe);
        tv_zuo_zhe.setText(data.getName());
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
        tv_time.setText(data.getTime());
    }
}
