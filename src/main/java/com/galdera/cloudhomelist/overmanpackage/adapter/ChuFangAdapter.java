/*
 * Shows each Baojia item's getChufangTitle in the row's TextView and logs the item's toString at
 * debug level under tag 55. The chufang field only holds the view of the row bound last.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.Baojia;

public class ChuFangAdapter extends AbsBaseAdapter<Baojia> {

    TextView chufang;

    public ChuFangAdapter(Context context) {
        super(context, R.layout.lyj_activity_baojia_chufanglistview);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Baojia data) {
        chufang = viewHolder.getView(R.id.baojia_chufanglistview_keting);
        Log.d("55",data.toString());
        chufang.setText(data.getChufangTitle());
    }
}
