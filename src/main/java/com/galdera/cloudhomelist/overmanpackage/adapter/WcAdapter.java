/*
 * Writes each Baojia's getWcTitle into its row's TextView, first logging the item's toString at
 * debug level under tag "55".
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.Baojia;

/**
 * 报价 房屋 信息的listview适配器
 */
public class WcAdapter extends AbsBaseAdapter<Baojia> {
    /**
     * TextView of the row bound last, replaced on every bind.
     */
    TextView wc;

    public WcAdapter(Context context) {
        super(context, R.layout.lyj_activity_baojia_wclistview);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Baojia item) {
        wc = viewHolder.getView(R.id.baojia_wclistview_keting);
        Log.d("55",item.toString());
        wc.setText(item.getWcTitle());
    }
}
