/*
 * Fills one row of a case list from a model entry. The base adapter inflates the row layout named
 * in the constructor and calls bindDatas for each item, which looks up the row's text views by id
 * and writes the entry's fields into them.
 */
package com.galdera.cloudhomelist.userpackage.usernearbybuildpg.adaper;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model.AnLiModel;

public class AnLiAdapter extends AbsBaseAdapter<AnLiModel.DataBean>{


    public AnLiAdapter(Context context) {
        super(context, R.layout.lc_item_gongzhang_anli);
    }

    @Override
    public void bindDatas(ViewHolder holder, AnLiModel.DataBean data) {
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        tv_time.setText(data.getTime());

        TextView tv_fit_style = (TextView) holder.getView(R.id.tv_fit_style);
        // Unlike the time above, these four fields get a fixed label prefix, and concatenation
        // turns a null field into the text "null" after that label.
        tv_fit_style.setText("装修风格:"+data.getFengge());

        TextView tv_shigong_fangshi = (TextView) holder.getView(R.id.tv_shigong_fangshi);
        tv_shigong_fangshi.setText("施工方式:"+data.getShigongfangshi());

        TextView tv_build_area = (TextView) holder.getView(R.id.tv_build_area);
        tv_build_area.setText("建筑面积:"+data.getMianji());

        TextView tv_house_type = (TextView) holder.getView(R.id.tv_house_type);
        tv_house_type.setText("房屋类型:"+data.getFangwuType());

    }



}
