/*
 * Shows each first-level entry of a quote as one list row. The base adapter calls bindDatas once
 * per row to fill in the name, the area and the total.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.BaojiaMessage;

/**工长报价详情 列表适配器
 */
public class Gongzhang_BaojiaAdapter extends AbsBaseAdapter<BaojiaMessage.DataEntity.YijiEntity> {

	Context mContext;
	
	Intent mIntent;
	
	public Gongzhang_BaojiaAdapter(Context context) {
		super(context, R.layout.y_gongzhang_baojiadetails_listview_item);
		this.mContext = context;
	}

	@Override
	public void bindDatas(ViewHolder viewHolder,BaojiaMessage.DataEntity.YijiEntity message) {
	    int position = getDatas().indexOf(message);	
	    TextView mTextViewName = viewHolder.getView(R.id.Goangzhang_baojia_TextView_Name);
	    TextView mTextViewMoney = viewHolder.getView(R.id.Goangzhang_baojia_TextView_Money);
	    ImageView mImageView = viewHolder.getView(R.id.Goangzhang_baojia_Img);
	    // Area is appended in parentheses with no unit, so a name of Kitchen with area 12 shows as
	    // Kitchen(12); the total is shown as given, after ￥.
	    mTextViewName.setText(message.getName()+"("+message.getMianji()+")");
		mTextViewMoney.setText("￥"+message.getHeji());
	}
	
}
