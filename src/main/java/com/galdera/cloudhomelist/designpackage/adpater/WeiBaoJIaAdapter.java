/*
 * Plain BaseAdapter over a caller-supplied list of YeZhuXuqiu.DataEntity, showing each item's
 * fangwu type, mianji, fanwei, fengge, dingdanshijian and combined address. getView inflates a row
 * only when no convertView is offered, caches its text views in a ViewHolder stored as the view's
 * tag, and rebinds data on every call. Each row's BaoBt opens TianxiePrice1Activity and passes
 * that item's shejiid as the "shejiid" extra.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.activity.TianxiePrice1Activity;
import com.galdera.cloudhomelist.designpackage.model.YeZhuXuqiu;

import java.util.ArrayList;
import java.util.List;

public class WeiBaoJIaAdapter extends BaseAdapter {

    private Context mContext;
    private List<YeZhuXuqiu.DataEntity> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public WeiBaoJIaAdapter(Context context, List<YeZhuXuqiu.DataEntity> list) {
        this.mContext = context;
        // Keeps the caller's list object rather than copying it, replacing the empty list set at
        // the field, so later changes the caller makes show after notifyDataSetChanged.
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(context);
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
        // The row position doubles as the id, so an id stays with its item only while the list
        // order does not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Only a freshly inflated row is searched with findViewById; a recycled convertView
        // already carries its holder in its tag.
        if (convertView==null) {
            //加载布局
            convertView = mLayoutInflater.inflate(R.layout.lljxuqiu_weibaojia_item, null);
            //获取ViewHolder，省去了findViewById
            holder= new ViewHolder();
            //关联子控件
            holder.type = (TextView) convertView.findViewById(R.id.show_xuqiu_weibaojia_type);
            holder.mianji = (TextView) convertView.findViewById(R.id.show_xuqiu_weibaojia_mianji);
            holder.fuwu = (TextView) convertView.findViewById(R.id.show_xuqiu_weibaojia_fuwu);
            holder.style = (TextView) convertView.findViewById(R.id.show_xuqiu_weibaojia_style);
            holder.detailaddress = (TextView) convertView.findViewById(R.id.show_xuqiu_weibaojia_address);
            holder. BaoBt=(TextView)convertView.findViewById(R.id.weibaojia_btn_shengyu_btn);
            holder.time = (TextView)convertView.findViewById(R.id.show_weibaojia_time);

            //绑定到view上
            convertView.setTag(holder);
        } else {
            //取出holder
            holder = (ViewHolder) convertView.getTag();
        }
        //设置数据
        holder.type.setText(mList.get(position).getFangwuType());
        holder.mianji.setText(mList.get(position).getMianji());
        holder.fuwu.setText(mList.get(position).getFanwei());
        holder.style.setText(mList.get(position).getFengge());
        holder.time.setText(mList.get(position).getDingdanshijian());
        holder.detailaddress.setText(mList.get(position).getDizhi()+mList.get(position).getXiangxidizhi());
        //绑定监听器
        holder. BaoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TianxiePrice1Activity.class);
                intent.putExtra("shejiid",mList.get(position).getShejiid());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Caches the text views found once per inflated row, so rebinding a recycled row needs no
     * lookups.
     */
    class ViewHolder {
        private TextView name;
        private TextView detailaddress;
        private TextView type;
        private TextView address;
        private TextView time;
        private TextView tel;
        private TextView mianji;
        private TextView BaoBt;
        private TextView beizhu;
        private TextView fuwu;
        private TextView style;
    }
}
