/*
 * Fetches the current user's packages with mark 2, lists them through TaocanGuanliXiajia_Adapter,
 * and opens TaocanDetailsActivity for the row that is tapped. onCreateView binds the ListView,
 * starts the POST and sets the click listener. onResume flags the fragment as prepared, and
 * lazyLoad repeats both steps while the inherited isVisible flag is set. mList links the response
 * to the click handler. Unlike TaoCanGuanli_Shangjia_Fragment, this fragment makes the list
 * visible before it reads the status.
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
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.TaocanGuanliXiajia_Adapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.TaocanDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TaoCanguanli_XiajiaFragment extends LazyFragment {
    /**
     * This flag stays false until the first onResume, so lazyLoad cannot fire before then.
     */
    private boolean isPrepared;
    private Context mContext;
    public static final String TAG = TaoCanguanli_XiajiaFragment.class.getSimpleName();
    ListView mListView;
    Intent mIntent;
    /**
     * This list is filled only by a Y response. The click handler uses it to map a row position to
     * a package id.
     */
    List<TaocanList.DataEntity> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.y_activity_taocan_guanli_xiajia, container, false);
        // The context is stored before the request, because SharedUtil needs it to read the user
        // id.
        mContext = getActivity();
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    private void FindViewById(View layout) {
        // The view id belongs to y_activity_taocan_guanli_xiajia. If the lookup comes back null,
        // the click setup that follows would fail.
        mListView = (ListView) layout.findViewById(R.id.TaocanGuanlixiajia_ListView);
    }

    private void FindViewDate() {
        GetMessage();
    }

    private void FindViewEvent() {
        // Positions index mList directly, so they stay valid only while the adapter was built from
        // the current contents of mList.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(mContext, TaocanDetailsActivity.class);
                // The detail screen receives only the Tcid of the tapped entry.
                mIntent.putExtra("Tcid", mList.get(position).getTcid());
                Log.d("Tag", "\ue5fb下架" + mList.get(position).getTcid());
                startActivity(mIntent);
            }
        });
    }

    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=queryZxgsTcList");
        // Sending mark 2 instead of 1 is the only difference in the request from
        // TaoCanGuanli_Shangjia_Fragment.
        params.addParameter("mark", "2");
        // The list is scoped to the id stored under the userid key.
        params.addParameter("userid", SharedUtil.getString(mContext, "userid"));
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
                if (result != null) {
                    // The list is shown for any non-null body before parsing. A status other than
                    // Y or N therefore leaves it visible with its previous adapter.
                    mListView.setVisibility(View.VISIBLE);
                    TaocanList json = JsonParser.getParseBean(result, TaocanList.class);
                    // Example: a Y response with two entries leaves mList holding exactly those
                    // two, and the rows at positions 0 and 1 open their Tcids.
                    if (json.getStatus().equals("Y")){
                        // Clearing first keeps the second load from onResume from duplicating
                        // every row.
                        mList.clear();
                        List<TaocanList.DataEntity> list = json.getData();
                        mList.addAll(list);
                        // Each success builds a new adapter rather than refreshing the old one.
                        TaocanGuanliXiajia_Adapter adapter = new TaocanGuanliXiajia_Adapter(mContext);
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);
                    }else if (json.getStatus().equals("N")){

                        // An N status undoes the earlier VISIBLE call and hides the list.
                        mListView.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // On failure the list is hidden rather than left showing stale data.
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
        // Setting the flag first lets the lazyLoad call just below pass its guard.
        isPrepared = true;
        lazyLoad();
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // Loading needs both this fragment's prepared flag and the visibility flag from
        // LazyFragment.
        if (!isPrepared || !isVisible) {
            return;
        }
        // The data is re-fetched each time the guard passes. The new click listener replaces the
        // old one, so handlers do not accumulate.
        FindViewDate();
        FindViewEvent();
    }
}
