/*
 * Each Tixian.DataEntity fills six text views. One is a status label chosen from its status code.
 * The others show the money, type, name, account number and time, each after a fixed caption.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.designpackage.model.Tixian;

public class TiXianJiLuAdapter extends AbsBaseAdapter<Tixian.DataEntity> {

    public TiXianJiLuAdapter(Context context) {
        super(context, R.layout.lljmyaccount_tixian_item);
    }

    @Override
    public void bindDatas(ViewHolder holder, Tixian.DataEntity data) {
        int position = getDatas().indexOf(data);
        TextView mTextViewState = (TextView) holder.getView(R.id.Tixian_TextView_State);
        TextView mTextViewMoney = (TextView) holder.getView(R.id.Tixian_TextView_Money);
        TextView mTextViewleixing = (TextView) holder.getView(R.id.Tixian_TextView_Leixing);
        TextView mTextViewname = (TextView) holder.getView(R.id.Tixian_TextView_Name);
        TextView mTextViewzhanghao = (TextView) holder.getView(R.id.Tixian_TextView_Count);
        TextView mTextViewRiqi = (TextView) holder.getView(R.id.Tixian_TextView_Time);

        // Status codes "0", "1" and "2" map to three fixed labels; any other code, such as "3",
        // sets no status text here.
        if (data.getStatus().equals("0")){
            mTextViewState.setText("状态:审核中");
        }else if (data.getStatus().equals("1")){
            mTextViewState.setText("状态:提现成功");
        }else if (data.getStatus().equals("2")){
            mTextViewState.setText("状态:提现失败");
        }

        // The amount follows a fullwidth yen sign, so money "50" shows as "￥50".
        mTextViewMoney.setText("￥"+data.getMoney());
        mTextViewleixing.setText("账号类型:"+data.getType());
        mTextViewname.setText("申请人:"+data.getName());
        mTextViewzhanghao.setText("收款账号:"+data.getAccountNo());
        mTextViewRiqi.setText("申请日期:"+data.getTime());
    }
}
