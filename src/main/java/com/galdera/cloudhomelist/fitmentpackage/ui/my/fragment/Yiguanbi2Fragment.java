/*
 * Lists the signed-in user's orders returned by queryGongZhangOrder with type 4, and opens a
 * detail screen for a tapped row. onCreateView inflates the layout, finds the ListView, posts the
 * request through xUtils and sets the click listener. onResume sets isPrepared. When the inherited
 * isVisible flag also holds, lazyLoad repeats the request and the listener setup. The response
 * callback refills mList and builds a fresh Yiguanbi1Adapter from it. The click listener reads
 * mList by position, so both steps depend on that one list and on its order matching what the
 * adapter was given.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.Yiguanbi1Adapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.CommitOrderDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyOrder_GongzhangActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的预约---工长--已取消
 */
public class Yiguanbi2Fragment extends LazyFragment {
        public  static final String TAG = Yiguanbi2Fragment.class.getSimpleName();


    /**
     * Bound in FindViewById; every later step assumes onCreateView has run, so this is non-null.
     */
    ListView mListView;
    private Context mContext;
    /**
     * Rows of the last successful response; cleared and refilled in onSuccess and indexed by click
     * position.
     */
    List<ResultMessage> mList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.y_daipingjia2_fragment, container, false);
        // Stored before GetMessage runs, because the request reads the stored "userid" through
        // SharedUtil with this context.
        mContext = getActivity();
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    private void FindViewById(View layout) {
        mListView = (ListView)layout.findViewById(R.id.Daipingjia2_Fragment_ListView);
    }

    private void FindViewDate() {
        GetMessage();
    }

    private void FindViewEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A mark below 3 goes to CommitOrderDetailsActivity with the row's own fields; for
                // example "2" goes there, while "3" or more opens MyOrder_GongzhangActivity by
                // yygzid. parseInt throws NumberFormatException for a mark that is not a number.
                if(Integer.parseInt(mList.get(position).getMark())<3){
                    mIntent = new Intent(mContext, CommitOrderDetailsActivity.class);
                    mIntent.putExtra("time",mList.get(position).getTime());
                    mIntent.putExtra("fengge",mList.get(position).getFengge());
                    mIntent.putExtra("name",mList.get(position).getName());
                    mIntent.putExtra("mobile",mList.get(position).getMobile());
                    mIntent.putExtra("mianji",mList.get(position).getMianji());
                    mIntent.putExtra("fangwu_type",mList.get(position).getFangwu_type());
                    mIntent.putExtra("fangwu_huxing",mList.get(position).getFangwu_huxing());
                    mIntent.putExtra("dizhi",mList.get(position).getDizhi());
                    mIntent.putExtra("xiangxidizhi",mList.get(position).getXiangxidizhi());
                    mIntent.putExtra("beizhu",mList.get(position).getBeizhu());
                    // A fixed "1" for every row in this branch; unlike the other extras it is not
                    // taken from the row.
                    mIntent.putExtra("Shenhe","1");
                    startActivity(mIntent);
                }else {
                    mIntent =  new Intent(mContext, MyOrder_GongzhangActivity.class);
                    mIntent.putExtra("yygzid",mList.get(position).getYygzid());
                    startActivity(mIntent);
                }

            }
        });
    }

    Intent mIntent;
    /**
     * Posts userId and type; each call starts a new request, and all screen updates happen later
     * in the callback.
     */
    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=queryGongZhangOrder");
        params.addParameter("userId", SharedUtil.getString( mContext,"userid"));
        params.addParameter("type", "4");
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // A null body leaves the list and its adapter as they were.
                if (result != null) {
                    mListView.setVisibility(View.VISIBLE);
                    DataListMessage json = JsonParser.getParseBean(result,DataListMessage.class);

                    // Only "Y" and "N" change the screen further; any other status leaves the list
                    // visible with its previous adapter.
                    if (json.getStatus().equals("Y")) {
                        mList.clear();
                        List<ResultMessage> list = json.getData();
                        mList.addAll(list);
                        // A new adapter is built on each successful response instead of updating
                        // the existing one.
                        Yiguanbi1Adapter adapter = new Yiguanbi1Adapter(mContext,"1");
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);

                    } else if (json.getStatus().equals("N")) {
                        mListView.setVisibility(View.GONE);

                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","失败");
                // The list stays hidden until a later non-null response sets it visible again.
                mListView.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });
    }


    /**
     * Set true in onResume and never reset here, so after the first resume lazyLoad is gated only
     * by isVisible.
     */
    private boolean isPrepared;

    @Override
    public void onResume() {
        super.onResume();
        //在这里进行第一次数据加载
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Returns early until the fragment has resumed and is visible; when both hold it re-posts
        // the request and sets the click listener again, replacing the previous one.
        if (!isPrepared || !isVisible) {
            return;
        }
        //填充各控件的数据
        FindViewDate();
        FindViewEvent();
    }
}
