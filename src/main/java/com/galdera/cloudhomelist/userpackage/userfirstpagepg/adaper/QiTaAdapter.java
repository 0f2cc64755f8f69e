/*
 * Binds a plain list of strings, one string per row, into the single text view of its row layout.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

public class QiTaAdapter extends AbsBaseAdapter<String> {

    public QiTaAdapter(Context context) {
        super(context, R.layout.lc_item_ppp_feng_ge);
    }

    @Override
    public void bindDatas(ViewHolder holder, String data) {
        TextView tv_feng_ge = (TextView)holder.getView(R.id.tv_feng_ge);
        // toString() on a String returns the same string, so a null entry fails here before
        // setText is reached.
        tv_feng_ge.setText(data.toString());
    }
}
