/*
 * Fills each withdrawal row from a ResultMessage. It shows a status line chosen by code, then the
 * amount, account type, applicant, account number and date, each behind a fixed label.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;

public class WithDrawDetailsAdapter extends AbsBaseAdapter<ResultMessage>{
    public WithDrawDetailsAdapter(Context context) {
        super(context, R.layout.y_withdrawdetails_adapter_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final ResultMessage message) {
        final int position=getDatas().indexOf(message);
        TextView mTextViewState=(TextView)viewHolder.getView(R.id.WithDrawDetails_TextView_State);
        TextView mTextViewMoney=(TextView)viewHolder.getView(R.id.WithDrawDetails_TextView_Mony);
        TextView mTextViewleixing=(TextView)viewHolder.getView(R.id.WithDrawDetails_TextView_Leixing);
        TextView mTextViewShenqingren=(TextView)viewHolder.getView(R.id.WithDrawDetails_TextView_Shenqingren);
        TextView mTextViewZhanghao=(TextView)viewHolder.getView(R.id.WithDrawDetails_TextView_Zhanghao);
        TextView mTextViewRiqi=(TextView)viewHolder.getView(R.id.WithDrawDetails_TextView_Riqi);

        // Status "0" and status "1" each pick a fixed label. Any other value sets no text, so the
        // view keeps what it held before, and a null status throws at equals.
        if (message.getStatus().equals("0")) {
            mTextViewState.setText("状态:审核中");
        }else if (message.getStatus().equals("1")){
            mTextViewState.setText("状态:提现成功");
        }
        // Labels are joined by plain concatenation, so a null getter shows as "null". For example,
        // a null money gives "￥null".
        mTextViewMoney.setText("￥"+message.getMoney());
        mTextViewleixing.setText("账号类型:"+message.getType());
        mTextViewShenqingren.setText("申请人:"+message.getName());
        mTextViewZhanghao.setText("收款账号:"+message.getAccountNo());
        mTextViewRiqi.setText("申请日期:"+message.getTime());

    }
}
