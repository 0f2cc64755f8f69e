/*
 * Shows each problem description String as the text of tv_problem in an lc_item_problem_list row.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

public class ProblemDescribleAdapter extends AbsBaseAdapter<String> {
    public ProblemDescribleAdapter(Context context) {
        super(context, R.layout.lc_item_problem_list);
    }

    @Override
    public void bindDatas(ViewHolder holder, String model) {
        TextView tv_problem = (TextView) holder.getView(R.id.tv_problem);
        // toString on a String returns that same string, so the text shown is exactly the list
        // item.
        tv_problem.setText(model.toString());
    }
}
