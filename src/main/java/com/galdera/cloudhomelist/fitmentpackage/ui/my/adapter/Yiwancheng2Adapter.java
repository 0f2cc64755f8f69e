/*
 * Binds each ResultMessage to one row of the second completed-orders list. It drives two buttons
 * from two ids: evaluate is hidden once getPingjiaid is set, and maintenance is hidden once
 * getWeibaoid is set. Evaluate opens SeverFuwuActivity with Flag "1" and the getYygzid and
 * getGongzhangid values. Maintenance opens OrderShensuActivity with Flag "2" and getYygzid as
 * dingDanId. The rest of the row shows order time, house type, area, layout and style.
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
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.OrderShensuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.SeverFuwuActivity;

/**
 * @类详述  已完成Fragment2Adapter
 */
public class Yiwancheng2Adapter extends AbsBaseAdapter<ResultMessage> {
    /**
     * One intent slot shared by both listeners of every row; each click overwrites it before
     * starting the activity.
     */
    Intent mIntent;
    /**
     * Context from the constructor, used to build intents and call startActivity from the click
     * handlers.
     */
    Context mContext;
    public Yiwancheng2Adapter(Context context) {
        // The row layout differs from Yiwancheng1Adapter's, so its view ids use the Daipingjia2
        // prefix.
        super(context, R.layout.y_daipingjia2_fragment_adapter_item);
        mContext=context;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final ResultMessage message) {
        int position=getDatas().indexOf(message);

        TextView Pingjia = (TextView)viewHolder.getView(R.id.Daipingjia2_Fragment_TextView_Pinjia);
        TextView OrderWeibao = (TextView)viewHolder.getView(R.id.Daipingjia2_Fragment_TextView_OrderWeibao);
        TextView mTextViewWeipinjia = (TextView) viewHolder.getView(R.id.Daipingjia2_Fragment_TextView_Weipinjia);
        TextView mTextViewTime = (TextView) viewHolder.getView(R.id.Daipingjia2_Fragment_TextView_Time);
        TextView mTextViewFangwuleixing = (TextView) viewHolder.getView(R.id.Daipingjia2_Fragment_TextView_Fangwuleixing);
        TextView mTextViewJianzhumianji = (TextView) viewHolder.getView(R.id.Daipingjia2_Fragment_TextView_jianzhumianji);
        TextView mTextViewFangwuhuxing = (TextView) viewHolder.getView(R.id.Daipingjia2_Fragment_TextView_Shigongfangshi);
        TextView mTextViewZhuangxiufengge = (TextView) viewHolder.getView(R.id.Daipingjia2_Fragment_TextView_Zhuangxiufengge);

        /***********************************设置是否已评价***********************************/
        if (message.getPingjiaid() != null && !TextUtils.isEmpty(message.getPingjiaid())) {
            // A non-null, non-empty getPingjiaid counts as evaluated, so the button is hidden and
            // the label set.
            Pingjia.setVisibility(View.GONE);
            mTextViewWeipinjia.setText("已评价");
        } else {
            // Setting both states keeps a reused row view from carrying over another message's
            // visibility or label.
            Pingjia.setVisibility(View.VISIBLE);
            mTextViewWeipinjia.setText("未评价");
        }

        Pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent= new Intent(mContext,SeverFuwuActivity.class);
                // Flag "1" with getYygzid and getGongzhangid lets SeverFuwuActivity tell this
                // source apart from Flag "0" in Yiwancheng1Adapter.
                mIntent.putExtra("Flag","1");
                mIntent.putExtra("id1",message.getYygzid());
                mIntent.putExtra("id2",message.getGongzhangid());
                mContext.startActivity(mIntent);
            }
        });

        /***********************************设置已完成订单的维保显示***********************************/
        if (message.getWeibaoid() != null && !TextUtils.isEmpty(message.getWeibaoid())) {
            // The maintenance button depends only on getWeibaoid; a null or empty value shows it,
            // independent of evaluation state.
            OrderWeibao.setVisibility(View.GONE);
        } else {
            OrderWeibao.setVisibility(View.VISIBLE);
        }

        // Rebound on every bind so the captured message, and thus the dingDanId sent, matches this
        // row.
        OrderWeibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent= new Intent(mContext,OrderShensuActivity.class);
                // OrderShensuActivity receives Flag "2" and the same getYygzid value used as id1
                // for evaluation.
                mIntent.putExtra("Flag","2");
                mIntent.putExtra("dingDanId",message.getYygzid());
                mContext.startActivity(mIntent);
            }
        });
        mTextViewTime.setText(message.getDingdanshijian());
        mTextViewFangwuleixing.setText("房屋类型:"+message.getFangwu_type());
        mTextViewJianzhumianji.setText("建筑面积:"+message.getMianji()+"㎡");
        // The view with id ..._Shigongfangshi shows the getFangwu_huxing value under the
        // house-layout label.
        mTextViewFangwuhuxing.setText("房屋户型:"+message.getFangwu_huxing());
        mTextViewZhuangxiufengge.setText("装修风格:"+message.getFengge());
    }
}
