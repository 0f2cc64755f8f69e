/*
 * Lists the second-level entries of a quote. Each row shows the entry's name and total, and embeds
 * a nested list of that entry's third-level items, drawn by Gongzhang_Baojiazhong_itemAdapter.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.BaojiaMessage;
import com.galdera.cloudhomelist.utils.MySelfListView;

/**工长报价中 二级列表适配器
 */
public class Gongzhang_BaojiazhongAdapter extends AbsBaseAdapter<BaojiaMessage.DataEntity.YijiEntity.ErjiEntity> {

	Context mContext;
	
	Intent mIntent;
	
	public Gongzhang_BaojiazhongAdapter(Context context) {
		super(context, R.layout.y_gongzhang_baojiazhong_listview_item);
		this.mContext = context;
	}

	@Override
	public void bindDatas(ViewHolder viewHolder,BaojiaMessage.DataEntity.YijiEntity.ErjiEntity message) {
	    int position = getDatas().indexOf(message);	
	    TextView mTextViewName = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_TextView_Name);
	    TextView mTextViewHeji = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_TextView_Heji);
	    ImageView mImageView = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_Img);
	    MySelfListView mListView = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_ListView);
	    // A fresh inner adapter is built on every bind, so a reused row view gets this entry's
	    // items rather than the ones it held before; it takes mContext, which the constructor has
	    // already set.
	    Gongzhang_Baojiazhong_itemAdapter adapter=new Gongzhang_Baojiazhong_itemAdapter(mContext);
	    adapter.addDatas(message.getSanji());
	    mListView.setAdapter(adapter);
	    mTextViewName.setText(message.getName());
		// The total is shown as received, wrapped in a label and unit: heji 1200 gives 合计:1200元.
		mTextViewHeji.setText("合计:"+message.getHeji()+"元");
	}
	
}
