/*
 * Fills each row of a message list with a Xiaoxi.DataEntity's time, message text and sender, with
 * no listeners or images involved.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.Xiaoxi;

public class MyMessageAdapter extends AbsBaseAdapter<Xiaoxi.DataEntity>	{

	public MyMessageAdapter(Context context) {
		super(context, R.layout.y_mymessage_adapter_item);
 		
	}

	@Override
	public void bindDatas(ViewHolder viewHodler, final Xiaoxi.DataEntity message) {
		getDatas().indexOf(message);
		TextView mTextViewTime=viewHodler.getView(R.id.MyMessage_TextView_Time);
		TextView mTextViewContent=viewHodler.getView(R.id.MyMessage_TextView_Content);
		TextView mTextViewFrome=viewHodler.getView(R.id.MyMessage_TextView_From);
		
		// Every bind overwrites all three views, so a recycled row keeps no text from an earlier
		// entry.
		mTextViewTime.setText(message.getTime());
		mTextViewContent.setText(message.getMessage());
		mTextViewFrome.setText(message.getFrom());
	}

}
