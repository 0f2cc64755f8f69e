/*
 * Lists the signed-in user's orders from querySheJiOrder with type 3, and opens MyOrderActivity
 * for a tapped row with its shejiid and mark. onCreateView binds the ListView, posts the request
 * and sets the click listener. lazyLoad repeats both once onResume has set isPrepared and the
 * inherited isVisible flag is true. A "Y" response refills mList and sets a new
 * Yiwancheng1Adapter. The click listener looks rows up in mList by position, so the list must stay
 * in the order given to the adapter.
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
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.Yiwancheng1Adapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyOrderActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的预约---设计师--已完成
 */
public class YiwanchengFragment extends LazyFragment {
    public static final String TAG = YiwanchengFragment.class.getSimpleName();


    ListView mListView;
    private Context mContext;
    /**
     * Replaced as a whole on each "Y" response and read by the click listener; it is empty until
     * the first such response.
     */
    List<ResultMessage> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.y_daiqueren1_fragment, container, false);
        // Needed by GetMessage, which reads the stored "userid" with it, so it is set before the
        // request is posted.
        mContext = getActivity();
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    private void FindViewById(View layout) {
        mListView = (ListView) layout.findViewById(R.id.Daiquren1_Fragment_ListView);

    }

    private void FindViewDate() {
        GetMessage();
    }

    private void FindViewEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent =  new Intent(mContext, MyOrderActivity.class);
                // Both values are copied from the tapped row; mark is passed on as the raw string,
                // with no check here.
                mIntent.putExtra("shejiid",mList.get(position).getShejiid());
                mIntent.putExtra("mark",mList.get(position).getMark());
                startActivity(mIntent);

            }
        });
    }

    Intent mIntent;
    private void GetMessage() {
        // Same user id and type value as the foreman's type 3 list, but a different endpoint
        // method.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=querySheJiOrder");
        params.addParameter("userId", SharedUtil.getString( mContext,"userid"));
        params.addParameter("type", "3");
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    // Made visible before parsing, so any non-null body undoes an earlier hide
                    // from onError or an "N" status.
                    mListView.setVisibility(View.VISIBLE);

                    DataListMessage json = JsonParser.getParseBean(result,DataListMessage.class);

                    // The list is cleared before adding so reloads from lazyLoad do not stack
                    // rows; only "Y" and "N" are handled, and other statuses leave the previous
                    // adapter in place.
                    if (json.getStatus().equals("Y")) {
                        mList.clear();
                        List<ResultMessage> list = json.getData();

                        mList.addAll(list);
                        Yiwancheng1Adapter adapter = new Yiwancheng1Adapter(mContext);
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
                // Hiding the list on failure leaves mList unchanged, so the data shown after the
                // next success comes only from that response.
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
     * Becomes true in onResume and stays true, so later visibility changes alone decide whether
     * lazyLoad reloads.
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
        // Both flags must hold; once they do, every call posts a new request and installs a new
        // click listener.
        if (!isPrepared || !isVisible) {
            return;
        }
        //填充各控件的数据
        FindViewDate();
        FindViewEvent();
    }
}
