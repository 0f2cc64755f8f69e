/*
 * Binds a supervisor item into a row: avatar through UniversalUtil, user name, contract count,
 * three star ratings and a price per square metre. Empty server fields are replaced with display
 * defaults.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FitJianLiModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

public class FitVisorAdapter extends AbsBaseAdapter<FitJianLiModel.DataBean> {

    public FitVisorAdapter(Context context) {
        super(context, R.layout.lc_item_fit_visor);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, FitJianLiModel.DataBean data) {
        ImageView iv_image = (ImageView) viewHolder.getView(R.id.iv_image);
        UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid="+data.getPhotoId(),iv_image,null);
        TextView name = (TextView) viewHolder.getView(R.id.tv_name);
        name.setText(data.getUserName());
        TextView sign_count = (TextView) viewHolder.getView(R.id.tv_sign_count);
        // An empty contract count shows as 0, so "" gives "0次签约".
        sign_count.setText(("".equals(data.getQyShuLiang())?0:data.getQyShuLiang())+"次签约");
        TextView tv_zhuanye = (TextView) viewHolder.getView(R.id.tv_zhuanye);
        // An empty rating shows the top score, so "" gives "专业:5.0星". A null value prints as
        // "null".
        tv_zhuanye.setText("专业:" + ("".equals(data.getZhuanYe()) ? 5.0 : data.getZhuanYe()) + "星");
        TextView tv_goutong = (TextView) viewHolder.getView(R.id.tv_goutong);
        tv_goutong.setText("沟通:" + ("".equals(data.getGouTong()) ? 5.0 : data.getGouTong()) + "星");
        TextView tv_service = (TextView) viewHolder.getView(R.id.tv_service);
        tv_service.setText("服务:" + ("".equals(data.getFuWu()) ? 5.0 : data.getFuWu()) + "星");
        TextView tv_visor_fei = (TextView) viewHolder.getView(R.id.tv_visor_fei);
        // An empty price defaults to the integer 0, giving "￥0元/m²", while DesignPersonAdapter
        // shows "0.0" in the same case.
        tv_visor_fei.setText("￥" + ("".equals(data.getXianJia()) ? 0 : data.getXianJia()) + "元/m²");
    }

}
