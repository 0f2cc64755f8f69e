/*
 * Lists the user's quote templates and opens screens for creating a new template or editing a
 * listed one. initData runs on every onResume: it posts the stored user id and rebuilds the list
 * from the response, so returning from either screen shows fresh data. Tapping a row passes that
 * template's mbid to XiuGaiMuBanActivity.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.Path.GZUrl;
import com.galdera.cloudhomelist.overmanpackage.adapter.MuBanAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.BaoJiaMuBan;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 监理
 * 模版设置
 */
public class MuBanActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{

    private ImageView back;//返回
    private TextView newTv;//新建模版
    private ListView listview;//模版信息列表

    /**
     * A new instance replaces this on each load. onItemClick reads positions from it, and rows
     * exist only once it has been attached.
     */
    private MuBanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_muban);
        initview();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    // 我的模版: queryBaoJiaMoBan
    private void initData() {
        RequestParams params = new RequestParams(GZUrl.UrlGZ.Wodemuban);
        params.addParameter("userid", SharedUtil.getString(this, "userid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //设置适配器
                adapter = new MuBanAdapter(MuBanActivity.this);
                try {
                    JSONObject object = new JSONObject(result);
                    // Any status other than "Y" leaves the adapter empty, so the list shows no
                    // rows.
                    if ("Y".equals(object.optString("status"))) {
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            // Each array element is turned back into a JSON string and parsed with
                            // Gson into a BaoJiaMuBan.
                            adapter.getDatas().add(new Gson().fromJson(array.get(i).toString(), BaoJiaMuBan.class));
                        }
                    }
                } catch (JSONException e) {
                    // On a JSON error the adapter keeps the items parsed before the error and is
                    // still attached below.
                    e.printStackTrace();
                }
                listview.setAdapter(adapter);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request leaves the previous adapter, if any, on the list.
                ex.printStackTrace();
                Toast.makeText(MuBanActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void setListener() {
        back.setOnClickListener(this);
        newTv.setOnClickListener(this);
        listview.setOnItemClickListener(this);
    }

    private void initview() {
        back = (ImageView) findViewById(R.id.muban_back);
        newTv = (TextView) findViewById(R.id.muban_new);
        listview = (ListView) findViewById(R.id.muban_lsitview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.muban_back://返回键
                finish();
                break;
            case R.id.muban_new://新建模版
                //跳转到 新建模版 页面
                Intent intent = new Intent(this, NewMuBanActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到 修改模版 页面
        Intent intent = new Intent(this, XiuGaiMuBanActivity.class);
        // The position indexes the same list the adapter displays, so it maps straight to the
        // tapped template.
        intent.putExtra("mbid", adapter.getDatas().get(position).getMbid());
        startActivity(intent);
    }
}
