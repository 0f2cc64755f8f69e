/*
 * Fills one row per Tixian item by overriding AbsBaseAdapter's bindDatas, with the row layout
 * passed to the superclass constructor. Each call looks up six TextViews through the holder and
 * writes the item's status label, amount, type, name, account number and time.
 */
package com.galdera.cloudhomelist.environmentpackage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.environmentpackage.model.Tixian;

public class HuanJianTiXianJiLuAdapter extends AbsBaseAdapter<Tixian> {
    /**
     * Rewritten on every bind with the current item's status, so it holds no per-row state between
     * calls.
     */
    String zhaungtai = "";

    public HuanJianTiXianJiLuAdapter(Context context) {
        super(context, R.layout.lljhuanjianmyaccount_tixian_item);
    }

    @Override
    public void bindDatas(AbsBaseAdapter<Tixian>.ViewHolder holder, Tixian item) {
        TextView status = (TextView) holder.getView(R.id.status);
        TextView money = (TextView) holder.getView(R.id.tixian_money);
        TextView zhanghu = (TextView) holder.getView(R.id.zhanghu);
        TextView person = (TextView) holder.getView(R.id.tixian_person);
        TextView zhanghao = (TextView) holder.getView(R.id.zhanghao);
        TextView date = (TextView) holder.getView(R.id.date);

        zhaungtai = item.getStatus();

        // Maps "0" to not reviewed, "1" to approved and "2" to rejected. Any other code sets no
        // text. A null status throws NullPointerException.
        if(zhaungtai.equals("0")){
            status.setText("未审核");
        }else if(zhaungtai.equals("1")){
            status.setText("通过审核");
        }else if(zhaungtai.equals("2")){
            status.setText("审核未通过");
        }

        // The raw amount gets a yen sign and ".00" appended, so "150" displays as "¥150.00".
        money.setText("¥" + item.getMoney() + ".00");
        zhanghu.setText(item.getType());
        person.setText(item.getName());
        zhanghao.setText(item.getAccountNo());

        date.setText(item.getTime());

    }

}
