/*
 * Fills each row of the finished-orders list from a UserCount record. bindDatas looks up the row's
 * text views into fields, and setData then writes Chinese-labelled values into them: name, house
 * type, supervision type, area, address, time and total price.
 */
package com.galdera.cloudhomelist.supervisorpackager.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Bean.UserCount;

public class FinishAdapter extends AllBaseAdapter<UserCount> {
    /**
     * These fields hold only the row currently being bound, so setData must run after bindDatas
     * assigns them.
     */
    private TextView name;
    private TextView leixing;
    private TextView jianli;
    private TextView mianji;
    private TextView dizhi;
    private TextView time;
    private TextView yishou;
    private TextView total;
    public FinishAdapter(Context context) {
        super(context, R.layout.lyj_activity_mycount_finishlist);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, UserCount data) {
        yishou= (TextView) viewHolder.getView(R.id.finish_yishou);
        name= (TextView) viewHolder.getView(R.id.finish_name);
        leixing= (TextView) viewHolder.getView(R.id.finish_leixing);
        jianli= (TextView) viewHolder.getView(R.id.finish_jianli);
        mianji= (TextView) viewHolder.getView(R.id.finish_mianji);
        dizhi= (TextView) viewHolder.getView(R.id.finish_dizhi);
        time= (TextView) viewHolder.getView(R.id.finish_time);
        total= (TextView) viewHolder.getView(R.id.finish_total);
        setData(data);
    }

    private void setData(final UserCount data) {
        name.setText("联系姓名:"+data.getName());
        leixing.setText("房屋类型:"+data.getFangWuType());
        jianli.setText("监理类型:"+ data.getType());
        // Appends the unit to the area. For example, an area of 120 shows as "建筑面积:120m²".
        mianji.setText("建筑面积:"+data.getMianJi()+"m²");
        dizhi.setText("地址:"+data.getDiZhi());
        // Concatenating with "" turns any time value into a string. A null value prints as "null".
        time.setText(""+data.getTime());
        total.setText("总额:￥"+data.getJiaGe());
    }
}
