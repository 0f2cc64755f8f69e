/*
 * Lists YeZhuXuqiu.DataEntity projects in rows of lljmyproject_item, showing contact, area, house
 * type, price and address. It also marks how far each project has progressed. getView parses
 * getMark as an integer and picks one of three progress pictures, turning one, two or three stage
 * labels orange.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.model.YeZhuXuqiu;
import com.galdera.cloudhomelist.utils.RowDefaults;

import java.util.ArrayList;
import java.util.List;

public class MyProjectAdapter extends BaseAdapter {

    private List<YeZhuXuqiu.DataEntity> mList = new ArrayList<>();   //定义一个泛型的容器mList
    private Context mContext;   //定义一个mContext上下文
    private LayoutInflater mLayoutInflater;     //定义一个LayoutInflater



    public MyProjectAdapter(Context mContext, List<YeZhuXuqiu.DataEntity> mList) {
        this.mContext = mContext;
        this.mList.clear();
        // The field is replaced by the caller's list, so the adapter shares that list by reference
        // and shows the caller's later changes after notifyDataSetChanged.
        this.mList = mList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();    //返回数组的长度
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);     //返回对应位置的数据
    }

    @Override
    public long getItemId(int position) {
        return position;    //返回position
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;   //创建一个ViewHoder对象

        // Child views are looked up only for a newly inflated row; recycled rows reuse the holder
        // stored as their tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.lljmyproject_item, null);    //加载布局文件
            viewHolder = new ViewHolder();                              //初始化
            viewHolder.name = (TextView) convertView.findViewById(R.id.show_item_name);       //查找布局文件中的控件
            viewHolder.tel = (TextView) convertView.findViewById(R.id.show_item_tel);
            viewHolder.type = (TextView) convertView.findViewById(R.id.show_item_type);
            viewHolder.style = (TextView) convertView.findViewById(R.id.show_item_style);
            viewHolder.detailaddress = (TextView) convertView.findViewById(R.id.show_item_address);
            viewHolder.money = (TextView) convertView.findViewById(R.id.show_item_money);
            viewHolder.xiaoguo = (TextView) convertView.findViewById(R.id.weiwancheng);
            viewHolder.shigong = (TextView) convertView.findViewById(R.id.fuwuzhong);
            viewHolder.wancheng = (TextView) convertView.findViewById(R.id.wancheng);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.pro);
            convertView.setTag(viewHolder);     //储存进viewholder
        } else {
            viewHolder = (ViewHolder) convertView.getTag();   //viewholder取出数据
        }


        viewHolder.name.setText(mList.get(position).getName()); //姓名
        viewHolder.tel.setText(mList.get(position).getMobile());   //电话
        // The holder field named type shows the area with a ㎡ suffix, so "120" becomes "120㎡". The
        // field named style shows getFangwuType.
        viewHolder.type.setText(mList.get(position).getMianji()+"㎡");   //房屋面积
        viewHolder.style.setText(mList.get(position).getFangwuType());  //房屋类型
        viewHolder.money.setText("￥"+mList.get(position).getJiage());    //价格
        // The address is Dizhi followed directly by Xiangxidizhi with no separator, and a null
        // part appears as the text "null".
        viewHolder.detailaddress.setText(mList.get(position).getDizhi()+mList.get(position).getXiangxidizhi()); //房屋地址
        // 按进度标记高亮对应阶段
        RowDefaults.textColor(viewHolder.xiaoguo);
        RowDefaults.textColor(viewHolder.shigong);
        RowDefaults.textColor(viewHolder.wancheng);
        RowDefaults.background(viewHolder.img);
        // getMark must hold a decimal integer string; null or any other text makes
        // Integer.parseInt throw NumberFormatException. The ranges are 7 to 9 for the first stage,
        // 10 to 98 for the second and 99 and up for the third; 6 or less matches none. For
        // example, "8" picks the first branch, "50" the second and "99" the third.
        if (Integer.parseInt(mList.get(position).getMark()) >6&&Integer.parseInt(mList.get(position).getMark())<10){
            viewHolder.img.setBackgroundResource(R.mipmap.llj_project_start);
            viewHolder.xiaoguo.setTextColor(Color.parseColor("#ff6400"));
        }else if (Integer.parseInt(mList.get(position).getMark())>9&&Integer.parseInt(mList.get(position).getMark())<99){
            // Stages accumulate: the second range also colors the first label, and the third range
            // colors all three.
            viewHolder.img.setBackgroundResource(R.mipmap.llj_project_starting);
            viewHolder.shigong.setTextColor(Color.parseColor("#ff6400"));
            viewHolder.xiaoguo.setTextColor(Color.parseColor("#ff6400"));
        }else if (Integer.parseInt(mList.get(position).getMark())>98){
            viewHolder.img.setBackgroundResource(R.mipmap.llj_project_jiudu);
            viewHolder.shigong.setTextColor(Color.parseColor("#ff6400"));
            viewHolder.xiaoguo.setTextColor(Color.parseColor("#ff6400"));
            viewHolder.wancheng.setTextColor(Color.parseColor("#ff6400"));
        }
        return convertView;
    }

    class ViewHolder {   //ViewHolder的封装
        private TextView name;      //定义姓名
        private TextView type;      //定义类型
        private TextView style;     //定义风格
        private TextView address;   //定义地址
        private TextView tel;   //定义电话
        private TextView detailaddress; //定义详细地址
        private TextView shigong; //定义施工
        private TextView xiaoguo; //定义效果
        private TextView wancheng; //定义完成
        private TextView money; //定义价格
        private ImageView img;
    }
}
