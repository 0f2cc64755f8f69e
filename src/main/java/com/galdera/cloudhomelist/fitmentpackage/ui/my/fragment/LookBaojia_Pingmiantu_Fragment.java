/*
 * Loads the plan images for one quote from the server and shows them in a grid, or shows a
 * fallback layout instead. onCreateView inflates the layout and caches the grid and the fallback
 * LinearLayout. FindViewDate then starts GetMessage, which posts an asynchronous xUtils request
 * keyed by the "sjsbjid" value held in SharedUtil. The reply arrives later in the callback, which
 * parses it with JsonParser into a DataListMessage and switches which of the two views is visible.
 * mlist holds the latest result and is handed to a new PinmiantuAdapter on each success.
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
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.overwrite.GridViewForScrollView;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.PinmiantuAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 查看报价显示平面图
 */
public class LookBaojia_Pingmiantu_Fragment extends BaseFragment{
    public static final String TAG = LookBaojia_Pingmiantu_Fragment.class.getSimpleName();

    private Context mContext;

    Intent mIntent;

    GridViewForScrollView mGridViewForScrollView;
    LinearLayout mLayout;

    /**
     * Holds the items from the most recent successful reply; the callback clears it before
     * refilling it, so a second reply replaces the earlier items rather than adding to them.
     */
    List<ResultMessage> mlist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.y_lookbaojia_pinmiantu,
                container, false);
        mContext = getActivity();
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    private void FindViewById(View layout){
        mGridViewForScrollView = (GridViewForScrollView) layout.findViewById(R.id.LookBaojia_Pinmiantu_GridView);
        mLayout = (LinearLayout) layout.findViewById(R.id.LookBaojia_Pinmiantu_Bom);

    }

    private void FindViewDate(){
        GetMessage();
    }

    private void FindViewEvent(){

    }

    private void GetMessage() {

        // The id is added as a query-string parameter, so it travels in the URL even though the
        // request is sent with post.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=pingmiantu");
        // The quote id is read from SharedUtil when the request is built, so it must already be
        // stored by the time onCreateView runs.
        params.addQueryStringParameter("sjsbjid", SharedUtil.getString(mContext, "sjsbjid"));
        Log.d("Tag","设计报价id" + SharedUtil.getString(mContext, "sjsbjid"));
        // The request is asynchronous: onCreateView returns right away, and the grid or fallback
        // is only chosen once one of these callbacks runs.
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
                    DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
                    // Status "Y" shows the grid, hides the fallback and builds a fresh adapter
                    // from mlist; for example, a reply with three entries leaves mlist holding
                    // exactly those three.
                    if (json.getStatus().equals("Y")) {
                        mGridViewForScrollView.setVisibility(View.VISIBLE);
                        mLayout.setVisibility(View.GONE);
                        mlist.clear();
                        mlist.addAll(json.getData());
                        PinmiantuAdapter adapter = new PinmiantuAdapter(mContext);
                        adapter.addDatas(mlist);
                        mGridViewForScrollView.setAdapter(adapter);

                    } else if (json.getStatus().equals("N")) {
                        // For status "N" the fallback appears only when data is null, so an "N"
                        // reply that still carries data leaves visibility unchanged. Any status
                        // other than "Y" or "N" changes nothing.
                        if (json.getData() == null) {
                            mGridViewForScrollView.setVisibility(View.GONE);
                            mLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // A failed request switches to the same fallback layout used for an empty "N"
                // reply.
                mGridViewForScrollView.setVisibility(View.GONE);
                mLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

}
