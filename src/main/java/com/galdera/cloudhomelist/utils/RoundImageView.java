/*
 * Only the layout constructor is declared and nothing is overridden, so it draws exactly as
 * CircleImageView.
 */
package com.galdera.cloudhomelist.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.galdera.cloudhomelist.userpackage.overwrite.CircleImageView;

/**
 * 圆形头像, 同 CircleImageView。
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
