/*
 * Shows each space item by name in the single-text row layout that FengGeChooseAdapter also uses.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.KongJianModel;

public class KongJianAdapter extends AbsBaseAdapter<KongJianModel.DataBean> {

    public KongJianAdapter(Context context) {
        super(context, R.layout.lc_item_ppp_feng_ge);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, KongJianModel.DataBean data) {
        TextView tv_feng_ge = (TextView) viewHolder.getView(R.id.tv_feng_ge);
        // The name goes into tv_feng_ge, the one text field of the shared layout. A null item
        // throws.
        tv_feng_ge.setText(data.getName());
    }
}
