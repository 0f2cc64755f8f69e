/*
 * Shows a server-fetched list of entries, each with a name, photo, ratings and prices, and lets
 * the user open an entry's detail screen or start a new appointment from a floating button.
 * onCreate binds the views, starts the fetch and then wires the listeners. The fetch replaces the
 * shared list and builds a new adapter over it. The item click reads that same list by position to
 * fill the detail screen's extras. Pull-to-refresh waits two seconds on a worker thread, then
 * posts message 1 to the main-thread handler, which refetches and closes the refresh animation.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.FitVisorAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FitJianLiModel;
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
 ** 预约监理
 **/
@ContentView(R.layout.lc_ac_fit_visor)
public class FitVisorAy extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    private Context mContext;
    private FitVisorAdapter adapter;

    private ListView lv_fit_visor;
    private CircleRefreshLayout mRefresh;
    private LinearLayout ll_no_data;
    /**
     * Shared by the adapter and the item-click listener. Each successful fetch replaces it as a
     * whole, so a clicked position indexes the same data the adapter is showing.
     */
    private List<FitJianLiModel.DataBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Order matters: initData and initEvent both use lv_fit_visor, which initView looks up
        // first.
        initView();
        initData();
        initEvent();
    }
    private void initView() {
        lv_fit_visor = (ListView) findViewById(R.id.lv_fit_visor);
        mRefresh = (CircleRefreshLayout) findViewById(R.id.refresh_ac_fit_visor);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);

    }
    @ViewInject(R.id.rg_tab)
    private RadioGroup rg_tab;
    private void initData() {

        // Clearing the data and detaching the adapter empties the list view during a reload, so
        // nothing shows until the response arrives.
        list.clear();
        lv_fit_visor.setAdapter(null);
        RequestParams params = new RequestParams("http://203.0.113.10/app-server//jianli.kl?method=queryJianlishiList");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if(result!= null){
                    try {
                        // A body that is not a JSON object, or lacks a "status" key, throws
                        // JSONException and shows the no-data view.
                        JSONObject mComObj = new JSONObject(result);
                        String state = mComObj.getString("status");
                        // Only a "Y" status binds data. Any other status leaves the list empty and
                        // the no-data view as it was.
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitJianLiModel model = gson.fromJson(result , FitJianLiModel.class);
                            // The list field now points at the model's list. Later clicks read
                            // from it.
                            list = model.getData();
                            adapter = new FitVisorAdapter(mContext);
                            adapter.setDatas(list);
                            lv_fit_visor.setAdapter(adapter);
                            ll_no_data.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ll_no_data.setVisibility(View.VISIBLE);
                    }


                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or server failure only shows the no-data view. The emptied list stays
                // empty.
                ll_no_data.setVisibility(View.VISIBLE);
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
        createFloatView(mContext);
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes any id an earlier item click stored before the appointment screen opens.
                SharedUtil.clearData(mContext, "jianlishiId");
                startActivity(new Intent(mContext, AppointVisorAy.class));
            }
        });

        lv_fit_visor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The id and the "jianli" marker go to shared preferences as well as into the
                // intent extras below.
                SharedUtil.putString(mContext, "jianlishiId",list.get(position).getJianlishiId());
                SharedUtil.putString(mContext, "pingjiaState","jianli");

                Intent intent1 = new Intent(mContext, VisorPersonDetailAy.class);
                intent1.putExtra("name",list.get(position).getUserName());
                intent1.putExtra("imageid",list.get(position).getPhotoId());


                // Concatenating with "" turns each value into a String. A null field arrives as
                // the text "null", and a number 5 arrives as "5".
                intent1.putExtra("jifen","" + list.get(position).getJiFen());
                intent1.putExtra("yuanjia","" + list.get(position).getYuanJia());
                intent1.putExtra("xianjia","" + list.get(position).getXianJia());
                intent1.putExtra("zhuanye","" + list.get(position).getZhuanYe());
                intent1.putExtra("goutong","" + list.get(position).getGouTong());
                intent1.putExtra("fuwu","" + list.get(position).getFuWu());
                intent1.putExtra("qynum","" + list.get(position).getQyShuLiang());
                intent1.putExtra("gongzuonianxian","" + list.get(position).getGongzuonianxian());
                intent1.putExtra("quyu","" + list.get(position).getQuyu());
                intent1.putExtra("gongsi","" + list.get(position).getGongsi());
                // Unlike its neighbours, zishu is passed with its own type and is not converted to
                // a String.
                intent1.putExtra("zishu",list.get(position).getZishu());
                intent1.putExtra("jianlishiId",""+list.get(position).getJianlishiId());
                intent1.putExtra("position",""+position);
                startActivity(intent1);
            }
        });

        lv_fit_visor.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if(scrollState==SCROLL_STATE_IDLE&&absListView.getLastVisiblePosition() == (absListView.getCount()-1)){
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        mRefresh.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {

            }

            @Override
            public void refreshing() {
                // do something when refresh starts
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            // The two-second sleep is the only delay before the reload. The
                            // message is handled on the main thread.
                            handler.sendEmptyMessage(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                executorService.shutdown();
            }
        });
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there and
     * may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The fetch is asynchronous, so finishRefreshing closes the animation right
                    // after the request starts, not when the data arrives.
                    initData();
                    mRefresh.finishRefreshing();
                    break;
            }
        }
    };

    /**
     * xUtils binds this handler to the return button by its id.
     */
    @Event(value = {R.id.ib_return},type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
        }
    }
}
