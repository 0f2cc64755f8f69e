/*
 * Shows one page of open orders. Every onResume posts the stored userid with offset 0 and limit
 * 10, parses the reply into GZMessageDataList and replaces the adapter's rows. A non-"Y" status
 * clears the list and shows the server message. A network error only toasts and leaves the
 * previous rows in place.
 */
package com.galdera.cloudhomelist.overmanpackage.smfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.overmanpackage.Path.GZUrl;
import com.galdera.cloudhomelist.overmanpackage.model.GZMessageDataList;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.overmanpackage.smfragment.smadapter.ApealAdapter;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 诉求(待抢单)：业主发布、还有名额的订单。每行的抢单按钮由ApealAdapter处理。
 * The list is fetched in onResume, so it is fresh on opening and on every return.
 */
public class ApealFragment extends LazyFragment {
    private ListView listview;
    private ApealAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lyj_activity_listview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listview = (ListView) view.findViewById(R.id.listview);
        // Created in onViewCreated, which runs before onResume, so the adapter exists when the
        // first request is sent.
        adapter = new ApealAdapter(getActivity());
        listview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        GetMessage();
    }

    private void GetMessage() {
        RequestParams params = new RequestParams(GZUrl.UrlGZ.Daiqingdan);
        params.addParameter("userid", SharedUtil.getString(getActivity(), "userid"));
        // Offset and limit are fixed, so each load asks for at most the first ten rows.
        params.addParameter("offset", "0");
        params.addParameter("limit", "10");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply can arrive after the fragment has left its activity. getActivity() is
                // then null, and the result is dropped before the adapter or a toast is touched.
                if (getActivity() == null) {
                    return;
                }
                GZMessageDataList json = JsonParser.getParseBean(result, GZMessageDataList.class);
                if ("Y".equals(json.getStatus())) {
                    adapter.setDatas(json.getData());
                } else {
                    // Clearing on a non-"Y" status keeps rows from an earlier load from staying on
                    // screen.
                    adapter.setDatas(new ArrayList<GZResultMessage>());
                    Toast.makeText(getActivity(), json.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                if (getActivity() != null) {
                    // Failure keeps the rows from the last successful load and toasts only while
                    // the fragment is still attached.
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Left empty; loading is driven by onResume instead.
     */
    @Override
    protected void lazyLoad() {
    }
}
