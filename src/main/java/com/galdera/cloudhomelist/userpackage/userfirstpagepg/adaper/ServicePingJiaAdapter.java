/*
 * Lists service ratings, one per row. Each row shows a name, a time, the three raw rating values
 * and a text body taken from a YeZhuPingJiaModel item.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model.YeZhuPingJiaModel;

public class ServicePingJiaAdapter extends AbsBaseAdapter<YeZhuPingJiaModel.DataBean> {

    public ServicePingJiaAdapter(Context context) {
        super(context, R.layout.lc_item_service_ping_jia);
    }

    @Override
    public void bindDatas(ViewHolder holder, YeZhuPingJiaModel.DataBean data) {
        TextView tv_name = (TextView)holder.getView(R.id.tv_name);              tv_name.setText(data.getName());
        TextView tv_time = (TextView)holder.getView(R.id.tv_time);              tv_time.setText(data.getTime());
        // Concatenating with an empty string makes the rating text whatever its type, so setText
        // always gets a CharSequence. The value is shown with no prefix or suffix.
        TextView tv_zhuanye = (TextView)holder.getView(R.id.tv_zhuanye_star);   tv_zhuanye.setText(data.getZhuanye()+"");
        TextView tv_goutong_star = (TextView)holder.getView(R.id.tv_goutong_star);  tv_goutong_star.setText(data.getGoutong()+"");
        TextView tv_service_star = (TextView)holder.getView(R.id.tv_service_star);  tv_service_star.setText(data.getFuwu()+"");
        TextView tv_service_shuoming = (TextView)holder.getView(R.id.tv_service_shuoming); tv_service_shuoming.setText(data.getNeirong());
    }
}
