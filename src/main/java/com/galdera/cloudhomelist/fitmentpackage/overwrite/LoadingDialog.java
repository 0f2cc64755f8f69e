/*
 * Dialog set up entirely in its constructor. requestWindowFeature must run before setContentView,
 * because Android rejects window features requested after the content is set.
 */
package com.galdera.cloudhomelist.fitmentpackage.overwrite;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * 加载中对话框: 无标题、透明背景, 内容为传入的布局。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int layoutResId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
