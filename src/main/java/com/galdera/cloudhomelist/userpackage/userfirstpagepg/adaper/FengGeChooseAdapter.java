/*
 * Shows each style item by name in a single-text row, using the layout that HuXingAdapter,
 * KongJianAdapter and MianJiAdapter also use.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FengGeModel;

public class FengGeChooseAdapter extends AbsBaseAdapter<FengGeModel.DataBean> {

    public FengGeChooseAdapter(Context context) {
        super(context, R.layout.lc_item_ppp_feng_ge);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, FengGeModel.DataBean data) {
        TextView tv_feng_ge = (TextView) viewHolder.getView(R.id.tv_feng_ge);
        // A null item throws on getName, because nothing guards it.
        tv_feng_ge.setText(data.getName());
    }
}
