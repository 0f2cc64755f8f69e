/*
 * Fills each withdrawal-record row from a TiXianJiLu record. bindDatas looks up six text views
 * into fields, and setData writes the review status, the amount, the account type, the applicant,
 * the receiving account and the application date.
 */
package com.galdera.cloudhomelist.supervisorpackager.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Bean.TiXianJiLu;

public class TiXianJiLuAdapter extends AllBaseAdapter<TiXianJiLu> {

	public TiXianJiLuAdapter(Context context) {
		super(context, R.layout.lyj_activity_jilu_item);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, TiXianJiLu data) {
		zhuangtai = (TextView) viewHolder.getView(R.id.tixian_zhuangtai);
		money = (TextView) viewHolder.getView(R.id.tixian_money);
		leixing = (TextView) viewHolder.getView(R.id.tixian_leixing);
		shengqing = (TextView) viewHolder.getView(R.id.tixian_shengqing);
		zhanghu = (TextView) viewHolder.getView(R.id.tixian_zhanghu);
		riqi = (TextView) viewHolder.getView(R.id.tixian_riqi);
		
		setData(data);
	}
	
	/**
	 * These fields hold only the current row's views, and bindDatas sets them before calling
	 * setData.
	 */
	private TextView zhuangtai;
	private TextView money;
	private TextView leixing;
	private TextView shengqing;
	private TextView zhanghu;
	private TextView riqi;
	
	public void setData(TiXianJiLu data){
		// Status "0" shows as under review. Every other value shows as withdrawn successfully.
		if("0".equals(data.getStatus())){
			zhuangtai.setText("审核：审核中");
		}else{
			zhuangtai.setText("审核：提现成功");
		}
		// For example, an amount of 50 shows as "￥50".
		money.setText("￥"+data.getMoney());
		leixing.setText("账号类型:"+data.getType());
		shengqing.setText("申请人:"+data.getName());
		zhanghu.setText("收款账号:"+data.getAccountNo());
		riqi.setText("申请日期:"+data.getTime());
	}
}
