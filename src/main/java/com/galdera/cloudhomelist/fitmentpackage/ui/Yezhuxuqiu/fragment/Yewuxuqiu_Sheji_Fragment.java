/*
 * Fetches a list for the stored "userid", shows it with Yezhuxuqiu_ShejiFragment_Adapter and opens
 * Yezhuxuqiu_Sheji_OrderDetailsActivity for a tapped row. Data moves from GetMessage through
 * onSuccess into mList and then into a new adapter. The click listener reads the same mList by
 * position, so rows and clicks share that list. On first display both onCreateView and onResume
 * start a request. onResume calls GetMessage directly rather than going through lazyLoad.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.fragment;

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
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.adapter.Yezhuxuqiu_ShejiFragment_Adapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui.Yezhuxuqiu_Sheji_OrderDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 业务需求设计
 */

public class Yewuxuqiu_Sheji_Fragment extends LazyFragment {


    public static final String TAG = Yewuxuqiu_Sheji_Fragment.class.getSimpleName();
    private Context mContext;
    ListView mListView;

    Intent mIntent;
    List<ResultMessage> mList = new ArrayList<>();
    private boolean isPrepared;//标志位，标志Fragment已经初始化完成。

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_yezhuxuqiu_shejifragment_layout_view, container, false);
        // mContext must be set before FindViewDate and FindViewEvent, because the request and the
        // Intent built on click both use it.
        mContext = getActivity();

        FindViewById(view);
        FindViewDate();
        // The listener is registered after the request is sent. It reads mList only when a row is
        // clicked, so rows that arrive later are still covered.
        FindViewEvent();
        return view;
    }

    private void FindViewById(View view) {
        mListView = (ListView) view.findViewById(R.id.Yezhuxuqiu_ShejiFrament_ListView);
    }

    private void FindViewDate() {
        GetMessage();
    }


    private void FindViewEvent() {
        /**
         * 点击进入订单详情
         */
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly, because mList is the list handed to the adapter
                // on the last successful load. An "N" reply hides the list without clearing it.
                mIntent = new Intent(mContext, Yezhuxuqiu_Sheji_OrderDetailsActivity.class);
                // The two flag extras are fixed strings. Only the row fields that follow change
                // from click to click.
                mIntent.putExtra("Mykehu", "1");
                mIntent.putExtra("SJOrYF", "0");//设计业务需求
                mIntent.putExtra("dingdanshijian", mList.get(position).getDingdanshijian());
                mIntent.putExtra("fanwei", mList.get(position).getFanwei());//装修范围
                mIntent.putExtra("fengge", mList.get(position).getFengge());
                mIntent.putExtra("name", mList.get(position).getName());
                mIntent.putExtra("mobile", mList.get(position).getMobile());
                mIntent.putExtra("mianji", mList.get(position).getMianji());
                mIntent.putExtra("fangwuType", mList.get(position).getFangwuType());
                mIntent.putExtra("dizhi", mList.get(position).getDizhi());
                mIntent.putExtra("xiangxidizhi", mList.get(position).getXiangxidizhi());
                mIntent.putExtra("beizhu", mList.get(position).getBeizhu());
                mIntent.putExtra("Jine", mList.get(position).getJine());
                // The row's getShejiid value goes under the plain key "id", which the Yanfang
                // fragment also uses for its own id.
                mIntent.putExtra("id", mList.get(position).getShejiid());
                startActivity(mIntent);

            }
        });

    }


    /**
     * 网络获取&刷新数据
     */
    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=selectMfsj");
        // userid is attached with addParameter, not as a query-string parameter as in the Mykehu
        // fragments.
        params.addParameter("userid", SharedUtil.getString(mContext, "userid"));
        Log.d("Tag", SharedUtil.getString(mContext, "userid"));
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
                            // Visibility is turned on only in the "Y" branch. A status other than
                            // "Y" or "N" leaves it as it was, and once "N" hides the list only a
                            // later "Y" shows it again.
                            if (json.getStatus().equals("Y")) {
                                mListView.setVisibility(View.VISIBLE);
                                mList.clear();
                                List<ResultMessage> list = json.getData();

                                mList.addAll(list);
                                // A new adapter is created on each load. "0" is passed here, and
                                // the Yanfang fragment passes "1" to the same class.
                                Yezhuxuqiu_ShejiFragment_Adapter adapter = new Yezhuxuqiu_ShejiFragment_Adapter(mContext, "0");
                                adapter.addDatas(mList);
                                mListView.setAdapter(adapter);
                            } else if (json.getStatus().equals("N")) {

                                mListView.setVisibility(View.GONE);

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("666", "失败");
                        // A failure hides the list but keeps mList, so the rows return only after
                        // a later "Y" reply.
                        mListView.setVisibility(View.GONE);

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                }

        );


    }

    @Override
    public void onResume() {
        // Each resume requests again without checking isVisible. isPrepared is read only by
        // lazyLoad.
        isPrepared = true;
        GetMessage();
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // When both flags hold, lazyLoad requests again and calls FindViewEvent once more.
        // setOnItemClickListener replaces the earlier listener, so rows keep a single handler.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            FindViewDate();
            FindViewEvent();
        }

    }

}
