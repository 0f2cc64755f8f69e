/*
 * Binds each PingjiaList.DataEntity into a review row of
 * y_taocandetials_yonghupingjia_fragment_adapter_item. The row holds six text fields: nickname,
 * time, the getZhuanYe, getGouTong and getFuWu values, and getNeiRong. It makes no network calls
 * and handles no clicks.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.PingjiaList;

public class TaocanDetials_Yonghupigjia_Fragment_Adapter extends AbsBaseAdapter<PingjiaList.DataEntity> {
        public TaocanDetials_Yonghupigjia_Fragment_Adapter(Context context) {
        super(context, R.layout.y_taocandetials_yonghupingjia_fragment_adapter_item);
    }

    @Override
    public void bindDatas(ViewHolder ViewHolder, PingjiaList.DataEntity message) {
        int p = getDatas().indexOf(message);
        TextView mTextViewName;
        TextView mTextViewTime;
        TextView mTextViewZhuanye;
        TextView mTextViewGoutong;
        TextView mTextViewFuwu;
        TextView mTextViewContent;
        // All six views are looked up through the ViewHolder on each bind before any text is set.
        mTextViewName = (TextView) ViewHolder.getView(R.id.TaocanDetails_UserPinjia_TextView_Name);
        mTextViewTime = (TextView) ViewHolder.getView(R.id.TaocanDetails_UserPinjia_TextView_Time);
        mTextViewZhuanye = (TextView) ViewHolder.getView(R.id.TaocanDetails_UserPinjia_TextView_Zhuanye);
        mTextViewGoutong = (TextView) ViewHolder.getView(R.id.TaocanDetails_UserPinjia_TextView_Goutong);
        mTextViewFuwu = (TextView) ViewHolder.getView(R.id.TaocanDetails_UserPinjia_TextView_Fuwu);
        mTextViewContent = (TextView) ViewHolder.getView(R.id.TaocanDetails_UserPinjia_TextView_Content);
        // Each getter's value goes into its view as it is, with no label or unit added. So the
        // getZhuanYe, getGouTong and getFuWu texts show exactly what the entity holds.
        mTextViewName.setText(message.getNickName());
        mTextViewTime.setText(message.getTime());
        mTextViewZhuanye.setText(message.getZhuanYe());
        mTextViewGoutong.setText(message.getGouTong());
        mTextViewFuwu.setText(message.getFuWu());
        mTextViewContent.setText(message.getNeiRong());
    }
}
