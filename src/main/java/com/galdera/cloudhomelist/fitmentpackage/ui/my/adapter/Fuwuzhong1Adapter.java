/*
 * Binds in-service orders: time, house type, floor area, a third line that depends on the order
 * kind, and decoration style, plus a complaint link. The Flag given at construction ("0" for
 * design, "1" for outsourced foreman) decides both which id the complaint screen receives and
 * whether the third line shows the service range or the house layout.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.OrderShensuActivity;

public class Fuwuzhong1Adapter extends AbsBaseAdapter<ResultMessage> {

    Context mContext;
    Intent mIntent;
    /**
     * Set once in the constructor. Both the click handler and the third text line compare it
     * against "0" and "1".
     */
    String Flag = "";

    public Fuwuzhong1Adapter(Context context, String flag) {
        super(context, R.layout.y_fuwuzhong1_fragment_adapter_item);
        mContext = context;
        Flag = flag;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final ResultMessage message) {
        getDatas().indexOf(message);

        TextView mTextViewOrderShensu, mTextViewRemark, mTextViewOrderTime, mTextViewOrderFangwuleixing, mTextViewOrderJianzhumianji, mTextViewOrderFuwufanwei, mTextViewOrderZhuangxiufengge;

        mTextViewOrderShensu = (TextView) viewHolder.getView(R.id.Fuwuzhong1_Fragment_TextView_OrderShensu);
        mTextViewRemark = (TextView) viewHolder.getView(R.id.Fuwuzhong1_Fragment_TextView_Fuwuzhong);
        mTextViewOrderTime = (TextView) viewHolder.getView(R.id.Fuwuzhong1_Fragment_TextView_Time);
        mTextViewOrderFangwuleixing = (TextView) viewHolder.getView(R.id.Fuwuzhong1_Fragment_TextView_Fangwuhuxing);
        mTextViewOrderJianzhumianji = (TextView) viewHolder.getView(R.id.Fuwuzhong1_Fragment_TextView_Jianzhumianji);
        mTextViewOrderFuwufanwei = (TextView) viewHolder.getView(R.id.Fuwuzhong1_Fragment_TextView_Fuwufanwei);
        mTextViewOrderZhuangxiufengge = (TextView) viewHolder.getView(R.id.Fuwuzhong1_Fragment_TextView_Zhuangxiufengge);

        // The listener is rebuilt per bind so it captures this row's message. The intent is
        // created only when the link is tapped.
        mTextViewOrderShensu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Flag.equals("0")) {// 设计
                    mIntent = new Intent(mContext, OrderShensuActivity.class);
                    mIntent.putExtra("Flag", "0");
                    // For design orders the complaint screen receives the design id as dingDanId,
                    // with Flag "0" and the order's mark.
                    mIntent.putExtra("dingDanId", message.getShejiid());
                    mIntent.putExtra("mark", message.getMark());
                    mContext.startActivity(mIntent);
                } else if (Flag.equals("1")) {// 工长外包
                    mIntent = new Intent(mContext, OrderShensuActivity.class);
                    mIntent.putExtra("Flag", "1");
                    // For foreman orders the same dingDanId extra carries the foreman order id
                    // instead.
                    mIntent.putExtra("dingDanId", message.getYygzid());
                    mIntent.putExtra("mark", message.getMark());
                    mContext.startActivity(mIntent);
                }
            }
        });

        mTextViewOrderTime.setText(message.getDingdanshijian());
        mTextViewOrderFangwuleixing.setText("房屋类型:" + message.getFangwu_type());
        // A mianji of "95" shows as "建筑面积:95㎡".
        mTextViewOrderJianzhumianji.setText("建筑面积:" + message.getMianji() + "㎡");
        if (Flag.equals("0")) {
            mTextViewOrderFuwufanwei.setText("服务范围:" + message.getFanwei());
        } else if (Flag.equals("1")) {
            // Foreman orders reuse the service-range view to show the house layout.
            mTextViewOrderFuwufanwei.setText("房屋户型:" + message.getFangwu_huxing());
        }
        mTextViewOrderZhuangxiufengge.setText("装修风格:" + message.getFengge());
    }
}
