/*
 * Binds finished orders into read-only list rows with no click handling, filling in order time,
 * house type, area, layout, style, address and a price line.
 */
package com.galdera.cloudhomelist.overmanpackage.smfragment.smadapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;

/**
 * 类描述：已结束
 */

public class CloseAdapter extends AbsBaseAdapter<GZResultMessage> {

    /**
     * No Context field is kept, since nothing in these rows opens a dialog or starts an activity.
     */
    public CloseAdapter(Context context) {
            super(context, R.layout.lyj_closefragment_listview);
        }

    @Override
    public void bindDatas(ViewHolder helper, final GZResultMessage data) {
        TextView mTextViewTime=helper.getView(R.id.show_daidingdan_time);//订单产生时间
        TextView mTextViewType=helper.getView(R.id.show_xuqiu_daidingdan_type);//需求的房屋类别
        TextView mTextViewMianji=helper.getView(R.id.show_xuqiu_daidingdan_mianji);//需求的房屋计算单位
        TextView mTextViewHuxing=helper.getView(R.id.show_xuqiu_daidingdan_fuwu);//需求的房屋户型
        TextView mTextViewFenge=helper.getView(R.id.show_xuqiu_daidingdan_style);//需求的装修风格
        TextView mTextViewAddress=helper.getView(R.id.show_xuqiu_daidingdan_address);//房屋地址
        TextView mTextViewPrice=helper.getView(R.id.show_daidingdan_price);//报价
        mTextViewTime.setText(data.getDingdanshijian());
        mTextViewType.setText(data.getFangwu_type());
        // Area is set without the ㎡ suffix that the other adapters add.
        mTextViewMianji.setText(data.getMianji());
        mTextViewHuxing.setText(data.getFangwu_huxing());
        mTextViewFenge.setText(data.getFengge());
        mTextViewAddress.setText(data.getDizhi()+data.getXiangxidizhi());
        // A null baojia shows 未报价 in place of a price; otherwise the 报价: label is followed by the
        // quote's jiage, for example 报价:5000.
        if(data.getBaojia()!=null){
            mTextViewPrice.setText("报价:"+data.getBaojia().getJiage());
        }else{
            mTextViewPrice.setText("未报价");
        }
    }
}
