/*
 * Binds one house-inspection booking per list row, showing a review status, the order time and
 * four labelled detail lines. The base AbsBaseAdapter receives the row layout in the constructor,
 * and bindDatas fills that row's views from one DataBean.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FreeCheckHouseFragModel;

public class FreeTestHouseAdapter extends AbsBaseAdapter<FreeCheckHouseFragModel.DataBean> {

    public FreeTestHouseAdapter(Context context) {
        super(context, R.layout.lc_item_free_test_house);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, FreeCheckHouseFragModel.DataBean data) {
        TextView tv_state = (TextView) viewHolder.getView(R.id.tv_state);
        // Only a mark of exactly "0" shows the pending label. Any other value, including null,
        // leaves the status blank, since "0".equals is safe on null.
        if("0".equals(data.getMark())){
            tv_state.setText("待审核");
        } else {
            tv_state.setText("");
        }
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
        tv_time.setText(data.getDingdanshijian());

        TextView tv_state2 = (TextView) viewHolder.getView(R.id.tv_state2);
        tv_state2.setText("装修类型:"+data.getType());

        TextView tv_state3 = (TextView) viewHolder.getView(R.id.tv_state3);
        // The house-type line is filled from getName() of the bean.
        tv_state3.setText("房屋类型:"+data.getName());

        TextView tv_state4 = (TextView) viewHolder.getView(R.id.tv_state4);
        tv_state4.setText("建筑面积:"+data.getMianji()+"m²");

        TextView tv_state5 = (TextView) viewHolder.getView(R.id.tv_state5);
        // The appointment line takes getTime(), while tv_time above shows getDingdanshijian(), so
        // the row carries two different time values.
        tv_state5.setText("预约时间:"+data.getTime());

    }


}
