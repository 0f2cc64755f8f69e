/*
 * Binds each BaojiaMessage.DataEntity.YijiEntity into a row that shows its name with its area in
 * parentheses and its total after a currency sign.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.BaojiaMessage;

public class Gz_BaojiaAdapter extends AbsBaseAdapter<BaojiaMessage.DataEntity.YijiEntity> {
    Context mContext;
    Intent mIntent;

    public Gz_BaojiaAdapter(Context context) {
        super(context, R.layout.lyj_gongzhang_baojiadetails_listview_item);
        mContext = context;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, BaojiaMessage.DataEntity.YijiEntity message) {
        final int i = getDatas().indexOf(message);

        TextView mTextViewName = viewHolder.getView(R.id.Goangzhang_baojia_TextView_Name);
        TextView mTextViewMoney = viewHolder.getView(R.id.Goangzhang_baojia_TextView_Money);
        ImageView mImageView = viewHolder.getView(R.id.Goangzhang_baojia_Img);

        // For example, name A with mianji 12 shows as A(12㎡), and heji 300 shows as ￥300; values
        // are printed as received.
        mTextViewName.setText(message.getName()+"("+message.getMianji()+"㎡)");
        mTextViewMoney.setText("￥"+message.getHeji());
    }
}
