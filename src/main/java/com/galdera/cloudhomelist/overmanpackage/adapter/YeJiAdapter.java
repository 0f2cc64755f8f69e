/*
 * Row adapter over strings whose bindDatas leaves the row untouched, so each row shows
 * lyj_activity_yeji_listview without the item's string.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

/**
 * 业绩列表的适配器
 */
public class YeJiAdapter extends AbsBaseAdapter<String> {
    public YeJiAdapter(Context context) {
        super(context, R.layout.lyj_activity_yeji_listview);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, String item) {
    }
}
