/*
 * Shows each bank card in an lc_item_bank_card row: its account name and account number go into
 * two text views, unless the card's string form marks it as empty.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.BankCardModel;

public class MyBankAdapter extends AbsBaseAdapter<BankCardModel.DataBean>
{
    public MyBankAdapter(Context context) {
        super(context, R.layout.lc_item_bank_card);
    }

    @Override
    public void bindDatas(ViewHolder holder, BankCardModel.DataBean model) {

        TextView tv_bank_name = (TextView) holder.getView(R.id.tv_bank_name);
        TextView tv_bank_card_num = (TextView) holder.getView(R.id.tv_bank_card_num);

        // Empty, "[]" and "[null]" string forms all count as an empty card; in those cases neither
        // text view is written.
        if("".equals(model.toString())||"[]".equals(model.toString())||"[null]".equals(model.toString()))
        {
            //代表该json对象为空 什么都不做
        }else
        {
            // The "" prefix makes each value display as text, so a null name or number appears as
            // "null".
            tv_bank_name.setText(""+model.getAccountname());
            tv_bank_card_num.setText(""+model.getAccountno());
        }
    }
}
