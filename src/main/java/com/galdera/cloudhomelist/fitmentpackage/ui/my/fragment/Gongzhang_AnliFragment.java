/*
 * Reads the MyProjectMessage passed to the host activity under "gongzhang", posts its user id to
 * the queryGzal method, and fills a MySelfListView with the returned entries. The list and the
 * mLinearLayout block are shown as alternatives. A Y status shows the list with a new
 * Gongzhang_AnliAdapter, while an N status or a failed request hides the list and shows the block.
 * Setup order matters because GetMessage reads the object that FindViewDate has just assigned.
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
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.Gongzhang_AnliAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.MySelfListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 装修公司_工长列表—案例
 * 
 */
public class Gongzhang_AnliFragment extends BaseFragment {

    public static final String TAG = Gongzhang_AnliFragment.class.getSimpleName();
    private Context            mContext;
    /**
     * Shown in place of the list when the server returns N or the request fails.
     */
    LinearLayout               mLinearLayout;
    Intent                     mIntent;
    MySelfListView             mListView;
    /**
     * Starts as an empty instance but is replaced in FindViewDate by the activity's extra before
     * the request reads it.
     */
    MyProjectMessage           gongzhang = new MyProjectMessage();
    /**
     * mList outlives the view, so it is cleared before each refill to stop a recreated view from
     * showing entries twice.
     */
    List<ResultMessage>        mList     = new ArrayList<ResultMessage>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_gongzhang_anli_fragment, container, false);
        mContext = getActivity();
        FindViewById(view);
        FindViewDate();
        FindViewEvent();
        return view;
    }

    private void FindViewById(View view) {
        mListView = (MySelfListView) view.findViewById(R.id.Gongzhang_Anli_Fragment_ListView);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.Gongzhang_Anli_Fragment_bom);
    }

    private void FindViewDate() {
        // The object is read from the host activity's intent, not from fragment arguments, so this
        // fragment relies on whichever activity carries the "gongzhang" extra.
        gongzhang = (MyProjectMessage) getActivity().getIntent().getSerializableExtra("gongzhang");
        GetMessage();
    }

    private void FindViewEvent() {

    }

    private void GetMessage() {
        RequestParams rp = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryGzal");
        // The user id of the passed object is the only request parameter.
        rp.addParameter("userId", gongzhang.getUserid());
        Log.d("Tag", "工长id" + gongzhang.getUserid());
        x.http().post(rp, new Callback.ProgressCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // Unlike the order lists, visibility here changes only after a Y or N status. A
                // null result or any other status leaves the current views as they are.
                if (result != null) {
                    DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
                    if (json.getStatus().equals("Y")) {
                        mListView.setVisibility(View.VISIBLE);
                        mLinearLayout.setVisibility(View.GONE);
                        mList.clear();
                        List<ResultMessage> list = json.getData();
                        mList.addAll(list);
                        // A new adapter is created for each successful response and given the
                        // refreshed mList.
                        Gongzhang_AnliAdapter adapter = new Gongzhang_AnliAdapter(mContext);
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);
                    } else if (json.getStatus().equals("N")) {
                        mListView.setVisibility(View.GONE);
                        mLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // The failure path gives the same screen as an N status: list hidden, block shown.
                mListView.setVisibility(View.GONE);
                mLinearLayout.setVisibility(View.VISIBLE);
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
}
