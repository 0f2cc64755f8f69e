/*
 * Shows each style item by name in a row built from the service-area choice layout.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FengGeModel;

public class ChooseYiXiangStyleAdapter extends AbsBaseAdapter<FengGeModel.DataBean>{

    public ChooseYiXiangStyleAdapter(Context context) {
        super(context, R.layout.lc_item_choose_service_area);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, FengGeModel.DataBean data) {
        // The view is cast to TextView, so whatever view the layout has under this id must be a
        // TextView or one of its subclasses.
        TextView btn_service_area = (TextView) viewHolder.getView(R.id.btn_service_area);
        btn_service_area.setText(data.getName());
    }
}
