/*
 * For each string row, finds the row's picture and inner ListView and gives that ListView a new
 * SmallListviewAdapter holding three empty strings. The row's string itself is not shown.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

import java.util.ArrayList;

/**
 * 添加报价单中模板的listview的adapter
 */
public class TitleMuBanAdapter extends AbsBaseAdapter<String>{
    /**
     * Overwritten on each bind. initData reads listview, so it must run after the lookup in
     * bindDatas.
     */
    private ListView listview;
    private ImageView photoIv;
    private Context context;
    private ArrayList<String> list;

    public TitleMuBanAdapter(Context context) {
        super(context, R.layout.lyj_activity_titlemuban_listview);
        this.context=context;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, String item) {
        photoIv=viewHolder.getView(R.id.addmuban_listview_iv);
        listview=viewHolder.getView(R.id.addmuban_listview_listview);

        initData();
    }

    private void initData() {
        // A new list and a new adapter on each bind, so rows never share inner data.
        list=new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");

        SmallListviewAdapter adapter=new SmallListviewAdapter(context);

        adapter.addDatas(list);
        listview.setAdapter(adapter);
    }
}
