/*
 * Binds each ResultMessage in a client list into a row that shows order time, amount, name, area,
 * phone and address, and sets up two row actions. The details link picks one of two order-detail
 * screens based on the flag given at construction. It copies the fields that screen reads into
 * string extras and saves the record's id in shared preferences before starting the screen. The
 * contact area opens the phone dialer with the record's mobile number filled in. The context and
 * the last built Intent are fields shared by every row.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui.Yezhuxuqiu_Sheji_OrderDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui.Yezhuxuqiu_Yanfang_OrderDetailsActivity;
import com.galdera.cloudhomelist.utils.SharedUtil;

public class Yezhuxuqiu_Mykehu_Sheji_Adapter extends AbsBaseAdapter<ResultMessage> {

    Context mContext;
    String Flag = "";//0：设计  1：验房
    /**
     * Shared by all rows: each details click overwrites it before starting the activity, so it
     * only ever holds the most recent request.
     */
    Intent mIntent;

    /**
     * The flag must be non-null, since every details click calls Flag.equals on it to choose
     * between "0" and "1".
     */
    public Yezhuxuqiu_Mykehu_Sheji_Adapter(Context context,String flag) {
        // The item layout passed here supplies every view id that bindDatas looks up, so those ids
        // must exist in it.
        super(context, R.layout.y_yezhuxuqiu_mykehu_sheji_adapter_item);
        this.mContext = context;
        this.Flag = flag;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final ResultMessage message) {
        int Number = getDatas().indexOf(message);

        TextView mTextViewTime = viewHolder.getView(R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_TextView_Time);
        TextView mTextViewMoney = viewHolder.getView(R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_TextView_Money);
        TextView mTextViewKehuName = viewHolder.getView(R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_TextView_KehuName);
        TextView mTextViewJianzhumianji = viewHolder.getView(R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_TextView_Jianzhumianji);
        TextView mTextViewFuwuleixing = viewHolder.getView(R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_TextView_Fuwuleixing);
        TextView mTextViewLianxidianhua = viewHolder.getView(R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_TextView_Phone);
        TextView mTextViewFuwudizhi = viewHolder.getView(R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_TextView_Address);
        TextView mTextViewChakanxiangqing = viewHolder.getView(R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_TextView_Chakanxiangqing);
        LinearLayout mLinearLayoutLianxikehu = viewHolder.getView(R.id.Yezhuxuqiu_Mykehu_Shejishi_ListView_Layout_Lianxikehu);

        // The listener is set again on every bind and captures this call's message, so a click
        // always uses the record most recently bound to the row.
        mTextViewChakanxiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two branches pass different keys: design sends range, style and house type,
                // while inspection sends type instead, to match what each detail screen reads.
                if (Flag.equals("0")) {
                    mIntent = new Intent(mContext, Yezhuxuqiu_Sheji_OrderDetailsActivity.class);
                    mIntent.putExtra("dingdanshijian", message.getDingdanshijian());
                    mIntent.putExtra("fanwei", message.getFanwei());
                    mIntent.putExtra("fengge", message.getFengge());
                    mIntent.putExtra("name", message.getName());
                    mIntent.putExtra("mobile", message.getMobile());
                    mIntent.putExtra("mianji", message.getMianji());
                    mIntent.putExtra("fangwuType", message.getFangwuType());
                    mIntent.putExtra("dizhi", message.getDizhi());
                    mIntent.putExtra("xiangxidizhi", message.getXiangxidizhi());
                    mIntent.putExtra("beizhu", message.getBeizhu());
                    // The id goes to shared preferences, not to the Intent, under "shejiid"; the
                    // other branch uses "yanfangid", so each detail screen must read its own key.
                    SharedUtil.putString(mContext, "shejiid", message.getShejiid());
                } else if (Flag.equals("1")) {
                    mIntent = new Intent(mContext, Yezhuxuqiu_Yanfang_OrderDetailsActivity.class);
                    mIntent.putExtra("dingdanshijian", message.getDingdanshijian());
                    mIntent.putExtra("name", message.getName());
                    mIntent.putExtra("mobile", message.getMobile());
                    mIntent.putExtra("mianji", message.getMianji());
                    mIntent.putExtra("type", message.getType());
                    mIntent.putExtra("dizhi", message.getDizhi());
                    mIntent.putExtra("xiangxidizhi", message.getXiangxidizhi());
                    mIntent.putExtra("beizhu", message.getBeizhu());
                    SharedUtil.putString(mContext, "yanfangid", message.getYanfangId());
                }
                // This line sits after the branch so the Mykehu marker is added whichever screen
                // was chosen.
                mIntent.putExtra("Mykehu", "0");
                mContext.startActivity(mIntent);
            }
        });

        mLinearLayoutLianxikehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call
                // and needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + message.getMobile()));
                // resolveActivity returns null when no app handles dialing, and then the click
                // does nothing instead of throwing ActivityNotFoundException.
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(intent);
                }
            }
        });

        mTextViewTime.setText(message.getDingdanshijian());
        // The labels are plain string concatenation, so a null value from a getter shows as the
        // text "null", for example "￥null".
        mTextViewMoney.setText("￥"+message.getJine());
        mTextViewKehuName.setText("客户姓名:"+message.getName());
        mTextViewJianzhumianji.setText("建筑面积:"+message.getMianji()+"㎡");
        mTextViewLianxidianhua.setText("联系电话:"+message.getMobile());
        // The two address parts are joined with no separator, for example "Road 5" and "Room 2"
        // show as "Road 5Room 2".
        mTextViewFuwudizhi.setText("服务地址:"+message.getDizhi()+message.getXiangxidizhi());

    }
}
