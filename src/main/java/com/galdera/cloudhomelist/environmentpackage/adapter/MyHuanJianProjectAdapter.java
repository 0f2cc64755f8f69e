/*
 * Shows the caller's Yezhu list as project rows with a three-step progress image and three stage
 * labels. getView reuses a passed-in row through the ViewHolder in its tag, or inflates a new row
 * and caches its ten views. It then sets the image and label colours from the item's mark before
 * writing the text fields. The list passed to the constructor replaces the empty default and is
 * read directly by getCount, getItem and getView.
 */
package com.galdera.cloudhomelist.environmentpackage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.model.Yezhu;

import java.util.ArrayList;
import java.util.List;

public class MyHuanJianProjectAdapter extends BaseAdapter {
    /**
     * The empty default is replaced in the constructor, so a null argument makes getCount throw.
     */
    private List<Yezhu> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public MyHuanJianProjectAdapter(Context context, List<Yezhu> list) {
        this.mContext = context;
        this.mList = list;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position is used as the id.
        return i;
    }


    //    1.自定义一个ViewHolder类，我们把控件变量放在里面
    class ViewHolder {
        private TextView money, name, tel, type, style, detailaddress, start, starting, started;
        private ImageView progress;
    }

    /**
     * Shared by all rows and overwritten on each getView, so it only holds the mark of the row
     * bound last.
     */
    String mark = "";

    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            //        2.创建一个ViewHolder实例
            convertView = mLayoutInflater.inflate(R.layout.llj_huanjian_myproject_item, null);
            viewHolder = new ViewHolder();
            viewHolder.money = (TextView) convertView.findViewById(R.id.show_item_money);
            viewHolder.name = (TextView) convertView.findViewById(R.id.show_item_name);
            viewHolder.tel = (TextView) convertView.findViewById(R.id.show_item_tel);
            viewHolder.type = (TextView) convertView.findViewById(R.id.show_item_type);
            viewHolder.style = (TextView) convertView.findViewById(R.id.show_item_style);
            viewHolder.detailaddress = (TextView) convertView.findViewById(R.id.show_item_address);
            viewHolder.progress = (ImageView) convertView.findViewById(R.id.pro);
            viewHolder.start = (TextView) convertView.findViewById(R.id.weiwancheng);
            viewHolder.starting = (TextView) convertView.findViewById(R.id.fuwuzhong);
            viewHolder.started = (TextView) convertView.findViewById(R.id.wancheng);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Yezhu model = mList.get(position);

        // Every equals below is called on mark, so a null mark throws NullPointerException.
        mark = model.getMark();


        // Reset the stage views so a recycled row starts from the first image with plain labels.
        viewHolder.progress.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.llj_project_start));
        viewHolder.start.setTextColor(mContext.getResources().getColor(R.color.lljfont));
        viewHolder.starting.setTextColor(mContext.getResources().getColor(R.color.lljfont));
        viewHolder.started.setTextColor(mContext.getResources().getColor(R.color.lljfont));

        // Marks "0" to "3" show the start image and highlight only the first label. The image is
        // the same one the reset just set, so the visible change is the colour of start.
        if (mark.equals("0") || mark.equals("1") || mark.equals("2") || mark.equals("3")) {
            viewHolder.progress.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.llj_project_start));
            viewHolder.start.setTextColor(mContext.getResources().getColor(R.color.lljdaidingdan_btn_shengyu_middle));
        }

        // Marks "4" and "98" switch to the middle image and highlight the middle label. For
        // example, mark "98" turns starting to the highlight colour, while start and started stay
        // in lljfont.
        if (mark.equals("4") || mark.equals("98")) {
            viewHolder.progress.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.llj_project_starting));
            viewHolder.start.setTextColor(mContext.getResources().getColor(R.color.lljfont));
            viewHolder.starting.setTextColor(mContext.getResources().getColor(R.color.lljdaidingdan_btn_shengyu_middle));
        }

        // Mark "99" shows the last image and highlights only the third label. Marks that match no
        // branch, such as "5" or "97", keep the reset state: start image and all three labels in
        // lljfont.
        if (mark.equals("99")) {
            viewHolder.progress.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.llj_project_jiudu));
            viewHolder.starting.setTextColor(mContext.getResources().getColor(R.color.lljfont));
            viewHolder.start.setTextColor(mContext.getResources().getColor(R.color.lljfont));
            viewHolder.started.setTextColor(mContext.getResources().getColor(R.color.lljdaidingdan_btn_shengyu_middle));
        }


        // Each stage branch sets only the views it lists, and any other mark sets none. Views it
        // skips keep the reset state above.
        viewHolder.money.setText(model.getJiaGe());
        viewHolder.name.setText(model.getName());
        viewHolder.tel.setText(model.getMobile());
        // The type view is filled from getJzmj and the style view from getType.
        viewHolder.type.setText(model.getJzmj());
        viewHolder.style.setText(model.getType());
        viewHolder.detailaddress.setText(model.getXiangXiDiZhi());

        return convertView;
    }
}
