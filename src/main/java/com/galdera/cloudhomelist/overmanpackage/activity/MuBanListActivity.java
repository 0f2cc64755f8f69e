/*
 * Loads the foreman's saved templates with one POST carrying the stored userid. Each data row adds
 * its mbid and name to two parallel lists, and the names list goes to the adapter. Tapping a row
 * reads the same index from both lists, so the lists must stay in step with what the adapter
 * shows. The back button finishes without setting a result, so a caller waiting for one gets
 * RESULT_CANCELED.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.Path.GZUrl;
import com.galdera.cloudhomelist.overmanpackage.adapter.MuBanListAdapter;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 模板列表：工长保存的报价模板(queryBaoJiaMoBan)。点一行选中该模板，
 * 以RESULT_OK返回它的"mbid"和"name"。
 */
public class MuBanListActivity extends Activity {

    private ImageView back;
    private ListView listview;
    private MuBanListAdapter adapter;
    /** 与列表同序的模板id */
    private final ArrayList<String> mbids = new ArrayList<>();
    /**
     * Index-aligned with mbids: entry i of each list comes from the same data row. This is the
     * list the adapter displays.
     */
    private final ArrayList<String> names = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_mubanlist);
        back = (ImageView) findViewById(R.id.mubanlist_back);
        listview = (ListView) findViewById(R.id.mubanlist_listview);
        adapter = new MuBanListAdapter(this);
        listview.setAdapter(adapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position is used directly on both lists, which works only because the adapter
                // was given names in this same order.
                intent.putExtra("mbid", mbids.get(position));
                intent.putExtra("name", names.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams(GZUrl.UrlGZ.Wodemuban);
        params.addParameter("userid", SharedUtil.getString(this, "userid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Any status other than "Y" shows the server message and leaves both lists
                    // empty, since the load runs once per onCreate.
                    if ("Y".equals(object.optString("status"))) {
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            // optString yields an empty string for a missing mbid or name, so no
                            // row is skipped and both lists grow together.
                            mbids.add(array.getJSONObject(i).optString("mbid"));
                            names.add(array.getJSONObject(i).optString("name"));
                        }
                        adapter.setDatas(names);
                    } else {
                        Toast.makeText(getApplicationContext(), object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
