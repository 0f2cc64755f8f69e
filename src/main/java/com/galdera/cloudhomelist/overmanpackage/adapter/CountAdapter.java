/*
 * Fills a project row from GzMyCount.DataEntity.ProjectOverEntity. Name, house type, construction
 * method, area and total each go into their TextView behind a fixed label. The address joins
 * getDizhi and getXiangxidizhi, and the time is shown with no label.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GzMyCount;

public class CountAdapter extends AbsBaseAdapter<GzMyCount.DataEntity.ProjectOverEntity> {

    public CountAdapter(Context context) {
        super(context, R.layout.lyj_activity_mycount_listview_item1);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, GzMyCount.DataEntity.ProjectOverEntity data) {
        TextView mTextViewYishou = viewHolder.getView(R.id.MyCount_ListView_TextView_Yishou);
        TextView mTextViewDaishou = viewHolder.getView(R.id.MyCount_ListView_TextView_Daishou);

        TextView mTextViewName = viewHolder.getView(R.id.MyCount_ListView_TextView_Name);
        TextView mTextViewLeixing = viewHolder.getView(R.id.MyCount_ListView_TextView_leixing);
        TextView mTextViewFangshi = viewHolder.getView(R.id.MyCount_ListView_TextView_Fangshi);
        TextView mTextViewMianji = viewHolder.getView(R.id.MyCount_ListView_TextView_Mianji);
        TextView mTextViewDizhi = viewHolder.getView(R.id.MyCount_ListView_TextView_Address);
        TextView mTextViewzonge = viewHolder.getView(R.id.MyCount_ListView_TextView_Zonge);
        TextView mTextViewTime = viewHolder.getView(R.id.MyCount_ListView_TextView_Time);

        // These two views get only their fixed label text; no amount from data is written into
        // them.
        mTextViewYishou.setText("已收:￥");
        mTextViewDaishou.setText("待收:￥");

        mTextViewName.setText("联系姓名:"+data.getName());
        mTextViewLeixing.setText("房屋类型:"+data.getFangwu_type());
        mTextViewFangshi.setText("施工方式:"+data.getShigongfangshi());
        mTextViewMianji.setText("建筑面积:"+data.getMianji());
        // The two address parts are joined with no separator, so A and B show as the label
        // followed by AB. A null part appears as the text null, as Java string concatenation
        // renders it.
        mTextViewDizhi.setText("地址:"+data.getDizhi()+data.getXiangxidizhi());
        mTextViewzonge.setText("总额:"+data.getJiage());
        mTextViewTime.setText(data.getTime());
    }
}
