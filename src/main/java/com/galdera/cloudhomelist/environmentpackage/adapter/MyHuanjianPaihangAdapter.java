package com.galdera.cloudhomelist.environmentpackage.adapter;

import android.content.Context;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

/**
 * Binds String items into its row layout through AbsBaseAdapter. bindDatas computes the item's
 * index in getDatas, then ignores it, leaving the holder's views untouched.
 */
public class MyHuanjianPaihangAdapter extends AbsBaseAdapter<String> {
    public MyHuanjianPaihangAdapter(Context context) {
        super(context, R.layout.llj_huanjian_mypaihang_item);
    }

    @Override
    public void bindDatas(AbsBaseAdapter<String>.ViewHolder holder, String item) {
        // The index found here is dropped, and equal strings resolve to the first match.
        getDatas().indexOf(item);

    }
}
