/*
 * Fetches another list for the stored "userid" and shows it with the same adapter class as the
 * Mykehu_Sheji fragment, adding reloads through LazyFragment. onCreateView binds the ListView and
 * requests once at once. onResume marks isPrepared and calls lazyLoad, which requests again only
 * while the inherited isVisible is also true. Each successful "Y" reply clears and refills mList
 * and hands it to a new adapter. A failure or an "N" reply hides the list.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.adapter.Yezhuxuqiu_Mykehu_Sheji_Adapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Yewuxuqiu_Mykehu_Yanfang_Fragment extends LazyFragment {
    public static final String TAG = Yewuxuqiu_Mykehu_Yanfang_Fragment.class.getSimpleName();
    private Context mContext;
    ListView mListView;

    Intent mIntent;
    List<ResultMessage> mList = new ArrayList<>();
    private boolean isPrepared;//标志位，标志Fragment已经初始化完成。

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_yezhuxuqiu_mykehu_yangfang_layout_view, container, false);
        // mContext must be set before FindViewDate runs, because GetMessage reads the stored user
        // id through it.
        mContext = getActivity();

        // The ListView is bound before the request starts, because the callbacks change its
        // visibility and adapter.
        FindViewById(view);
        FindViewDate();
        FindViewEvent();
        return view;
    }

    private void FindViewById(View view) {
        mListView = (ListView) view.findViewById(R.id.Yezhuxuqiu_Mykehu_Yanfang_ListView);
    }

    private void FindViewDate() {
        GetMessage();
    }


    private void FindViewEvent() {
    }

    @Override
    public void onResume() {
        // isPrepared is set before lazyLoad so that its check can pass. It is never reset, so
        // every later resume requests again while isVisible holds.
        isPrepared = true;
        lazyLoad();
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true. If isVisible is false on the first resume, only the request
        // from onCreateView has been made.
        if (isPrepared && isVisible) {
            // FindViewEvent registers nothing, so this call adds no listeners.
            FindViewDate();
            FindViewEvent();
        }
    }

    /**
     * 网络获取&刷新数据
     */
    public void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=wdkhMfyf");//我的客户Fragment里面我的样房接口
        // userid is sent as a query-string parameter of the POST.
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // A null body changes nothing. A non-null body shows the list before parsing, so
                // only an "N" reply hides it in this branch.
                if (result != null) {
                    mListView.setVisibility(View.VISIBLE);
                    DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
                    // Example: status "Y" with two entries leaves mList holding exactly those two.
                    // Any earlier rows are cleared first.
                    if (json.getStatus().equals("Y")) {
                        mList.clear();
                        List<ResultMessage> list = json.getData();
                        mList.addAll(list);
                        //填充样房
                        Yezhuxuqiu_Mykehu_Sheji_Adapter adapter = new Yezhuxuqiu_Mykehu_Sheji_Adapter(mContext, "1");
                        // Apart from the endpoint, the "1" passed above is the only difference
                        // from the Mykehu_Sheji fragment's load.
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);
                    } else if (json.getStatus().equals("N")) {
                        mListView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any failure hides the list and keeps mList unchanged.
                mListView.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
