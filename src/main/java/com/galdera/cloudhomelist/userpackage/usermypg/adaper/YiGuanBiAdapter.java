/*
 * Drives a two-level expandable list of closed orders. The outer list holds one group per service
 * kind at positions 0 to 5, and each inner list holds that kind's orders. Group headers get a
 * fixed title by position, and every child uses one layout whose visible fields and contents are
 * chosen by group position from the shared DataBean. The 查看原因 button opens ClosedYuanYinAy with an
 * id and type code, both also chosen by group position. Counts and views are read straight from
 * the list held in data.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.ClosedYuanYinAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;

import java.util.List;

/**
 * 已关闭
 */

public class YiGuanBiAdapter extends BaseExpandableListAdapter {

    /**
     * Kept so the child rows' click handlers can start ClosedYuanYinAy.
     */
    private Context mContext;
    /**
     * The outer index is the group position, which also picks the title, field layout, id getter
     * and type code. It must be non-null before the list asks for counts.
     */
    private List<List<FitServiceCheckingModel.DataBean>> data;
    /**
     * Created once from the context and used for both the group and child layouts.
     */
    private LayoutInflater inflater;

    public YiGuanBiAdapter(Context mContext, List<List<FitServiceCheckingModel.DataBean>> data) {
        this.mContext = mContext;
        this.data = data;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Only swaps the reference. The list is not told to redraw here, so the caller has to trigger
     * a refresh.
     */
    public void setList(List<List<FitServiceCheckingModel.DataBean>> data) {
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        // The group count is the outer list's size. Titles and field layouts exist only for
        // positions 0 to 5.
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if the inner list at this position is null.
        return data.get(groupPosition).size();
    }

    @Override
    public List<FitServiceCheckingModel.DataBean> getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public FitServiceCheckingModel.DataBean getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are plain positions. hasStableIds returning false tells the list they do not last across
     * data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header view is reused, but a fresh GroupViewHolder is built on each call and
        // not stored on the view, so findViewById runs every time.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lc_item_fit_service, null);
        }

        GroupViewHolder holder = new GroupViewHolder();
        holder.mGroupType = (TextView) convertView.findViewById(R.id.tv_item_fit_service_type);
        holder.mGroupShouSuo = (TextView) convertView.findViewById(R.id.btn_shou_suo);

        // Positions 0 to 5 get fixed titles. A position above 5 sets no text and keeps whatever
        // the view already showed.
        if (groupPosition == 0) {
            holder.mGroupType.setText("预约工长");
        } else if (groupPosition == 1) {
            holder.mGroupType.setText("预约环检");
        } else if (groupPosition == 2) {
            holder.mGroupType.setText("预约监理");
        } else if (groupPosition == 3) {
            holder.mGroupType.setText("设计订单");
        } else if (groupPosition == 4) {
            holder.mGroupType.setText("装修套餐");
        } else if (groupPosition == 5) {
            holder.mGroupType.setText("预约验房");
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Every group shares lc_item_fit_service_in. Each branch below sets the visibility of all
        // optional views, so a row recycled from another group drops its old fields. A group above
        // 5 sets none of them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lc_item_fit_service_in, null);
        }

        ChildViewHolder holder = new ChildViewHolder();
        holder.state1 = (TextView) convertView.findViewById(R.id.tv_state1);
        holder.state2 = (TextView) convertView.findViewById(R.id.tv_state2);
        holder.state3 = (TextView) convertView.findViewById(R.id.tv_state3);
        holder.state4 = (TextView) convertView.findViewById(R.id.tv_state4);
        holder.state5 = (TextView) convertView.findViewById(R.id.tv_state5);
        holder.time = (TextView) convertView.findViewById(R.id.tv_time);
        holder.btn_cancel_appoint = (Button) convertView.findViewById(R.id.btn_cancel_appoint);
        holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
        holder.iv_she_shi_fu_bao = (ImageView) convertView.findViewById(R.id.iv_she_shi_fu_bao);
        holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        holder.tv_gongsi_name = (TextView) convertView.findViewById(R.id.tv_gongsi_name);
        holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);

        // Every child is labelled 已关闭, whatever its group.
        holder.state1.setText("已关闭");

        // Groups 0 to 3 and 5 show state2 to state5 and hide the picture block. Group 4 does the
        // reverse. Each group reads different getters for the same four fields.
        if (groupPosition == 0) {
            holder.state2.setVisibility(View.VISIBLE);
            holder.state3.setVisibility(View.VISIBLE);
            holder.state4.setVisibility(View.VISIBLE);
            holder.state5.setVisibility(View.VISIBLE);
            holder.iv_pic.setVisibility(View.GONE);
            holder.iv_she_shi_fu_bao.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.GONE);
            holder.tv_gongsi_name.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.GONE);
            holder.state2.setText("装修风格:" + data.get(groupPosition).get(childPosition).getFengge());
            holder.state3.setText("施工方式:" + data.get(groupPosition).get(childPosition).getFangwu_huxing());
            holder.state4.setText("建筑面积:" + data.get(groupPosition).get(childPosition).getMianji());
            holder.state5.setText("房屋类型:" + data.get(groupPosition).get(childPosition).getFangwu_type());
            holder.time.setText(data.get(groupPosition).get(childPosition).getTime());

        } else if (groupPosition == 1) {
            holder.state2.setVisibility(View.VISIBLE);
            holder.state3.setVisibility(View.VISIBLE);
            holder.state4.setVisibility(View.VISIBLE);
            holder.state5.setVisibility(View.VISIBLE);
            holder.iv_pic.setVisibility(View.GONE);
            holder.iv_she_shi_fu_bao.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.GONE);
            holder.tv_gongsi_name.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.GONE);
            holder.state2.setText("环检类型:" + data.get(groupPosition).get(childPosition).getType());
            holder.state3.setText("建筑面积:" + data.get(groupPosition).get(childPosition).getJzmj());
            holder.state4.setText("地址:" + data.get(groupPosition).get(childPosition).getDiZhi());
            // Group 1 fills only three fields, so state5, made visible above, is hidden again.
            holder.state5.setVisibility(View.GONE);
            holder.time.setText(data.get(groupPosition).get(childPosition).getTime());

        } else if (groupPosition == 2) {
            holder.state2.setVisibility(View.VISIBLE);
            holder.state3.setVisibility(View.VISIBLE);
            holder.state4.setVisibility(View.VISIBLE);
            holder.state5.setVisibility(View.VISIBLE);
            holder.iv_pic.setVisibility(View.GONE);
            holder.iv_she_shi_fu_bao.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.GONE);
            holder.tv_gongsi_name.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.GONE);
            holder.state2.setText("装修风格:" + data.get(groupPosition).get(childPosition).getZhuangXiuFengGe());
            holder.state3.setText("房屋类型:" + data.get(groupPosition).get(childPosition).getFangWuType());
            holder.state4.setText("建筑面积:" + data.get(groupPosition).get(childPosition).getMianJi());
            holder.state5.setText("监理类型:" + data.get(groupPosition).get(childPosition).getType());
            holder.time.setText(data.get(groupPosition).get(childPosition).getTime());

        } else if (groupPosition == 3) {
            holder.state2.setVisibility(View.VISIBLE);
            holder.state3.setVisibility(View.VISIBLE);
            holder.state4.setVisibility(View.VISIBLE);
            holder.state5.setVisibility(View.VISIBLE);
            holder.iv_pic.setVisibility(View.GONE);
            holder.iv_she_shi_fu_bao.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.GONE);
            holder.tv_gongsi_name.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.GONE);
            holder.state2.setText("服务范围:" + data.get(groupPosition).get(childPosition).getFanwei());
            holder.state3.setText("房屋类型:" + data.get(groupPosition).get(childPosition).getFangwu_type());
            holder.state4.setText("建筑面积:" + data.get(groupPosition).get(childPosition).getMianji());
            holder.state5.setText("意向风格:" + data.get(groupPosition).get(childPosition).getFengge());
            holder.time.setText(data.get(groupPosition).get(childPosition).getTime());

        } else if (groupPosition == 4) {
            // Group 4 hides the four text fields and shows iv_pic, iv_she_shi_fu_bao, tv_title,
            // tv_gongsi_name and tv_price instead.
            holder.state2.setVisibility(View.GONE);
            holder.state3.setVisibility(View.GONE);
            holder.state4.setVisibility(View.GONE);
            holder.state5.setVisibility(View.GONE);
            holder.iv_pic.setVisibility(View.VISIBLE);
            holder.iv_she_shi_fu_bao.setVisibility(View.VISIBLE);
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_gongsi_name.setVisibility(View.VISIBLE);
            holder.tv_price.setVisibility(View.VISIBLE);
            holder.tv_title.setText(data.get(groupPosition).get(childPosition).getFangwuType());
            holder.tv_gongsi_name.setText(data.get(groupPosition).get(childPosition).getName());
            holder.tv_price.setText(data.get(groupPosition).get(childPosition).getJiage());
            holder.time.setText(data.get(groupPosition).get(childPosition).getTime());

        } else if (groupPosition == 5) {
            holder.state2.setVisibility(View.VISIBLE);
            holder.state3.setVisibility(View.VISIBLE);
            holder.state4.setVisibility(View.VISIBLE);
            holder.state5.setVisibility(View.VISIBLE);
            holder.iv_pic.setVisibility(View.GONE);
            holder.iv_she_shi_fu_bao.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.GONE);
            holder.tv_gongsi_name.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.GONE);
            holder.state2.setText("装修类型:" + data.get(groupPosition).get(childPosition).getType());
            holder.state3.setText("房屋类型:" + data.get(groupPosition).get(childPosition).getFangwuType());
            holder.state4.setText("建筑面积:" + data.get(groupPosition).get(childPosition).getMianJi());
            holder.state5.setText("预约时间:" + data.get(groupPosition).get(childPosition).getDingDanShiJian());
            holder.time.setText(data.get(groupPosition).get(childPosition).getTime());

        }

        // The button is reused for "查看原因" on closed orders: the screen gets the order's id and kind.
        holder.btn_cancel_appoint.setText("查看原因");
        // Captured as final so the anonymous listener can read the row bound now. groupPosition is
        // final for the same reason.
        final FitServiceCheckingModel.DataBean row = data.get(groupPosition).get(childPosition);
        holder.btn_cancel_appoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both arrays are indexed by group position. For group 2 the extras are
                // getJianliId() and type "4", and for group 4 getDdId() and "6". A group above 5
                // would throw ArrayIndexOutOfBoundsException when the button is clicked.
                String[] ids = {row.getYygzid(), row.getHjjcId(), row.getJianliId(), row.getShejiid(), row.getDdId(), row.getYanfangId()};
                String[] types = {"3", "5", "4", "2", "6", "1"};
                mContext.startActivity(new Intent(mContext, ClosedYuanYinAy.class)
                        .putExtra("ddId", ids[groupPosition]).putExtra("type", types[groupPosition]));
            }
        });

        return convertView;
    }

    /**
     * Returning true lets the list deliver clicks on child rows.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the header's views only for one getGroupView call.
     */
    private class GroupViewHolder {
        TextView mGroupType, mGroupShouSuo;

    }

    /**
     * Collects a child row's views for one getChildView call. Which of them are shown depends on
     * the group position.
     */
    private class ChildViewHolder {
        ImageView mIcon, iv_pic, iv_she_shi_fu_bao;
        TextView state1, state2, state3, state4, state5, time, tv_title, tv_gongsi_name, tv_price;
        Button btn_cancel_appoint;
    }
}
