/*
 * Lists the current user's package orders from the yiguanbi endpoint and opens the order detail
 * screen for a tapped row, passing the whole row and the mode code 2. The list is requested from
 * onCreateView and again from lazyLoad once onResume has marked the fragment prepared and the base
 * class reports it visible. Each "Y" response clears and refills mList and installs a new adapter
 * over it, while "N" or a failed request hides the list.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.fragment;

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
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.adapter.TaocanOrder_zhuangxiutaocan_Yiguanbi_Adapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TaoCanOrder_ZhuangXiuToacan_YiGuanbi_Fragment extends LazyFragment {
    public static final String TAG = TaoCanOrder_ZhuangXiuToacan_YiGuanbi_Fragment.class.getSimpleName();
    private Context mContext;
    ListView mListView;
    Intent mIntent;
    /**
     * 判断加载是否完成
     */
    private boolean isPrepared;
    /**
     * Rows from the last successful response; item clicks read from it by position.
     */
    List<ResultMessage> mList=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_taocanorder_zhuangxiutaocan_yiguanbi_fragment_layout_view, container, false);
        // Kept for Intents and SharedUtil after this method returns, and set before FindViewDate
        // because the request reads the user id through it.
        mContext=getActivity();
        FindViewById(view);
        FindViewDate();
        FindViewEvent();
        return view;
    }

    private void FindViewById(View view) {
        mListView=(ListView)view.findViewById(R.id.TaocanOrder_Zhuangxiudingdan_yiguanbi_Fragment_ListView);
    }

    /**
     * Loading is this page's only data setup; it has no filters or spinner.
     */
    private void FindViewDate() {
        GetMessage();
    }

    private void FindViewEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent=new Intent(mContext, TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity.class);
                // The detail activity also serves the weibaojia page, which passes 0; this page
                // passes 2 under the same key.
                mIntent.putExtra("TaoCanOrder",2);
                // Passes the whole row, which requires ResultMessage to be Serializable or
                // Parcelable for this putExtra call to compile.
                mIntent.putExtra("message",mList.get(position));
                startActivity(mIntent);
            }
        });
    }


    private void GetMessage() {
        // The user id is the only value added to the query.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=yiguanbi");
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext,"userid"));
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
                Log.e("666","result:"+result);
                // A null body, or a status other than "Y" or "N", leaves the list unchanged.
                if (result!=null){
                    DataListMessage json= JsonParser.getParseBean(result, DataListMessage.class);
                    if (json.getStatus().equals("Y")){
                        mListView.setVisibility(View.VISIBLE);
                        mList.clear();
                        List<ResultMessage> list=json.getData();
                        mList.addAll(list);
                        // A new adapter for each response, built from mList, keeps the displayed
                        // rows in step with the click positions.
                        TaocanOrder_zhuangxiutaocan_Yiguanbi_Adapter adapter=new TaocanOrder_zhuangxiutaocan_Yiguanbi_Adapter(mContext);
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);
                    }else if(json.getStatus().equals("N")){
                        mListView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // On failure the list is hidden rather than left showing rows from an earlier
                // load.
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

    @Override
    public void onResume() {
        super.onResume();
        // Set after super.onResume, so the base class has resumed before lazyLoad checks the
        // flags.
        isPrepared=true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Runs only when both flags hold; a fragment resumed while hidden keeps the data fetched
        // in onCreateView.
        if(isPrepared&&isVisible){
            FindViewDate();
            FindViewEvent();
        }
    }
}
