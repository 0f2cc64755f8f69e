/*
 * Shows the community post list. initData posts to the server's post-list method, parses the reply
 * with Gson, and shows the posts through CommunityAdapter, or a no-data image and text when there
 * are none. The list reloads on every resume unless a shared-preference flag holds "1"; in that
 * case that one resume skips the load and clears the flag. Pull-to-refresh waits two seconds on a
 * worker thread, then has the handler reload and end the refresh animation. Tapping a post stores
 * its sqid and opens DetailAy with the post's fields, and the add button opens FaBuAy.
 */
package com.galdera.cloudhomelist.userpackage.usercommunitypg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.activity.DetailAy;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.activity.FaBuAy;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.adaper.CommunityAdapter;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.SheQuFirstModel;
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
import org.xutils.x;

/**
 * {{社区标题}}
 */

public class CommunityFg extends BaseFragment implements View.OnClickListener {

    public static final String TAG = CommunityFg.class.getSimpleName();
    private ImageView iv_community_add;
    private ListView lv_community;
    private ImageView iv_no_data;
    private TextView tv_no_data;
    private CommunityAdapter adapter=null;
    /**
     * Holds the posts currently bound to the adapter. Each successful load replaces it, and the
     * item click and the empty checks read it.
     */
    private List<SheQuFirstModel.DataEntity> list=new ArrayList<>();
    private CircleRefreshLayout mRefresh;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_community, container, false);
        // Clears the flag so the first onResume after the view is created loads the data.
        SharedUtil.clearData(getActivity(),"fuckyou");
        initView(view);
        initEvent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty flag loads the list. A flag of "1" skips this load once and clears the flag, so
        // the next resume loads again. Any other value loads the list.
        if (TextUtils.isEmpty(SharedUtil.getString(getActivity(),"fuckyou"))){
            initData();
        }else {
            if ("1".equals(SharedUtil.getString(getActivity(),"fuckyou"))){
                SharedUtil.clearData(getActivity(),"fuckyou");
            }else {
                initData();
            }
            // In the "1" case this runs after the clear, so it logs the value as it stands after
            // that step.
            Log.e("666","noRefresh:"+SharedUtil.getString(getActivity(),"fuckyou"));
        }
    }

    /**
     * 获取控件ID
     */
    private void initView(View view) {
        iv_community_add = (ImageView) view.findViewById(R.id.iv_community_add);
        lv_community = (ListView) view.findViewById(R.id.lv_community);
        iv_no_data = (ImageView) view.findViewById(R.id.iv_no_data);
        tv_no_data = (TextView) view.findViewById(R.id.tv_no_data);
        mRefresh = (CircleRefreshLayout) view.findViewById(R.id.refresh_fg_community);
    }
    /*****
     * {{获取网络数据}}
     */
    private void initData(){
        // loadData() from the base class runs before the request. The base's dialog is dismissed
        // in onSuccess, onError and onFinished.
        loadData();
        RequestParams params=new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=selectSq");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                Log.e("666","result:"+result);
                if (result!=null){
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        String state=jsonObject.getString("status");
                        if ("Y".equals(state)){
                            Gson gson=new Gson();
                            SheQuFirstModel model=gson.fromJson(result,SheQuFirstModel.class);
                            // list is replaced before the empty check. An empty or null reply
                            // therefore also empties what the item click and onFinished see.
                            list=model.getData();
                            // A null data list counts as empty. So does a list holding a single
                            // null element, which prints as "[null]".
                            if (model.getData()==null||"".equals(model.getData())||"[null]".equals(model.getData().toString())){
                                lv_community.setVisibility(View.GONE);
                                iv_no_data.setVisibility(View.VISIBLE);
                                tv_no_data.setVisibility(View.VISIBLE);
                            }else {
                                lv_community.setVisibility(View.VISIBLE);
                                // A new adapter is created on every successful load rather than
                                // updating the existing one.
                                adapter=new CommunityAdapter(getActivity());
                                adapter.setDatas(list);
                                lv_community.setAdapter(adapter);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On error the list keeps its previous contents, so if posts were loaded earlier
                // the placeholder is hidden.
                if (list==null||list.size()==0){
                    iv_no_data.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.VISIBLE);
                }else {
                    iv_no_data.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.GONE);
                }
                dialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel. This check therefore
                // sets the placeholder's final visibility from the current list.
                dialog.dismiss();
                if (list==null||"[null]".equals(list.toString())||list.size()==0){//没有数据
                    iv_no_data.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.VISIBLE);
                }else {
                    iv_no_data.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * {{初始化点击事件}}
     */
    private void initEvent() {
        iv_community_add.setOnClickListener(this);
        mRefresh.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void refreshing() {
                // The two-second sleep runs on a fresh single-thread executor so the UI thread is
                // not blocked. shutdown() still lets the queued task run, and the thread ends
                // after it.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            // Message 1 hands control back to the handler, which then reloads the
                            // data and stops the animation.
                            handler.sendEmptyMessage(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                executor.shutdown();
            }
            @Override
            public void completeRefresh() {
            }
        });
        lv_community.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list==null||"".equals(list)||"[null]".equals(list)){//没有数据
                    Intent intent=new Intent(getActivity(), DetailAy.class);
                    intent.putExtra("touxiangId","1");
                    intent.putExtra("name","暂无");
                    intent.putExtra("time","暂无");
                    intent.putExtra("neirong","暂无");
                    intent.putExtra("position",""+position);
                    intent.putExtra("sqid",""+list.get(position).getSqid());
                    startActivity(intent);
                }else {
                    // the post's sqid is what DetailAy and JuBaoAy (jubao "1") read
                    SharedUtil.putString(getActivity(),"sqid",list.get(position).getSqid());
                    Intent intent=new Intent(getActivity(), DetailAy.class);
                    // DetailAy receives the post's avatar id, name, time and content, with sqid
                    // and position sent as strings.
                    intent.putExtra("touxiangId",list.get(position).getPhotoid());
                    intent.putExtra("name",list.get(position).getNickname());
                    intent.putExtra("time",list.get(position).getTime());
                    intent.putExtra("neirong",list.get(position).getNeirong());
                    intent.putExtra("sqid",""+list.get(position).getSqid());
                    intent.putExtra("position",""+position);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_community_add://添加
                // Clearing the flag before opening FaBuAy means the resume on return finds it
                // empty and reloads the list, unless the flag is set again in the meantime.
                SharedUtil.clearData(getActivity(),"fuckyou");
                Intent intent=new Intent(getActivity(), FaBuAy.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 创建一个增加休眠后的刷新布局Handler
     */
    private Handler handler = new Handler() {
        // Built with the no-argument constructor, this handler runs on the looper of the thread
        // that creates the fragment.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initData();//获取网络数据
                    // finishRefreshing() is called right after the request is started, so the
                    // animation ends before the reply arrives.
                    mRefresh.finishRefreshing();//结束当前刷新
                    break;
            }
        }
    };
}
