package com.galdera.cloudhomelist.supervisorpackager.adapter;

import android.content.Context;

import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

/**
 * The supervisor screens' name for the app's common list adapter: rows, ViewHolder and bindDatas
 * all come from userpackage.base.AbsBaseAdapter.
 */
public abstract class AllBaseAdapter<T> extends AbsBaseAdapter<T> {

    public AllBaseAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
}
