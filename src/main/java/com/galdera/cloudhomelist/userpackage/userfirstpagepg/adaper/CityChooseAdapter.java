/*
 * Shows each city item in a list row as its city name only.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.CityModel;

public class CityChooseAdapter extends AbsBaseAdapter<CityModel.DataBean> {

    public CityChooseAdapter(Context context) {
        super(context, R.layout.lc_item_city_choose);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, CityModel.DataBean data) {
        TextView tv_city = (TextView) viewHolder.getView(R.id.tv_city);
        // A null item throws here, because getCity is called without a check.
        tv_city.setText(data.getCity());
    }
}
