/*
 * Lists owner ratings from YeZhuPingJiaModel items, the same model ServicePingJiaAdapter uses.
 * Unlike that adapter, each of the three ratings gets a fixed prefix and a star suffix around its
 * value, and the body text goes into tv_describle. The three picture views are looked up on each
 * bind only to be set GONE.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model.YeZhuPingJiaModel;

/**
 * Row layout with a name, a time, three ratings, a description and three picture slots; a rating
 * carries no pictures, so the slots stay hidden.
 */
public class UserPingJiaAdapter extends AbsBaseAdapter<YeZhuPingJiaModel.DataBean> {
    public UserPingJiaAdapter(Context context) {
        super(context, R.layout.lc_item_user_pingjia);
    }

    @Override
    public void bindDatas(ViewHolder holder, YeZhuPingJiaModel.DataBean data) {
        TextView tv_name = (TextView)holder.getView(R.id.tv_name);              tv_name.setText(data.getName());
        TextView tv_time = (TextView)holder.getView(R.id.tv_time);              tv_time.setText(data.getTime());
        // The value is concatenated between the prefix and suffix, so a rating of 4 reads as
        // prefix, "4", suffix. A null rating shows as "null".
        TextView tv_zhuanye = (TextView)holder.getView(R.id.tv_zhuanye_star);   tv_zhuanye.setText("专业:" + data.getZhuanye() + "星");
        TextView tv_goutong_star = (TextView)holder.getView(R.id.tv_goutong_star);  tv_goutong_star.setText("沟通:" + data.getGoutong() + "星");
        TextView tv_service_star = (TextView)holder.getView(R.id.tv_service_star);  tv_service_star.setText("服务:" + data.getFuwu() + "星");
        TextView tv_describle = (TextView)holder.getView(R.id.tv_describle);    tv_describle.setText(data.getNeirong());
        // Visibility is set on every bind rather than once, so each row bound here ends with all
        // three picture views GONE.
        ImageView iv_pic_1 = (ImageView)holder.getView(R.id.iv_pic1);           iv_pic_1.setVisibility(View.GONE);
        ImageView iv_pic_2 = (ImageView)holder.getView(R.id.iv_pic2);           iv_pic_2.setVisibility(View.GONE);
        ImageView iv_pic_3 = (ImageView)holder.getView(R.id.iv_pic3);           iv_pic_3.setVisibility(View.GONE);
    }
}
