/*
 * Lists the signed-in designer's works, fetched from the server with the id stored under "userid",
 * and opens a detail screen or an add screen from the list. The request is sent from onCreate
 * through addDatas and again from every onResume, so the list reloads after returning from the add
 * or detail screens; on first launch both calls run. Each reply with status "Y" or "N" clears
 * mList and installs a fresh MyWorkAdapter over it. Item clicks read the same mList, so positions
 * stay aligned with the rows shown.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.adpater.MyWorkAdapter;
import com.galdera.cloudhomelist.designpackage.model.ShejishiZuopin;
import com.galdera.cloudhomelist.designpackage.model.Work;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyWorkActivity extends BaseActivity {


    ListView listView;
    List<ShejishiZuopin.DataEntity> mList = new ArrayList<>();
    Intent intent;
    ImageView addWork;
    Work work = null;
    MyWorkAdapter adapter;
    ImageView myworkback ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lljmyworks);
        init();
        addDatas();
        setAdapter();


    }

    private void init() {
        listView = (ListView) findViewById(R.id.myworkLv);
        addWork = (ImageView) findViewById(R.id.addWork);
        myworkback = (ImageView)findViewById(R.id.myworkback);
    }

    private void addDatas() {
        GetMessage();


    }

    /**
     * Registers the three click listeners; no adapter is attached here, that happens in the
     * GetMessage callback.
     */
    private void setAdapter() {
        myworkback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });

        addWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(), MyAddWorkActivity.class);
                startActivity(intent);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(getApplicationContext(),MyWorkDetailActivity.class);
                // The id extra comes from mList, which backs the current adapter, so the tapped
                // row and the id passed to the detail screen match.
                intent.putExtra("id",mList.get(position).getZpId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        GetMessage();
    }

    private void GetMessage() {

        RequestParams params = new RequestParams(HttpUrl.Shejishizuopinbiaochaxun);
        // Sent as a query-string parameter on a POST, so the id travels in the URL rather than the
        // body.
        params.addQueryStringParameter("sjsId", SharedUtil.getString(this,"userid"));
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
                    ShejishiZuopin bean = JsonParser.getParseBean(result, ShejishiZuopin.class);

                    if (bean.getStatus().equals("Y")) {
                        listView.setVisibility(View.VISIBLE);
                        // Clearing before addAll keeps overlapping replies, such as those from
                        // onCreate and onResume together, from duplicating rows; the later reply
                        // wins.
                        mList.clear();

                        List<ShejishiZuopin.DataEntity> list = bean.getData();
                        mList.addAll(list);
                        adapter = new MyWorkAdapter(getApplicationContext(), mList);
                        listView.setAdapter(adapter);

                    } else if (bean.getStatus().equals("N")) {
                        mList.clear();
                        adapter = new MyWorkAdapter(getApplicationContext(), mList);
                        listView.setAdapter(adapter);

                        if (bean.getData() == null) {
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only logs, so the list keeps whatever the last successful reply
                // put there.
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


}
