/*
 * Binds a designer item into a row: avatar loaded through UniversalUtil, name, contract and work
 * counts, three star ratings and a per-square-metre design fee. Empty fields from the server are
 * replaced with display defaults.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.StylistModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

public class DesignPersonAdapter extends AbsBaseAdapter<StylistModel.DataBean> {

    public DesignPersonAdapter(Context context) {
        super(context, R.layout.lc_item_design_person);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, StylistModel.DataBean data) {
        ImageView iv_image = (ImageView) viewHolder.getView(R.id.iv_image);
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        TextView tv_sign_num = (TextView) viewHolder.getView(R.id.tv_sign_num);
        TextView tv_zuoping_num = (TextView) viewHolder.getView(R.id.tv_zuoping_num);
        TextView tv_zhuanye = (TextView) viewHolder.getView(R.id.tv_zhuanye);
        TextView tv_goutong = (TextView) viewHolder.getView(R.id.tv_goutong);
        TextView tv_service = (TextView) viewHolder.getView(R.id.tv_service);
        TextView tv_visor_fei = (TextView) viewHolder.getView(R.id.tv_visor_fei);
        // A null item skips every setter, so the row's views keep whatever they held before.
        if (!(data == null || "".equals(data))) {
            UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid="+data.getPhotoId(),iv_image,null);
            tv_name.setText(data.getName());
            // An empty count shows as 0: "" gives "0次签约" and "12" gives "12次签约". A null count is
            // not equal to "" and prints as "null".
            tv_sign_num.setText(("".equals(data.getContractCount())?0:data.getContractCount())+"次签约");
            tv_zuoping_num.setText(("".equals(data.getWorksCount())?0:data.getWorksCount())+"套作品");
            // An empty rating defaults to the top score of 5.0, so "" shows "专业:5.0星".
            tv_zhuanye.setText("专业:" + ("".equals(data.getZhuanye()) ? 5.0 : data.getZhuanye()) + "星");
            tv_goutong.setText("沟通:" + ("".equals(data.getGoutong()) ? 5.0 : data.getGoutong()) + "星");
            tv_service.setText("服务:" + ("".equals(data.getFuwu())? 5.0:data.getFuwu()) + "星");
            // An empty fee defaults to 0.0: "" gives "￥0.0元/m²" and "80" gives "￥80元/m²".
            tv_visor_fei.setText("￥"+("".equals(data.getShejishoufei()) ? 0.0 : data.getShejishoufei())+"元/m²");
        }
    }
}
