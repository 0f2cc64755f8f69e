/*
 * Loads the log entries for one user and shows them in a list, or shows a fallback layout when
 * there are none or the request fails. onCreateView inflates the layout and caches the list and
 * fallback views. FindViewDate then takes a MyProjectMessage from the hosting activity's launch
 * intent under "shejishi" and calls GetMessage, which posts an asynchronous xUtils request with
 * that record's user id. The callback parses the reply into a ShejiRizhi and either fills the list
 * through a fresh RizhiAdapter or swaps in the fallback.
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
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ShejiRizhi;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.RizhiAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.MySelfListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 设计师面板日志
 */
public class RizhiFragment extends BaseFragment{
    public static final String TAG = RizhiFragment.class.getSimpleName();

    private Context mContext;

    Intent mIntent;

    LinearLayout mLinearLayout;

    //信息列表
    MySelfListView mListView;
    /**
     * Holds the entries from the latest successful reply; it is cleared before each refill, so a
     * new reply replaces the previous contents.
     */
    List<ShejiRizhi.DataEntity> mList = new ArrayList<>();

    MyProjectMessage shejishi = new MyProjectMessage();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.y_rizhi_fragment,
                container, false);
        mContext = getActivity();
        FindViewById(layout);
        FindViewDate();
        FindViewEvent();
        return layout;
    }

    private void FindViewById(View layout){
        mListView = (MySelfListView)layout.findViewById(R.id.Rizhi_Fragment_ListView);
        mLinearLayout = (LinearLayout)layout.findViewById(R.id.Rizhi_Fragment_bom);

    }

    private void FindViewDate(){

        // The extra must be read before GetMessage is called, because the request takes its user
        // id from this record.
        shejishi = (MyProjectMessage)getActivity().getIntent().getSerializableExtra("shejishi");
        GetMessage();
    }

    private void FindViewEvent(){

    }

    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/tongyong.kl?method=queryMyLog");
        // The user id is sent with addParameter, whereas the plan-image fragment adds its id with
        // addQueryStringParameter.
        params.addParameter("userId", shejishi.getUserid());

        Log.d("Tag","设计师id" + shejishi.getUserid());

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
                    ShejiRizhi json = JsonParser.getParseBean(result, ShejiRizhi.class);
                    // Status "Y" shows the list and builds a new adapter from mList; for example,
                    // a reply with five entries leaves mList holding exactly those five. Statuses
                    // other than "Y" and "N" change nothing.
                    if (json.getStatus().equals("Y")) {
                        mListView.setVisibility(View.VISIBLE);
                        mLinearLayout.setVisibility(View.GONE);
                        mList.clear();
                        List<ShejiRizhi.DataEntity> list = json.getData();
                        mList.addAll(list);
                        RizhiAdapter adapter = new RizhiAdapter(mContext);
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);

                    } else if (json.getStatus().equals("N")) {
                        // Any "N" reply shows the fallback whatever its data holds, unlike the
                        // plan-image fragment, which first checks that data is null.
                        mListView.setVisibility(View.GONE);
                        mLinearLayout.setVisibility(View.VISIBLE);

                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // A failed request shows the same fallback layout as an "N" reply.
                mListView.setVisibility(View.GONE);
                mLinearLayout.setVisibility(View.VISIBLE);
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
