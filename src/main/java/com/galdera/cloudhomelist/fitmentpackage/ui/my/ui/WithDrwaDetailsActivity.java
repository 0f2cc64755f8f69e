/*
 * Shows the user's withdrawal records. On creation it posts the stored user id to queryTiXian. A
 * "Y" response fills the list through a new WithDrawDetailsAdapter and makes it visible. A "N"
 * response or a request error hides the list. Tapping the left header area closes the screen.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.WithDrawDetailsAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WithDrwaDetailsActivity extends Activity {

    Context mContext;
    Intent mIntent;
    LinearLayout mLinearLayoutLeft;
    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_with_drwa_details);
        mContext = this;
        init();
    }

    /**
     * FindView&Event
     */
    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    /**
     * 绑定控件
     */
    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.WithDrawDetails_Layout_Left);
        mListView = (ListView) findViewById(R.id.WithDrawDetails_ListView);
    }

    /**
     * 获取数据
     */
    private void FindViewDate() {
        // Only starts the request. The list stays as the layout defines it until the callback
        // arrives.
        GetMessage();
    }

    /**
     * 设置监听
     */
    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=queryTiXian");
        params.addParameter("userId", SharedUtil.getString(mContext, "userid"));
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
                    // Only "Y" and "N" change the list; any other status leaves its visibility and
                    // adapter untouched.
                    if (json.getStatus().equals("Y")) {
                        mListView.setVisibility(View.VISIBLE);
                        // A new adapter is built for each response and holds exactly the returned
                        // rows, which addDatas takes from json.getData().
                        WithDrawDetailsAdapter adapter = new WithDrawDetailsAdapter(mContext);
                        adapter.addDatas(json.getData());
                        mListView.setAdapter(adapter);
                    } else if (json.getStatus().equals("N")) {
                        mListView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // An error hides the list, the same as an "N" status.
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
}
