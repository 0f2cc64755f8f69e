/*
 * Binds one portfolio work into a list row: its name, its show image loaded through xUtils from
 * the image endpoint, its description and its time, with the author field always left blank.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.StylistZuoPingDetailModel;

import org.xutils.x;

public class AnLiShowAdapter extends AbsBaseAdapter<StylistZuoPingDetailModel.DataBean> {

    public AnLiShowAdapter(Context context) {
        super(context, R.layout.lc_item_anli_show);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, StylistZuoPingDetailModel.DataBean data) {
        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
        tv_title.setText(data.getZpName());
        ImageView iv_image = (ImageView) viewHolder.getView(R.id.iv_image);
        // The row image is fetched asynchronously by xUtils, keyed by the work's show-image id.
        x.image().bind(iv_image,"http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid="+data.getShowImage());
        TextView tv_decrible = (TextView) viewHolder.getView(R.id.tv_decrible);
        tv_decrible.setText(data.getMiaoshu());
        TextView tv_zuo_zhe = (TextView) viewHolder.getView(R.id.tv_zuo_zhe);
        // The author text is set to empty on every bind, so no author is ever shown in these rows.
        tv_zuo_zhe.setText("");
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
        tv_time.setText(data.getTime());
    }
}
