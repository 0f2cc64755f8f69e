/*
 * Loads the user's orders from the queryGongZhangOrder method and opens MyOrder_GongzhangActivity
 * for the tapped entry. The flow matches Fuwuzhong1Fragment. onCreateView binds the list, sends
 * the request and sets the click handler. onResume flags the fragment as prepared and, through
 * lazyLoad, reloads when isVisible is also true. The callback replaces mList and installs a fresh
 * adapter on a Y status.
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
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.Fuwuzhong1Adapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyOrder_GongzhangActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Fuwuzhong2Fragment extends LazyFragment {

    public static final String TAG       = Fuwuzhong2Fragment.class.getSimpleName();
    private Context            mContext;
    Intent                     mIntent;
    ListView                   mListView;
    /**
     * Kept in the same order as the adapter rows, because the click handler maps a row position
     * straight to an entry here.
     */
    List<ResultMessage>        mList     = new ArrayList<ResultMessage>();
    /**
     * Becomes true in onResume and stays true, so each later visible resume reloads the list.
     */
    private boolean            isPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_daifuwu2_fragment, container, false);
        mContext = getActivity();
        FindViewById(view);
        FindViewDate();
        FindViewEvent();
        return view;
    }

    private void FindViewById(View view) {
        mListView = (ListView) view.findViewById(R.id.Daifuwu2_Fragment_ListView);
    }

    private void FindViewDate() {
        GetMessage();
    }

    private void FindViewEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(mContext, MyOrder_GongzhangActivity.class);
                // Only the yygzid of the tapped entry is passed to the order screen.
                mIntent.putExtra("yygzid", mList.get(position).getYygzid());
                startActivity(mIntent);
            }
        });
    }

    private void GetMessage() {
        RequestParams rp = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=queryGongZhangOrder");
        // Besides the stored "userid", type is always sent as "2".
        rp.addParameter("userId", SharedUtil.getString(mContext, "userid"));
        rp.addParameter("type", "2");
        x.http().post(rp, new Callback.ProgressCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // The list is shown before the status check, so Y fills it, N hides it, and any
                // other status keeps the previous adapter on screen. A null result skips all of
                // this.
                if (result != null) {
                    mListView.setVisibility(View.VISIBLE);
                    DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
                    if (json.getStatus().equals("Y")) {
                        // The list is emptied first because the same field is refilled on every
                        // reload. Without clearing, a second load would append the same orders
                        // again.
                        mList.clear();
                        List<ResultMessage> list = json.getData();
                        mList.addAll(list);
                        // Mode "1" is what separates this list's adapter from Fuwuzhong1Fragment's
                        // "0".
                        Fuwuzhong1Adapter adapter = new Fuwuzhong1Adapter(mContext, "1");
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);
                    } else if (json.getStatus().equals("N")) {
                        mListView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // A failed request hides the list entirely.
                mListView.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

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

    @Override
    public void onResume() {
        super.onResume();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // The guard needs onResume to have run and the base class's isVisible to be true.
        // Otherwise the reload is skipped.
        if (!isPrepared || !isVisible) {
            return;
        }
        // 这里放置真正的数据加载方法
        FindViewDate();
        FindViewEvent();
    }

}
