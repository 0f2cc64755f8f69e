package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

/**
 * Row layout with a name, a time, three ratings, a description and three picture slots.
 */
public class UserPingJiaAdapter extends AbsBaseAdapter<String> {
    public UserPingJiaAdapter(Context context) {
        super(context, R.layout.lc_item_user_pingjia);
    }

    @Override
    public void bindDatas(ViewHolder holder, String data) {
        TextView tv_name = (TextView)holder.getView(R.id.tv_name);
        TextView tv_time = (TextView)holder.getView(R.id.tv_time);
        TextView tv_zhuanye = (TextView)holder.getView(R.id.tv_zhuanye_star);
        TextView tv_goutong_star = (TextView)holder.getView(R.id.tv_goutong_star);
        TextView tv_service_star = (TextView)holder.getView(R.id.tv_service_star);
        TextView tv_describle = (TextView)holder.getView(R.id.tv_describle);
        ImageView iv_pic_1 = (ImageView)holder.getView(R.id.iv_pic1);
        ImageView iv_pic_2 = (ImageView)holder.getView(R.id.iv_pic2);
        ImageView iv_pic_3 = (ImageView)holder.getView(R.id.iv_pic3);
    }
}
