/*
 * Shows renovation packages in a paged grid, filtered by style, price range and sales through one
 * shared drop-down popup. A header click refills the popup grid with that filter's options and
 * raises one of three flags. The popup's item click reads that flag to choose the query field
 * before reloading from the first page. Scrolling to the bottom appends the next page, and
 * pull-to-refresh waits two seconds on a worker thread before the handler reloads. Tapping a
 * package stores its package and company ids for the order screen and opens the detail screen with
 * its fields as extras.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.FengGeChooseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.FitMealAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.QiTaAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FengGeModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FitMealModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.tuesda.walker.circlerefresh.CircleRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功能: 套餐列表
 */

@ContentView(R.layout.lc_ac_fit_set_meal)
public class FitSetMealAy extends BaseActivity {

    private Context mContext;
    private CircleRefreshLayout mRefresh;
    private GridView gv_custom_made;
    /**
     * Grid inside the popup, created by pppWindow and reused by all three filters; its adapter is
     * swapped on each header click.
     */
    private GridView gv_feng_ge;
    /**
     * One popup shared by the three filter headers.
     */
    private PopupWindow popupWindow;
    @ViewInject(R.id.tv_meal_style)
    private TextView tv_meal_style;                 //风格
    @ViewInject(R.id.tv_price_between)
    private TextView tv_price_between;              //价格区间
    @ViewInject(R.id.tv_sales_count)
    private TextView tv_sales_count;                //销量

    /**
     * Mark which header has the popup open: at most one is true, because each header click clears
     * the other two. The popup item click uses them to pick the query field, then clears the one
     * it used.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;

    /**
     * Option labels for price and sales, rebuilt on each header click; the popup item click reads
     * the chosen label from it by position.
     */
    private List<String> listStyle = new ArrayList<>();
    /**
     * Style options from the server, read by position when a style is picked.
     */
    private List<FengGeModel.DataBean> listFengGe = new ArrayList<>();
    private QiTaAdapter adapterStyle = null;
    private FengGeChooseAdapter adapterFengGe = null;

    /**
     * 查询条件: fengge 风格, jiage 价格, xiaoliang 销量,
     * offset 分页偏移, limit 每次查询条数
     */
    private String fengge = "";
    private String jiage = "";
    private String xiaoliang = "";
    /**
     * Raised by one per loaded page, not by limit; initData resets it to 0 and a failed loadMore
     * lowers it back.
     */
    private int offset = 0;
    private int limit = 10;

    /**
     * Rows shown in the grid; package clicks index into it by position, so it must grow along with
     * the adapter.
     */
    private List<FitMealModel.DataBean> list = new ArrayList<>();
    /**
     * Last page returned by loadMore, appended to both list and adapter.
     */
    private List<FitMealModel.DataBean> listMore = new ArrayList<>();

    private FitMealAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must run before initEvent, because it builds the popup grid that initEvent
        // attaches a listener to.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        mRefresh = (CircleRefreshLayout) findViewById(R.id.refresh_fg_meal);
        gv_custom_made = (GridView) findViewById(R.id.gv_custom_made);

        pppWindow();
    }

    private void initData() {
        // Always starts from the first page, so a filter change or refresh shows only the first
        // page of the new results.
        offset = 0;
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=selectZxtc");
        params.addQueryStringParameter("fengge", fengge);
        params.addQueryStringParameter("jiage", jiage);
        params.addQueryStringParameter("xiaoliang", xiaoliang);
        params.addQueryStringParameter("offset", offset + "");
        params.addQueryStringParameter("limit", limit + "");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String state = object.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitMealModel mealModel = gson.fromJson(result, FitMealModel.class);

                            // The list is replaced rather than appended, and a fresh adapter is
                            // set on the grid.
                            list = mealModel.getData();

                            adapter = new FitMealAdapter(mContext);
                            adapter.setDatas(list);
                            gv_custom_made.setAdapter(adapter);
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
    }

    private void loadMore() {
        // The next page is asked for with the same filters. For example, after the first load
        // (offset 0), the first scroll to the bottom sends offset 1 with limit 10.
        offset++;

        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=selectZxtc");
        params.addQueryStringParameter("fengge", fengge);
        params.addQueryStringParameter("jiage", jiage);
        params.addQueryStringParameter("xiaoliang", xiaoliang);
        params.addQueryStringParameter("offset", offset + "");
        params.addQueryStringParameter("limit", limit + "");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String state = object.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitMealModel mealModel = gson.fromJson(result, FitMealModel.class);

                            listMore = mealModel.getData();
                            // Both the list and the adapter get the new rows, keeping click
                            // positions in step with what is shown.
                            list.addAll(listMore);
                            adapter.addDatas(listMore);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increment so the next scroll to the bottom asks for the same page
                // again.
                offset--;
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
        gv_custom_made.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Fires only when scrolling stops with the last row on screen: with 10 rows,
                    // last visible position 9 equals count - 1.
                    if (view.getLastVisiblePosition() == view.getCount() - 1)
                        loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
                    totalItemCount) {

            }
        });

        mRefresh.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {
            }

            @Override
            public void refreshing() {
                // The two-second wait runs off the main thread; the handler then reloads and stops
                // the spinner on the main thread.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            handler.sendEmptyMessage(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // shutdown lets the queued sleep run to completion and releases the thread
                // afterwards.
                executorService.shutdown();
            }
        });

        gv_custom_made.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These ids are read back by the order screen when it submits.
                SharedUtil.putString(mContext, "tcid", list.get(position).getTcid());
                SharedUtil.putString(mContext, "zhuangxiugongsiid", list.get(position).getUserid());

                Intent intent = new Intent(mContext, MealDetailAy.class);
                intent.putExtra("mealId", list.get(position).getTcid());
                intent.putExtra("imageid",list.get(position).getImageid());
                intent.putExtra("name",list.get(position).getName());
                intent.putExtra("fengge",list.get(position).getFengge());
                intent.putExtra("price",list.get(position).getJiage());
                intent.putExtra("jifen",list.get(position).getJifen());
                intent.putExtra("zhuanye",list.get(position).getZhuanye());
                intent.putExtra("goutong",list.get(position).getGoutong());
                intent.putExtra("fuwu",list.get(position).getFuwu());
                startActivity(intent);
            }
        });

        gv_feng_ge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // At most one flag is true, so at most one branch runs; position 0 in each option
                // list means no restriction and clears that query field.
                if (flag1) {
                    flag1 = false;
                    if (position == 0) {
                        fengge = "";
                        tv_meal_style.setText("风格");
                        initData();
                    } else {
                        // Style names are read from position 1 on, since position 0 is handled as
                        // unrestricted.
                        fengge = listFengGe.get(position).getName();
                        tv_meal_style.setText(fengge);
                        initData();
                    }
                } else if (flag2) {
                    flag2 = false;
                    if (position == 0) {
                        jiage = "";
                        tv_price_between.setText("价格区间");
                        initData();
                    } else {
                        jiage = listStyle.get(position).toString();
                        tv_price_between.setText(jiage);

                        // The header keeps the unit for display, but the query gets bare numbers:
                        // "0-100元" becomes "0-100", and "500元以上" loses 元 and then each of 以 and 上
                        // to become "500".
                        jiage = jiage.replaceAll("[元]", "");
                        jiage = jiage.replaceAll("[以上]", "");
                        initData();
                    }
                } else if (flag3) {
                    flag3 = false;
                    if (position == 0) {
                        xiaoliang = "";
                         tv_sales_count.setText("销量");
                        initData();
                    } else {
                         xiaoliang = listStyle.get(position).toString();
                         tv_sales_count.setText(xiaoliang);
                        // High and low sales are sent as codes "1" and "2", while the chosen label
                        // stays on the header.
                        if (position == 1) {
                            xiaoliang = "1";
                            // The grid is emptied at once, so old rows do not stay visible while
                            // the reload is in flight.
                            list.clear();
                            if (adapter != null) { // 首次加载尚未返回
                                adapter.setDatas(list);
                            }
                            initData();
                        } else if (position == 2) {
                            xiaoliang = "2";
                            list.clear();
                            if (adapter != null) { // 首次加载尚未返回
                                adapter.setDatas(list);
                            }
                            initData();
                        }
                    }

                }
                // The popup closes after any pick, whichever branch ran.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Created during field setup on the main thread, so handleMessage runs there and may touch
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // initData resets offset as well; the spinner is stopped as soon as the
                    // request is sent, not when its reply arrives.
                    offset = 0;
                    initData();
                    mRefresh.finishRefreshing();
                    break;
            }
        }
    };

    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.ll_meal_style, R.id
            .ll_price_between, R.id.ll_sales_count})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.ll_meal_style:
                // The style request goes out before flag1 is raised. Its reply is handled later on
                // the main thread and checks flag1 then, so it is ignored if the popup was closed
                // or another header was chosen.
                fengge();
                flag2 = false;
                flag3 = false;
                // Clicking the header whose popup is already open closes it; otherwise the popup
                // opens under this header.
                if (!flag1) {
                    popupWindow.showAsDropDown(v);
                    flag1 = true;
                } else {
                    popupWindow.dismiss();
                    flag1 = false;
                }
                // Highlights this header and greys the other two, whether the popup opened or
                // closed.
                bianse1();
                break;
            case R.id.ll_price_between:
                priceBetween();
                flag1 = false;
                flag3 = false;
                if (!flag2) {
                    popupWindow.showAsDropDown(v);
                    flag2 = true;
                } else {
                    popupWindow.dismiss();
                    flag2 = false;
                }
                bianse2();
                break;
            case R.id.ll_sales_count:
                xiaoLiang();
                flag1 = false;
                flag2 = false;
                if (!flag3) {
                    popupWindow.showAsDropDown(v);
                    flag3 = true;
                } else {
                    popupWindow.dismiss();
                    flag3 = false;
                }
                bianse3();
                break;
        }
    }

    private void pppWindow() {
        popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.lc_ppp_feng_ge, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        // Outside touches may dismiss the popup; older platform versions also need the background
        // drawable set below for outside touches to dismiss a PopupWindow.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable
                .lc_popupwindow_bg));
        gv_feng_ge = (GridView) view.findViewById(R.id.gv_feng_ge);
    }

    private void fengge() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//" +
                "shejishi.kl?method=selectFengge");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        JSONObject object = new JSONObject(result);
                        String state = object.getString("status");
                        // Applied only while the style popup is still the open one (see onClick).
                        if ("Y".equals(state) && flag1) {
                            listStyle.clear();
                            Gson gson = new Gson();
                            FengGeModel model = gson.fromJson(result, FengGeModel.class);
                            listFengGe = model.getData();

                            adapterFengGe = new FengGeChooseAdapter(mContext);
                            adapterFengGe.setDatas(listFengGe);
                            gv_feng_ge.setAdapter(adapterFengGe);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
    }

    private void priceBetween() {
        // The first entry is the unrestricted choice, matching the position 0 check in the popup
        // item click.
        listStyle.clear();
        listStyle.add("不限");
        listStyle.add("0-100元");
        listStyle.add("100-150元");
        listStyle.add("150-200元");
        listStyle.add("200-250元");
        listStyle.add("250-300元");
        listStyle.add("300-350元");
        listStyle.add("350-400元");
        listStyle.add("400-450元");
        listStyle.add("450-500元");
        listStyle.add("500元以上");
        adapterStyle = new QiTaAdapter(mContext);
        adapterStyle.setDatas(listStyle);
        gv_feng_ge.setAdapter(adapterStyle);
    }

    /**
     * Positions 1 and 2 map to codes "1" and "2" in the popup item click.
     */
    private void xiaoLiang() {
        listStyle.clear();
        listStyle.add("不限");
        listStyle.add("高");
        listStyle.add("低");
        adapterStyle = new QiTaAdapter(mContext);
        adapterStyle.setDatas(listStyle);
        gv_feng_ge.setAdapter(adapterStyle);
    }

    private void bianse1() {
        // Orange marks the active header and grey the others; bianse2 and bianse3 do the same for
        // the other two headers.
        tv_meal_style.setTextColor(0xFFFF6400);
        tv_price_between.setTextColor(0xFF3C3C3C);
        tv_sales_count.setTextColor(0xFF3C3C3C);
    }

    private void bianse2() {
        tv_price_between.setTextColor(0xFFFF6400);
        tv_meal_style.setTextColor(0xFF3C3C3C);
        tv_sales_count.setTextColor(0xFF3C3C3C);
    }

    private void bianse3() {
        tv_sales_count.setTextColor(0xFFFF6400);
        tv_meal_style.setTextColor(0xFF3C3C3C);
        tv_price_between.setTextColor(0xFF3C3C3C);
    }
}
