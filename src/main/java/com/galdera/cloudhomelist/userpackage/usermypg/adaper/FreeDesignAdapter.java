/*
 * Binds one design booking per list row, showing a review status, the order time and four labelled
 * detail lines. The base AbsBaseAdapter receives the row layout in the constructor, and bindDatas
 * fills that row's views from one DataBean.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FreeDesignFragModel;

public class FreeDesignAdapter extends AbsBaseAdapter<FreeDesignFragModel.DataBean> {

    public FreeDesignAdapter(Context context) {
        super(context, R.layout.lc_item_free_design);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, FreeDesignFragModel.DataBean data) {
        TextView tv_state = (TextView) viewHolder.getView(R.id.tv_state);
        // Only a mark of exactly "0" shows the pending label. Any other value, including null,
        // leaves the status blank, because "0".equals never throws on null.
        if("0".equals(data.getMark())){
            tv_state.setText("待审核");
        }else{
            tv_state.setText("");
        }
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
        tv_time.setText(data.getDingdanshijian());

        TextView tv_state2 = (TextView) viewHolder.getView(R.id.tv_state2);
        tv_state2.setText("服务范围:"+data.getFanwei());

        TextView tv_state3 = (TextView) viewHolder.getView(R.id.tv_state3);
        tv_state3.setText("房屋类型:"+data.getFangwuType());

        TextView tv_state4 = (TextView) viewHolder.getView(R.id.tv_state4);
        // The unit is appended after the value, so a getMianji() of 85 appears as 85m² after the
        // label.
        tv_state4.setText("建筑面积:"+data.getMianji()+"m²");

        TextView tv_state5 = (TextView) viewHolder.getView(R.id.tv_state5);
        tv_state5.setText("意向风格:"+data.getFengge());

    }


}
