/*
 * Shows each String item as the text of the tv view in a y_spinneradapter row, through the
 * AbsBaseAdapter base.
 */
package com.galdera.cloudhomelist.housepackage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

public class Y_SpinnerAdapter1 extends AbsBaseAdapter<String>  {
    /**
     * Holds only the view from the latest bind; each call overwrites it.
     */
    private TextView tv;
    public Y_SpinnerAdapter1(Context context) {
        super(context, R.layout.y_spinneradapter);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, String data) {
         tv = (TextView) viewHolder.getView(R.id.tv);
        tv.setText(data);
    }
}
