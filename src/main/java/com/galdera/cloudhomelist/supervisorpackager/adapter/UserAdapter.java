/*
 * Fills one request row from a YeZhu with seven text fields, adding "¥" before jige and "㎡" after
 * mianji; no value is converted or checked.
 */
package com.galdera.cloudhomelist.supervisorpackager.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Bean.YeZhu;

/**
 * 业主监理需求列表的行：日期、价格、房屋类型、监理类型、面积、地址。
 */
public class UserAdapter extends AllBaseAdapter<YeZhu> {

	public UserAdapter(Context context) {
		super(context, R.layout.lyj_activity_myclose_listview);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, YeZhu data) {
		((TextView) viewHolder.getView(R.id.show_daidingdan_time)).setText(data.getTime());//日期
		((TextView) viewHolder.getView(R.id.show_daidingdan_price)).setText("¥" + data.getJige());//价格
		((TextView) viewHolder.getView(R.id.show_xuqiu_daidingdan_type)).setText(data.getFangwu());//房屋类型
		((TextView) viewHolder.getView(R.id.show_xuqiu_daidingdan_mianji)).setText(data.getType());//监理类型
		((TextView) viewHolder.getView(R.id.show_xuqiu_daidingdan_fuwu)).setText(data.getZhangxiu());//装修风格
		((TextView) viewHolder.getView(R.id.show_xuqiu_daidingdan_style)).setText(data.getMianji() + "㎡");//面积
		((TextView) viewHolder.getView(R.id.show_xuqiu_daidingdan_address)).setText(data.getDizhi());//地址
	}
}
