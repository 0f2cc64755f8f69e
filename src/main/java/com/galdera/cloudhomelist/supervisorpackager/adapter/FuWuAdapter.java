package com.galdera.cloudhomelist.supervisorpackager.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Bean.UserCount;

/**
 * Fills each row of the in-service list from a UserCount record. It uses the same steps as the
 * finished list: bindDatas finds the row's text views, and setData writes labelled name, house
 * type, supervision type, area, address, time and total price.
 */
public class FuWuAdapter extends AllBaseAdapter<UserCount> {
    /**
     * These fields refer only to the row being bound and are overwritten by each bindDatas call.
     */
    private TextView name;
    private TextView leixing;
    private TextView jianli;
    private TextView mianji;
    private TextView dizhi;
    private TextView time;
    private TextView total;
    public FuWuAdapter(Context context) {
        super(context, R.layout.lyj_activity_mycount_fuwulist);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, UserCount data) {
        name= (TextView) viewHolder.getView(R.id.fuwu_name);
        leixing= (TextView) viewHolder.getView(R.id.fuwu_leixing);
        jianli= (TextView) viewHolder.getView(R.id.fuwu_jianli);
        mianji= (TextView) viewHolder.getView(R.id.fuwu_mianji);
        dizhi= (TextView) viewHolder.getView(R.id.fuwu_dizhi);
        time= (TextView) viewHolder.getView(R.id.fuwu_time);
        total= (TextView) viewHolder.getView(R.id.fuwu_total);
        setData(data);
    }

    private void setData(final UserCount data) {
        name.setText("联系姓名:"+data.getName());
        leixing.setText("房屋类型:"+data.getFangWuType());
        jianli.setText("监理类型:"+ data.getType());
        // For example, an area of 85 shows as "建筑面积:85m²".
        mianji.setText("建筑面积:"+data.getMianJi()+"m²");
        dizhi.setText("地址:"+data.getDiZhi());
        // String concatenation turns the time into text, and a null time shows as "null".
        time.setText(""+data.getTime());
        total.setText("总额:￥"+data.getJiaGe());
    }
}
