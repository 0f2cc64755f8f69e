/*
 * Binds a decoration package into a list row: an image loaded through xUtils, name, style, a price
 * per square metre and a sales count.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FitMealModel;

import org.xutils.x;

public class FitMealAdapter extends AbsBaseAdapter<FitMealModel.DataBean> {

    public FitMealAdapter(Context context) {
        super(context, R.layout.lc_item_fit_meal);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, FitMealModel.DataBean data) {
        ImageView tv_image = (ImageView) viewHolder.getView(R.id.tv_image);
        // The image view's id is tv_image, and it is loaded from the image endpoint using the
        // package's imageid.
        x.image().bind(tv_image, "http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + data.getImageid());
        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
        tv_title.setText(data.getName());
        TextView tv_type = (TextView) viewHolder.getView(R.id.tv_type);
        tv_type.setText(data.getFengge());
        TextView tv_area = (TextView) viewHolder.getView(R.id.tv_area);
        // The price has no empty-value default: "120" gives "￥120/m²", and null gives "￥null/m²".
        tv_area.setText("￥" + data.getJiage() + "/m²");
        TextView tv_xiaoliang = (TextView) viewHolder.getView(R.id.tv_xiaoliang);
        // Sales are prefixed with "销量", so "35" gives "销量35".
        tv_xiaoliang.setText("销量" + data.getXiaoliang());
    }

}
