/*
 * Adapter over plain String items using the llj_mypaihang_item row layout. bindDatas only looks up
 * the item's first index in the list and writes nothing to the row's views.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

public class MyPaihangAdapter extends AbsBaseAdapter<String> {
    // 构造方法，加载一个Item的布局文件
    public MyPaihangAdapter(Context context) {
        super(context, R.layout.llj_mypaihang_item);
    }

    // 传入bean数据，以及item的布局文件，将其绑定显示
    @Override
    public void bindDatas(ViewHolder holder, String bean) {
        int position = getDatas().indexOf(bean);// 这个item的position

    }
}
