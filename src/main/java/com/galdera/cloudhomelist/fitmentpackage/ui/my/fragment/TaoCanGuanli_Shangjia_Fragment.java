/*
 * Fetches the current user's packages with mark 1, lists them, and opens TaocanDetailsActivity for
 * the row that is tapped. onCreateView inflates the layout, binds the ListView, sends an xUtils
 * POST and installs the click listener. onResume marks the fragment prepared, and lazyLoad repeats
 * the request and the listener setup whenever the inherited isVisible flag is also set. The
 * response fills mList, and the click handler reads it by position. A Y status shows the rows; an
 * N status or a failed request hides the ListView.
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
import com.galdera.cloudhomelist.fitmentpackage.entity.TaocanList;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.TaocanGuanli_Adapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.TaocanDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TaoCanGuanli_Shangjia_Fragment extends LazyFragment {
    /**
     * Only onResume sets this, and lazyLoad does nothing until it is true.
     */
    private boolean isPrepared;
    private Context mContext;
    public static final String TAG = TaoCanGuanli_Shangjia_Fragment.class.getSimpleName();
    ListView mListView;
    Intent mIntent;
    /**
     * Holds the rows of the latest Y response and is shared with the click handler. It is cleared
     * and refilled on each response, never appended to.
     */
    List<TaocanList.DataEntity> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.y_activity_taocan_guanli, container, false);
        // The context is taken before GetMessage runs, because the request reads the user id
        // through it.
        mContext = getActivity();
        // This must run first, because both the load and the click setup use mListView.
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    private void FindViewById(View layout) {
        mListView = (ListView) layout.findViewById(R.id.TaocanGuanli_ListView);
    }

    private void FindViewDate() {
        GetMessage();
    }

    private void FindViewEvent() {
        // The position comes from the ListView and indexes mList. It lines up only because the
        // adapter is built from mList right after mList is refilled.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(mContext, TaocanDetailsActivity.class);
                // Only the package id travels, as the Tcid extra.
                mIntent.putExtra("Tcid", mList.get(position).getTcid());
                Log.d("Tag", "上架" + mList.get(position).getTcid());
                startActivity(mIntent);
            }
        });
    }

    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=queryZxgsTcList");
        // mark 1 chooses which list the endpoint returns; TaoCanguanli_XiajiaFragment sends 2 to
        // the same endpoint.
        params.addParameter("mark", "1");
        params.addParameter("userid", SharedUtil.getString(mContext, "userid"));
        // The callbacks arrive asynchronously. Only onSuccess and onError change the view; the
        // other hooks are empty.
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
                // A null body leaves the view as it was, and so does any status other than Y or N.
                if (result != null) {
                    TaocanList json = JsonParser.getParseBean(result, TaocanList.class);
                    // Example: a Y response with three entries clears mList and adds all three,
                    // and a new adapter shows rows 0 to 2. Tapping row 2 then sends the third
                    // entry's Tcid.
                    if (json.getStatus().equals("Y")){
                        mListView.setVisibility(View.VISIBLE);
                        // Clearing first stops repeat loads (onCreateView plus each lazyLoad) from
                        // doubling the rows.
                        mList.clear();
                        List<TaocanList.DataEntity> list = json.getData();
                        mList.addAll(list);
                        // A fresh adapter is built on every success, and setAdapter replaces the
                        // one shown before.
                        TaocanGuanli_Adapter adapter = new TaocanGuanli_Adapter(mContext);
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);
                    }else if (json.getStatus().equals("N")){

                        mListView.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // Hiding the list on failure keeps rows from an earlier load from staying on
                // screen.
                mListView.setVisibility(View.GONE);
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
    public void onResume() {
        // The flag is set before lazyLoad so that its guard can pass. mListView already exists
        // here, because onCreateView ran earlier in the lifecycle.
        isPrepared = true;
        // When the fragment is visible, this sends a second request on top of the one from
        // onCreateView.
        lazyLoad();
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed: isPrepared comes from onResume and isVisible from LazyFragment.
        if (!isPrepared || !isVisible) {
            return;
        }
        // setOnItemClickListener keeps only the latest listener, so repeated calls replace the
        // handler rather than stacking handlers.
        FindViewDate();
        FindViewEvent();
    }
}
