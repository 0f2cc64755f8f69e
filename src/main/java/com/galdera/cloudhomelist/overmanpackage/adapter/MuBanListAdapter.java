package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

/**
 * 添加报价单中模板的listview的adapter
 */
public class MuBanListAdapter extends AbsBaseAdapter<String>{
    public MuBanListAdapter(Context context) {
        super(context, R.layout.lyj_activity_mubanlist_listview);
    }

    /**
     * Nothing is bound, so the item strings never reach the row.
     */
    @Override
    public void bindDatas(ViewHolder viewHolder, String item) {

    }
}
