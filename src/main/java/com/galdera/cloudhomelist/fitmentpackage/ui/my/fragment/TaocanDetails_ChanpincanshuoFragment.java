/*
 * Shows the parameter images of one package. It fetches them by the id saved under Taocanid and
 * maps each returned entry to a ResultMessage that holds only its image id, for PinmiantuAdapter.
 * onCreateView binds the list and an empty-state layout, then sends the POST. onResume and
 * lazyLoad re-fetch while the fragment is prepared and visible. A Y status shows the list; an N
 * status or a failed request shows the empty-state layout instead. Tapping a row does nothing.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.PinmiantuAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.TaoCanCanShuModel;
import com.galdera.cloudhomelist.utils.MySelfListView;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

public class TaocanDetails_ChanpincanshuoFragment extends LazyFragment {
    /**
     * lazyLoad stays inert until onResume sets this flag.
     */
    private boolean isPrepared;
    private Context mContext;
    public static final String TAG = TaocanDetails_ChanpincanshuoFragment.class.getSimpleName();
    MySelfListView mListView;
    /**
     * This layout is shown exactly when the list is hidden, for an N status or a failed request.
     */
    LinearLayout mLinearLayoutBom;
    Intent mIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.y_taocandetils_chanpincanshu_fragment, container, false);
        // The context is stored before the request, because the tcId lookup needs it.
        mContext = getActivity();
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    private void FindViewById(View layout) {
        mListView = (MySelfListView) layout.findViewById(R.id.TaocanDetilas_chanpincanshu_Fragment_ListView);
        mLinearLayoutBom = (LinearLayout) layout.findViewById(R.id.TaocanDetilas_chanpincanshu_Fragment_bom);
    }

    private void FindViewDate() {
        GetMessage();
    }

    /**
     * No listener is installed here, so rows do not respond to taps. onCreateView and lazyLoad
     * still call this method.
     */
    private void FindViewEvent() {

    }

    private void GetMessage() {
        // This request goes to a different endpoint from the other fragments, but it is keyed by
        // the same tcId value.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/user.kl?method=queryZxgsTcCs");
        // The package id comes from shared storage under Taocanid, so it reflects whatever was
        // last saved there.
        params.addParameter("tcId", SharedUtil.getString(mContext, "Taocanid"));
        Log.d("Tag", "查看残品" + SharedUtil.getString(mContext, "Taocanid"));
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
                // A null body or a status other than Y or N leaves the view unchanged.
                if (result != null) {
                    TaoCanCanShuModel json = JsonParser.getParseBean(result, TaoCanCanShuModel.class);
                    // Example: a Y response with three parameter entries yields three
                    // ResultMessage rows, each holding only its image id, and the list is shown.
                    if (json.getStatus().equals("Y")){
                        mLinearLayoutBom.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        PinmiantuAdapter adapter = new PinmiantuAdapter(mContext);
                        // The rows are local and rebuilt on each response, so repeated loads never
                        // stack.
                        List<ResultMessage> rows = new ArrayList<>();
                        // Only getImageid is copied from each entry; every other field of
                        // ResultMessage is left at its default. An empty array still shows the
                        // list, with no rows.
                        for (TaoCanCanShuModel.DataBean.ZxgstccsBean cs : json.getData().getZxgstccs()) {
                            ResultMessage row = new ResultMessage();
                            row.setImageid(cs.getImageid());
                            rows.add(row);
                        }
                        adapter.addDatas(rows);
                        // setAdapter replaces the adapter from any earlier load.
                        mListView.setAdapter(adapter);
                    }else if (json.getStatus().equals("N")){
                        mLinearLayoutBom.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // On failure the empty-state layout replaces the list.
                mLinearLayoutBom.setVisibility(View.VISIBLE);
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
        // The flag is set before lazyLoad so that the guard can pass on this resume.
        isPrepared = true;
        lazyLoad();
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // Both isPrepared and the isVisible flag from LazyFragment must be true before anything
        // reloads.
        if (!isPrepared || !isVisible) {
            return;
        }
        // The images are re-fetched each time the guard passes; FindViewEvent adds nothing.
        FindViewDate();
        FindViewEvent();
    }
}
