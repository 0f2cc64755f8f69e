package com.galdera.cloudhomelist.environmentpackage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.model.ProjectWorkingEntity;

import java.util.List;

public class HuanJianAccountCompletingAdapter extends BaseAdapter {
    Context context;

    /**
     * The caller's list is stored as given. Size and element lookups go straight to it, and a null
     * list fails in getCount.
     */
    List<ProjectWorkingEntity> list;

    public HuanJianAccountCompletingAdapter(Context context,List<ProjectWorkingEntity> list){
        this.context = context;
        this.list = list;
    }
    public int getCount() {
        return list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }

    public long getItemId(int i) {
        // Position doubles as the item id.
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view == null){
          // With a null parent the inflated row ignores its XML root layout parameters.
          view = LayoutInflater.from(context).inflate(R.layout.llj_huanjian_myaccount_compleing_item,null);
            viewHolder = new ViewHolder();
            viewHolder.yishou = (TextView) view.findViewById(R.id.show_account_yishou);
            viewHolder.total = (TextView) view.findViewById(R.id.show_money);
            viewHolder.date = (TextView) view.findViewById(R.id.show_account_time);
            viewHolder.name = (TextView) view.findViewById(R.id.show_account_name);
            viewHolder.num = (TextView) view.findViewById(R.id.show_account_num);
            viewHolder.type = (TextView) view.findViewById(R.id.show_account_type);
            viewHolder.mianji = (TextView) view.findViewById(R.id.show_account_mianji);
            viewHolder.address = (TextView) view.findViewById(R.id.show_account_address);
            view.setTag(viewHolder);
        }else{
            // Reuse relies on the tag set above, so a passed-in view must come from this adapter.
            viewHolder = (ViewHolder) view.getTag();
        }
        // yishou and total are both set from getJiaGe.
        viewHolder.yishou.setText(list.get(i).getJiaGe());
        viewHolder.total.setText(list.get(i).getJiaGe());
        viewHolder.date.setText(list.get(i).getTime());
        viewHolder.name.setText(list.get(i).getName());
        viewHolder.num.setText(list.get(i).getShuLiang());
        viewHolder.type.setText(list.get(i).getType());
        viewHolder.mianji.setText(list.get(i).getJzmj());
        viewHolder.address.setText(list.get(i).getDiZhi());
        return view;
    }
    class ViewHolder{
        TextView yishou,total,date,name,num,type,mianji,address;
    }
}
