/*
 * Shows one template line item (SanjiEntity) per row. bindDatas looks up three TextViews, and
 * setData writes the item's project, detail and unit price into them; area is not shown.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.BaoJiaMuBan;

/**
 * 小的listview 的适配器
 */
public class XiuGaiSmallListviewAdapter extends AbsBaseAdapter<BaoJiaMuBan.ErjiEntity.SanjiEntity> {
    /**
     * These hold the views of the row bound last. setData writes to them, so it must be called
     * after bindDatas has looked them up.
     */
    private TextView title;
    private TextView content;
    private TextView danjia;

    public XiuGaiSmallListviewAdapter(Context context) {
        super(context, R.layout.lyj_activity_muban_xiugaimuban_listview);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, BaoJiaMuBan.ErjiEntity.SanjiEntity item) {
        title = viewHolder.getView(R.id.muban_smlistview_title);
        content = viewHolder.getView(R.id.muban_smlistview_content);
        danjia = viewHolder.getView(R.id.textView15);

        setData(item);
    }

    public void setData(BaoJiaMuBan.ErjiEntity.SanjiEntity item) {
        title.setText(item.getXiangmu());
        content.setText(item.getXiangqing());
        danjia.setText(item.getDanjia());
    }
}
