/*
 * Binds each ErjiEntity into a row with its name, its total and a nested MySelfListView. The
 * nested list shows the entity's getSanji items through a Gz_Baojiazhong_itemAdapter. A new inner
 * adapter is built and attached on every bind, so a reused row shows the children of the item it
 * now holds.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.BaojiaMessage;
import com.galdera.cloudhomelist.utils.MySelfListView;

public class Gz_BaojiazhongAdapter extends AbsBaseAdapter<BaojiaMessage.DataEntity.YijiEntity.ErjiEntity> {
    Context mContext;
    Intent mIntent;

    public Gz_BaojiazhongAdapter(Context context) {
        super(context, R.layout.lyj_gongzhang_baojiazhong_listview_item);
        mContext = context;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, BaojiaMessage.DataEntity.YijiEntity.ErjiEntity message) {
        final int i = getDatas().indexOf(message);

        TextView mTextViewName = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_TextView_Name);
        TextView mTextViewHeji = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_TextView_Heji);
        ImageView mImageView = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_Img);
       MySelfListView mListView = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_ListView);

        //内层listview展示数据
        Gz_Baojiazhong_itemAdapter adaper = new Gz_Baojiazhong_itemAdapter(mContext);
        // The fresh adapter is given only this item's getSanji list, so one item's children are
        // never mixed with those of another item bound earlier to the same row.
        adaper.addDatas(message.getSanji());
        mListView.setAdapter(adaper);



        mTextViewName.setText(message.getName());
        // The total follows a currency sign, so heji 1200 shows as ￥1200.
        mTextViewHeji.setText("￥"+message.getHeji());
    }
}
