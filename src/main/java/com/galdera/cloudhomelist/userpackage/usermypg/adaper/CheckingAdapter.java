/*
 * Shows a list of lists of booking records as an expandable list. Each outer index is a group with
 * a fixed Chinese heading chosen by its position (0 to 5), and each inner record becomes one child
 * row. getChildView fills one shared row layout and picks, by group position, which detail lines
 * or which picture, title, company and price views to show, and which record getters feed them.
 * Each row's cancel button passes its group and child positions to the CancelCallBack given to the
 * constructor, so the owner handles the cancellation. setList can swap in a new nested list.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import java.util.List;

public class CheckingAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The outer index is the group position, which picks the heading and the row layout; each
     * inner list holds that group's rows. Nothing here checks it for null, so it must be set
     * before the list is drawn.
     */
    private List<List<FitServiceCheckingModel.DataBean>> data;

    /**
     * The callback is called directly on every cancel click with no null check, so passing null
     * makes any cancel tap fail.
     */
    public CheckingAdapter(Context mContext, List<List<FitServiceCheckingModel.DataBean>> data, CheckingAdapter.CancelCallBack cancelCallBack) {
        this.mContext = mContext;
        this.data = data;
        this.cancelCallBack = cancelCallBack;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Only the reference is replaced; nothing here refreshes the view, so the caller must call
     * notifyDataSetChanged before counts and rows change on screen.
     */
    public void setList(List<List<FitServiceCheckingModel.DataBean>> list) {
        this.data = list;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the inner list's size, so every inner list must be non-null, even for a group with
        // no rows.
        return data.get(groupPosition).size();
    }

    @Override
    public List<FitServiceCheckingModel.DataBean> getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public FitServiceCheckingModel.DataBean getChild(int groupPosition, int childPosition) {
        // The two positions index the nested list exactly as getChildView and the cancel callback
        // use them.
        return data.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions, which fits hasStableIds returning false: a child id is unique only
     * within its group, e.g. child 0 of group 1 and child 0 of group 3 both report 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled header when the list passes one, and inflates the group layout only
        // when there is none.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lc_item_fit_service, null);
        }
        // A fresh holder is built and filled on every call; it is not stored on the view.
        CheckingAdapter.GroupViewHolder holder = new CheckingAdapter.GroupViewHolder();
        holder.mGroupType = (TextView) convertView.findViewById(R.id.tv_item_fit_service_type);
        holder.mGroupShouSuo = (TextView) convertView.findViewById(R.id.btn_shou_suo);
        // The title depends only on position: 0 through 5 each set a fixed label, and any later
        // position sets none, so that header keeps whatever text the view already had.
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lc_item_fit_service_in, null);
        }
        // As with groups, the holder is rebuilt and every view looked up again on each bind.
        CheckingAdapter.ChildViewHolder holder = new CheckingAdapter.ChildViewHolder();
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
        // The mark drives the first status line: "0" and "1" each pick a label, and for any other
        // value, null included, equals is false and the text stays as it was. Groups 1, 2 and 5
        // overwrite this label below whatever the mark is.
        String state = data.get(groupPosition).get(childPosition).getMark();
        Log.e("666", "mark:" + state);
        if ("0".equals(state)) {
            holder.state1.setText("审核中");
        } else if ("1".equals(state)) {
            holder.state1.setText("报价中");
        }
        // Every branch sets the visibility of all nine optional views because rows are recycled
        // across groups; e.g. a row last used for group 4 still shows the picture block, and group
        // 0 must hide it again.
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
            // Only this group adds the square-metre suffix to the area; the other groups print the
            // raw area value.
            holder.state4.setText("建筑面积:" + data.get(groupPosition).get(childPosition).getMianji() + "m²");
            holder.state5.setText("房屋类型:" + data.get(groupPosition).get(childPosition).getFangwu_type());
            holder.time.setText(data.get(groupPosition).get(childPosition).getDingdanshijian());
        } else if (groupPosition == 1) {
            holder.state1.setText("审核中");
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
            // This undoes the VISIBLE set a few lines above; the later call wins, so this group
            // shows only three detail lines.
            holder.state5.setVisibility(View.GONE);
            holder.time.setText(data.get(groupPosition).get(childPosition).getDingdanshijian());
        } else if (groupPosition == 2) {
            holder.state1.setText("审核中");
            holder.state2.setVisibility(View.VISIBLE);
            holder.state3.setVisibility(View.VISIBLE);
            holder.state4.setVisibility(View.VISIBLE);
            holder.state5.setVisibility(View.VISIBLE);
            holder.iv_pic.setVisibility(View.GONE);
            holder.iv_she_shi_fu_bao.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.GONE);
            holder.tv_gongsi_name.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.GONE);
            holder.state2.setText("地址:" + data.get(groupPosition).get(childPosition).getDiZhi());
            // Getter spelling differs by group: getFangWuType here, getFangwu_type in groups 0 and
            // 3, getFangwuType in group 5. Keep each branch's own getter when editing.
            holder.state3.setText("房屋类型:" + data.get(groupPosition).get(childPosition).getFangWuType());
            holder.state4.setText("建筑面积:" + data.get(groupPosition).get(childPosition).getMianJi());
            holder.state5.setText("监理类型:" + data.get(groupPosition).get(childPosition).getType());
            holder.time.setText(data.get(groupPosition).get(childPosition).getDingdanshijian());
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
            holder.time.setText(data.get(groupPosition).get(childPosition).getDingdanshijian());
        } else if (groupPosition == 4) {
            holder.state2.setVisibility(View.GONE);
            holder.state3.setVisibility(View.GONE);
            holder.state4.setVisibility(View.GONE);
            holder.state5.setVisibility(View.GONE);
            holder.iv_pic.setVisibility(View.VISIBLE);
            holder.iv_she_shi_fu_bao.setVisibility(View.VISIBLE);
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_gongsi_name.setVisibility(View.VISIBLE);
            holder.tv_price.setVisibility(View.VISIBLE);
            holder.time.setText(data.get(groupPosition).get(childPosition).getDingdanshijian());
            holder.tv_title.setText(data.get(groupPosition).get(childPosition).getName());
            holder.tv_gongsi_name.setText(data.get(groupPosition).get(childPosition).getGongsi());
            // Adds a currency sign before the price and a per-square-metre suffix after it, e.g. a
            // price of 120 shows as ￥120/m².
            holder.tv_price.setText("￥" + data.get(groupPosition).get(childPosition).getJiage() + "/m²");
            // The image address is a fixed server prefix with the record's image id appended as
            // the query value; loading is passed to UniversalUtil with a null third argument.
            String url = "http://203.0.113.10/app-server//image.kl?method=get&imageid=" + data.get(groupPosition).get(childPosition).getImageid();
            UniversalUtil.displayImage(url, holder.iv_pic, null);
        } else if (groupPosition == 5) {
            holder.state1.setText("审核中");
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
            holder.state5.setText("预约时间:" + data.get(groupPosition).get(childPosition).getTime());
            holder.time.setText(data.get(groupPosition).get(childPosition).getDingdanshijian());
        }
        holder.btn_cancel_appoint.setText("取消预约");
        // Tags the button with this row's holder so the callback can reach the row's views from
        // the clicked View.
        holder.btn_cancel_appoint.setTag(holder);
        // A new listener is set on every bind and captures the current positions, replacing the
        // one left from the row this view last showed, so the callback gets the positions of the
        // row bound now.
        holder.btn_cancel_appoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCallBack.cancelAppoint(v, groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report as selectable, so the list delivers child click events.
        return true;
    }

    private class GroupViewHolder {
        TextView mGroupType;
        TextView mGroupShouSuo;
    }

    /**
     * Lookups for one child row, filled fresh on every getChildView call.
     */
    private class ChildViewHolder {
        ImageView mIcon;
        TextView state1;
        TextView state2;
        TextView state3;
        TextView state4;
        TextView state5;
        TextView time;
        Button btn_cancel_appoint;
        ImageView iv_pic;
        TextView tv_title;
        TextView tv_gongsi_name;
        TextView tv_price;
        ImageView iv_she_shi_fu_bao;
    }

    /**
     * In the shown code it is set only by the constructor; being public, other code can replace
     * it.
     */
    public CheckingAdapter.CancelCallBack cancelCallBack;

    /**
     * Receives cancel-button taps: v is the clicked button, whose tag is that row's
     * ChildViewHolder, and the two ints index data just as getChild does.
     */
    public interface CancelCallBack {
        void cancelAppoint(View v, int groupPosition, int childPosition);
    }
}
