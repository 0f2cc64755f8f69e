/*
 * Loads the current user's orders and opens one of two screens when a row is tapped. GetMessage
 * posts the id saved under "userid" with type "4". A "Y" reply fills mList and a new
 * Yiguanbi1Adapter, and an "N" reply or an error hides the list. Because mList backs the adapter,
 * the click listener reads the tapped row from it by position. Its mark decides the screen: a
 * value below 3 opens CommitOrderDetailsActivity with the order fields, and any other value opens
 * MyOrderActivity. onResume calls lazyLoad, which reloads the list and sets the listener again
 * when the inherited isVisible is true.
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
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.Yiguanbi1Adapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.CommitOrderDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyOrderActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Yiguanbi1Fragment extends LazyFragment{
    public static final String TAG = Yiguanbi1Fragment.class.getSimpleName();
    private boolean isPrepared;
    private Context mContext;
    ListView mListView;
    Intent mIntent;
    /**
     * Same list the adapter shows, so a click position indexes straight into it.
     */
    List<ResultMessage> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_daipingjia1_fragment, container, false);
        mContext = getActivity();

        // The list must be bound before FindViewEvent attaches the click listener and before the
        // callback changes its visibility.
        FindViewById(view);//控件封装
        FindViewDate();//初始化数据
        FindViewEvent();//事件封装
        return view;
    }

    private void FindViewById(View v) {
        mListView = (ListView) v.findViewById(R.id.Daipingjia1_Fragment_ListView);
    }

    private void FindViewDate() {
        GetMessage();
    }

    private void FindViewEvent() {
        // Setting the listener again in lazyLoad replaces the earlier one, so only one handler is
        // active at a time.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mark is parsed from its string form each click: "2" gives 2, which is below 3
                // and opens the details screen, while "3" or higher opens MyOrderActivity.
                if(Integer.parseInt(mList.get(position).getMark())<3) {
                    // Copies the order's fields as individual extras for the details screen.
                    mIntent = new Intent(mContext, CommitOrderDetailsActivity.class);
                    mIntent.putExtra("time", mList.get(position).getTime());
                    mIntent.putExtra("fengge", mList.get(position).getFengge());
                    mIntent.putExtra("name", mList.get(position).getName());
                    mIntent.putExtra("mobile", mList.get(position).getMobile());
                    mIntent.putExtra("mianji", mList.get(position).getMianji());
                    mIntent.putExtra("fangwu_type", mList.get(position).getFangwu_type());
                    mIntent.putExtra("fanwei", mList.get(position).getFanwei());
                    mIntent.putExtra("dizhi", mList.get(position).getDizhi());
                    mIntent.putExtra("xiangxidizhi", mList.get(position).getXiangxidizhi());
                    mIntent.putExtra("beizhu", mList.get(position).getBeizhu());
                    // Always sends "0" under the Shenhe key from this list.
                    mIntent.putExtra("Shenhe","0");
                    startActivity(mIntent);
                }else{
                    // Here only the shejiid and the raw mark string are passed on.
                    mIntent = new Intent(mContext, MyOrderActivity.class);
                    mIntent.putExtra("shejiid",mList.get(position).getShejiid());
                    mIntent.putExtra("mark",mList.get(position).getMark());
                    startActivity(mIntent);
                }
            }
        });
    }

    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=querySheJiOrder");
        params.addParameter("userId", SharedUtil.getString(mContext, "userid"));
        // Fixed type value sent with every request from this fragment.
        params.addParameter("type", "4");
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
                    // The list is made visible before parsing, so a list hidden by an earlier "N"
                    // or error shows again on the next non-null reply.
                    mListView.setVisibility(View.VISIBLE);
                    DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
                    if (json.getStatus().equals("Y")) {
                        // mList is cleared before the copy so that a reload does not duplicate
                        // rows and click positions still line up with the adapter.
                        mList.clear();
                        List<ResultMessage> list = json.getData();
                        mList.addAll(list);
                        // The adapter is built over mList, which keeps the rows and click
                        // positions in the same order.
                        Yiguanbi1Adapter adapter = new Yiguanbi1Adapter(mContext,"0");
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);
                    } else if (json.getStatus().equals("N")) {
                        // An "N" reply hides the list; no fallback view is used in this layout.
                        mListView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","失败");
                // An error hides the list, as an "N" reply does.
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
        // Unlike the other lazy fragments, this one calls the base onResume before setting the
        // flag and loading.
        super.onResume();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // A reload needs both conditions; otherwise only the load started from onCreateView runs.
        if (isPrepared && isVisible) {
            FindViewDate();
            FindViewEvent();
        }
    }
}
