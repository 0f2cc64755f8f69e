/*
 * Fills each lc_item_jifen_mingxi row with the title, time and points of one
 * MyJiFenModel.DataBean, showing the points as a gained amount with a leading plus sign.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.MyJiFenModel;

public class JiFenDetailAdapter extends AbsBaseAdapter<MyJiFenModel.DataBean> {
    public JiFenDetailAdapter(Context context) {
        super(context, R.layout.lc_item_jifen_mingxi);
    }

    @Override
    public void bindDatas(ViewHolder holder, MyJiFenModel.DataBean model) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_fen = (TextView) holder.getView(R.id.tv_fen);

        // A model whose string form is "[null]" or empty is treated as having no data, so the
        // three text views keep their current text.
        if(!"[null]".equals(model.toString())&&!"".equals(model.toString()))
        {
            tv_name.setText(""+model.getTitle());
            // Concatenating with "" turns any returned value into text, and a null title or time
            // into "null".
            tv_time.setText(""+model.getTime());
            // For example, 10 points is shown as "+10".
            tv_fen.setText("+"+model.getJifen());
        }

    }
}
