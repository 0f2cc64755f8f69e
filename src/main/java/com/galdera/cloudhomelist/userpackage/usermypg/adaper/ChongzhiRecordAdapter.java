/*
 * Binds ChongZhiRecordModel.DataBean entries into rows of the lc_item_chongzhi_record layout,
 * showing each record's time and its amount with a 元 suffix; AbsBaseAdapter handles inflation and
 * row recycling.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.ChongZhiRecordModel;

public class ChongzhiRecordAdapter extends AbsBaseAdapter<ChongZhiRecordModel.DataBean> {

    public ChongzhiRecordAdapter(Context context) {
        super(context, R.layout.lc_item_chongzhi_record);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, ChongZhiRecordModel.DataBean data) {
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
        TextView tv_money = (TextView) viewHolder.getView(R.id.tv_money);
        // Binding is skipped when the record's string form is the literal "[null]" or is empty,
        // leaving the row's views as they were.
        if (!"[null]".equals(data.toString()) && !"".equals(data.toString())) {
            tv_time.setText(data.getTime());
            tv_money.setText(data.getMoney() + "元");
        }
    }
}
