/*
 * Binds String items to y_huanjian_mymessage_item rows through AbsBaseAdapter. bindDatas finds the
 * item's index with indexOf, which returns the first equal match, so duplicate strings share one
 * index; no views are set.
 */
package com.galdera.cloudhomelist.housepackage.adapter;

import android.content.Context;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

public class Y_MyHuanjianMessageAdapter extends AbsBaseAdapter<String> {
    public Y_MyHuanjianMessageAdapter(Context context) {
        super(context, R.layout.y_huanjian_mymessage_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, String data) {
        int position = getDatas().indexOf(data);

    }
}
