/*
 * Binds each Message to one list row: bindDatas looks up three TextViews in the row through the
 * ViewHolder, and setData copies the message's time, sender and text into them.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.supervisorpackager.Bean.Message;

/**
 * 消息的适配器
 */
public class MessageAdapter extends AbsBaseAdapter<Message> {
    /**
     * These are replaced on every bindDatas call and then read by setData, so setData must run
     * after bindDatas has filled them for the same row.
     */
    private TextView time;
    private TextView notify;
    private TextView content;
    public MessageAdapter(Context context) {
        super(context, R.layout.lyj_activity_message_listview);

    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Message item) {
        time = viewHolder.getView(R.id.message_time);
        notify = viewHolder.getView(R.id.message_notify);
        content = viewHolder.getView(R.id.message_content);

        setData(item);
    }

    public void setData(Message item) {
        time.setText(item.getTime());
        notify.setText(item.getFrom());
        content.setText(item.getMessage());
    }
}
