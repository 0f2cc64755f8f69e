/*
 * Binds each SanjiEntity, the innermost level of a BaojiaMessage quote, into a row of five texts.
 * The item name and detail are shown as given, while unit price, area and total are each wrapped
 * in fixed label text and a unit. Gz_BaojiazhongAdapter creates one of these for each nested list.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.BaojiaMessage;

public class Gz_Baojiazhong_itemAdapter extends AbsBaseAdapter<BaojiaMessage.DataEntity.YijiEntity.ErjiEntity.SanjiEntity> {
    Context mContext;
    Intent mIntent;

    public Gz_Baojiazhong_itemAdapter(Context context) {
        super(context, R.layout.lyj_gongzhang_baojiazhong_listview_listview_item);
        mContext = context;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, BaojiaMessage.DataEntity.YijiEntity.ErjiEntity.SanjiEntity message) {
        final int i = getDatas().indexOf(message);

        TextView mTextViewName = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_ListView_item_TextView_Name);
        TextView mTextViewContent = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_ListView_item_TextView_Content);
        TextView mTextViewPrice = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_ListView_item_TextView_Price);
        TextView mTextViewMianji = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_ListView_item_TextView_Mianji);
        TextView mTextViewHeji = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_ListView_item_TextView_Heji);

        mTextViewName.setText(message.getXiangmu());
        mTextViewContent.setText(message.getXiangqing());
        // Values are printed as received, not recomputed: danjia 5, mianji 17 and heji 85 appear
        // as a per-㎡ price of 5, an area of 17㎡ and a total of 85 yuan, each behind its label.
        mTextViewPrice.setText("单价:"+message.getDanjia()+"/㎡");
        mTextViewMianji.setText("面积:"+message.getMianji()+"㎡");
        mTextViewHeji.setText("合计:"+message.getHeji()+"元");
    }
}
