/*
 * Supplies an ExpandableListView with finished service orders split into six fixed categories: the
 * outer list index picks the category and each inner list holds that category's orders. Group rows
 * show only a fixed label chosen by position. Child rows share one layout and switch which fields
 * are visible according to the group index. Each child row has two buttons, one opening the rating
 * screen and one opening the after-sale request screen, and both pass order ids read from the
 * shared data list at the moment of the click. Replacing the data through setList does not refresh
 * the view on its own.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.WeiBaoShenQingAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.ServicePingJiaAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import java.util.List;

public class FinishedAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * The outer index is the category, and the views handle positions 0 to 5. The inner lists hold
     * that category's DataBean rows. This list must not be null, because every count and lookup
     * dereferences it and would throw a NullPointerException.
     */
    private List<List<FitServiceCheckingModel.DataBean>> data;
    private LayoutInflater inflater;

    public FinishedAdapter(Context mContext, List<List<FitServiceCheckingModel.DataBean>> data) {
        this.mContext = mContext;
        this.data = data;
        inflater = LayoutInflater.from(mContext);
    }
    /**
     * Only the list reference is swapped. The caller has to call notifyDataSetChanged afterwards,
     * or the view is never told that the counts and rows changed.
     */
    public void setList(List<List<FitServiceCheckingModel.DataBean>> list){
        this.data = list;
    }
    @Override
    public int getGroupCount() {
        // One header per inner list, so six inner lists give six category headers.
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty inner list gives a header with no children beneath it.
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
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, since the first child of every group has id 0. This is
        // acceptable only because hasStableIds returns false, so the list does not depend on ids
        // to track rows.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header view is reused when one is offered; otherwise the group layout is
        // inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lc_item_fit_service, null);
        }

        // A fresh holder is built and its views looked up on every call instead of being cached
        // with setTag, so the holder lives only for this call.
        GroupViewHolder holder = new GroupViewHolder();
        holder.mGroupType = (TextView) convertView.findViewById(R.id.tv_item_fit_service_type);
        holder.mGroupShouSuo = (TextView) convertView.findViewById(R.id.btn_shou_suo);
        // The label depends only on position, so the outer list must follow this fixed 0 to 5
        // category order. No label is set for positions beyond 5.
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
        // One child layout serves all six groups, and the branches below choose what it shows.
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
        holder.btn_order_weibao = (Button) convertView.findViewById(R.id.btn_order_weibao);
        holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
        holder.iv_she_shi_fu_bao = (ImageView) convertView.findViewById(R.id.iv_she_shi_fu_bao);
        holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        holder.tv_gongsi_name = (TextView) convertView.findViewById(R.id.tv_gongsi_name);
        holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
        // An order with a null or empty evaluation id counts as not yet rated, because
        // TextUtils.isEmpty treats both the same way. The rate button is shown only in that case.
        // INVISIBLE rather than GONE keeps the button's space, so row layout stays the same
        // whether or not the order is rated.
        if(TextUtils.isEmpty(data.get(groupPosition).get(childPosition).getPingjiaid())){
            holder.state1.setText("未评价");
            holder.btn_cancel_appoint.setVisibility(View.VISIBLE);
        }else{
            holder.state1.setText("已评价");
            holder.btn_cancel_appoint.setVisibility(View.INVISIBLE);
        }
        // Every branch sets the visibility of all optional views, not just the ones it uses,
        // because a recycled child view may come from another group. For example, a view last
        // bound for group 4 still has its picture showing until one of these branches hides it.
        if (groupPosition == 0) {
            holder.state2.setVisibility(View.VISIBLE);
            holder.state3.setVisibility(View.VISIBLE);
            holder.state4.setVisibility(View.VISIBLE);
            holder.state5.setVisibility(View.VISIBLE);
            // Groups 0 and 4 are the only groups where the after-sale button is made visible.
            holder.btn_order_weibao.setVisibility(View.VISIBLE);
            holder.iv_pic.setVisibility(View.GONE);
            holder.iv_she_shi_fu_bao.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.GONE);
            holder.tv_gongsi_name.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.GONE);

            holder.state2.setText("地址:" + data.get(groupPosition).get(childPosition).getDiZhi());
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
            holder.btn_order_weibao.setVisibility(View.GONE);

            holder.state2.setText("环检类型:" + data.get(groupPosition).get(childPosition).getType());
            holder.state3.setText("建筑面积:" + data.get(groupPosition).get(childPosition).getJzmj());
            holder.state4.setText("地址:" + data.get(groupPosition).get(childPosition).getDiZhi());
            // state5 was made visible above and is hidden again here, so group 1 rows show only
            // three detail lines.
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
            holder.btn_order_weibao.setVisibility(View.GONE);

            // Group 2 reads getZhuangXiuFengGe, getFangWuType and getMianJi. These differ from the
            // getters used by groups 0 and 3, so the right getter depends on the group being
            // bound.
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
            holder.btn_order_weibao.setVisibility(View.GONE);

            holder.state2.setText("服务范围:" + data.get(groupPosition).get(childPosition).getFanwei());
            holder.state3.setText("房屋类型:" + data.get(groupPosition).get(childPosition).getFangwu_type());
            holder.state4.setText("建筑面积:" + data.get(groupPosition).get(childPosition).getMianji());
            holder.state5.setText("意向风格:" + data.get(groupPosition).get(childPosition).getFengge());
            holder.time.setText(data.get(groupPosition).get(childPosition).getTime());
        }else if (groupPosition == 4) {
            // Group 4 is the only branch that hides the four detail lines and shows the picture,
            // title, company and price instead.
            holder.state2.setVisibility(View.GONE);
            holder.state3.setVisibility(View.GONE);
            holder.state4.setVisibility(View.GONE);
            holder.state5.setVisibility(View.GONE);
            holder.iv_pic.setVisibility(View.VISIBLE);
            holder.iv_she_shi_fu_bao.setVisibility(View.VISIBLE);
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_gongsi_name.setVisibility(View.VISIBLE);
            holder.tv_price.setVisibility(View.VISIBLE);
            holder.btn_order_weibao.setVisibility(View.VISIBLE);
            holder.tv_title.setText(data.get(groupPosition).get(childPosition).getName());
            holder.tv_gongsi_name.setText(data.get(groupPosition).get(childPosition).getGongsi());
            // The price is the raw value wrapped in a currency sign and a per-square-metre unit.
            // For example, a getJiage() of 120 shows as ￥120/m².
            holder.tv_price.setText("￥" + data.get(groupPosition).get(childPosition).getJiage()+"/m²");
            holder.time.setText(data.get(groupPosition).get(childPosition).getTime());
            // The image address is a fixed endpoint with getImageid() appended.
            // UniversalUtil.displayImage loads it into iv_pic, and null is passed as its third
            // argument.
            UniversalUtil.displayImage("http://203.0.113.10/app-server//image.kl?method=get&imageid=" + data.get(groupPosition).get(childPosition).getImageid(), holder.iv_pic, null);
        }else if(groupPosition==5){
            holder.state2.setVisibility(View.VISIBLE);
            holder.state3.setVisibility(View.VISIBLE);
            holder.state4.setVisibility(View.VISIBLE);
            holder.state5.setVisibility(View.VISIBLE);
            holder.iv_pic.setVisibility(View.GONE);
            holder.iv_she_shi_fu_bao.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.GONE);
            holder.tv_gongsi_name.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.GONE);
            holder.btn_order_weibao.setVisibility(View.GONE);

            // The fourth detail line shows getDingDanShiJian, while the separate time field still
            // shows getTime like every other group.
            holder.state2.setText("装修类型:" + data.get(groupPosition).get(childPosition).getType());
            holder.state3.setText("房屋类型:" + data.get(groupPosition).get(childPosition).getFangwuType());
            holder.state4.setText("建筑面积:" + data.get(groupPosition).get(childPosition).getMianJi());
            holder.state5.setText("预约时间:" + data.get(groupPosition).get(childPosition).getDingDanShiJian());
            holder.time.setText(data.get(groupPosition).get(childPosition).getTime());
        }
        // The caption is set after the branches and is the same for every group; only the button's
        // visibility depends on the evaluation id.
        holder.btn_cancel_appoint.setText("去评价");
        // Each bind replaces the previous listener, so a recycled button always acts for the row
        // it now shows. The positions are captured as finals, but the bean is looked up in data
        // when the click happens. If setList has swapped the list by then, the click uses whatever
        // sits at those positions in the new list.
        holder.btn_cancel_appoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ServicePingJiaAy.class);
                // Every case sends the same three extras from different sources: orderId is that
                // group's order id and gongchengshiid is that group's worker or package id.
                // groupPosition travels as a String, so group 3 is sent as "3". A position outside
                // 0 to 5 matches no case and starts nothing.
                switch(groupPosition){
                    case 0:
                        intent.putExtra("orderId",data.get(groupPosition).get(childPosition).getYygzid());
                        intent.putExtra("groupPosition",""+groupPosition);
                        intent.putExtra("gongchengshiid",data.get(groupPosition).get(childPosition).getGongzhangid());
                        mContext.startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra("orderId",data.get(groupPosition).get(childPosition).getHjjcId());
                        intent.putExtra("groupPosition",""+groupPosition);
                        intent.putExtra("gongchengshiid",data.get(groupPosition).get(childPosition).getHuanjianshiid());
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        intent.putExtra("orderId",data.get(groupPosition).get(childPosition).getJianliId());
                        intent.putExtra("groupPosition",""+groupPosition);
                        intent.putExtra("gongchengshiid",data.get(groupPosition).get(childPosition).getJianlishiid());
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        intent.putExtra("orderId",data.get(groupPosition).get(childPosition).getShejiid());
                        intent.putExtra("groupPosition",""+groupPosition);
                        intent.putExtra("gongchengshiid",data.get(groupPosition).get(childPosition).getShejishiid());
                        mContext.startActivity(intent);
                        break;
                    case 4:
                        intent.putExtra("orderId",data.get(groupPosition).get(childPosition).getDdId());
                        intent.putExtra("groupPosition",""+groupPosition);
                        intent.putExtra("gongchengshiid",data.get(groupPosition).get(childPosition).getTcid());
                        mContext.startActivity(intent);
                        break;
                    case 5:
                        intent.putExtra("orderId",data.get(groupPosition).get(childPosition).getYanfangId());
                        intent.putExtra("groupPosition",""+groupPosition);
                        intent.putExtra("gongchengshiid",data.get(groupPosition).get(childPosition).getYanfangshiid());
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
        // The listener covers all six groups, but the button is visible only for groups 0 and 4.
        // The other branches cannot be reached through a visible button in this row layout.
        holder.btn_order_weibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupPosition == 0) {
                    Intent intent = new Intent(mContext, WeiBaoShenQingAy.class);
                    // dingDanId uses the same per-group order id that the rating screen receives
                    // as orderId, and mark is passed along unchanged.
                    intent.putExtra("dingDanId",data.get(groupPosition).get(childPosition).getYygzid());
                    intent.putExtra("groupPosition",""+groupPosition);
                    intent.putExtra("mark",data.get(groupPosition).get(childPosition).getMark());
                    mContext.startActivity(intent);
                } else if (groupPosition == 1) {
                    Intent intent = new Intent(mContext, WeiBaoShenQingAy.class);
                    intent.putExtra("dingDanId",data.get(groupPosition).get(childPosition).getHjjcId());
                    intent.putExtra("groupPosition",""+groupPosition);
                    intent.putExtra("mark",data.get(groupPosition).get(childPosition).getMark());
                    mContext.startActivity(intent);
                } else if (groupPosition == 2) {
                    Intent intent = new Intent(mContext, WeiBaoShenQingAy.class);
                    intent.putExtra("dingDanId",data.get(groupPosition).get(childPosition).getJianliId());
                    intent.putExtra("groupPosition",""+groupPosition);
                    intent.putExtra("mark",data.get(groupPosition).get(childPosition).getMark());
                    mContext.startActivity(intent);
                } else if (groupPosition == 3) {
                    Intent intent = new Intent(mContext, WeiBaoShenQingAy.class);
                    intent.putExtra("dingDanId",data.get(groupPosition).get(childPosition).getShejiid());
                    intent.putExtra("groupPosition",""+groupPosition);
                    intent.putExtra("mark",data.get(groupPosition).get(childPosition).getMark());
                    mContext.startActivity(intent);
                }else if(groupPosition==4){
                    Intent intent = new Intent(mContext, WeiBaoShenQingAy.class);
                    intent.putExtra("dingDanId",data.get(groupPosition).get(childPosition).getDdId());
                    intent.putExtra("groupPosition",""+groupPosition);
                    intent.putExtra("mark",data.get(groupPosition).get(childPosition).getMark());
                    mContext.startActivity(intent);
                }else if(groupPosition==5){
                    Intent intent = new Intent(mContext, WeiBaoShenQingAy.class);
                    intent.putExtra("dingDanId",data.get(groupPosition).get(childPosition).getYanfangId());
                    intent.putExtra("groupPosition",""+groupPosition);
                    intent.putExtra("mark",data.get(groupPosition).get(childPosition).getMark());
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, whatever its group or state.
        return true;
    }

    /**
     * Holds the header lookups for a single getGroupView call; no instance is kept between calls.
     */
    private class GroupViewHolder {
        TextView mGroupType;
        TextView mGroupShouSuo;
    }

    /**
     * Holds the child row lookups for a single getChildView call. It is rebuilt each time rather
     * than stored on the view.
     */
    private class ChildViewHolder {
        TextView state1;
        TextView state2;
        TextView state3;
        TextView state4;
        TextView state5;
        TextView time;
        Button btn_cancel_appoint;
        Button btn_order_weibao;
        ImageView iv_pic;
        ImageView iv_she_shi_fu_bao;
        TextView tv_title;
        TextView tv_gongsi_name;
        TextView tv_price;
        ImageView mIcon;
    }
}
