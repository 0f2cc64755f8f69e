/*
 * Shows a list of plain strings, one template name per row, by writing each string into the row's
 * name TextView.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

/**
 * 添加报价单中模板的listview的adapter
 */
public class MuBanListAdapter extends AbsBaseAdapter<String>{
    public MuBanListAdapter(Context context) {
        // Row layout id handed to the base adapter.
        super(context, R.layout.lyj_activity_mubanlist_listview);
    }

    /**
     * Each item is a template name.
     */
    @Override
    public void bindDatas(ViewHolder viewHolder, String item) {
        ((TextView) viewHolder.getView(R.id.mubanlist_name)).setText(item);
    }
}
