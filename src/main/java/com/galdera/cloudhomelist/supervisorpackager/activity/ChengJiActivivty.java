/*
 * Shows a ranking list fetched from the server and labels it with the insert time of its first
 * entry. onCreate sets the layout and calls init, which binds the views, starts an asynchronous
 * POST and wires the back button. The views must be bound before the response arrives, because the
 * success callback writes into mListView and time. A successful reply is parsed into Yejipaihang,
 * copied into mList and shown through a fresh YeJipaihangbangAdapter.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.Yejipaihang;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.YeJipaihangbangAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ChengJiActivivty extends Activity {
    ImageView mImageViewLeft;
    ListView mListView;
    Context mContext;
    Intent mIntent;
    private TextView time;
    /**
     * Backing list for the adapter. It is cleared before each refill so repeated loads do not pile
     * up entries.
     */
    List<Yejipaihang.DataEntity> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_chengji);

        mContext = ChengJiActivivty.this;
        init();
    }

    private void init() {
        FindViewById();
        // Starts the request after the views are found, so the callback always has a ListView and
        // label to write into.
        GetMessage();
        FindViewEvent();


    }

    private void FindViewById() {
        time = (TextView) findViewById(R.id.time);
        mImageViewLeft = (ImageView) findViewById(R.id.Yejipaihangbang_Img_Left);
        mListView = (ListView) findViewById(R.id.Yejipaihangbang_ListView);

    }


    private void FindViewEvent() {
        mImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void GetMessage() {
        // The address is written out here rather than taken from Path, so changing Path.url does
        // not move this request.
        String url = "http://203.0.113.10/yunjiahui-server/jianli.kl?method=queryRanking";
        RequestParams params = new RequestParams(url);//获取网络数据

        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    // Only a "Y" status refreshes the screen; a null body is skipped before
                    // parsing.
                    Yejipaihang json = JsonParser.getParseBean(result, Yejipaihang.class);
                    if (json.getStatus().equals("Y")) {
                        mList.clear();
                        List<Yejipaihang.DataEntity> list = json.getData();
                        mList.addAll(list);
                        // A new adapter is built on every successful load and given the whole of
                        // mList.
                        YeJipaihangbangAdapter adapter = new YeJipaihangbangAdapter(mContext);
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);

                        // The guard keeps get(0) from throwing when the server returns an empty
                        // ranking.
                        if (!mList.isEmpty()) {
                            // The +1900 and +1 offsets match java.util.Date, whose year counts
                            // from 1900 and whose month counts from 0. Only the minutes are
                            // zero-padded: hour 9 and minute 7 print as "9:07", and month 0 prints
                            // as 1.
                            String s = (mList.get(0).getInsertDatetime().getYear() + 1900) + "-"
                                    + (mList.get(0).getInsertDatetime().getMonth() + 1) + "-"
                                    + mList.get(0).getInsertDatetime().getDate() + " "
                                    + mList.get(0).getInsertDatetime().getHours() + ":"
                                    + (mList.get(0).getInsertDatetime().getMinutes() < 10 ? "0" : "") + mList.get(0).getInsertDatetime().getMinutes();
                            time.setText("更新于" + s);
                        }

                    } else if (json.getStatus().equals("N")) {
                    }
                }
            }

            // Failures leave the previous list and time label as they were.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
