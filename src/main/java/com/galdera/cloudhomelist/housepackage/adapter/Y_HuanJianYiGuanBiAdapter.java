/*
 * Fills one row of the y_huanjian_yiguanbi_item layout from a YFXuqiu.DataEntity through the
 * AbsBaseAdapter base. The price, two time fields, type, area and address are copied from the
 * entity's getters.
 */
package com.galdera.cloudhomelist.housepackage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.environmentpackage.model.Yezhu;
import com.galdera.cloudhomelist.housepackage.model.YFXuqiu;

import java.util.ArrayList;
import java.util.List;

public class Y_HuanJianYiGuanBiAdapter extends AbsBaseAdapter<YFXuqiu.DataEntity> {

    List<Yezhu> mList = new ArrayList<Yezhu>();

    public Y_HuanJianYiGuanBiAdapter(Context context) {
        super(context, R.layout.y_huanjian_yiguanbi_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final YFXuqiu.DataEntity yezhu) {
        TextView money = (TextView) viewHolder.getView(R.id.show_huanjian_xuqiu_money);
        TextView time = (TextView) viewHolder.getView(R.id.show_huanjian_xuqiu_time);
        TextView type = (TextView) viewHolder.getView(R.id.show_huanjian_xuqiu_type);
        TextView name = (TextView) viewHolder.getView(R.id.show_huanjian_xuqiu_num);
        TextView date = (TextView) viewHolder.getView(R.id.show_huanjian_xuqiu_yuyuetime);
        TextView mianji = (TextView) viewHolder.getView(R.id.show_huanjian_xuqiu_mianji);
        TextView address = (TextView) viewHolder.getView(R.id.show_xuqiu_daidingdan_address);

        // Concatenated, not formatted: a getJiaGe of 300 shows as "¥ 300.00".
        money.setText("¥ " + yezhu.getJiaGe() + ".00");
        time.setText(yezhu.getDingDanShiJian());
        type.setText(yezhu.getType());
        date.setText(yezhu.getTime());
        // Area gets a ㎡ suffix, so 90 shows as 90㎡; a null area becomes the text "null㎡" through
        // string concatenation.
        mianji.setText(yezhu.getMianJi() + "㎡");
        // The two address parts are joined with no separator.
        address.setText(yezhu.getDiZhi() + yezhu.getXiangXiDiZhi());


    }
}
