/*
 * Binds each YeZhuXuqiu.DataEntity to a row of seven text views: dingdanshijian, the baojia
 * amount, fangwu type, mianji, fanwei, fengge and the address. Unlike YiGuanBiAdapter on the same
 * entity, it also shows the baojia field.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.designpackage.model.YeZhuXuqiu;

public class YiBaoJiaAdapter extends AbsBaseAdapter<YeZhuXuqiu.DataEntity> {
    public YiBaoJiaAdapter(Context context) {
        super(context, R.layout.lljxuqiu_yibaojia_item);
    }

    @Override
    public void bindDatas(ViewHolder holder, YeZhuXuqiu.DataEntity data) {
        int position = getDatas().indexOf(data);
        TextView mTextViewTime = (TextView) holder.getView(R.id.show_yiibaojia_time);
        TextView mTextViewMoney = (TextView) holder.getView(R.id.show_yibaojia_price);
        TextView mTextViewleixing= (TextView) holder.getView(R.id.show_xuqiu_yibaojia_type);
        TextView mTextViewMianji =  (TextView) holder.getView(R.id.show_xuqiu_yibaojia_mianji);
        TextView mTextViewFuwu =  (TextView) holder.getView(R.id.show_xuqiu_yibaojia_fuwu);
        TextView mTextViewFenge =  (TextView) holder.getView(R.id.show_xuqiu_yibaojia_style);
        TextView mTextViewAddress =  (TextView) holder.getView(R.id.show_xuqiu_yibaojia_address);

        mTextViewTime.setText(data.getDingdanshijian());
        // The baojia value follows a fullwidth yen sign and mianji gets a square-metre suffix, so
        // baojia "800" and mianji "90" show as "￥800" and "90㎡".
        mTextViewMoney.setText("￥"+data.getBaojia());
        mTextViewleixing.setText(data.getFangwuType());
        mTextViewMianji.setText(data.getMianji()+"㎡");
        mTextViewFuwu.setText(data.getFanwei());
        mTextViewFenge.setText(data.getFengge());
        // The address joins dizhi and xiangxidizhi with no separator, so "A" and "B" show as "AB".
        mTextViewAddress.setText(data.getDizhi()+data.getXiangxidizhi());
    }
}
