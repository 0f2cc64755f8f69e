/*
 * Fills each message row with a Message record's time, sender and text.
 */
package com.galdera.cloudhomelist.supervisorpackager.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Bean.Message;

public class MyMessageAdapter extends AllBaseAdapter<Message> {

	public MyMessageAdapter(Context context) {
		super(context, R.layout.lyj_activity_message_listview);
	}

	@Override
	public void bindDatas(
			com.galdera.cloudhomelist.supervisorpackager.adapter.AllBaseAdapter<Message>.ViewHolder viewHolder,
			Message data) {
		time = (TextView) viewHolder.getView(R.id.message_time);
		notify= (TextView) viewHolder.getView(R.id.message_notify);
		content= (TextView) viewHolder.getView(R.id.message_content);
		
		setData(data);
	}
	
	/**
	 * These fields hold the row being bound, and setData relies on bindDatas assigning them first.
	 */
	private TextView time;
	private TextView notify;
	private TextView content;
	
	public void setData(Message data){
		time.setText(data.getTime());
		// The notify view shows the sender from getFrom.
		notify.setText(data.getFrom());
		content.setText(data.getMessage());
	}

}
