/*
 * Shows each floor-plan item by name in the single-text row layout that FengGeChooseAdapter also
 * uses.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.HuXingModel;

public class HuXingAdapter extends AbsBaseAdapter<HuXingModel.DataBean> {


    public HuXingAdapter(Context context) {
        super(context, R.layout.lc_item_ppp_feng_ge);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, HuXingModel.DataBean data) {
        TextView tv_feng_ge = (TextView) viewHolder.getView(R.id.tv_feng_ge);
        // The floor-plan name goes into the view with id tv_feng_ge, the one text field that
        // shared layout provides.
        tv_feng_ge.setText(data.getName());
    }
}
