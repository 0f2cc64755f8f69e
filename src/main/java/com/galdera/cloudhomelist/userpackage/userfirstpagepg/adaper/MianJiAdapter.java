/*
 * Shows each area-range item by name in the single-text row layout that FengGeChooseAdapter also
 * uses.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.MianJiModel;

public class MianJiAdapter extends AbsBaseAdapter<MianJiModel.DataBean> {

    public MianJiAdapter(Context context) {
        super(context, R.layout.lc_item_ppp_feng_ge);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, MianJiModel.DataBean data) {
        TextView tv_feng_ge = (TextView) viewHolder.getView(R.id.tv_feng_ge);
        // The name is shown as given, with no unit added, unlike ChooseAreaAdapter.
        tv_feng_ge.setText(data.getName());
    }
}
