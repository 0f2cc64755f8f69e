/*
 * Builds a bottom-anchored menu dialog in two phases. builder() inflates the layout and creates
 * the Dialog; the setters and addSheetItem then configure it, and show() turns the collected items
 * into rows. builder() must run before setTitle, setCancelable, setCanceledOnTouchOutside or show,
 * because those use the dialog and views it creates. addSheetItem only records items, so it works
 * in any order before show. Each row and the cancel button close the dialog when clicked.
 */
package com.galdera.cloudhomelist.userpackage.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从屏幕底部弹出的选择菜单: 标题、若干选项和"取消"。
 * 用法: new ActionSheetDialog(context).builder().setTitle(..).addSheetItem(..).show()
 */
public class ActionSheetDialog {

    /** 选项文字颜色 */
    public enum SheetItemColor {
        Red("#FD4A2E");

        /**
         * Parsed with Color.parseColor each time a row is drawn, so it must stay in #RRGGBB or
         * #AARRGGBB form.
         */
        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    /** 选项点击回调, which 为选项序号(从 1 开始) */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private TextView txt_title;
    private LinearLayout lLayout_content;
    /**
     * Items accumulate across show calls and are never removed, so each show redraws every item
     * added so far.
     */
    private final List<SheetItem> sheetItemList = new ArrayList<SheetItem>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.action_sheet_dialog, null);
        txt_title = (TextView) view.findViewById(R.id.action_sheet_title);
        lLayout_content = (LinearLayout) view.findViewById(R.id.action_sheet_items);
        // The cancel button only dismisses; no item listener is called.
        view.findViewById(R.id.action_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // A transparent window lets only the layout's own backgrounds show. Bottom gravity with
        // MATCH_PARENT width pins the sheet full-width to the screen bottom.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // Rows are cleared first so calling show again does not add a second copy of each item.
        lLayout_content.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < sheetItemList.size(); i++) {
            // Numbers start at 1 in the order items were added, so the first addSheetItem call is
            // reported as 1.
            final int index = i + 1;
            final SheetItem item = sheetItemList.get(i);
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor(item.color.color));
            textView.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
            // A 1-pixel top margin, not scaled by density, leaves a thin gap above each white row
            // where the background behind shows.
            params.topMargin = 1;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss and must not be null, since it is called
                    // without a check.
                    item.listener.onClick(index);
                    dialog.dismiss();
                }
            });
            lLayout_content.addView(textView, params);
        }
        dialog.show();
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}
