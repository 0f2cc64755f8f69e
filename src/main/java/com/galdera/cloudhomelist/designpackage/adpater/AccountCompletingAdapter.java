/*
 * Binds one ShejiMyProjectMessage to a row inflated from llj_myaccount_compleing_item. The binding
 * matches AccountCompletedAdapter field for field; only the row layout passed to the
 * AbsBaseAdapter constructor differs.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.designpackage.model.ShejiMyProjectMessage;

public class AccountCompletingAdapter extends AbsBaseAdapter<ShejiMyProjectMessage> {
    // 构造方法，加载一个Item的布局文件
    public AccountCompletingAdapter(Context context) {
        super(context, R.layout.llj_myaccount_compleing_item);
    }

    // 传入bean数据，以及item的布局文件，将其绑定显示
    @Override
    public void bindDatas(ViewHolder holder, ShejiMyProjectMessage bean) {
        // indexOf compares with equals and returns the first matching index, or -1 when the bean
        // is absent from the list.
        int position = getDatas().indexOf(bean);// 这个item的position

        // 通过holder获取所有要加载数据的控件
        TextView mTextViewYishou = (TextView) holder.getView(R.id.myproject_TextView_Yishou);// 已收金额
        TextView mTextViewTu = (TextView) holder.getView(R.id.myproject_TextView_tu);// 阶段
        TextView mTextViewName = (TextView) holder.getView(R.id.myproject_TextView_Name);// 设计师姓名
        TextView mTextViewleixing = (TextView) holder.getView(R.id.myproject_TextView_Leixing);// 房屋类型
        TextView mTextViewzhuangxiuleixing = (TextView) holder.getView(R.id.myproject_TextView_Zhuangxiuleixing);// 服务范围
        TextView mTextViewmianji = (TextView) holder.getView(R.id.myproject_TextView_Mianji);// 意向风格
        TextView mTextViewAddress = (TextView) holder.getView(R.id.myproject_TextView_Address);// 地址
        TextView mTextViewMoney = (TextView) holder.getView(R.id.myproject_TextView_Money);// 金额
        TextView mTextViewTime = (TextView) holder.getView(R.id.myproject_TextView_Time);// 日期

        // 在这里去做View的相关操作;
        // 此处就相当于一个最简单的ListView的Adapter相关代码
        mTextViewYishou.setText("已收￥"+bean.getYizhifu());
        mTextViewTu.setText(bean.getJiedian());
        // Each of these lines calls getSheji() again, so that object must be non-null for every
        // bound bean.
        mTextViewName.setText(bean.getSheji().getName());
        mTextViewleixing.setText("房屋类型:"+bean.getSheji().getFangwuType());
        mTextViewzhuangxiuleixing.setText("服务范围:"+bean.getSheji().getFanwei());
        mTextViewmianji.setText("意向风格:"+bean.getSheji().getFengge());
        mTextViewAddress.setText("地址:"+bean.getSheji().getDizhi()+bean.getSheji().getXiangxidizhi());
        // Amounts are concatenated as they come from the bean: a total of 1200 shows as
        // "总金额:1200", and a null total shows as "总金额:null".
        mTextViewMoney.setText("总金额:"+bean.getZongjine());
        mTextViewTime.setText(bean.getTime());
    }
}
