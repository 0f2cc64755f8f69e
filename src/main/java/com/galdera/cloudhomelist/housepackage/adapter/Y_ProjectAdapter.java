/*
 * Binds Yezhu items to y_huanjian_myproject_item rows through AbsBaseAdapter. Text fields are
 * filled first, then one of three project stages is marked from the item's mark, read as an
 * integer. Every view is fetched again through the base's ViewHolder on each bind.
 */
package com.galdera.cloudhomelist.housepackage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.housepackage.model.Yezhu;
import com.galdera.cloudhomelist.utils.RowDefaults;

public class Y_ProjectAdapter extends AbsBaseAdapter<Yezhu> {
    public Y_ProjectAdapter(Context context) {
        super(context, R.layout.y_huanjian_myproject_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Yezhu data) {
        int position = getDatas().indexOf(data);
        TextView money = (TextView) viewHolder.getView(R.id.show_item_money);
        TextView name = (TextView) viewHolder.getView(R.id.show_item_name);
        TextView tel = (TextView) viewHolder.getView(R.id.show_item_tel);
        TextView type = (TextView) viewHolder.getView(R.id.show_item_type);
        TextView style = (TextView) viewHolder.getView(R.id.show_item_style);
        TextView detailaddress = (TextView) viewHolder.getView(R.id.show_item_address);
        ImageView progress = (ImageView) viewHolder.getView(R.id.pro);
        TextView start = (TextView) viewHolder.getView(R.id.weiwancheng);
        TextView starting = (TextView) viewHolder.getView(R.id.fuwuzhong);
        TextView started = (TextView) viewHolder.getView(R.id.wancheng);
        // Money is prefixed with a full-width ￥ sign, area gets a ㎡ suffix, and the address joins
        // both parts with no separator, e.g. 120 becomes ￥120 and 90 becomes 90㎡.
        money.setText("￥" + data.getJiaGe());
        name.setText(data.getName());
        tel.setText(data.getMobile());
        type.setText(data.getMianJi() + "㎡");
        style.setText(data.getType());
        detailaddress.setText(data.getDiZhi() + data.getXiangXiDiZhi());
        // Logs the raw mark at error level under tag 666 on every bind.
        Log.e("666", "data.getMark():" + data.getMark());
        // RowDefaults runs on all four stage views before the branches, because each branch
        // changes only some of them. Whatever it sets stays on the views a branch leaves alone,
        // such as started in the second stage.
        RowDefaults.background(progress);
        RowDefaults.textColor(start);
        RowDefaults.textColor(starting);
        RowDefaults.textColor(started);

        // mark must parse as a decimal int, or NumberFormatException is thrown. Values 4 to 98
        // show the second stage, 99 and above the third, and 3 or below keep the layout defaults.
        if (Integer.parseInt(data.getMark()) > 3 && Integer.parseInt(data.getMark()) < 99) {
            progress.setBackgroundResource(R.mipmap.llj_project_starting);
            start.setTextColor(Color.parseColor("#666666"));
            starting.setTextColor(Color.parseColor("#ff6400"));
        } else if (Integer.parseInt(data.getMark()) > 98) {
            progress.setBackgroundResource(R.mipmap.llj_project_jiudu);
            start.setTextColor(Color.parseColor("#666666"));
            started.setTextColor(Color.parseColor("#ff6400"));
        }
    }
}
