/*
 * Binds one message item per list row, writing its time and message text into the two text views
 * of the message row layout that the constructor passes to AbsBaseAdapter.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.MyMessageModel;

public class MyMessageAdapter extends AbsBaseAdapter<MyMessageModel.DataBean> {
    public MyMessageAdapter(Context context) {
        super(context, R.layout.lc_item_my_message);
    }

    @Override
    public void bindDatas(ViewHolder holder, MyMessageModel.DataBean data) {
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_message = (TextView) holder.getView(R.id.tv_message);
        // The item's own toString() is the guard. If it yields exactly "[null]" or an empty
        // string, nothing is set and both views keep whatever text they already held.
        if (!"[null]".equals(data.toString()) && !TextUtils.isEmpty(data.toString())) {
            tv_time.setText(data.getTime());
            tv_message.setText(data.getMessage());
        }
    }
}
