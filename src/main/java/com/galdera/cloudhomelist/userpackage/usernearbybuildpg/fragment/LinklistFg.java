/*
 * Shows foremen near the user's stored location in a list that three tabs can re-rank.
 * onCreateView builds the views and popup, fetches the list once and wires the listeners. initData
 * posts the stored coordinates plus the current mark, and on a "Y" status it parses the reply with
 * Gson into the shared list field and binds it to a fresh LinklistAdapter. Each tab change sets
 * mark and repeats the request. A row tap copies that entry from the same list into preferences
 * and intent extras for the detail screen. Pull-to-refresh only waits two seconds before the
 * handler closes the indicator.
 */
package com.galdera.cloudhomelist.userpackage.usernearbybuildpg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.QiTaAdapter;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.activity.GongZhangDetailAy;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.adaper.LinklistAdapter;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model.GongZhangListModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.tuesda.walker.circlerefresh.CircleRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LinklistFg extends BaseFragment{

    public static final String TAG = LinklistFg.class.getSimpleName();

    private ListView lv_near_build_link;

    private Context mContext;

    private CircleRefreshLayout mRefresh;

    private RadioGroup rg_tab;
    private RadioButton rb_sign_num,rb_work_anli,rb_zonghe_pingfen; //签约次数,施工案例,综合平分



    private PopupWindow popupWindow;



    private List<String> listStyle = new ArrayList<String>();

    private QiTaAdapter adapterStyle = null;



    private GridView gv_feng_ge;

    /**
     * Ranking selector sent with every request. "1" is the default and matches the sign-count tab,
     * and the tab listener switches it to "2" or "3" before requesting again.
     */
    String mark = "1";
    private LinklistAdapter adapter = null;

    /**
     * Rows currently shown. Each successful response replaces this list rather than modifying it,
     * and the item-click handler reads it by position, so it must stay the same list that was
     * handed to the adapter.
     */
    private  List<GongZhangListModel.DataBean> list= new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.lc_fg_near_link,container,false);
        // mContext is set before initView because pppWindow and initData both use it. initEvent
        // runs last because it attaches listeners to the views found in initView.
        mContext = getActivity();
        initView(layout);
        initData();
        initEvent();
        return layout;
    }
    //通过反射清空mChildFragmentManager
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Looks up the private field on the support Fragment class by name. If the class has
            // no such field, the exception is rethrown unchecked and detaching fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void initView(View layout) {
        this.lv_near_build_link = (ListView) layout.findViewById(R.id.lv_near_build_link);
        this.mRefresh = (CircleRefreshLayout)layout. findViewById(R.id.refresh_fg_near_link);
        rg_tab = (RadioGroup) layout.findViewById(R.id.rg_tab);

        rb_sign_num = (RadioButton) layout.findViewById(R.id.rb_sign_num);
        rb_work_anli = (RadioButton) layout.findViewById(R.id.rb_work_anli);
        rb_zonghe_pingfen = (RadioButton) layout.findViewById(R.id.rb_zonghe_pingfen);


        // Builds the popup here so that gv_feng_ge exists before paixu can fill it.
        pppWindow();
    }

    private void initData() {

        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=selectGongzhangLiebiao");

        // The longitude is read under the key spelled "longtitude", so whatever stores that
        // preference must use the same spelling.
        params.addQueryStringParameter("longitude",SharedUtil.getString(mContext, "longtitude")); // 经度
        params.addQueryStringParameter("latitude",SharedUtil.getString(mContext, "latitude"));  //纬度
        params.addQueryStringParameter("mark",mark);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666","result:"+result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when status is missing; the catch below
                        // only prints it and leaves the shown list untouched.
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            GongZhangListModel model = gson.fromJson(result, GongZhangListModel.class);
                            list = model.getData();

                            // Both an empty array and a list holding a single null element (what
                            // Gson yields for [null], whose toString is "[null]") count as no
                            // results. In that case the list is swapped for a fresh empty one.
                            if (list.size()==0||"[null]".equals(list.toString())) {
                                Toast.makeText(mContext, "附近暂无工长!", Toast.LENGTH_SHORT).show();
                                list = new ArrayList<>();
                            }
                            // A new adapter is created on every response instead of updating the
                            // old one, so setAdapter replaces all rows at once.
                            adapter = new LinklistAdapter(getActivity());
                            adapter.setDatas(list);
                            lv_near_build_link.setAdapter(adapter);

                        } else {
                            // For any status other than "Y", the server's message field is shown;
                            // if that field is missing, a JSONException is thrown instead.
                            Toast.makeText(mContext, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            }

            // Errors and cancellation are ignored, so after a failed request the previously bound
            // list stays on screen.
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

    private void initEvent() {

        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_sign_num: //签约次数
                        mark = "1";
                        initData();
                        break;
                    case R.id.rb_work_anli: //施工案例
                        mark = "2";
                        initData();
                        break;
                    case R.id.rb_zonghe_pingfen: //综合评分
                        mark = "3";
                        initData();
                        break;
                }

            }
        });

        lv_near_build_link.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes list directly. This holds because the adapter was given this
                // same list and no header rows are added to the list view.
                SharedUtil.putString(getActivity(),"GongZhangId",list.get(position).getUserid());
                SharedUtil.putString(getActivity(),"pingjiaState","gongzhang");
                Intent intent = new Intent(getActivity(), GongZhangDetailAy.class);

                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("zhuanye", list.get(position).getZhuanye());
                intent.putExtra("goutong", list.get(position).getGoutong());
                intent.putExtra("fuwu", list.get(position).getFuwu());
                intent.putExtra("qianyue", list.get(position).getQianyue());
                intent.putExtra("imageid", list.get(position).getPhotoid());
                intent.putExtra("quyu", list.get(position).getQuyu());
                // The working years are concatenated with an empty string so they travel as a
                // String extra, and the position below is passed the same way.
                intent.putExtra("gongzuonianxian",list.get(position).getGongzuonianxian()+"");
                intent.putExtra("gongsi", list.get(position).getGongsi());
                intent.putExtra("zishu", list.get(position).getZishu());
                intent.putExtra("position",position+"");
                intent.putExtra("gongzhang","gongzhang");
                startActivity(intent);

            }
        });





        mRefresh.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {

            }

            @Override
            public void refreshing() {
                // A new single-thread executor is created per refresh. Calling shutdown right
                // after execute lets the queued task finish and then ends the thread.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The two-second sleep only delays closing the indicator, and no data
                            // is reloaded. An interrupt skips the message, so the indicator stays
                            // open.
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
    }

    private void paixu() {
        // Clearing first keeps repeated calls from stacking duplicate options. gv_feng_ge must
        // already be set by pppWindow, or setAdapter throws a NullPointerException.
        listStyle.clear();
        listStyle.add("不限");
        listStyle.add("从高到低排序");
        adapterStyle = new QiTaAdapter(mContext);
        adapterStyle.setDatas(listStyle);
        gv_feng_ge.setAdapter(adapterStyle);
    }

    private void pppWindow() {

        popupWindow = new PopupWindow(mContext);
        View view =LayoutInflater.from(mContext).inflate(R.layout.lc_ppp_feng_ge,null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //ani
        popupWindow.setAnimationStyle(R.style.AnimationFade);

        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.lc_popupwindow_bg));

        gv_feng_ge = (GridView) view.findViewById(R.id.gv_feng_ge);
    }


    /**
     * The handler binds to the looper of the thread that constructs the fragment, so messages sent
     * from the refresh worker are handled there, where finishRefreshing can touch the view. A what
     * of 1 is the only code acted on.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    mRefresh.finishRefreshing();
                    break;
                default:
                    break;
            }
        }
    };

}
