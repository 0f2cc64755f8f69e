/*
 * Binds each ResultMessage to one row of a completed-orders list. It shows the evaluate button
 * only when the message has no getPingjiaid value and sets the status label to match. It then
 * fills house type, area, service range, order time and style. A tap on the button opens
 * SeverFuwuActivity with Flag "0" and the getShejiid and getShejishiid values as id1 and id2.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.SeverFuwuActivity;

/**
 * @类详述  已完成Fragment1Adapter
 */
public class Yiwancheng1Adapter extends AbsBaseAdapter<ResultMessage> {
    /**
     * Shared by every row's click listener and rebuilt on each click, so it only holds the intent
     * last launched.
     */
    Intent mIntent;
    /**
     * The constructor's context, kept so click handlers can build intents and start activities.
     */
    Context mContext;
    public Yiwancheng1Adapter(Context context) {
        // The layout id handed to the base class is the row whose views bindDatas looks up by id.
        super(context, R.layout.y_daipingjia1_fragment_adapter_item);
        mContext=context;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final ResultMessage message) {
        int position=getDatas().indexOf(message);

        TextView Pingjia = (TextView) viewHolder.getView(R.id.Daipingjia1_Fragment_TextView_Pinjia);
        TextView mTextViewWeipinjia = (TextView) viewHolder.getView(R.id.Daipingjia1_Fragment_TextView_Weipinjia);
        TextView mTextViewTime = (TextView) viewHolder.getView(R.id.Daipingjia1_Fragment_TextView_Time);
        TextView mTextViewFangwuleixing = (TextView) viewHolder.getView(R.id.Daipingjia1_Fragment_TextView_Fangwuleixing);
        TextView mTextViewJianzhumianji = (TextView) viewHolder.getView(R.id.Daipingjia1_Fragment_TextView_Jianzhumianji);
        TextView mTextViewFuwufanwei = (TextView) viewHolder.getView(R.id.Daipingjia1_Fragment_TextView_Shigongfangshi);
        TextView mTextViewZhuangxiufengge = (TextView) viewHolder.getView(R.id.Daipingjia1_Fragment_TextView_Zhuangxiufengge);

        /***********************************设置是否已评价***********************************/
        if (message.getPingjiaid() != null && !TextUtils.isEmpty(message.getPingjiaid())) {
            // A non-null, non-empty getPingjiaid means evaluated; null or "" falls to the else
            // branch, which shows the button.
            Pingjia.setVisibility(View.GONE);
            mTextViewWeipinjia.setText("已评价");
        } else {
            // Both branches set visibility and text, so a reused row view never keeps the state of
            // another message.
            Pingjia.setVisibility(View.VISIBLE);
            mTextViewWeipinjia.setText("未评价");
        }

        // The listener is replaced on every bind and captures the final message, so a tap always
        // sends this row's ids.
        Pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent=new Intent(mContext, SeverFuwuActivity.class);
                // Flag "0" tells SeverFuwuActivity this launch comes from this list, while
                // Yiwancheng2Adapter sends "1" with different ids.
                mIntent.putExtra("Flag","0");
                mIntent.putExtra("id1",message.getShejiid());
                mIntent.putExtra("id2",message.getShejishiid());
                mContext.startActivity(mIntent);
            }
        });

        // String concatenation turns a null getter result into the text "null" after the label.
        mTextViewFangwuleixing.setText("房屋类型:"+message.getFangwu_type());
        // Area gets a ㎡ suffix, e.g. getMianji "120" shows "建筑面积:120㎡".
        mTextViewJianzhumianji.setText("建筑面积:"+message.getMianji()+"㎡");
        mTextViewFuwufanwei.setText("服务范围:"+message.getFanwei());
        mTextViewTime.setText(message.getDingdanshijian());
        mTextViewZhuangxiufengge.setText("装修风格:"+message.getFengge());
    }
}
