/*
 * Shows Yezhu items in the layout given to AbsBaseAdapter by overriding its bindDatas hook. Each
 * call looks up seven TextViews through the holder and writes the item's price, times, type,
 * quantity, area and detailed address into them.
 */
package com.galdera.cloudhomelist.environmentpackage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.environmentpackage.model.Yezhu;

import java.util.ArrayList;
import java.util.List;

public class HuanJianYiGuanBiAdapter extends AbsBaseAdapter<Yezhu> {
    /**
     * This list is separate from the data the superclass binds from. bindDatas only uses the item
     * it is handed.
     */
    List<Yezhu> mList = new ArrayList<>();
    public HuanJianYiGuanBiAdapter(Context context) {
        super(context, R.layout.llj_huanjian_yiguanbi_item);
    }

    @Override
    public void bindDatas(AbsBaseAdapter<Yezhu>.ViewHolder holder, Yezhu item) {
        TextView money = (TextView) holder.getView(R.id.show_huanjian_xuqiu_money);
        TextView time = (TextView) holder.getView(R.id.show_huanjian_xuqiu_time);
        TextView type = (TextView) holder.getView(R.id.show_huanjian_xuqiu_type);
        TextView num = (TextView) holder.getView(R.id.show_huanjian_xuqiu_num);
        TextView date = (TextView) holder.getView(R.id.show_huanjian_xuqiu_yuyuetime);
        TextView mianji = (TextView) holder.getView(R.id.show_huanjian_xuqiu_mianji);
        TextView address = (TextView) holder.getView(R.id.show_xuqiu_daidingdan_address);

        // A space follows the yen sign, and ".00" is appended to the raw price, so "80" displays
        // as "¥ 80.00".
        money.setText("¥ "+item.getJiaGe()+".00");
        time.setText(item.getTime());
        type.setText(item.getType());
        num.setText(item.getShuLiang());
        // The date view gets getDingDanShiJian while the time view above gets getTime.
        date.setText(item.getDingDanShiJian());
        mianji.setText(item.getJzmj());
        address.setText(item.getXiangXiDiZhi());
    }
}
