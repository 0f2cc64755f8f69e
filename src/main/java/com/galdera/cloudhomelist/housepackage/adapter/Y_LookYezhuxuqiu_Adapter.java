/*
 * Lists Yezhu items, each row carrying a button whose clicks go, with the row position, to a
 * DaiCallBack given at construction. The list starts empty, and setmList replaces it outright.
 * getCount, getItem and getView all read whichever list is current. getView inflates
 * y_huanjian_xuqiu_item once per new view and caches its text views in a ViewHolder in the tag. It
 * then fills them from the item at that position.
 */
package com.galdera.cloudhomelist.housepackage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.housepackage.model.Yezhu;

import java.util.ArrayList;
import java.util.List;

public class Y_LookYezhuxuqiu_Adapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    List<Yezhu> mList = new ArrayList<Yezhu>();

    /**
     * Swaps in the caller's list without copying it; a null list makes getCount throw, and nothing
     * here tells the list widget to redraw.
     */
    public void setmList(List<Yezhu> mList) {
        this.mList = mList;
    }

    public Y_LookYezhuxuqiu_Adapter(Context context,DaiCallBack callBack) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // The callBack field is declared at the end of the class; it is stored here and read only
        // when a row's button is clicked.
        this.callBack=callBack;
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
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.y_huanjian_xuqiu_item, null);
            holder = new ViewHolder();
            holder.price = (TextView) view.findViewById(R.id.daidingdan_btn_shengyu);
            holder.dingdantime = (TextView) view.findViewById(R.id.show_huanjian_xuqiu_time);
            holder.mianji = (TextView) view.findViewById(R.id.show_huanjian_xuqiu_mianji);
            holder.time = (TextView) view.findViewById(R.id.show_huanjian_xuqiu_yuyuetime);
            holder.detailaddress = (TextView) view.findViewById(R.id.show_huanjian_daidingdan_address);
            holder.qiangBtn = (TextView) view.findViewById(R.id.huanjian_shengyu_btn);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Yezhu item = mList.get(position);

        holder.price.setText(item.getJiaGe());
        holder.dingdantime.setText(item.getDingDanShiJian());
        holder.mianji.setText(item.getMianJi());
        holder.time.setText(item.getTime());
        holder.detailaddress.setText(item.getXiangXiDiZhi());
        // A new listener replaces the view's previous one on every bind, so the captured position
        // is the row now shown. callBack must be non-null when a click happens.
        holder.qiangBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.click(v,position);
            }
        });
        return view;
    }

    class ViewHolder {
        private TextView price;
        private TextView dingdantime;
        private TextView mianji;
        private TextView time;
        private TextView detailaddress;
        private TextView qiangBtn;
    }
    // Callback for clicks on an item's button
    public interface DaiCallBack {
        void click(View v, int position);
    }
    /**
     * Assigned only in the constructor.
     */
    DaiCallBack callBack;
}
