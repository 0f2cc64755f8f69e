/*
 * Loads a list of ResultMessage items from the server and shows them in a ListView, with a back
 * button that closes the screen. onCreate binds the views, reads the "gzbjid" extra and starts
 * GetMessage, then wires the back button. The request sends the "yygzid" extra as yygzId. On a "Y"
 * status the items replace mList and are shown through a new adapter that also receives gzbjid,
 * and a request error shows a toast.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.GonzhangbaojiaNoChoiceAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GongzhangBaojiaActivity extends AppCompatActivity {
    Context mContext;
    Intent mIntent;
    ListView mListView;
    LinearLayout mLinearLayoutLeft;

    List<ResultMessage> mList = new ArrayList<>();
    /**
     * Set from the "gzbjid" extra in FindViewDate, which leaves it null when the extra is absent;
     * the success callback passes it to the adapter.
     */
    String gzbjid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_gongzhang_baojia);

        {
            mContext = this;
            init();
        }
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {

        mListView = (ListView) findViewById(R.id.Fiment_Shejishibaojia_NoChoise_ListView);
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fiment_Shejishibaojia_NoChoise_Layout_Left);
    }

    //对数据进行填充
    private void FindViewDate() {

        // Read before GetMessage starts, so the value is in place by the time the success callback
        // builds the adapter.
        gzbjid = getIntent().getStringExtra("gzbjid");
        GetMessage();

    }

    //事件监听
    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    public void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=queryGongZhangBaoJiaList");
        // Comes from the "yygzid" extra, which is separate from gzbjid; if that extra is missing,
        // null is passed here.
        params.addQueryStringParameter("yygzId",getIntent().getStringExtra("yygzid"));

        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // A "Y" status clears the list before adding, so repeated calls do not duplicate
                // rows; "N" or any other status leaves the list as it was.
                if (result != null) {
                    //解析返回的json数据
                    DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
                    if (json.getStatus().equals("Y")) {
                        mList.clear();
                        List<ResultMessage> list = json.getData();
                        mList.addAll(list);
                        //为适配器添加数据
                        GonzhangbaojiaNoChoiceAdapter mAdapter = new GonzhangbaojiaNoChoiceAdapter(mContext,gzbjid);
                        mAdapter.addDatas(mList);
                        mListView.setAdapter(mAdapter);
                    } else if (json.getStatus().equals("N")) {
                        //数据为空
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "error:" + ex);
                // Only request failures arrive here; a successful response with status "N" shows
                // nothing.
                Toast.makeText(mContext, "数据加载失败", Toast.LENGTH_SHORT).show();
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
