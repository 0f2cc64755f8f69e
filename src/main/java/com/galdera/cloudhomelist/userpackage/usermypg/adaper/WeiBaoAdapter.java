/*
 * Fills each row with the request's time, contact, phone, description and detail, a status label
 * picked from its mark code, a cancel button and up to three photos. All rows share one cancel
 * listener, which the owning screen supplies. Binding rewrites every view on each call, so a row
 * never keeps data from an earlier item.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.Info2;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

/**
 * 维保adapter
 */

public class WeiBaoAdapter extends AbsBaseAdapter<Info2> {
    /** 取消维保：按钮的tag是该行的Info2 */
    private View.OnClickListener cancelListener;

    /**
     * Each row inflates lc_item_weibao, and each item is one maintenance request.
     */
    public WeiBaoAdapter(Context mContext, View.OnClickListener cancelListener) {
        super(mContext, R.layout.lc_item_weibao);
        this.cancelListener = cancelListener;
    }

    @Override
    public void bindDatas(ViewHolder vh, Info2 itemData) {
        ((TextView) vh.getView(R.id.tv_time)).setText(itemData.time);
        ((TextView) vh.getView(R.id.tv_name)).setText("联系人:" + itemData.name);
        ((TextView) vh.getView(R.id.tv_phone)).setText(itemData.tel);
        ((TextView) vh.getView(R.id.tv_problem)).setText("问题描述:" + itemData.miaoShu);
        ((TextView) vh.getView(R.id.tv_detail)).setText(itemData.detail);
        TextView tv_state = vh.getView(R.id.tv_state);
        Button btn_cancel = vh.getView(R.id.btn_cancel);
        // mark "0" gives 等待处理, "1" gives 正在处理, and any other value, null included, gives 处理完成.
        // equals is called on the literal, so a null mark does not throw.
        if ("0".equals(itemData.mark)) {
            tv_state.setText("等待处理");
        } else if ("1".equals(itemData.mark)) {
            tv_state.setText("正在处理");
        } else {
            tv_state.setText("处理完成");
        }
        // 等待处理和正在处理时可取消
        btn_cancel.setVisibility("0".equals(itemData.mark) || "1".equals(itemData.mark) ? View.VISIBLE : View.GONE);
        // The tag and listener are set on every bind, so the tag always holds the item this row
        // shows now.
        btn_cancel.setTag(itemData);
        btn_cancel.setOnClickListener(cancelListener);
        // Slots fill in order. With two entries in data, slots 1 and 2 show data[0] and data[1]
        // and slot 3 is hidden. A null list hides all three, and any entry past the third is not
        // shown.
        int[] ids = {R.id.iv_image1, R.id.iv_image2, R.id.iv_image3};
        for (int i = 0; i < ids.length; i++) {
            ImageView iv = vh.getView(ids[i]);
            if (itemData.data != null && i < itemData.data.size()) {
                iv.setVisibility(View.VISIBLE);
                UniversalUtil.displayImage(itemData.data.get(i).url, iv, null);
            } else {
                iv.setVisibility(View.GONE);
            }
        }
    }
}
