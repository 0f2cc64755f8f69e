package com.galdera.cloudhomelist.environmentpackage.adapter;

import android.content.Context;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

/**
 * Binds String items into the layout handed to AbsBaseAdapter. bindDatas looks up the item's index
 * in getDatas, discards it and sets nothing on the holder.
 */
public class MyHuanjianMessageAdapter extends AbsBaseAdapter<String> {
    public MyHuanjianMessageAdapter(Context context) {
        super(context, R.layout.llj_huanjian_mymessage_item);
    }

    @Override
    public void bindDatas(AbsBaseAdapter<String>.ViewHolder holder, String item) {
        // indexOf returns the first equal string, and the result is not kept.
        getDatas().indexOf(item);

    }
}
