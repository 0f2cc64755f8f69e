/*
 * Fills each project row from a MyProject record. bindDatas looks up the row's icon and text views
 * into fields, and setData writes the contact, type, style, area and address. setData also colours
 * one of three progress labels and picks an icon according to the record's mark string.
 */
package com.galdera.cloudhomelist.supervisorpackager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Bean.MyProject;
import com.galdera.cloudhomelist.utils.RowDefaults;

public class MyProjectAdapter extends AllBaseAdapter<MyProject> {

    public MyProjectAdapter(Context context) {
        super(context, R.layout.lyj_activity_myproject_lsitview);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, MyProject data) {
        image = (ImageView) viewHolder.getView(R.id.myproject_iv);//正在监理的小图标
        kaishi = (TextView) viewHolder.getView(R.id.myproject_kaishi);//开始
        fuwu = (TextView) viewHolder.getView(R.id.myproject_fuwu);//服务中
        wancheng = (TextView) viewHolder.getView(R.id.myproject_wancheng);//已完成
        tel= (TextView) viewHolder.getView(R.id.textView25);//电话号码
        name= (TextView) viewHolder.getView(R.id.show_item_name);//姓名
        type= (TextView) viewHolder.getView(R.id.show_item_type);//服务类型（监理，工长）
        fangwu= (TextView) viewHolder.getView(R.id.textView27);//房屋类型
        yixiang= (TextView) viewHolder.getView(R.id.show_item_yixiang);//装修风格：
        mianji= (TextView) viewHolder.getView(R.id.textView29);//面积： 
        dizhi= (TextView) viewHolder.getView(R.id.show_item_address);//地址：
        setData(data);
    }

    /**
     * The current row's views. They are reassigned on every bindDatas call before setData reads
     * them.
     */
    private ImageView image;
    private TextView kaishi;
    private TextView fuwu;
    private TextView wancheng;
    private TextView name;
    private TextView tel;
    private TextView type;
    private TextView fangwu;
    private TextView yixiang;
    private TextView mianji;
    private TextView dizhi;

    /**
     * Mark "0", "1" or "2" highlights the start label. Mark "4" or "98" highlights the in-service
     * label and sets the starting icon. Mark "99" highlights the finished label and sets the other
     * icon. Any other mark keeps the row's default colours and icon.
     */
    public void setData(final MyProject data) {
        // All three labels and the icon are reset to the defaults first, so a highlight from an
        // earlier bind on the same views does not carry over when the mark changes.
        RowDefaults.textColor(kaishi);
        RowDefaults.textColor(fuwu);
        RowDefaults.textColor(wancheng);
        RowDefaults.image(image);
        // The single | evaluates every equals call, and a null mark throws NullPointerException.
        // For example, mark "98" fails this test, matches the next one, and turns fuwu orange with
        // the starting icon.
        if (data.getMark().equals("0")|data.getMark().equals("1")|data.getMark().equals("2")) {
            kaishi.setTextColor(Color.parseColor("#ff6400"));
        }else if (data.getMark().equals("4")|data.getMark().equals("98")){
            fuwu.setTextColor(Color.parseColor("#ff6400"));
            image.setImageResource(R.mipmap.lyj_project_starting);
        }else if (data.getMark().equals("99")){
            wancheng.setTextColor(Color.parseColor("#ff6400"));
            image.setImageResource(R.mipmap.lyj_project_jiudu);
        }
        name.setText(data.getName());
        tel.setText(data.getMobile());
        type.setText(data.getType());
        fangwu.setText(data.getFangWuType());
        yixiang.setText(data.getZhuangXiuFengGe());
        mianji.setText(data.getMianJi());
        dizhi.setText(data.getXiangXiDiZhi());
    }}
