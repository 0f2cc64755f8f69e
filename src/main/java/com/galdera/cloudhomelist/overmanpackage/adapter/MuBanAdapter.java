package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

/**
 * 报价单中enjiListView的item的数据列表的适配器
 */
public class MuBanAdapter extends AbsBaseAdapter<String> {
    private Context context;

    public MuBanAdapter(Context context) {
        super(context, R.layout.lyj_activity_muban_listview);
        this.context = context;
    }

    /**
     * The item string is not written to the row; only the delete icon is wired.
     */
    @Override
    public void bindDatas(ViewHolder viewHolder, String item) {
        ImageView delete = viewHolder.getView(R.id.muban_delete);

        // A new listener is set on every bind and replaces the one left on a recycled row.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"删除数据成功",Toast.LENGTH_LONG).show();
            }
        });
    }
}
