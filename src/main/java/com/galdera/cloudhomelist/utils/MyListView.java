/*
 * Only the layout constructor is declared, so this list is inflated from XML and otherwise behaves
 * exactly as ListViewForScrollView.
 */
package com.galdera.cloudhomelist.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.galdera.cloudhomelist.userpackage.overwrite.ListViewForScrollView;

/**
 * 不滚动、展开显示全部条目的 ListView, 同 ListViewForScrollView。
 */
public class MyListView extends ListViewForScrollView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
