/*
 * Binds one foreman row per list entry. The base adapter inflates the row layout and calls
 * bindDatas, which loads the avatar by photo id and fills the name, counts, three star ratings and
 * distance, using a default wherever the server sent an empty string.
 */
package com.galdera.cloudhomelist.userpackage.usernearbybuildpg.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model.GongZhangListModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

public class LinklistAdapter extends AbsBaseAdapter<GongZhangListModel.DataBean>{


    public LinklistAdapter(Context context) {
        super(context, R.layout.lc_item_link_list);
    }

    @Override
    public void bindDatas(ViewHolder holder, GongZhangListModel.DataBean data) {
        ImageView iv_touxiang = (ImageView) holder.getView(R.id.iv_tou_xiang);
        // The avatar address is the image endpoint with the entry's photo id appended, and it is
        // handed to UniversalUtil together with the target view.
        String imganeid ="http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + data.getPhotoid();
        UniversalUtil.displayImage(imganeid,iv_touxiang,null);

        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText("".equals(data.getName()) ? "暂无" : data.getName());

        TextView tv_sign_num = (TextView) holder.getView(R.id.tv_sign_num);
        // Empty counts fall back to 0, and empty ratings below fall back to 5.0. Only the exact
        // empty string triggers a default, so a null field is rendered as "null".
        tv_sign_num.setText(("".equals(data.getQianyue()) ? 0 : data.getQianyue()) + "次签约");

        TextView tv_anli_num = (TextView) holder.getView(R.id.tv_anli_num);
        tv_anli_num.setText(("".equals(data.getAnli()) ? 0 : data.getAnli()) + "次案例");

        TextView tv_zhuanye_star = (TextView) holder.getView(R.id.tv_zhuanye_star);
        tv_zhuanye_star.setText("专业:"+ ("".equals(data.getZhuanye()) ? 5.0 : data.getZhuanye())+"星");

        TextView tv_goutong_star = (TextView) holder.getView(R.id.tv_goutong_star);
        tv_goutong_star.setText("沟通:"+("".equals(data.getGoutong()) ? 5.0 : data.getGoutong())+"星");

        TextView tv_service_star = (TextView) holder.getView(R.id.tv_service_star);
        tv_service_star.setText("服务:"+("".equals(data.getFuwu()) ? 5.0 : data.getFuwu())+"星");


        TextView tv_distance = (TextView) holder.getView(R.id.tv_distance);

        String juli = ("".equals(data.getDistance()) ? 0.0 : data.getDistance()) +"";
        // The distance is cut, not rounded. For example, "1.23456" gives loc 1 and keeps "1" +
        // ".234", so the text is "1.234km". "2.5" stays "2.5km", and an empty distance becomes
        // 0.0, shown as "0.0km".
        int loc = juli.indexOf(".");
        // 保留至多三位小数
        if (loc < 0) {
            tv_distance.setText(juli+"km");
        } else {
            tv_distance.setText(juli.substring(0,loc)+juli.substring(loc,Math.min(loc+4,juli.length()))+"km");
        }

    }



}
