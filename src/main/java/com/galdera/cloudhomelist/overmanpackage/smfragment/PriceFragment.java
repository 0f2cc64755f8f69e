/*
 * Lists the orders the current user has already quoted on, from the yibaojia query, using
 * GZDDList.DataEntity rows rather than the GZResultMessage rows of the sibling lists.
 * onViewCreated stores the activity as mContext, finds the list view, starts the request and sets
 * the click listener. Each onResume sends the request again. The callback refills mList and
 * attaches a new PriceAdapter, and a tap opens the detail screen with the row at that position and
 * mark 1.
 */
package com.galdera.cloudhomelist.overmanpackage.smfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.activity.OrderInfo2Actvity;
import com.galdera.cloudhomelist.overmanpackage.model.GZDDList;
import com.galdera.cloudhomelist.overmanpackage.model.YiBaoJia;
import com.galdera.cloudhomelist.overmanpackage.smfragment.smadapter.PriceAdapter;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PriceFragment extends LazyFragment implements AdapterView.OnItemClickListener {
    private boolean isPrepared;
    private TextView contentTv;
    private ListView listview;
    private ArrayList<YiBaoJia> arrayList;
    private ArrayList<String> list;
    private PriceAdapter adapter;
    /**
     * Taken from getActivity in onViewCreated before any request is sent, and used as the adapter
     * context when the reply arrives.
     */
    Context mContext;
    private List<GZDDList.DataEntity> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lyj_activity_listview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before initData so that mContext is already set when the request callback
        // builds its adapter.
        mContext = getActivity();
        initview(view);
        initData();
        setListener();
    }

    private void setListener() {
        listview.setOnItemClickListener(this);
    }

    private void initData() {
        GetMessage();
    }

    private void initview(View view) {

        listview = (ListView) view.findViewById(R.id.listview);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(getActivity(), OrderInfo2Actvity.class);
        intent.putExtra("mark", "1");
        // Sending a DataEntity as an extra requires that type to be Serializable or Parcelable for
        // this overload to compile.
        intent.putExtra("data", mList.get(position));
        startActivity(intent);
    }

    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=yibaojia");
        params.addParameter("userid", SharedUtil.getString(getActivity(), "userid"));
        params.addParameter("offset", "0");
        // This list asks for up to twenty rows, twice the limit of the sibling lists, starting at
        // offset 0.
        params.addParameter("limit", "20");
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
                    Log.e("666", "ddd");
                    GZDDList json = JsonParser.getParseBean(result, GZDDList.class);
                    // The numbered log lines trace how far parsing got, and this one also prints
                    // the status received.
                    Log.e("666", "1111" + json.getStatus());
                    if (json.getStatus().equals("Y")) {
                        Log.e("666", "2222");
                        mList.clear();
                        List<GZDDList.DataEntity> list = json.getData();
                        mList.addAll(list);
                        // This local variable shadows the adapter field, so the field is not
                        // updated by this callback.
                        PriceAdapter adapter = new PriceAdapter(mContext);
                        adapter.addDatas(mList);
                        listview.setAdapter(adapter);
                    } else if (json.getStatus().equals("N")) {
                        mList.clear();
                        PriceAdapter adapter = new PriceAdapter(mContext);
                        adapter.addDatas(mList);
                        listview.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // getActivity returns null once the fragment is detached, and the toast is skipped
                // in that case.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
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
        isPrepared = true;
        // Reloads on every resume, in addition to the load started from onViewCreated.
        GetMessage();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
    }
}
