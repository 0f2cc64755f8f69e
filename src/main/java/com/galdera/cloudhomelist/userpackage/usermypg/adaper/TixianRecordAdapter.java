/*
 * Supplies rows inflated from lc_item_tixian_record for a list whose items are plain strings. The
 * layout goes to AbsBaseAdapter, and bindDatas is the override through which each row is filled.
 * Its six TextViews are looked up by id through the row's ViewHolder.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

/**
 * 提现记录
 */

public class TixianRecordAdapter extends AbsBaseAdapter<String> {

    public TixianRecordAdapter(Context mContext) {
        super(mContext, R.layout.lc_item_tixian_record);
    }

    @Override
    public void bindDatas(ViewHolder vh, String itemData) {
        TextView state = (TextView) vh.getView(R.id.tv_state);
        TextView money = (TextView) vh.getView(R.id.tv_money);
        TextView zhanghaoType = (TextView) vh.getView(R.id.tv_zhanghao_type);
        TextView shenqingName = (TextView) vh.getView(R.id.tv_shenqing_name);
        TextView shoukuanZhanagnhao = (TextView) vh.getView(R.id.tv_shoukuan_zhanghao);
        TextView shenqingDate = (TextView) vh.getView(R.id.tv_shenqing_date);
    }
}
