/*
 * Shows a grid of works fetched from a server, with four optional text filters, paging on scroll,
 * and a pull-to-refresh that clears every filter. onCreateView builds the shared filter popup,
 * finds the views, requests page zero and then wires the listeners. Each filter header click loads
 * that filter's options into the one popup grid and sets a flag naming the open filter. Picking an
 * option writes the matching filter string, resets offset and calls initData, which replaces the
 * result list and adapter, while scrolling to the bottom calls loadMore, which appends. The list
 * field feeds both the result grid and the item click, which passes the filters and row count to
 * the detail screen so it can index the same results.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FreeDesignAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.ProductionDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.FengGeChooseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.HuXingAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.KongJianAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.MianJiAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.ZuoPingAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.DingZhiSheJiZuoPingModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FengGeModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.HuXingModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.KongJianModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.MianJiModel;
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
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//作品
public class ProductionFg extends BaseFragment implements View.OnClickListener {

    private CircleRefreshLayout mRefresh;//下拉刷新
    private LinearLayout ll_style, ll_hu_type, ll_area, ll_space;
    @ViewInject(R.id.tv_style)
    private TextView tv_style;
    @ViewInject(R.id.tv_hu_type)
    private TextView tv_hu_type;
    @ViewInject(R.id.tv_area)
    private TextView tv_area;
    @ViewInject(R.id.tv_space)
    private TextView tv_space;
    /**
     * gv_zuo_ping shows the results. gv_fen_lei lives inside the popup and shows whichever
     * filter's options were loaded into it last.
     */
    private GridView gv_zuo_ping, gv_fen_lei;
    private PopupWindow popupWindow;
    private View touming_bg;
    /**
     * onClick clears the other three flags before it sets one, so at most one is true. The set
     * flag tells the popup's item click which filter string a tapped option belongs to.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;
    private boolean flag4 = false;
    private Context mContext;
    /**
     * Each list is replaced wholesale by its loader, and the popup item click indexes it by grid
     * position, so it has to match the adapter currently set on gv_fen_lei.
     */
    private List<FengGeModel.DataBean> listFengGe = new ArrayList();
    private List<HuXingModel.DataBean> listHuXing = new ArrayList();
    private List<MianJiModel.DataBean> listMianJi = new ArrayList();
    private List<KongJianModel.DataBean> listKongJian = new ArrayList();
    private FengGeChooseAdapter adapterFengGe = null;
    private HuXingAdapter adapterHuXing = null;
    private MianJiAdapter adapterMianJi = null;
    private KongJianAdapter adapterKongJian = null;
    /**
     * An empty string means no filter. All four are sent as query parameters on every result
     * request, whether empty or not.
     */
    private String fengge = "";
    private String huxing = "";
    private String mianji = "";
    private String kongjian = "";
    private LinearLayout ll_no_data;
    /**
     * offset is the page index sent with each request. limit is the page size and is only ever set
     * to 50.
     */
    private int offset = 0;
    private int limit = 50;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_production, container, false);
        // mContext must be set before pppWindow runs, because pppWindow constructs the PopupWindow
        // and inflates its layout from it.
        mContext = getActivity();
        // pppWindow has to run before initEvent because it creates gv_fen_lei, and initEvent sets
        // that grid's item listener. In the other order that call would hit a null field.
        pppWindow();

        initView(view);
        // Sends the first request with empty filters and offset 0. The grid fills later, in the
        // callback.
        initData();
        initEvent();

        return view;
    }

    private void initView(View view) {
        ll_style = view.findViewById(R.id.ll_style);
        ll_hu_type = view.findViewById(R.id.ll_hu_type);
        ll_area = view.findViewById(R.id.ll_area);
        ll_space = view.findViewById(R.id.ll_space);
        gv_zuo_ping = view.findViewById(R.id.gv_zuo_ping);
        mRefresh = view.findViewById(R.id.refresh_fg_production);//下拉刷新
    }

    /**
     * initData creates a new adapter for each first page that has rows. loadMore calls addDatas on
     * it, so loadMore expects a first page to have loaded once.
     */
    private ZuoPingAdapter adapter = null;
    /**
     * list holds the rows shown, in grid order, and the item click uses the tapped position as its
     * index. listMore holds only the most recently appended page.
     */
    private List<DingZhiSheJiZuoPingModel.DataBean> list = new ArrayList();
    private List<DingZhiSheJiZuoPingModel.DataBean> listMore = new ArrayList();

    private void initData() {
        // Callers reset offset to 0 before calling, so this fetches the first page of a new result
        // set.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=shejiZp");
        params.addQueryStringParameter("fengge", fengge);
        params.addQueryStringParameter("huxing", huxing);
        params.addQueryStringParameter("mianji", mianji);
        params.addQueryStringParameter("kongjian", kongjian);
        params.addQueryStringParameter("offset", offset + "");
        params.addQueryStringParameter("limit", limit + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    try {
                        // A body without a status key makes getString throw JSONException. The
                        // exception is printed and the grid is left as it was.
                        JSONObject obj = new JSONObject(result);
                        String state = obj.getString("status");
                        // Any status other than Y is ignored and no message is shown.
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            DingZhiSheJiZuoPingModel model = gson.fromJson(result, DingZhiSheJiZuoPingModel.class);
                            // list is replaced, not appended to, so rows from pages loaded earlier
                            // are dropped along with the old adapter.
                            list = model.getData();
                            // A data array holding a single null parses to a one-element list
                            // whose toString is "[null]". That case, like a missing data field,
                            // hides the grid and shows a toast instead of rows.
                            if (model.getData()!=null&&!"[null]".equals(model.getData().toString())){
                                gv_zuo_ping.setVisibility(View.VISIBLE);
                                // A fresh adapter is built each time, so grid positions restart at
                                // 0 in step with the replaced list.
                                adapter = new ZuoPingAdapter(mContext);
                                adapter.setDatas(list);
                                gv_zuo_ping.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                            } else {
                                gv_zuo_ping.setVisibility(View.GONE);
                                Toast.makeText(mContext, "暂无数据!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error the whole grid is hidden, including any rows shown before.
                gv_zuo_ping.setVisibility(View.GONE);
                Toast.makeText(mContext, "加载失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    private boolean loadingMore = false;

    /**
     * 加载更多
     */
    private void loadMore() {
        // offset counts pages, not rows: it goes up by one per loaded page while limit stays 50.
        // It is raised only once a page with rows arrives, and one request runs at a time.
        if (loadingMore) {
            return;
        }
        // The guard is set before the request is posted and cleared only in onFinished, so stops
        // at the bottom that happen while a page is pending do nothing.
        loadingMore = true;
        // nextOffset is captured so the callback commits exactly the page it asked for. For
        // example, with offset 0 the request asks for 1, and offset becomes 1 only when that page
        // has rows.
        final int nextOffset = offset + 1;
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=shejiZp");
        params.addQueryStringParameter("fengge", fengge);
        params.addQueryStringParameter("huxing", huxing);
        params.addQueryStringParameter("mianji", mianji);
        params.addQueryStringParameter("kongjian", kongjian);
        params.addQueryStringParameter("offset", nextOffset + "");
        params.addQueryStringParameter("limit", limit + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        String state = obj.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            DingZhiSheJiZuoPingModel model = gson.fromJson(result, DingZhiSheJiZuoPingModel.class);
                            listMore = model.getData();
                            // An empty or [null] page adds nothing, and offset stays where it was.
                            if (model.getData()!=null&&!"[null]".equals(model.getData().toString())) {
                                offset = nextOffset;
                                // Rows go into both list and the adapter, so item-click positions
                                // beyond the first page still index list correctly.
                                list.addAll(listMore);
                                adapter.addDatas(listMore);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Errors are silent, and offset is unchanged, so the next stop at the bottom asks for
            // the same page again.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation. Clearing the guard
                // here means one failed page does not block paging for the rest of the fragment's
                // life.
                loadingMore = false;
            }
        });
    }

    private void initEvent() {
        // mFloatView is used on the next line, so createFloatView runs first.
        createFloatView(mContext);
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FreeDesignAy.class);
                intent.putExtra("appoint", "8686");
                startActivity(intent);
            }
        });
        //翻页监听
        gv_zuo_ping.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //当停止滚动并且处于底部的时候
                if (scrollState == SCROLL_STATE_IDLE &&
                        view.getLastVisiblePosition() == view.getCount() - 1) {
                    // Example: with 50 rows at positions 0 to 49, scrolling stops with row 49
                    // visible, and loadMore is called.
                    loadMore();
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        //gridview点击事件
        gv_zuo_ping.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("666", "position:" + position);
                // The tapped row's userid goes through SharedUtil under sjsIdDetail rather than in
                // the intent, and it is written before the detail screen starts.
                SharedUtil.putString(mContext, "sjsIdDetail", list.get(position).getUserid());
                Intent intent = new Intent(mContext, ProductionDetailAy.class);
                // The tapped index is passed as a string.
                intent.putExtra("positionGV", position + "");
                // Passes the number of rows requested so far. With limit 50, after loadMore has
                // loaded two pages offset is 2, so "150" is sent.
                intent.putExtra("limit", limit * (offset + 1) + "");
                // the same filters, so that positionGV indexes the same list
                intent.putExtra("fengge", fengge);
                intent.putExtra("huxing", huxing);
                intent.putExtra("mianji", mianji);
                intent.putExtra("kongjian", kongjian);
                startActivity(intent);
            }
        });
        //分类
        gv_fen_lei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the flag left set by onClick decides which filter this tap belongs to. The
                // flag is cleared first, so the next click on that header shows the popup again.
                if (flag1) {
                    flag1 = false;
                    // Position 0 clears the filter and restores the header's default label without
                    // reading the list. Any other position uses the row's name as both the label
                    // and the filter value.
                    if (position == 0) {
                        fengge = "";
                        // offset goes back to 0 so initData fetches the first page under the new
                        // filter.
                        offset = 0;
                        tv_style.setText("风格");
                        Log.e("666", "fengge:" + fengge);
                        initData();
                    } else {
                        fengge = listFengGe.get(position).getName();
                        tv_style.setText(fengge);
                        offset = 0;
                        initData();
                    }
                } else if (flag2) {
                    flag2 = false;
                    if (position == 0) {
                        huxing = "";
                        offset = 0;
                        tv_hu_type.setText("户型");
                        initData();
                    } else {
                        huxing = listHuXing.get(position).getName();
                        tv_hu_type.setText(huxing);
                        offset = 0;
                        initData();
                    }
                } else if (flag3) {
                    flag3 = false;
                    if (position == 0) {
                        mianji = "";
                        offset = 0;
                        tv_area.setText("面积");
                        initData();
                    } else {
                        mianji = listMianJi.get(position).getName();
                        tv_area.setText(mianji);
                        // Each bracketed pattern is a character class, so it removes every
                        // occurrence of each listed character one by one, not the whole word.
                        // Example: "80㎡以下" loses ㎡ and then 以 and 下, leaving "80" as the filter
                        // value, while the header keeps the full label set just above.
                        mianji = mianji.replaceAll("[㎡]", "");
                        mianji = mianji.replaceAll("[以下]", "");
                        mianji = mianji.replaceAll("[以上]", "");
                        Log.e("666", "mianji:" + mianji);
                        offset = 0;
                        initData();
                    }
                } else if (flag4) {
                    flag4 = false;
                    if (position == 0) {
                        kongjian = "";
                        offset = 0;
                        tv_space.setText("空间");
                        initData();
                    } else {
                        kongjian = listKongJian.get(position).getName();
                        tv_space.setText(kongjian);
                        offset = 0;
                        initData();
                    }
                }
                // The popup is dismissed after any tap, even when no flag was set.
                popupWindow.dismiss();
            }
        });
        //下拉刷新
        mRefresh.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {
            }

            @Override
            public void refreshing() {
                // A new single-thread executor is created for each pull. shutdown right after
                // execute still lets the queued task run, and the thread ends once it finishes.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A fixed 2000 ms delay on the worker thread, then message 1 is posted
                            // to handler so the reset and reload happen on the handler's thread.
                            Thread.sleep(2000);
                            handler.sendEmptyMessage(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                executorService.shutdown();
            }
        });

        // All four headers are routed to this fragment's onClick, which tells them apart by view
        // id.
        ll_style.setOnClickListener(this);
        ll_hu_type.setOnClickListener(this);
        ll_area.setOnClickListener(this);
        ll_space.setOnClickListener(this);
    }

    //下拉刷新
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler is bound to the Looper of the thread that created the
            // fragment. Message 1, sent by the refresh task, is the only one handled.
            switch (msg.what) {
                case 1:
                    fengge = "";
                    huxing = "";
                    mianji = "";
                    kongjian = "";
                    tv_style.setText("风格");
                    tv_hu_type.setText("户型");
                    tv_area.setText("面积");
                    tv_space.setText("空间");
                    offset = 0;
                    // Filters, labels and paging all return to their defaults before the reload,
                    // so the refreshed grid shows the unfiltered first page.
                    limit = 50;
                    initData();
                    // finishRefreshing is called right after the request is posted, so the refresh
                    // indicator stops before the response arrives.
                    mRefresh.finishRefreshing();
                    break;
            }
        }
    };

    //筛选
    private void pppWindow() {
        // One PopupWindow serves all four filters. Only the adapter on its inner grid changes from
        // one filter to the next.
        popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.lc_ppp_feng_ge, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        // The popup takes focus, so an outside touch only dismisses it, and a tap on the open
        // filter's header closes it rather than reaching the header.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);//设置可以在外部点击取消掉
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.lc_popupwindow_bg));

        // The popup's grid is kept as gv_fen_lei. onClick's loaders fill it and initEvent listens
        // to its taps.
        gv_fen_lei = view.findViewById(R.id.gv_feng_ge);
    }

    //风格
    private void fenge() {
        // Called on every click of its header, so the options are fetched again each time. On
        // status Y it replaces listFengGe and sets a new adapter on the popup grid. Errors and
        // other statuses leave the previous adapter in place, which may belong to another filter.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//shejishi.kl?method=selectFengge");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        JSONObject obj = new JSONObject(result);
                        String state = obj.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FengGeModel model = gson.fromJson(result, FengGeModel.class);
                            listFengGe = model.getData();
                            adapterFengGe = new FengGeChooseAdapter(mContext);
                            adapterFengGe.setDatas(listFengGe);
                            gv_fen_lei.setAdapter(adapterFengGe);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //户型
    private void huxing() {
        // Same flow as fenge, filling listHuXing and giving the popup grid a HuXingAdapter.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//shejishi.kl?method=selectHuxing");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        JSONObject obj = new JSONObject(result);
                        String state = obj.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            HuXingModel model = gson.fromJson(result, HuXingModel.class);
                            listHuXing = model.getData();
                            adapterHuXing = new HuXingAdapter(mContext);
                            adapterHuXing.setDatas(listHuXing);
                            gv_fen_lei.setAdapter(adapterHuXing);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //面积
    private void mianji() {
        // Same flow as fenge, filling listMianJi. The names are stored as received, and the item
        // click strips the unit characters later.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//shejishi.kl?method=selectMianji");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        JSONObject obj = new JSONObject(result);
                        String state = obj.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            MianJiModel model = gson.fromJson(result, MianJiModel.class);
                            listMianJi = model.getData();
                            adapterMianJi = new MianJiAdapter(mContext);
                            adapterMianJi.setDatas(listMianJi);
                            gv_fen_lei.setAdapter(adapterMianJi);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //空间
    private void kongjian() {
        // Same flow as fenge, filling listKongJian and giving the popup grid a KongJianAdapter.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//shejishi.kl?method=selectKongjian");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        JSONObject obj = new JSONObject(result);
                        String state = obj.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            KongJianModel model = gson.fromJson(result, KongJianModel.class);
                            listKongJian = model.getData();
                            adapterKongJian = new KongJianAdapter(mContext);
                            adapterKongJian.setDatas(listKongJian);
                            gv_fen_lei.setAdapter(adapterKongJian);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each header case starts its option request, clears the other three flags and then
        // toggles the popup. The popup can therefore open before its options arrive and show the
        // previous adapter until the response lands.
        switch (v.getId()) {
            case R.id.ll_style://风格
                fenge();
                flag2 = false;
                flag3 = false;
                flag4 = false;
                // Example: the first tap shows the popup and sets flag1, and a second tap while it
                // is showing dismisses it and clears flag1. If the popup was closed by an outside
                // touch instead, flag1 stays true but isShowing is false, so the next tap opens it
                // again.
                if (!flag1 || !popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(v);
                    flag1 = true;
                } else {
                    popupWindow.dismiss();
                    flag1 = false;
                }
                // The header is recolored on every tap, including a tap that closes the popup.
                bianse1();
                break;
            case R.id.ll_hu_type://户型
                huxing();
                flag1 = false;
                flag3 = false;
                flag4 = false;
                if (!flag2 || !popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(v);
                    flag2 = true;
                } else {
                    popupWindow.dismiss();
                    flag2 = false;
                }
                bianse2();
                break;
            case R.id.ll_area://面积
                mianji();
                flag1 = false;
                flag2 = false;
                flag4 = false;
                if (!flag3 || !popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(v);
                    flag3 = true;
                } else {
                    popupWindow.dismiss();
                    flag3 = false;
                }
                bianse3();
                break;
            case R.id.ll_space://空间
                kongjian();
                flag1 = false;
                flag2 = false;
                flag3 = false;
                if (!flag4 || !popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(v);
                    flag4 = true;
                } else {
                    popupWindow.dismiss();
                    flag4 = false;
                }
                bianse4();
                break;
            // Dismisses the popup, clears flag4 and kongjian, and reloads with the current offset.
            case R.id.btn1:
                popupWindow.dismiss();
                flag4 = false;
                kongjian = "";
                initData();
                break;
        }
    }

    /**
     * Highlights tv_style with main_color_yes and sets the other three headers to black4. The four
     * bianse methods differ only in which header is highlighted, and nothing in this class resets
     * the highlight later.
     */
    private void bianse1() {
        tv_style.setTextColor(getResources().getColor(R.color.main_color_yes));
        tv_hu_type.setTextColor(getResources().getColor(R.color.black4));
        tv_area.setTextColor(getResources().getColor(R.color.black4));
        tv_space.setTextColor(getResources().getColor(R.color.black4));
    }

    /**
     * Same as bianse1, highlighting tv_hu_type.
     */
    private void bianse2() {
        tv_style.setTextColor(getResources().getColor(R.color.black4));
        tv_hu_type.setTextColor(getResources().getColor(R.color.main_color_yes));
        tv_area.setTextColor(getResources().getColor(R.color.black4));
        tv_space.setTextColor(getResources().getColor(R.color.black4));
    }

    /**
     * Same as bianse1, highlighting tv_area.
     */
    private void bianse3() {
        tv_style.setTextColor(getResources().getColor(R.color.black4));
        tv_hu_type.setTextColor(getResources().getColor(R.color.black4));
        tv_area.setTextColor(getResources().getColor(R.color.main_color_yes));
        tv_space.setTextColor(getResources().getColor(R.color.black4));
    }

    /**
     * Same as bianse1, highlighting tv_space.
     */
    private void bianse4() {
        tv_style.setTextColor(getResources().getColor(R.color.black4));
        tv_hu_type.setTextColor(getResources().getColor(R.color.black4));
        tv_area.setTextColor(getResources().getColor(R.color.black4));
        tv_space.setTextColor(getResources().getColor(R.color.main_color_yes));
    }
}
