/*
 * Lists Yezhu items as project rows of y_huanjian_myproject_item. Each row has a progress image
 * and three stage labels whose highlight follows the item's mark code. The list from the
 * constructor is used directly, and getView reuses a recycled row's ViewHolder from its tag. Each
 * row is rendered in one pass: the stage is chosen from the mark, then the text fields are copied.
 */
package com.galdera.cloudhomelist.housepackage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.housepackage.model.Yezhu;

import java.util.ArrayList;
import java.util.List;

public class Y_MyHuanJianProjectAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<Yezhu> mList = new ArrayList<Yezhu>();
    /**
     * Shared by all getView calls and overwritten at the start of each, so it only ever holds the
     * mark of the row being bound.
     */
    String mark = "";

    public Y_MyHuanJianProjectAdapter(Context context, List<Yezhu> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.y_huanjian_myproject_item, null);
            holder = new ViewHolder();
            holder.money = (TextView) convertView.findViewById(R.id.show_item_money);
            holder.name = (TextView) convertView.findViewById(R.id.show_item_name);
            holder.tel = (TextView) convertView.findViewById(R.id.show_item_tel);
            holder.type = (TextView) convertView.findViewById(R.id.show_item_type);
            holder.style = (TextView) convertView.findViewById(R.id.show_item_style);
            holder.detailaddress = (TextView) convertView.findViewById(R.id.show_item_address);
            holder.progress = (ImageView) convertView.findViewById(R.id.pro);
            holder.start = (TextView) convertView.findViewById(R.id.weiwancheng);
            holder.starting = (TextView) convertView.findViewById(R.id.fuwuzhong);
            holder.started = (TextView) convertView.findViewById(R.id.wancheng);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Yezhu item = mList.get(position);
        // getMark must not be null, because each equals test below would then throw.
        mark = item.getMark();

        // Marks 0 to 3 select the first stage: start image, first label in the highlight color,
        // the other two in the plain font color. The three if blocks test disjoint values, so at
        // most one runs. A mark outside them, such as "5", changes neither the image nor the label
        // colors, so a reused view keeps what it last showed.
        if (mark.equals("0") || mark.equals("1") || mark.equals("2") || mark.equals("3")) {
            holder.progress.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.llj_project_start));
            holder.start.setTextColor(mContext.getResources().getColor(R.color.lljdaidingdan_btn_shengyu_middle));
            holder.starting.setTextColor(mContext.getResources().getColor(R.color.lljfont));
            holder.started.setTextColor(mContext.getResources().getColor(R.color.lljfont));
        }
        // Marks 4 and 98 select the second stage, with only the middle label highlighted.
        if (mark.equals("4") || mark.equals("98")) {
            holder.progress.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.llj_project_starting));
            holder.start.setTextColor(mContext.getResources().getColor(R.color.lljfont));
            holder.starting.setTextColor(mContext.getResources().getColor(R.color.lljdaidingdan_btn_shengyu_middle));
            holder.started.setTextColor(mContext.getResources().getColor(R.color.lljfont));
        }
        // Mark 99 selects the final-stage image and highlights only the last label.
        if (mark.equals("99")) {
            holder.progress.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.llj_project_jiudu));
            holder.starting.setTextColor(mContext.getResources().getColor(R.color.lljfont));
            holder.start.setTextColor(mContext.getResources().getColor(R.color.lljfont));
            holder.started.setTextColor(mContext.getResources().getColor(R.color.lljdaidingdan_btn_shengyu_middle));
        }

        holder.money.setText(item.getJiaGe());
        holder.name.setText(item.getName());
        holder.tel.setText(item.getMobile());
        // The type view receives the area from getMianJi, while the style view receives getType.
        holder.type.setText(item.getMianJi());
        holder.style.setText(item.getType());
        holder.detailaddress.setText(item.getXiangXiDiZhi());

        return convertView;
    }

    class ViewHolder {
        private TextView money;
        private TextView name;
        private TextView tel;
        private TextView type;
        private TextView style;
        private TextView detailaddress;
        private ImageView progress;
        private TextView start;
        private TextView starting;
        private TextView started;
    }

}
