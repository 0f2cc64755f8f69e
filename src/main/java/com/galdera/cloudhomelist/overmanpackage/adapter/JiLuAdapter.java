/*
 * Binds each GZResultMessage record into a row of six texts. The status line is chosen from the
 * status code, and money, account type, applicant, account number and date each appear behind a
 * fixed label.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;

public class JiLuAdapter extends AbsBaseAdapter<GZResultMessage> {
    public JiLuAdapter(Context context) {
        super(context, R.layout.lyj_activity_jilu_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, GZResultMessage data) {
        TextView mTextViewState = viewHolder.getView(R.id.tixian_zhuangtai);
        TextView mTextViewMoney = viewHolder.getView(R.id.tixian_money);
        TextView mTextViewLeixing = viewHolder.getView(R.id.tixian_leixing);
        TextView mTextViewShenqingren = viewHolder.getView(R.id.tixian_shengqing);
        TextView mTextViewZhanghao = viewHolder.getView(R.id.tixian_zhanghu);
        TextView mTextViewRiqi = viewHolder.getView(R.id.tixian_riqi);

        // Status "0" (under review) and "1" (withdrawal succeeded) set the state text. Any
        // other value clears the state text.
        if(data.getStatus().equals("0")){
            mTextViewState.setText("状态:审核中");
        } else if(data.getStatus().equals("1")){
            mTextViewState.setText("状态:提现成功");
        } else {
            // Row views may be reused for other records, so without clearing, a row with an
            // unrecognised status could keep the status text of the record shown there before.
            mTextViewState.setText("");
        }
        // Money follows a currency label, so 200 shows as ￥:200; the remaining fields are
        // concatenated the same way, so a null value shows as the word null.
        mTextViewMoney.setText("￥:"+data.getMoney());
        mTextViewLeixing.setText("账号类型:"+data.getType());
        mTextViewShenqingren.setText("申请人:"+data.getName());
        mTextViewZhanghao.setText("收款账号:"+data.getAccountNo());
        mTextViewRiqi.setText("申请日期:"+data.getTime());
    }
}
