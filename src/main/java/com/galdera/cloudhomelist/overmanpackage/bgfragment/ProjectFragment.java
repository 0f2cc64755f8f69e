/*
 * Shows a supervisor's project list, filtered by a two-entry spinner and sorted by a tap toggle,
 * and opens a detail screen for a tapped row. Every load goes through GetMessage. It posts the
 * user id, status, sort order, offset 0 and the current limit, then replaces mList and rebuilds
 * the list adapter from the reply. Spinner changes, sort taps, scrolling to the last row, onResume
 * and lazyLoad all end in that same request. The fields paiXu, limit and keep carry state from one
 * trigger to the next.
 */
package com.galdera.cloudhomelist.overmanpackage.bgfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.activity.ProjectDetailActivity;
import com.galdera.cloudhomelist.overmanpackage.model.GZMessageDataList;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.overmanpackage.model.SpinnerBean;
import com.galdera.cloudhomelist.overmanpackage.smfragment.smadapter.ProjectAdapter;
import com.galdera.cloudhomelist.supervisorpackager.adapter.SpinnerAdapter;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//监工我的项目界面
public class ProjectFragment extends LazyFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView listview;
    ImageView mImageView;
    private TextView timeTv;
    private Spinner spinner;
    private ArrayList<String> list;
    private ArrayList<SpinnerBean> data;
    /**
     * Rows now shown; each accepted reply clears and refills it, and item clicks index into it.
     */
    private ArrayList<GZResultMessage> mList = new ArrayList<>();
    private ProjectAdapter adapter;
    private boolean isPrepared; //标志位，标志Fragment已经初始化完成。
    Context mContext;
    /**
     * Sort toggle, only ever "0" or "1"; it starts at "0", so the first tap on timeTv requests
     * DESC.
     */
    String mark = "0";
    /**
     * Last order passed to GetMessage; load-more and onResume send it again.
     */
    String paiXu = "DESC";
    /**
     * Sent as the request limit with offset 0, so raising it re-fetches every row from the start;
     * nothing here lowers it again.
     */
    int limit = 10; //滑到底部时多取10条
    /**
     * Applied with setSelection after the next "Y" reply and then set back to 0, so later reloads
     * open at the first row.
     */
    int keep = 0; //加载更多时停留的位置


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lyj_projectfragment, container, false);
        mContext = getActivity();
        // Views are bound first because setListener and initData use listview, timeTv and spinner.
        initview(view);
        setListener();
        initData();
        return view;
    }

    private void initData() {

        data = new ArrayList<>();
        SpinnerBean bean = new SpinnerBean("未完成");
        SpinnerBean bean1 = new SpinnerBean("已完成");
        data.add(bean);
        data.add(bean1);
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity());
        adapter.addDatas(data);
        spinner.setAdapter(adapter);
        GetMessage("1", "DESC");
    }

    private void setListener() {
        listview.setOnItemClickListener(this);
        timeTv.setOnClickListener(this);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads more only when scrolling stops on the last row and the last reply filled
                // the whole limit, so a shorter reply stops paging. Example: limit 10, 10 rows,
                // stop on row 9: limit becomes 20 and up to 20 rows are fetched again from offset
                // 0.
                if (scrollState == SCROLL_STATE_IDLE && mList.size() == limit
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    limit += 10;
                    keep = view.getFirstVisiblePosition();
                    // The status code is the spinner position plus one, e.g. position 1 sends "2".
                    GetMessage(String.valueOf(spinner.getSelectedItemPosition() + 1), paiXu);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Either entry requests DESC order; mark, the sort icon and limit keep their
                // current values.
                switch (position) {
                    case 0:
                        GetMessage("1", "DESC");
                        break;
                    case 1:
                        GetMessage("2", "DESC");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });

    }

    private void initview(View view) {

        listview = (ListView) view.findViewById(R.id.project_listview);
        timeTv = (TextView) view.findViewById(R.id.project_time);
        spinner = (Spinner) view.findViewById(R.id.project_wancheng);
        mImageView = (ImageView) view.findViewById(R.id.project_img);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
        // position indexes mList directly, since the adapter was filled from mList.
        intent.putExtra("data", mList.get(position));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.project_time:
                // Each tap flips mark and sends the order of the new state: "0" to "1" sends DESC,
                // "1" to "0" sends ASC, and the icon is swapped to match.
                if (mark.equals("0")) {
                    mark = "1";
                    mImageView.setBackgroundResource(R.mipmap.lyj_myproject_paixu);
                    GetMessage(String.valueOf(spinner.getSelectedItemPosition() + 1), "DESC");
                } else if (mark.equals("1")) {
                    mark = "0";
                    mImageView.setBackgroundResource(R.mipmap.lyj_myproject_jiang);
                    GetMessage(String.valueOf(spinner.getSelectedItemPosition() + 1), "ASC");
                }
                break;
        }
    }

    //监工我的项目自动获取数据
    //我的项目未完成已完成
    private void GetMessage(String str, String paiXu) {
        // Stored before the request, so later loads reuse this order even if this one fails.
        this.paiXu = paiXu;
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryMyProject");

        params.addParameter("userId", SharedUtil.getString(getActivity(), "userid"));
        params.addParameter("status", str);
        params.addParameter("paiXu", paiXu);
        // Paging works by raising limit, so each reply carries the full list from the first row.
        params.addParameter("offset", "0");
        params.addParameter("limit", String.valueOf(limit));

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
                    GZMessageDataList json = JsonParser.getParseBean(result, GZMessageDataList.class);
                    // "Y" shows the returned rows, "N" shows an empty list, and any other status
                    // or a null reply changes nothing.
                    if (json.getStatus().equals("Y")) {
                        mList.clear();
                        List<GZResultMessage> list = json.getData();
                        mList.addAll(list);
                        // Setting a new adapter puts the ListView back at its first row, so keep
                        // is applied right after.
                        adapter = new ProjectAdapter(mContext);
                        adapter.addDatas(mList);
                        listview.setAdapter(adapter);
                        listview.setSelection(keep);
                        keep = 0;
                    } else if (json.getStatus().equals("N")) {
                        mList.clear();
                        adapter = new ProjectAdapter(mContext);
                        adapter.addDatas(mList);
                        listview.setAdapter(adapter);
                    }

                }


            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; the shown rows stay as they were.
                Log.e("666", "失败");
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
        super.onResume();
        // Marks the fragment prepared, lets lazyLoad redo setup when isVisible is set, then
        // reloads the selected status with the last order.
        isPrepared = true;
        lazyLoad();
        GetMessage(String.valueOf(spinner.getSelectedItemPosition() + 1), paiXu);
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Re-registers the listeners and reruns initData, which refills the spinner and requests
        // status "1" in DESC order.
        setListener();
        initData();
    }
}
