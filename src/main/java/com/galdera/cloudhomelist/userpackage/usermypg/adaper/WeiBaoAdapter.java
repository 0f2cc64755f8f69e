package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

/**
 * 维保adapter
 */

public class WeiBaoAdapter extends AbsBaseAdapter<String> {
    /**
     * Each row inflates lc_item_weibao, and each item is a plain String.
     */
    public WeiBaoAdapter(Context mContext) {
        super(mContext, R.layout.lc_item_weibao);
    }

    @Override
    public void bindDatas(ViewHolder vh, String itemData) {

    }
}
