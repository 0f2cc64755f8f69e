/*
 * Displays a foreman's case entries as text rows: time, decoration style, construction method,
 * floor area and house type. Each value from ResultMessage is written with a fixed Chinese label
 * in front.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;

public class Gongzhang_AnliAdapter extends AbsBaseAdapter<ResultMessage> {

    Context mContext;
    Intent mIntent;

    public Gongzhang_AnliAdapter(Context context) {
        super(context, R.layout.y_gongzhang_anli_fragment_adapter_item);
        mContext = context;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, ResultMessage message) {
        getDatas().indexOf(message);
        TextView mTextViewTime, mTextViewZhuangxiufengge, mTextViewShigongfangshi, mTextViewJianzhumianji, mTextViewFangwuleixing;
        mTextViewTime = (TextView) viewHolder.getView(R.id.Gongzhang_Anli_TextView_Time);
        mTextViewZhuangxiufengge = (TextView) viewHolder.getView(R.id.Gongzhang_Anli_TextView_Zhuangxiufenge);
        mTextViewShigongfangshi = (TextView) viewHolder.getView(R.id.Gongzhang_Anli_TextView_Shigongfangshi);
        mTextViewJianzhumianji = (TextView) viewHolder.getView(R.id.Gongzhang_Anli_TextView_Jianzhumianji);
        mTextViewFangwuleixing = (TextView) viewHolder.getView(R.id.Gongzhang_Anli_TextView_Fangwuleixing);

        mTextViewTime.setText(message.getTime());
        mTextViewZhuangxiufengge.setText("装修风格:" + message.getFengge());
        mTextViewShigongfangshi.setText("施工方式:" + message.getShigongfangshi());
        // An area of "120" is shown as "建筑面积:120㎡".
        mTextViewJianzhumianji.setText("建筑面积:" + message.getMianji() + "㎡");
        // The house type comes from getFangwuType.
        mTextViewFangwuleixing.setText("房屋类型:" + message.getFangwuType());
    }
}
