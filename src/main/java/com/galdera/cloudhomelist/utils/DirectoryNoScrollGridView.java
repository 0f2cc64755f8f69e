/*
 * Only the layout constructor is declared, and Java does not inherit constructors, so this grid is
 * inflated from XML and otherwise behaves exactly as GridViewForScrollView.
 */
package com.galdera.cloudhomelist.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.galdera.cloudhomelist.fitmentpackage.overwrite.GridViewForScrollView;

/**
 * 不滚动、展开显示全部条目的 GridView, 同 GridViewForScrollView。
 */
public class DirectoryNoScrollGridView extends GridViewForScrollView {

    public DirectoryNoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
