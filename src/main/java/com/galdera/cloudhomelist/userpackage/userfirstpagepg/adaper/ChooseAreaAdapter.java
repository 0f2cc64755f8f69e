/*
 * Shows each area string in a list row with a square-metre unit appended.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

public class ChooseAreaAdapter extends AbsBaseAdapter<String> {

    public ChooseAreaAdapter(Context context) {
        super(context, R.layout.lc_item_choose_area);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, String data) {
        TextView tv_mianji = (TextView) viewHolder.getView(R.id.tv_ping_fang_m);
        // For example, "90" is shown as "90m²". A null item throws on toString.
        tv_mianji.setText(data.toString() + "m²");
    }
}
