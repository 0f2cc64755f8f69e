/*
 * Backs the platform grid with one centred TextView per cell, sized to the subclass's cell height
 * in dp. A cell is labelled with a Chinese name for WeChat and Sina Weibo, "QQ" for QQ, or the
 * platform's own name otherwise. Each cell's click listener hands its item back to the owning
 * page's onCellClick. The column count and height are fixed through the protected constructor by
 * the orientation subclasses.
 */
package com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.themes.classic;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.ArrayList;

/**
 * The cells of the platform page, one per platform, named as the user knows it. A tap hands the
 * cell to the page. Subclasses set the columns and cell height of their orientation.
 */
public class PlatformPageAdapter extends BaseAdapter {
    private final PlatformPage page;
    private final ArrayList<Object> cells;
    private final int numColumns;
    private final int cellHeightDp;

    protected PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells, int numColumns, int cellHeightDp) {
        this.page = page;
        this.cells = cells;
        this.numColumns = numColumns;
        this.cellHeightDp = cellHeightDp;
    }

    public int getNumColumns() {
        return numColumns;
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public Object getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused when one is given, and its size, text and listener are all
        // reset below, so nothing from its old position carries over.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, truncated by the int cast; for example, 96dp at density 2.0 gives
        // 192px, and 64dp at density 1.5 gives 96px.
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (cellHeightDp * density)));
        cell.setGravity(Gravity.CENTER);
        final Object item = cells.get(position);
        // Items that are not Platform objects show their String.valueOf text.
        cell.setText(item instanceof Platform ? label(((Platform) item).getName()) : String.valueOf(item));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page.onCellClick(item);
            }
        });
        return cell;
    }

    /**
     * Names that match none of the three, including null, are returned unchanged.
     */
    private static String label(String name) {
        if (Wechat.NAME.equals(name)) {
            return "微信";
        }
        if (QQ.NAME.equals(name)) {
            return "QQ";
        }
        if (SinaWeibo.NAME.equals(name)) {
            return "新浪微博";
        }
        return name;
    }
}
