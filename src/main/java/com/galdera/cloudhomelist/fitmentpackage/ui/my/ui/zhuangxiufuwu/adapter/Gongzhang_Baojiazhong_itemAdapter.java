/*
 * Fills each row of the innermost, third-level quote list with an item's project, details, unit
 * price, area and total. Gongzhang_BaojiazhongAdapter creates one of these per second-level row
 * and feeds it that row's getSanji list.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.BaojiaMessage;

/**工长报价中 三级列表适配器
 */
public class Gongzhang_Baojiazhong_itemAdapter extends AbsBaseAdapter<BaojiaMessage.DataEntity.YijiEntity.ErjiEntity.SanjiEntity> {

	Context mContext;
	
	Intent mIntent;
	
	public Gongzhang_Baojiazhong_itemAdapter(Context context) {
		super(context, R.layout.y_gongzhang_baojiazhong_listview_listview_item);
		this.mContext = context;
	}

	@Override
	public void bindDatas(ViewHolder viewHolder,BaojiaMessage.DataEntity.YijiEntity.ErjiEntity.SanjiEntity message) {
	    int position = getDatas().indexOf(message);	
	    TextView mTextViewName = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_ListView_item_TextView_Name);
	    TextView mTextViewContent = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_ListView_item_TextView_Content);
	    TextView mTextViewPrice = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_ListView_item_TextView_Price);
	    TextView mTextViewMianji = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_ListView_item_TextView_Mianji);
	    TextView mTextViewHeji = viewHolder.getView(R.id.Gongzhang_baojiazhong_ListView_ListView_item_TextView_Heji);
	    
	    // Nothing is calculated here: the total is read from the entity, not derived from price
	    // times area, so all three figures appear exactly as received.
	    mTextViewName.setText(message.getXiangmu());
	    mTextViewContent.setText(message.getXiangqing());
	    // With danjia 80, mianji 10 and heji 800 the row reads 单价:80/㎡, 面积:10㎡ and 合计:800元.
	    mTextViewPrice.setText("单价:"+message.getDanjia()+"/㎡");
	    mTextViewMianji.setText("面积:"+message.getMianji()+"㎡");
		mTextViewHeji.setText("合计:"+message.getHeji()+"元");
	}
	
}
