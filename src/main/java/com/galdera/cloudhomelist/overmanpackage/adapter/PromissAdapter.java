/*
 * Renders a project entry (ProjectWorkingEntity) into eight TextViews of its row. Six get a fixed
 * label joined to a field of the item, the deposit line gets only its label, and the time is shown
 * as it is.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GzMyCount;

/**
 *承诺Fragment中的ListView的适配
 */
public class PromissAdapter extends AbsBaseAdapter<GzMyCount.DataEntity.ProjectWorkingEntity>{
    public PromissAdapter(Context context) {
        super(context, R.layout.lyj_activity_mycount_listview_item2);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, GzMyCount.DataEntity.ProjectWorkingEntity item) {
        // Views are looked up as locals on each bind, so nothing carries over between rows.
        TextView mTextViewBaozhengjin=viewHolder.getView(R.id.MyCount_ListView_TextView_baozhengjin);
        TextView mTextViewName=viewHolder.getView(R.id.MyCount_ListView_TextView_Name);
        TextView mTextViewLeixing=viewHolder.getView(R.id.MyCount_ListView_TextView_leixing);
        TextView mTextViewFangshi=viewHolder.getView(R.id.MyCount_ListView_TextView_Fangshi);
        TextView mTextViewMianji=viewHolder.getView(R.id.MyCount_ListView_TextView_Mianji);
        TextView mTextViewDizhi=viewHolder.getView(R.id.MyCount_ListView_TextView_Address);
        TextView mTextViewzonge=viewHolder.getView(R.id.MyCount_ListView_TextView_Zonge);
        TextView mTextViewTime=viewHolder.getView(R.id.MyCount_ListView_TextView_Time);

        // This line shows its label and currency sign, with no amount taken from the item.
        mTextViewBaozhengjin.setText("项目保证金:￥");
        mTextViewName.setText("联系姓名:"+item.getName());
        mTextViewLeixing.setText("房屋类型:"+item.getFangwu_type());
        mTextViewFangshi.setText("施工方式:"+item.getShigongfangshi());
        mTextViewMianji.setText("建筑面积:"+item.getMianji());
        // Region and detailed address are joined with no separator. String concatenation prints a
        // null part as the text "null".
        mTextViewDizhi.setText("地址:"+item.getDizhi()+item.getXiangxidizhi());
        mTextViewzonge.setText("总额:"+item.getJiage());
        mTextViewTime.setText(item.getTime());
    }
}
