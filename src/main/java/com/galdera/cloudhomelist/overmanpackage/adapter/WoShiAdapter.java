/*
 * Writes each Baojia's getWoshiTitle into its row's TextView. Each bind also logs the item's
 * toString at debug level with tag "55".
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.Baojia;

/**
 * 卧室的listview的adapter
 */
public class WoShiAdapter extends AbsBaseAdapter<Baojia> {
    /**
     * Holds the TextView of the most recently bound row; it is refreshed before use in each bind.
     */
    private TextView woshi;

    public WoShiAdapter(Context context) {
        super(context, R.layout.lyj_activity_baojia_woshilistview);
    }


    @Override
    public void bindDatas(ViewHolder viewHolder, Baojia item) {
        woshi = viewHolder.getView(R.id.baojia_woshilistview_keting);
        Log.d("55", item.toString());
        woshi.setText(item.getWoshiTitle());
    }
}
