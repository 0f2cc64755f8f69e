/*
 * Binds each YFTixianJilv.DataEntity to a row of the yhuanjianmyaccount_tixian_item layout through
 * the AbsBaseAdapter base. bindDatas looks up six text views via the base's ViewHolder and fills
 * them from one item, turning the item's status code into a fixed label.
 */
package com.galdera.cloudhomelist.housepackage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.housepackage.model.YFTixianJilv;

public class Y_HuanJianTiXianJiLuAdapter extends AbsBaseAdapter<YFTixianJilv.DataEntity> {

    String zhaungtai = "";

    public Y_HuanJianTiXianJiLuAdapter(Context context) {
        super(context, R.layout.yhuanjianmyaccount_tixian_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final YFTixianJilv.DataEntity item) {
        TextView status = (TextView) viewHolder.getView(R.id.status);
        TextView money = (TextView) viewHolder.getView(R.id.tixian_money);
        TextView zhanghu = (TextView) viewHolder.getView(R.id.zhanghu);
        TextView person = (TextView) viewHolder.getView(R.id.tixian_person);
        TextView zhanghao = (TextView) viewHolder.getView(R.id.zhanghao);
        TextView date = (TextView) viewHolder.getView(R.id.date);

        // getStatus must not be null, or the equals calls throw. Codes 0, 1 and 2 each pick one
        // label, and any other code leaves the status view's earlier text unchanged.
        zhaungtai = item.getStatus();
        if (zhaungtai.equals("0")) {
            status.setText("未审核");
        } else if (zhaungtai.equals("1")) {
            status.setText("通过审核");
        } else if (zhaungtai.equals("2")) {
            status.setText("审核未通过");
        }
        // A currency sign is prefixed and ".00" appended by plain concatenation, so a money value
        // of 25 shows as ¥25.00.
        money.setText("¥" + item.getMoney() + ".00");
        zhanghu.setText(item.getType());
        person.setText(item.getName());
        zhanghao.setText(item.getAccountNo());
        date.setText(item.getTime());

    }
}
