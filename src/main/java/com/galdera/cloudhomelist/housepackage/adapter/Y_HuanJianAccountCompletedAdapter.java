/*
 * Shows a list of ProjectOverEntity records as rows of a list widget, one inflated
 * y_huanjian_myaccount_completed_item view per record. getCount and getItem read straight from the
 * list given to the constructor. getView fills each row from the record at the same position. It
 * reuses a recycled row's ViewHolder, kept in the view's tag, so the findViewById lookups run once
 * per inflated view.
 */
package com.galdera.cloudhomelist.housepackage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.housepackage.model.ProjectOverEntity;

import java.util.List;

public class Y_HuanJianAccountCompletedAdapter extends BaseAdapter {

    Context context;
    /**
     * The caller's list itself, not a copy, so sizes and items are whatever that list holds when
     * each method runs; it must not be null, since every method dereferences it.
     */
    List<ProjectOverEntity> list;

    public Y_HuanJianAccountCompletedAdapter(Context context, List<ProjectOverEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // A null convertView means no recycled row is available, so a new view is inflated and its
        // text views are cached in a holder; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            // Inflating with a null parent means the XML root's layout parameters are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.y_huanjian_myaccount_completed_item, null);
            viewHolder = new ViewHolder();
            viewHolder.yishou = (TextView) convertView.findViewById(R.id.show_account_yishou);
            viewHolder.total = (TextView) convertView.findViewById(R.id.show_money);
            viewHolder.date = (TextView) convertView.findViewById(R.id.show_account_time);
            viewHolder.name = (TextView) convertView.findViewById(R.id.show_account_name);
            viewHolder.num = (TextView) convertView.findViewById(R.id.show_account_num);
            viewHolder.type = (TextView) convertView.findViewById(R.id.show_account_type);
            viewHolder.mianji = (TextView) convertView.findViewById(R.id.show_account_mianji);
            viewHolder.address = (TextView) convertView.findViewById(R.id.show_account_address);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The yishou and total views both receive the same getJiaGe value.
        viewHolder.yishou.setText(list.get(position).getJiaGe());
        viewHolder.total.setText(list.get(position).getJiaGe());
        viewHolder.date.setText(list.get(position).getTime());
        viewHolder.name.setText(list.get(position).getName());
        viewHolder.type.setText(list.get(position).getType());
        viewHolder.mianji.setText(list.get(position).getMianJi());
        viewHolder.address.setText(list.get(position).getDiZhi());

        return convertView;
    }

    class ViewHolder {
        TextView yishou, total, date, name, num, type, mianji, address;
    }

}
