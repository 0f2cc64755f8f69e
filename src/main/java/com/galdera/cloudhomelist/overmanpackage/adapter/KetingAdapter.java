/*
 * Shows each Baojia item's getKetingTitle in the row's single TextView and logs the item's
 * toString at debug level under tag 55. The keting field only holds the view of the row bound
 * last.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.Baojia;

public class KetingAdapter extends AbsBaseAdapter<Baojia> {
    private TextView keting;
    public KetingAdapter(Context context) {
        super(context, R.layout.lyj_activity_baojia_ketinglistview);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Baojia data) {
        keting = viewHolder.getView(R.id.baojia_ketinglistview_keting);
        Log.d("55",data.toString());
        keting.setText(data.getKetingTitle());
    }
}
