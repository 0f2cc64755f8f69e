/*
 * Searches by name within one of four categories chosen by radio buttons and lists the results.
 * search() derives the category number from the checked button's position and posts it with the
 * text and the stored coordinates. On a "Y" reply it stores the category before handing the parsed
 * results to the adapter. Other statuses show the server's message, and network errors show a
 * generic one.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.SearchAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.SearchModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 首页搜索：按名字搜工长、设计师、监理或套餐，搜的种类存为searchType，SearchAdapter按它显示每行
 */
@ContentView(R.layout.lc_ac_search)
public class SearchAy extends BaseActivity {
    @ViewInject(R.id.et_search)
    private EditText et_search;
    @ViewInject(R.id.rg_search_type)
    private RadioGroup rg_search_type;
    @ViewInject(R.id.lv_search)
    private ListView lv_search;
    private SearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SearchAdapter(this);
        // The adapter is attached once while empty, and each successful search passes it new data.
        lv_search.setAdapter(adapter);
    }

    @Event(value = {R.id.ib_return, R.id.btn_search}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_search:
                search();
                break;
        }
    }

    private void search() {
        // 单选按钮依次是工长1、设计师2、监理3、套餐4
        final int type = rg_search_type.indexOfChild(findViewById(rg_search_type.getCheckedRadioButtonId())) + 1;
        // The type counts the checked button's position among all of rg_search_type's children, so
        // the group must hold just the four buttons in that order. With none checked, the id is
        // -1, findViewById returns null, indexOfChild gives -1, and type becomes 0.
        RequestParams params = new RequestParams(HttpUrl.URL.SOUSUOCHAXUN);
        // The name may be empty, and nothing here stops a blank search.
        params.addBodyParameter("name", et_search.getText().toString().trim());
        params.addBodyParameter("type", "" + type);
        // The stored key is spelled "longtitude" and must match the key the value was saved under.
        params.addBodyParameter("longitude", SharedUtil.getString(this, "longtitude"));
        params.addBodyParameter("latitude", SharedUtil.getString(this, "latitude"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("Y".equals(jsonObject.getString("status"))) {
                        // Saved only on success and before setDatas, so the new rows are laid out
                        // with their matching category. A failed search keeps both the old type
                        // and the old rows.
                        SharedUtil.putInt(SearchAy.this, "searchType", type);
                        adapter.setDatas(new Gson().fromJson(result, SearchModel.class).getData());
                    } else {
                        Toast.makeText(SearchAy.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SearchAy.this, "网络错误", Toast.LENGTH_SHORT).show();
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
