/*
 * Fills each row of the closed-orders list from a MyClose record. bindDatas looks up seven text
 * views into fields, and setData writes the date, the price with a yen sign, the house type, the
 * supervision type, the order time, the area with its unit, and the address.
 */
package com.galdera.cloudhomelist.supervisorpackager.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Bean.MyClose;

public class MyCloseAdapter extends AllBaseAdapter<MyClose> {

	public MyCloseAdapter(Context context) {
		super(context, R.layout.lyj_activity_myclose_listview);
	}

	@Override
	public void bindDatas(
			com.galdera.cloudhomelist.supervisorpackager.adapter.AllBaseAdapter<MyClose>.ViewHolder viewHolder,
			MyClose data) {
		time = (TextView) viewHolder.getView(R.id.show_daidingdan_time);//日期
		money= (TextView) viewHolder.getView(R.id.show_daidingdan_price);//价格
		leixing= (TextView) viewHolder.getView(R.id.show_xuqiu_daidingdan_type);//房屋类型
		zhuangxiu= (TextView) viewHolder.getView(R.id.show_xuqiu_daidingdan_mianji);//监理类型
		yuyue= (TextView) viewHolder.getView(R.id.show_xuqiu_daidingdan_fuwu);//监理时间：
		mianji= (TextView) viewHolder.getView(R.id.show_xuqiu_daidingdan_style);//面积
		dizhi= (TextView) viewHolder.getView(R.id.show_xuqiu_daidingdan_address);//地址
		setData(data);
	}

	/**
	 * Package-private fields that hold the current row's views. They are valid only after
	 * bindDatas has assigned them.
	 */
	TextView time;
	TextView money;
	TextView leixing;//房屋类型
	TextView zhuangxiu;//监理类型
	TextView yuyue;//监理时间
	TextView mianji;//面积
	TextView dizhi;//地址
	public void setData(MyClose data){
		time.setText(data.getTime());
		// For example, a price of 300 shows as "¥300".
		money.setText("¥" + data.getJiaGe());
		leixing.setText(data.getFangWuType());
		zhuangxiu.setText(data.getType());
		// The yuyue view shows the order time from getDingDanShiJian.
		yuyue.setText(data.getDingDanShiJian());
		// For example, an area of 90 shows as "90㎡".
		mianji.setText(data.getMianJi()+"㎡");
		dizhi.setText(data.getDiZhi());
	}

}
