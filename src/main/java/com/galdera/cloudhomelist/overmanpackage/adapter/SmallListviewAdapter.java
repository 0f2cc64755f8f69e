/*
 * Row adapter over strings for the inner list of a template row. bindDatas leaves the row's views
 * untouched, so the string value itself is not shown.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

/**
 * 模板中listview里面的子listview的适配器
 */
public class SmallListviewAdapter extends AbsBaseAdapter<String>{
    public SmallListviewAdapter(Context context) {
        super(context, R.layout.lyj_activity_muban_smalllistview);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, String item) {
    }
}
