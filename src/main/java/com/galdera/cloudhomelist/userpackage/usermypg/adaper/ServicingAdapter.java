/*
 * Feeds an expandable list with six fixed groups of in-service orders: the index of the outer list
 * picks each group's label, the child row's layout and the getter that supplies the order id.
 * getGroupView and getChildView inflate a layout only when no recycled view is passed in, and they
 * look up the row's widgets again on every call. Each child row shows a shared status text, either
 * detail lines or a package card, and a button that opens TouSuShenQingAy with that order's id,
 * group index and mark. setList only swaps the list reference, so the caller must call
 * notifyDataSetChanged for the rows to redraw.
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
import com.galdera.cloudhomelist.userpackage.usermypg.activity.TouSuShenQingAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import java.util.List;

public class ServicingAdapter extends BaseExpandableListAdapter {
    /**
     * Used both to build the inflater and to start TouSuShenQingAy; the intent carries no new-task
     * flag, so this should be an Activity context.
     */
    private Context mContext;
    /**
     * Outer index is the group (0 to 5, in the fixed order the labels and branches assume) and
     * inner entries are that group's orders; every getter reads it directly, so a null outer list
     * or null group throws.
     */
    private List<List<FitServiceCheckingModel.DataBean>> data;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    public ServicingAdapter(Context mContext, List<List<FitServiceCheckingModel.DataBean>> data) {
        this.mContext = mContext;
        this.data = data;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the reference without notifying the list; views already on screen keep old content
     * until the list next asks for views, but click handlers read the new list at their stored
     * positions.
     */
    public void setList(List<List<FitServiceCheckingModel.DataBean>> list) {
        data = list;
    }


    @Override
    public int getGroupCount() {
        // Follows the outer list size; labels and child layouts exist only for indexes 0 to 5.
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // An empty inner list gives a group header with no rows under it.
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

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so they change whenever the data order changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (the first child of every group is 0), which is
        // acceptable only because hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Tells the list not to rely on the positional ids above to keep selection or state across
        // data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header already holds the inflated layout, so only a fresh call inflates.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lc_item_fit_service, null);
        }
        // A new holder is filled on every call rather than stored on the view, so each widget
        // lookup repeats for every bind.
        GroupViewHolder holder = new GroupViewHolder();
        holder.mGroupType = (TextView) convertView.findViewById(R.id.tv_item_fit_service_type);
        holder.mGroupShouSuo = (TextView) convertView.findViewById(R.id.btn_shou_suo);
        // The label comes only from the position, not from the group's data; for example, index 2
        // always gets the third label even if that group is empty.
        if (groupPosition==0)
        {
            holder.mGroupType.setText("预约工长");
        }
        else if (groupPosition==1)
        {
            holder.mGroupType.setText("预约环检");
        }
        else if (groupPosition==2)
        {
            holder.mGroupType.setText("预约监理");
        }
        else if (groupPosition==3)
        {
            holder.mGroupType.setText("设计订单");
        }
        else if (groupPosition==4)
        {
            holder.mGroupType.setText("装修套餐");
        }
        else if (groupPosition==5)
        {
            holder.mGroupType.setText("预约验房");
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows of all six groups share one layout, so a recycled view can come from any
        // group.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lc_item_fit_service_in, null);
        }

        // As with headers, the widgets are looked up afresh on every bind.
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
        // The first status line is the same fixed text for every group.
        holder.state1.setText("服务中");
        // Each branch sets the visibility of every optional widget, because a recycled row may
        // arrive with the package-card layout of group 4 or the hidden fourth line of group 1.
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
            // Each detail line is a fixed prefix joined to a DataBean getter; a null value shows
            // as the text "null" after the prefix.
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
            // Group 1 reads different getters (getType, getJzmj, getDiZhi) from the same DataBean
            // type.
            holder.state2.setText("环检类型:" + data.get(groupPosition).get(childPosition).getType());
            holder.state3.setText("建筑面积:" + data.get(groupPosition).get(childPosition).getJzmj());
            holder.state4.setText("地址:" + data.get(groupPosition).get(childPosition).getDiZhi());
            // Overrides the VISIBLE set a few lines above, so group 1 rows show only three detail
            // lines.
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
            holder.state2.setText("地址:" + data.get(groupPosition).get(childPosition).getDiZhi());
            // Group 2 uses getFangWuType and getMianJi, while groups 0 and 3 use getFangwu_type
            // and getMianji, so the DataBean must carry both spellings.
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
            // Group 4 is the only branch that hides the four detail lines and shows the image,
            // badge, title, company and price instead.
            holder.state2.setVisibility(View.GONE);
            holder.state3.setVisibility(View.GONE);
            holder.state4.setVisibility(View.GONE);
            holder.state5.setVisibility(View.GONE);
            holder.iv_pic.setVisibility(View.VISIBLE);
            holder.iv_she_shi_fu_bao.setVisibility(View.VISIBLE);
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_gongsi_name.setVisibility(View.VISIBLE);
            holder.tv_price.setVisibility(View.VISIBLE);
            holder.tv_title.setText(data.get(groupPosition).get(childPosition).getName());
            holder.tv_gongsi_name.setText(data.get(groupPosition).get(childPosition).getGongsi());
            // The price is concatenated as-is; for example, getJiage returning "120" displays as
            // "￥120/m²".
            holder.tv_price.setText("￥"+data.get(groupPosition).get(childPosition).getJiage() + "/m²");
            // The picture URL is the fixed image-server address with getImageid appended;
            // UniversalUtil loads it into iv_pic with a null third argument.
            UniversalUtil.displayImage("http://203.0.113.10/app-server//image.kl?method=get&imageid=" + data.get(groupPosition).get(childPosition).getImageid(), holder.iv_pic,null);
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
            // Group 5 again uses its own getters, including getFangwuType and getDingDanShiJian
            // for the fourth line.
            holder.state2.setText("装修类型:" + data.get(groupPosition).get(childPosition).getType());
            holder.state3.setText("房屋类型:" + data.get(groupPosition).get(childPosition).getFangwuType());
            holder.state4.setText("建筑面积:" + data.get(groupPosition).get(childPosition).getMianJi());
            holder.state5.setText("预约时间:" + data.get(groupPosition).get(childPosition).getDingDanShiJian());
            // Every group's branch fills the time line from getTime.
            holder.time.setText(data.get(groupPosition).get(childPosition).getTime());
        }
        // The button text is set after the branches so that it is the same for every group.
        holder.btn_cancel_appoint.setText("订单申诉");

        // A new listener replaces the old one on every bind, so a recycled button always targets
        // the row it now shows; the captured positions are looked up in data only when the button
        // is clicked.
        holder.btn_cancel_appoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupPosition == 0) {
                    Intent intent1 = new Intent(mContext, TouSuShenQingAy.class);
                    // Only the order id differs per group (getYygzid, getHjjcId, getJianliId,
                    // getShejiid, getDdId, getYanfangId); groupPosition goes as a String, for
                    // example "3", together with getMark.
                    intent1.putExtra("dingDanId", data.get(groupPosition).get(childPosition).getYygzid());
                    intent1.putExtra("groupPosition", "" + groupPosition);
                    intent1.putExtra("mark", data.get(groupPosition).get(childPosition).getMark());
                    mContext.startActivity(intent1);
                } else if (groupPosition == 1) {
                    Intent intent1 = new Intent(mContext, TouSuShenQingAy.class);
                    intent1.putExtra("dingDanId", data.get(groupPosition).get(childPosition).getHjjcId());
                    intent1.putExtra("groupPosition", "" + groupPosition);
                    intent1.putExtra("mark", data.get(groupPosition).get(childPosition).getMark());
                    mContext.startActivity(intent1);
                } else if (groupPosition == 2) {
                    Intent intent1 = new Intent(mContext, TouSuShenQingAy.class);
                    intent1.putExtra("dingDanId", data.get(groupPosition).get(childPosition).getJianliId());
                    intent1.putExtra("groupPosition", "" + groupPosition);
                    intent1.putExtra("mark", data.get(groupPosition).get(childPosition).getMark());
                    mContext.startActivity(intent1);
                } else if (groupPosition == 3) {
                    Intent intent1 = new Intent(mContext, TouSuShenQingAy.class);
                    intent1.putExtra("dingDanId", data.get(groupPosition).get(childPosition).getShejiid());
                    intent1.putExtra("groupPosition", "" + groupPosition);
                    intent1.putExtra("mark", data.get(groupPosition).get(childPosition).getMark());
                    mContext.startActivity(intent1);
                } else if (groupPosition == 4) {
                    Intent intent1 = new Intent(mContext, TouSuShenQingAy.class);
                    intent1.putExtra("dingDanId", data.get(groupPosition).get(childPosition).getDdId());
                    intent1.putExtra("groupPosition", "" + groupPosition);
                    intent1.putExtra("mark", data.get(groupPosition).get(childPosition).getMark());
                    mContext.startActivity(intent1);
                } else if (groupPosition == 5) {
                    Intent intent1 = new Intent(mContext, TouSuShenQingAy.class);
                    intent1.putExtra("dingDanId", data.get(groupPosition).get(childPosition).getYanfangId());
                    intent1.putExtra("groupPosition", "" + groupPosition);
                    intent1.putExtra("mark", data.get(groupPosition).get(childPosition).getMark());
                    mContext.startActivity(intent1);

                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive list clicks, in addition to the button's own
        // handler.
        return true;
    }

    private class GroupViewHolder {
        TextView mGroupType;
        TextView mGroupShouSuo;
    }

    private class ChildViewHolder {
        ImageView mIcon;
        TextView state1, state2, state3, state4, state5;
        TextView time;
        TextView tv_gongsi_name;
        TextView tv_title;
        TextView tv_price;
        Button btn_cancel_appoint;
        ImageView iv_pic;
        ImageView iv_she_shi_fu_bao;

    }


}
