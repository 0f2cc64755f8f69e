/*
 * Shows one text per Baojia row, taken from getOtherTitle, in the row's TextView. Each bind also
 * logs the item's toString at debug level under tag "55".
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.Baojia;

/**
 * 报价 房屋 信息的listview适配器Other
 */
public class OtherAdapter extends AbsBaseAdapter<Baojia> {
    /**
     * Holds the TextView of the row bound last.
     */
    TextView other;

    public OtherAdapter(Context context) {
        super(context, R.layout.lyj_activity_baojia_otherlistview);

    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Baojia item) {
        other = viewHolder.getView(R.id.baojia_otherlistview_keting);
        Log.d("55",item.toString());
        other.setText(item.getOtherTitle());
    }
}
