/*
 * Shows a shopping cart as an expandable list with four fixed groups, where group position alone
 * picks each group's title, which model getters fill a child row and which views it shows. Each
 * child row is a HorizontalScrollView whose left part is stretched to the screen width, so a left
 * swipe pages the row over to reveal its delete button. One shared touch listener remembers the
 * single open row in mScrollView and closes it on the next touch. One shared click listener reads
 * the row's positions from the holder tagged on the delete button and posts a removal request with
 * xUtils. When the reply's status is "Y", it removes the row from the caller's list and refreshes
 * the adapter.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.adaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.ShoppingCarModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShoppingCarAdapter extends BaseExpandableListAdapter {
    /**
     * Outer index is the group position (0 to 3) and inner index the child position; the
     * constructor keeps the caller's list itself, so removals made here show up in it.
     */
    private List<List<ShoppingCarModel.DataBean>> data;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * 当前打开HorizontalScrollView
     */
    public HorizontalScrollView mScrollView;
    /**
     * HorizontalScrollView滑动的锁
     */
    public boolean mLockOnTouch = false;
    /**
     * Created once in the constructor and attached to every child row's delete button; the tag on
     * the clicked button tells it which row was hit.
     */
    private DeleteButtonOnclickImpl mDelOnclickImpl;
    /**
     * Created once and attached to every child row, so its startX and the adapter's mScrollView
     * are shared by all rows.
     */
    private ScrollViewScrollImpl mScrollImpl;
    // LilstView 左侧布局的设置
    private int mScreenWidth;
    /**
     * Screen width by full height, so the left content alone fills one screen page and the delete
     * button sits just past the right edge.
     */
    private LinearLayout.LayoutParams mParams;

    public ShoppingCarAdapter(Context context, List<List<ShoppingCarModel.DataBean>> data) {
        this.mContext = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        // LilstView 左侧布局的设置
        WindowManager wm = ((Activity) mContext).getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Used as the left content's width, e.g. 1080 px on a 1080-wide screen, which matches the
        // page that pageScroll moves in scrollView.
        mScreenWidth = outMetrics.widthPixels;
        // 设置左侧View 的大小
        mParams = new LinearLayout.LayoutParams(mScreenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        mDelOnclickImpl = new DeleteButtonOnclickImpl();
        mScrollImpl = new ScrollViewScrollImpl();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.get(groupPosition).size();
    }

    @Override
    public List<ShoppingCarModel.DataBean> getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public ShoppingCarModel.DataBean getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; with hasStableIds false the list does not rely on them to track
        // rows across changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only unique within one group, since two groups both have a child 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lc_item_shopping_car_out, null);
        }
        // The holder is rebuilt on every call with findViewById and not kept as a tag, so a
        // recycled group view is simply looked up again.
        GroupViewHolder holder = new GroupViewHolder();
        // 设置标题
        holder.tv_kind_job = (TextView) convertView.findViewById(R.id.tv_kind_job);
        //收缩管理
        holder.mGroupShouSuo = (TextView) convertView.findViewById(R.id.btn_shou_suo);
        // The title depends only on the position, not on the data; positions outside 0 to 3 leave
        // the title text unchanged.
        switch (groupPosition) {
            case 0:
                holder.tv_kind_job.setText("工长");
                break;
            case 1:
                holder.tv_kind_job.setText("监理师");
                break;
            case 2:
                holder.tv_kind_job.setText("设计师");
                break;
            case 3:
                holder.tv_kind_job.setText("装修套餐");
                break;
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup
            parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lc_item_shopping_car_in, null);
        }
        // Like the group holder, this one is built fresh on each bind; the only place it is stored
        // is the delete button's tag.
        ChildViewHolder holder = new ChildViewHolder();
        holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
        holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        holder.tv_sign_num = (TextView) convertView.findViewById(R.id.tv_sign_num); // 签约次数
        holder.tv_zuoping_num = (TextView) convertView.findViewById(R.id.tv_zuoping_num);
        holder.tv_zhuanye = (TextView) convertView.findViewById(R.id.tv_zhuanye);
        holder.tv_goutong = (TextView) convertView.findViewById(R.id.tv_goutong);
        holder.tv_service = (TextView) convertView.findViewById(R.id.tv_service);
        holder.tv_shoufei_type = (TextView) convertView.findViewById(R.id.tv_shoufei_type);
        holder.tv_how_much_money = (TextView) convertView.findViewById(R.id.tv_how_much_money);
        // 删除按钮的设置
        holder.btn_item_delete = (Button) convertView.findViewById(R.id.btn_item_delete);

        holder.ll_liao_zeng_bao_su = (LinearLayout) convertView.findViewById(R.id.ll_liao_zeng_bao_su);// 料增包损
        holder.ll_she_shi_fu_bao = (LinearLayout) convertView.findViewById(R.id.ll_she_shi_fu_bao);// 设施服包

        // 适合面积，销量
        holder.tv_fit_mianji = (TextView) convertView.findViewById(R.id.tv_fit_mianji);
        holder.tv_fit_xiaoliang = (TextView) convertView.findViewById(R.id.tv_fit_xiaoliang);


        holder.btn_item_delete.setOnClickListener(mDelOnclickImpl);
        // The inflated child layout's root must be a HorizontalScrollView or this cast throws
        // ClassCastException.
        holder.scrollView = (HorizontalScrollView) convertView;
        holder.scrollView.setOnTouchListener(mScrollImpl);
        holder.rl_left_content = (RelativeLayout) convertView.findViewById(R.id.rl_left_content);
        // Gives the left content the screen-width params built in the constructor, which pushes
        // the delete button off screen until the row is swiped.
        holder.rl_left_content.setLayoutParams(mParams);

        holder.positionGroup = groupPosition;
        holder.positionChild = childPosition;

        // Set again on every bind, so a recycled button always carries the positions of the row it
        // now shows and not those of the row it showed before.
        holder.btn_item_delete.setTag(holder);

        // 滚动到初始位置
        holder.scrollView.scrollTo(0, 0);

        // 下边分别对四种不同的布局填充不同的值
        switch (groupPosition) {
            // 工长
            case 0:
                // Groups 0 to 2 build the image URL from getPhotoid; group 3 uses getImageid.
                UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + data.get(groupPosition).get(childPosition).getPhotoid(), holder.iv_image, null);
                holder.tv_name.setText(data.get(groupPosition).get(childPosition).getName()); // 姓名
                // An empty value shows as 0, e.g. "" gives "0次签约" and "12" gives "12次签约".
                holder.tv_sign_num.setText(("".equals(data.get(groupPosition).get(childPosition).getQianyue()) ? 0 : data.get(groupPosition).get(childPosition).getQianyue()) + "次签约"); // 签约次数
                holder.tv_zuoping_num.setText(("".equals(data.get(groupPosition).get(childPosition).getAnli()) ? 0 : data.get(groupPosition).get(childPosition).getAnli()) + "套案例");  // 案例套数
                // An empty rating shows as 5.0, e.g. "" gives "专业:5.0星"; the same default applies
                // to 沟通 and 服务.
                holder.tv_zhuanye.setText("专业:" + (("".equals(data.get(groupPosition).get(childPosition).getZhuanye()) ? 5.0 : data.get(groupPosition).get(childPosition).getZhuanye())) + "星");
                holder.tv_goutong.setText("沟通:" + (("".equals(data.get(groupPosition).get(childPosition).getGoutong()) ? 5.0 : data.get(groupPosition).get(childPosition).getGoutong())) + "星");
                holder.tv_service.setText("服务:" + (("".equals(data.get(groupPosition).get(childPosition).getFuwu()) ? 5.0 : data.get(groupPosition).get(childPosition).getFuwu())) + "星");
                // This group shows a fixed literal here rather than a model field.
                holder.tv_how_much_money.setText("缺字段0km");
                // 设置显示隐藏
                holder.ll_liao_zeng_bao_su.setVisibility(View.VISIBLE);
                holder.tv_shoufei_type.setVisibility(View.GONE);
                holder.ll_she_shi_fu_bao.setVisibility(View.GONE);
                holder.tv_fit_mianji.setVisibility(View.GONE);
                holder.tv_fit_xiaoliang.setVisibility(View.GONE);

                holder.tv_zuoping_num.setVisibility(View.VISIBLE);
                holder.tv_zhuanye.setVisibility(View.VISIBLE);
                holder.tv_goutong.setVisibility(View.VISIBLE);
                holder.tv_service.setVisibility(View.VISIBLE);
                holder.tv_how_much_money.setVisibility(View.VISIBLE);
                break;
            // 监理师
            case 1:
                UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + data.get(groupPosition).get(childPosition).getPhotoid(), holder.iv_image, null);
                holder.tv_name.setText(data.get(groupPosition).get(childPosition).getName()); // 姓名
                holder.tv_sign_num.setText(("".equals(data.get(groupPosition).get(childPosition).getQianyue()) ? 0 : data.get(groupPosition).get(childPosition).getQianyue()) + "次签约"); // 签约次数
                holder.tv_zhuanye.setText("专业:" + (("".equals(data.get(groupPosition).get(childPosition).getZhuanye()) ? 5.0 : data.get(groupPosition).get(childPosition).getZhuanye())) + "星");
                holder.tv_goutong.setText("沟通:" + (("".equals(data.get(groupPosition).get(childPosition).getGoutong()) ? 5.0 : data.get(groupPosition).get(childPosition).getGoutong())) + "星");
                holder.tv_service.setText("服务:" + (("".equals(data.get(groupPosition).get(childPosition).getFuwu()) ? 5.0 : data.get(groupPosition).get(childPosition).getFuwu())) + "星");
                // An empty price shows 0, e.g. "" gives "￥0元/m²".
                holder.tv_how_much_money.setText("￥" + ("".equals(data.get(groupPosition).get(childPosition).getXianjia()) ? 0 : data.get(groupPosition).get(childPosition).getXianjia()) + "元/m²");  // 限价
                //设置显示隐藏
                holder.ll_liao_zeng_bao_su.setVisibility(View.GONE);
                holder.tv_shoufei_type.setVisibility(View.VISIBLE);
                holder.tv_shoufei_type.setText("监理费");
                holder.ll_she_shi_fu_bao.setVisibility(View.GONE);
                holder.tv_fit_mianji.setVisibility(View.GONE);
                holder.tv_fit_xiaoliang.setVisibility(View.GONE);

                // Group 1 has no works count, so this field is hidden, while group 0 shows it.
                holder.tv_zuoping_num.setVisibility(View.GONE);
                holder.tv_zhuanye.setVisibility(View.VISIBLE);
                holder.tv_goutong.setVisibility(View.VISIBLE);
                holder.tv_service.setVisibility(View.VISIBLE);
                holder.tv_how_much_money.setVisibility(View.VISIBLE);
                break;
            // 设计师
            case 2:
                UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + data.get(groupPosition).get(childPosition).getPhotoid(), holder.iv_image, null);
                holder.tv_name.setText(data.get(groupPosition).get(childPosition).getName()); // 姓名
                holder.tv_sign_num.setText(("".equals(data.get(groupPosition).get(childPosition).getQianyue()) ? 0 : data.get(groupPosition).get(childPosition).getQianyue()) + "次签约"); // 签约次数
                // Groups 0 and 2 share this field, but group 2 fills it from getZuopin and ends it
                // with "套作品".
                holder.tv_zuoping_num.setText(("".equals(data.get(groupPosition).get(childPosition).getZuopin()) ? 0 : data.get(groupPosition).get(childPosition).getZuopin()) + "套作品");  // 作品套数
                holder.tv_zhuanye.setText("专业:" + (("".equals(data.get(groupPosition).get(childPosition).getZhuanye()) ? 5.0 : data.get(groupPosition).get(childPosition).getZhuanye())) + "星");
                holder.tv_goutong.setText("沟通:" + (("".equals(data.get(groupPosition).get(childPosition).getGoutong()) ? 5.0 : data.get(groupPosition).get(childPosition).getGoutong())) + "星");
                holder.tv_service.setText("服务:" + (("".equals(data.get(groupPosition).get(childPosition).getFuwu()) ? 5.0 : data.get(groupPosition).get(childPosition).getFuwu())) + "星");
                // Group 2's price comes from getLiangfangjiage, with an empty value shown as 0.
                holder.tv_how_much_money.setText("￥" + ("".equals(data.get(groupPosition).get(childPosition).getLiangfangjiage()) ? 0 : data.get(groupPosition).get(childPosition).getLiangfangjiage()) + "元/m²");  // 量房价格
                //设置显示隐藏
                holder.ll_liao_zeng_bao_su.setVisibility(View.GONE);
                holder.tv_shoufei_type.setVisibility(View.VISIBLE);
                holder.tv_shoufei_type.setText("设计费");
                holder.ll_she_shi_fu_bao.setVisibility(View.GONE);
                holder.tv_fit_mianji.setVisibility(View.GONE);
                holder.tv_fit_xiaoliang.setVisibility(View.GONE);

                holder.tv_zuoping_num.setVisibility(View.VISIBLE);
                holder.tv_zhuanye.setVisibility(View.VISIBLE);
                holder.tv_goutong.setVisibility(View.VISIBLE);
                holder.tv_service.setVisibility(View.VISIBLE);
                holder.tv_how_much_money.setVisibility(View.VISIBLE);
                break;
            // 装修套餐
            case 3:
                // The package row is only bound when the bean's toString is not "null"; otherwise
                // no field or visibility is set for it here.
                if (!"null".equals(data.get(groupPosition).get(childPosition).toString())) {
                    UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + data.get(groupPosition).get(childPosition).getImageid(), holder.iv_image, null);
                    holder.tv_name.setText(data.get(groupPosition).get(childPosition).getName()); // 姓名
                    // Group 3 reuses the sign-count view to show the style; appending "" turns the
                    // value into text.
                    holder.tv_sign_num.setText(data.get(groupPosition).get(childPosition).getFengge() + ""); // 风格
                    // Despite its name, this view shows the package price here, e.g. "" gives
                    // "￥0元/m²".
                    holder.tv_fit_mianji.setText("￥" + ("".equals(data.get(groupPosition).get(childPosition).getJiage()) ? 0 : data.get(groupPosition).get(childPosition).getJiage()) + "元/m²");
                    holder.tv_fit_xiaoliang.setText("销量 " + ("".equals(data.get(groupPosition).get(childPosition).getQianyueCount()) ? 0 : data.get(groupPosition).get(childPosition).getQianyueCount()));
                    //设置显示隐藏
                    holder.ll_liao_zeng_bao_su.setVisibility(View.GONE);
                    holder.tv_shoufei_type.setVisibility(View.GONE);
                    holder.ll_she_shi_fu_bao.setVisibility(View.VISIBLE);
                    holder.tv_fit_mianji.setVisibility(View.VISIBLE);
                    holder.tv_fit_xiaoliang.setVisibility(View.VISIBLE);

                    // Hides the rating and price fields that groups 0 to 2 use, so only the
                    // package fields remain visible.
                    holder.tv_zuoping_num.setVisibility(View.GONE);
                    holder.tv_zhuanye.setVisibility(View.GONE);
                    holder.tv_goutong.setVisibility(View.GONE);
                    holder.tv_service.setVisibility(View.GONE);
                    holder.tv_how_much_money.setVisibility(View.GONE);
                }
                break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class GroupViewHolder {
        TextView tv_kind_job;
        TextView mGroupShouSuo; //收缩管理
    }

    /**
     * Holds a row's views and the group and child positions that were current when the row was
     * bound.
     */
    private class ChildViewHolder {
        ImageView iv_image;
        LinearLayout ll_liao_zeng_bao_su;
        LinearLayout ll_she_shi_fu_bao;
        TextView tv_name, tv_sign_num, tv_zuoping_num, tv_zhuanye, tv_goutong, tv_service, tv_shoufei_type, tv_how_much_money;
        TextView tv_fit_mianji, tv_fit_xiaoliang;
        Button btn_item_delete; // 删除按钮
        RelativeLayout rl_left_content; // 左侧的holder
        // LilstView 左侧布局的设置 (对应HorizontalScrollView)
        private HorizontalScrollView scrollView;
        private int positionGroup;  // 分组
        private int positionChild;  // 分组中对应的子条目
    }

    /**
     * 删除按钮的点击事件
     */
    private class DeleteButtonOnclickImpl implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // This tag was set in getChildView, so it holds the positions of the row the clicked
            // button currently shows.
            ChildViewHolder holder = (ChildViewHolder) view.getTag();
            switch (holder.positionGroup) {
                case 0:
                    String userid = data.get(holder.positionGroup).get(holder.positionChild).getUserid();
                    break;
            }
            // The removal request names the owner, the saved person (a package by its tcid) and the
            // cart type of the group. The row leaves the list once the server has deleted it.
            final List<ShoppingCarModel.DataBean> group = data.get(holder.positionGroup);
            // The row object is captured now, and the callback removes it by equals rather than by
            // index, so a later shift in the list does not change which row is removed.
            final ShoppingCarModel.DataBean row = group.get(holder.positionChild);
            // Indexed by group position: group 0 sends "3", 1 sends "1", 2 sends "2" and 3 sends
            // "4"; a group position above 3 would throw ArrayIndexOutOfBoundsException.
            String[] types = {"3", "1", "2", "4"};
            RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=delShopCar");
            // The owner id is read from SharedUtil under the key "userId".
            params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
            params.addQueryStringParameter("gongchengshiid", holder.positionGroup == 3
                    ? data.get(holder.positionGroup).get(holder.positionChild).getTcid()
                    : data.get(holder.positionGroup).get(holder.positionChild).getUserid());
            params.addQueryStringParameter("type", types[holder.positionGroup]);
            // The request runs asynchronously; the code after this call, including the delete
            // animation, runs at once without waiting for the reply.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // A null result is ignored, and the row stays in the list.
                    if (result != null) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            // getString throws JSONException when "status" is missing; the catch
                            // below only prints it, so no toast appears and the row stays.
                            String status = jsonObject.getString("status");
                            if ("Y".equals(status)) {
                                Toast.makeText(mContext, "删除成功!", Toast.LENGTH_SHORT).show();
                                // Removing the row from the backing list and then calling
                                // notifyDataSetChanged is what makes it disappear from the list.
                                group.remove(row);
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(mContext, "删除失败!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
            // Plays on the row right away, before the server answers; the listener below does
            // nothing, so the row is only removed in onSuccess.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.lc_anim_item_delete);
            holder.scrollView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });
        }
    }


    /**
     * ScrollView滚动控制
     */
    private class ScrollViewScrollImpl implements View.OnTouchListener {
        /**
         * Shared by every row because one listener instance serves them all; it holds the x
         * position of the last ACTION_DOWN that did not close an open row.
         */
        private float startX = 0;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // If a row is already open, this touch only closes it: mScrollView is cleared, the
                // lock flag is set and returning true consumes the event.
                case MotionEvent.ACTION_DOWN:
                    if (mScrollView != null) {
                        scrollView(mScrollView, View.FOCUS_LEFT);
                        mScrollView = null;
                        mLockOnTouch = true;
                        return true;
                    }

                    // Remembered so that ACTION_UP can measure how far the finger moved left.
                    startX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    HorizontalScrollView scrollView = (HorizontalScrollView) v;
                    // The row opens only if the finger moved more than 50 px to the left, e.g.
                    // startX 400 and up at 300 gives 400 > 350, so it opens; up at 380 gives 400 >
                    // 430, which is false, so it snaps back.
                    if (startX > event.getX() + 50) {
                        startX = 0;
                        scrollView(scrollView, View.FOCUS_RIGHT);
                        // Recorded as the one open row, so the next ACTION_DOWN on any row closes
                        // it first.
                        mScrollView = scrollView;
                    } else {
                        scrollView(scrollView, View.FOCUS_LEFT);
                    }
                    break;
            }
            // Returning false lets the HorizontalScrollView still handle its own drag and fling
            // between these snaps.
            return false;
        }
    }

    /**
     * HorizontalScrollView 滚动封装
     *
     * @param cScrollView 需要移动的scrollview
     * @param direction   移动方向
     */
    public void scrollView(final HorizontalScrollView cScrollView, final int direction) {
        // Posting runs pageScroll after the current touch event has been handled, and pageScroll
        // moves one view width in the given direction, clamped at either end.
        cScrollView.post(new Runnable() {
            public void run() {
                cScrollView.pageScroll(direction);
            }
        });
    }
}
