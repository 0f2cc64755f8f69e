/*
 * Fills the single text view of each llj_spinner row with the content of one SpinnerBean.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.designpackage.model.SpinnerBean;

public class SpinnerAdapter extends AbsBaseAdapter<SpinnerBean>{

    /**
     * Holds only the view from the latest bind; each bindDatas call overwrites it, so it is not
     * per-row state.
     */
    private TextView tv;

    public SpinnerAdapter(Context context) {
        super(context, R.layout.llj_spinner);
    }

    @Override
    public void bindDatas(ViewHolder holder, SpinnerBean data) {
        tv = (TextView) holder.getView(R.id.tv);
        tv.setText(data.getContent());
    }
}
