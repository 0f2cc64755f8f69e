/*
 * Binds one first-level item of a foreman quote detail, showing its name, its area in square
 * metres in brackets and its total after a currency sign; for example, mianji 12.5 and heji 800
 * show "(12.5m²)" and "￥800".
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.BaoJiaDetail_GongZhangModel;

public class BaojiaDetail_gongzhangAdapter extends AbsBaseAdapter<BaoJiaDetail_GongZhangModel.DataBean.YijiBean>{

    public BaojiaDetail_gongzhangAdapter(Context context) {
        super(context, R.layout.lc_item_baojia_detail_gongzhang);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, BaoJiaDetail_GongZhangModel.DataBean.YijiBean data) {
        ImageView iv_tubiao = viewHolder.getView(R.id.iv_tubiao);
        TextView tv_type = viewHolder.getView(R.id.tv_type);
        tv_type.setText(data.getName());

        TextView tv_mianji = viewHolder.getView(R.id.tv_mianji);
        tv_mianji.setText("("+data.getMianji()+"m²)");
        TextView tv_price = viewHolder.getView(R.id.tv_price);
        tv_price.setText("￥"+data.getHeji());
    }
}
