/*
 * Lists account detail entries of MyZhangHuModel in lc_item_my_zhanghu rows, each showing the
 * entry's detail text, its amount with a yuan sign, and its type under a service-type label.
 * Entries whose string form is empty, "[]" or "[null]" leave the row's views untouched.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.MyZhangHuModel;

public class MyZhanghuAdapter extends AbsBaseAdapter<MyZhangHuModel.DataBean.UserDetailBean> {
    public MyZhanghuAdapter(Context context) {
        super(context, R.layout.lc_item_my_zhanghu);
    }

    @Override
    public void bindDatas(ViewHolder holder, MyZhangHuModel.DataBean.UserDetailBean model) {
        TextView tv_name_act = (TextView) holder.getView(R.id.tv_name_act);  //用户详情信息名称
        TextView tv_pay_money_num = (TextView) holder.getView(R.id.tv_pay_money_num);  //该用户所付金额
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);  //服务类型

        // TextUtils.isEmpty is true for both null and empty strings, so either case counts as an
        // empty entry, like "[]" and "[null]".
        if(TextUtils.isEmpty(model.toString()) || "[]".equals(model.toString()) || "[null]".equals(model.toString()))
        {
            //该json 对象为空 什么都不做
        }
        else
        {
            tv_name_act.setText(model.getDetail());
            // For example, a money value of 120 is shown as "￥120".
            tv_pay_money_num.setText("￥"+model.getMoney());
            // The view named tv_time receives the entry's type, prefixed with the label "服务类型:".
            tv_time.setText("服务类型:"+model.getType());
        }
    }
}
