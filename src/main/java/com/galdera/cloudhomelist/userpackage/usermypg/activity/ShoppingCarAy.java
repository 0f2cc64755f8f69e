/*
 * Shows the user's shopping cart as an expandable list whose group index decides which detail
 * screen a child opens. initData posts the stored user id to the cart query. On a "Y" status, Gson
 * maps the reply into ShoppingCarModel, its data becomes the group list, a new ShoppingCarAdapter
 * is set, and every group is expanded. Tapping a child copies that child's fields from list into
 * intent extras for the chosen screen. The list field is handed to the adapter and indexed by the
 * click handler, so both work on the same nested lists.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.overwrite.HorizontalSlideDeleteListView;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.DesignPersonDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.MealDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.VisorPersonDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.ShoppingCarModel;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.ShoppingCarAdapter;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.activity.GongZhangDetailAy;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

/**
 * 购物车页面
 */
@ContentView(R.layout.lc_ac_shopping_car)
public class ShoppingCarAy extends BaseActivity implements ExpandableListView.OnChildClickListener {

    private Context mContext;
    /*需要加载的数据*/
    private List<List<ShoppingCarModel.DataBean>> list = new ArrayList<>();
    /**
     * Built anew on each successful load; null before the first one.
     */
    private ShoppingCarAdapter adapter = null;
    private HorizontalSlideDeleteListView expandableListView = null;    //可展开的listView控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        expandableListView = (HorizontalSlideDeleteListView) findViewById(R.id.lv_shopping_car);
        // Passing null removes the default expand/collapse arrow shown beside each group.
        expandableListView.setGroupIndicator(null);//去掉父条目左侧箭头
    }

    private void initData() {
        RequestParams params = new RequestParams("http://203.0.113.10/app-server//user.kl?method=queryShopCar");
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String status = object.getString("status");
                        if ("Y".equals(status)) {
                            Gson gson = new Gson();
                            ShoppingCarModel model = gson.fromJson(result, ShoppingCarModel.class);
                            // onChildClick later indexes into this same list object that is handed
                            // to the adapter below.
                            list = model.getData();

                            adapter = new ShoppingCarAdapter(mContext, list);
                            expandableListView.setAdapter(adapter);
                            // For an ExpandableListView, getCount counts flattened visible rows.
                            // Nothing is expanded yet, so there is one row per group: with four
                            // groups the loop expands indexes 0 to 3.
                            int groupCount = expandableListView.getCount();
                            //展开全部
                            for (int i = 0; i < groupCount; i++) {
                                expandableListView.expandGroup(i);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed reply or a missing status is only logged; the list keeps its
                        // previous adapter, or none on the first load.
                        e.printStackTrace();
                    }
                }
            }

            // Left empty: on a network failure the list stays as it was and the user gets no
            // message.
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
    }

    private void initEvent() {
        // The activity itself is the child-click listener, so onChildClick below handles every
        // child tap.
        expandableListView.setOnChildClickListener(this);
    }

    @Event(value = {R.id.ib_return}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }

    /*点击事件*/
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The switch keys only on groupPosition, so group order in the reply decides the screen: 0
        // opens GongZhangDetailAy, 1 VisorPersonDetailAy, 2 DesignPersonDetailAy, 3 MealDetailAy.
        // Any other index opens nothing but still returns true.
        Toast.makeText(mContext, groupPosition + "  " + childPosition, Toast.LENGTH_SHORT).show();
        switch (groupPosition) {
            case 0:
                Intent intent0 = new Intent(this, GongZhangDetailAy.class);
                // Appending "" turns each getter's value into a String, so a null field arrives as
                // the text "null" rather than as a null extra.
                intent0.putExtra("name", list.get(groupPosition).get(childPosition).getName() + "");
                intent0.putExtra("zhuanye", list.get(groupPosition).get(childPosition).getZhuanye() + "");
                intent0.putExtra("goutong", list.get(groupPosition).get(childPosition).getGoutong() + "");
                intent0.putExtra("qianyue", list.get(groupPosition).get(childPosition).getQianyue() + "");
                intent0.putExtra("fuwu", list.get(groupPosition).get(childPosition).getFuwu() + "");
                intent0.putExtra("imageid", list.get(groupPosition).get(childPosition).getPhotoid() + "");
                intent0.putExtra("qynum", list.get(groupPosition).get(childPosition).getQianyue() + "");
                intent0.putExtra("gongzuonianxian", list.get(groupPosition).get(childPosition).getGongzuonianxian() + "");
                intent0.putExtra("gongsi", list.get(groupPosition).get(childPosition).getGongsimingcheng() + "");
                // getZishu is passed without conversion, so this extra keeps the getter's own
                // type.
                intent0.putExtra("zishu", list.get(groupPosition).get(childPosition).getZishu());
                intent0.putExtra("jifen", "0");
                intent0.putExtra("position", childPosition + "");
                // Besides the extras, the child's user id is written to SharedUtil under
                // "GongZhangId" before the screen starts, replacing any earlier value.
                SharedUtil.putString(mContext, "GongZhangId", list.get(groupPosition).get(childPosition).getUserid());
                startActivity(intent0);
                break;
            case 1:
                Intent intent10 = new Intent(this, VisorPersonDetailAy.class);
                intent10.putExtra("name", list.get(groupPosition).get(childPosition).getName() + "");
                // Unlike group 0, imageid is passed without the "" conversion, so a null photo id
                // stays null here.
                intent10.putExtra("imageid", list.get(groupPosition).get(childPosition).getPhotoid());
                intent10.putExtra("jifen", "0");
                intent10.putExtra("yuanjia", list.get(groupPosition).get(childPosition).getYuanjia() + "");
                intent10.putExtra("xianjia", list.get(groupPosition).get(childPosition).getXianjia() + "");
                intent10.putExtra("zhuanye", list.get(groupPosition).get(childPosition).getZhuanye() + "");
                intent10.putExtra("goutong", list.get(groupPosition).get(childPosition).getGoutong() + "");
                intent10.putExtra("fuwu", list.get(groupPosition).get(childPosition).getFuwu() + "");
                intent10.putExtra("qynum", list.get(groupPosition).get(childPosition).getQianyue() + "");
                intent10.putExtra("gongsi", list.get(groupPosition).get(childPosition).getGongsi() + "");
                intent10.putExtra("zishu", list.get(groupPosition).get(childPosition).getZishu());
                intent10.putExtra("jifen", "0");
                intent10.putExtra("gongzuonianxian", list.get(groupPosition).get(childPosition).getGongzuonianxian() + "");
                // For this group the child's user id travels as the jianlishiId extra instead of
                // going through SharedUtil.
                intent10.putExtra("jianlishiId", list.get(groupPosition).get(childPosition).getUserid() + "");
                intent10.putExtra("position", childPosition + "");
                startActivity(intent10);
                break;
            case 2:
                Intent intent2 = new Intent(this, DesignPersonDetailAy.class);
                // Only two extras are sent: the user id as sjsid and the photo id as imageId, with
                // a capital I, unlike the other groups.
                intent2.putExtra("sjsid", list.get(groupPosition).get(childPosition).getUserid() + "");
                intent2.putExtra("imageId", list.get(groupPosition).get(childPosition).getPhotoid() + "");
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(this, MealDetailAy.class);
                // Meal children use getImageid, getJiage and getTcid instead of getPhotoid or
                // getUserid, and the first four extras are passed without string conversion.
                intent3.putExtra("imageid", list.get(groupPosition).get(childPosition).getImageid());
                intent3.putExtra("name", list.get(groupPosition).get(childPosition).getName());
                intent3.putExtra("fengge", list.get(groupPosition).get(childPosition).getFengge());
                intent3.putExtra("price", list.get(groupPosition).get(childPosition).getJiage());
                intent3.putExtra("jifen", "0");
                intent3.putExtra("zhuanye", list.get(groupPosition).get(childPosition).getZhuanye() + "");
                intent3.putExtra("goutong", list.get(groupPosition).get(childPosition).getGoutong() + "");
                intent3.putExtra("fuwu", list.get(groupPosition).get(childPosition).getFuwu() + "");
                intent3.putExtra("mealId", list.get(groupPosition).get(childPosition).getTcid());
                startActivity(intent3);
                break;
        }
        // Returning true reports the tap as handled to the list.
        return true;
    }
}
