/*
 * Binds each YeZhuXuqiu.DataEntity to a row of six text views in the yiguanbi layout:
 * dingdanshijian, fangwu type, mianji, fanwei, fengge and the address. No price is shown.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.designpackage.model.YeZhuXuqiu;

public class YiGuanBiAdapter  extends AbsBaseAdapter<YeZhuXuqiu.DataEntity> {
    public YiGuanBiAdapter(Context context) {
        super(context, R.layout.lljxuqiu_yiguanbi_item);
    }

    @Override
    public void bindDatas(ViewHolder holder, YeZhuXuqiu.DataEntity data) {
        int position = getDatas().indexOf(data);
        TextView mTextViewTime = (TextView) holder.getView( R.id.show_xuqiu_yiguanbi_time);
        TextView mTextViewleixing= (TextView) holder.getView(R.id.show_xuqiu_yiguanbi_type);
        TextView mTextViewMianji =  (TextView) holder.getView(R.id.show_xuqiu_yiguanbi_mianji);
        TextView mTextViewFuwu =  (TextView) holder.getView(R.id.show_xuqiu_yiguanbi_fuwu);
        TextView mTextViewFenge =  (TextView) holder.getView(R.id.show_xuqiu_yiguanbi_style);
        TextView mTextViewAddress =  (TextView) holder.getView(R.id.show_xuqiu_yiguanbi_address);

        mTextViewTime.setText(data.getDingdanshijian());
        mTextViewleixing.setText(data.getFangwuType());
        // mianji is shown with a square-metre suffix, so "120" reads "120㎡".
        mTextViewMianji.setText(data.getMianji()+"㎡");
        mTextViewFuwu.setText(data.getFanwei());
        mTextViewFenge.setText(data.getFengge());
        // The two address parts are joined directly, and through string concatenation a null part
        // appears as the text "null".
        mTextViewAddress.setText(data.getDizhi()+data.getXiangxidizhi());
    }
}
