/*
 * Binds one Message to a row of lljmymessage_item, copying getTime, getFrom and getMessage into
 * the time, from and message text views.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.environmentpackage.model.Message;

public class MyMessageAdapter extends AbsBaseAdapter<Message> {
    public MyMessageAdapter(Context context) {
        super(context, R.layout.lljmymessage_item);
    }

    @Override
    public void bindDatas(ViewHolder holder, Message bean) {
        TextView time = (TextView) holder.getView(R.id.time);
        // The local named form holds the view whose id is from.
        TextView form = (TextView) holder.getView(R.id.from);
        TextView message = (TextView) holder.getView(R.id.message);
        time.setText(bean.getTime());
        form.setText(bean.getFrom());
        message.setText(bean.getMessage());
    }
}
