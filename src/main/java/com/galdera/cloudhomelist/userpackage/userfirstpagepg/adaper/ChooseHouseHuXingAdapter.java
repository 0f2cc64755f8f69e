/*
 * Shows each floor-plan item in a list row as its name only, using the floor-plan choice layout.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.HuXingModel;

public class ChooseHouseHuXingAdapter extends AbsBaseAdapter<HuXingModel.DataBean> {

    public ChooseHouseHuXingAdapter(Context context) {
        super(context, R.layout.lc_item_choose_huxing);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, HuXingModel.DataBean data) {
        TextView tv_huxing = (TextView) viewHolder.getView(R.id.tv_huxing);
        // Only the name is read from the item, and a null name shows as blank.
        tv_huxing.setText(data.getName());
    }
}
