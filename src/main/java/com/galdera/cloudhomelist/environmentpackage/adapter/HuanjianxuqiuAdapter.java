/*
 * Lists Yezhu items, one row each, and reports taps on a row's button back to the caller. The
 * caller supplies a DaiCallBack at construction and the rows through setmList. getView reuses a
 * passed-in row via the ViewHolder in its tag, or inflates and caches a new one. Either way it
 * rewrites the texts and installs a fresh click listener that hands the button and the row's
 * position to the callback.
 */
package com.galdera.cloudhomelist.environmentpackage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.model.Yezhu;

import java.util.ArrayList;
import java.util.List;

public class HuanjianxuqiuAdapter extends BaseAdapter {

    /**
     * Starts empty, so the list shows no rows until setmList supplies data.
     */
    List<Yezhu> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;


    /**
     * Replaces the list reference without refreshing the view. The caller must notify the adapter
     * for the new rows to appear. Passing null makes getCount throw.
     */
    public void setmList(List<Yezhu> mList) {
        this.mList = mList;
    }

    /**
     * The callback is stored as given. A null callback is only noticed when a row's button is
     * tapped.
     */
    public HuanjianxuqiuAdapter(Context context, DaiCallBack callBack) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.callBack = callBack;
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


    /**
     * Receives the tapped view and the adapter position of its row.
     */
    public interface DaiCallBack {
        public void click(View v, int position);
    }

    DaiCallBack callBack;


    //    1.自定义一个ViewHolder类，我们把控件变量放在里面
    class ViewHolder {
        private TextView price, time, num, dingdantime, detailaddress, type, mianji, qiangBtn;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            // With a null parent, the layout's root layout parameters are not applied.
            convertView = mLayoutInflater.inflate(R.layout.llj_huanjian_xuqiu_item, null);
//        2.创建一个ViewHolder实例
            holder = new ViewHolder();
            holder.price = (TextView) convertView.findViewById(R.id.daidingdan_btn_shengyu);
            holder.dingdantime = (TextView) convertView.findViewById(R.id.show_huanjian_xuqiu_time);
            holder.type = (TextView) convertView.findViewById(R.id.show_huanjian_xuqiu_type);
            holder.mianji = (TextView) convertView.findViewById(R.id.show_huanjian_xuqiu_mianji);
            holder.time = (TextView) convertView.findViewById(R.id.show_huanjian_xuqiu_yuyuetime);
            // The num view is taken from the style id, and below, time gets getTime while
            // dingdantime gets getDingDanShiJian.
            holder.num = (TextView) convertView.findViewById(R.id.show_huanjian_xuqiu_style);
            holder.detailaddress = (TextView) convertView.findViewById(R.id.show_huanjian_daidingdan_address);
            holder.qiangBtn = (TextView) convertView.findViewById(R.id.huanjian_shengyu_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Indexes the current list, so position must be below getCount.
        Yezhu entity = mList.get(position);
        holder.price.setText(entity.getJiaGe());
        holder.type.setText(entity.getType());
        holder.num.setText(entity.getShuLiang());
        holder.dingdantime.setText(entity.getDingDanShiJian());
        holder.mianji.setText(entity.getJzmj());
        holder.time.setText(entity.getTime());
        holder.detailaddress.setText(entity.getXiangXiDiZhi());
        // A new listener is set every time, so a reused row reports its current position rather
        // than the one it was first built for.
        holder.qiangBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.click(v, position);
            }
        });
        return convertView;
    }

}
