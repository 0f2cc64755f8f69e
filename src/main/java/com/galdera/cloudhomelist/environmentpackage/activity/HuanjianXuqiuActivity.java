/*
 * Lists open orders from url() and opens one on tap. onResume posts for the first page with the
 * stored user id. On status "Y", show clears mList and refills it from the returned rows; on any
 * other status the message is shown and the list emptied. Both a row tap and the adapter's button
 * callback lead to open(position), which passes the selected Yezhu to the detail screen.
 * Subclasses swap adapter, url, row parsing and target through initList, url, show and open.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.environmentpackage.adapter.HuanjianxuqiuAdapter;
import com.galdera.cloudhomelist.environmentpackage.model.Yezhu;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 项目需求：业主发布、尚未被抢的环检订单。点一行或它的抢单按钮打开订单详情(HuanJianXuQiuItem)。
 * The list is fetched again in onResume, so an order grabbed there is gone on return.
 * The house inspector's list is this screen with its own adapter, model and url (initList,
 * url, show, open).
 */
public class HuanjianXuqiuActivity extends Activity {

    ImageView back;
    protected ListView listView;
    HuanjianxuqiuAdapter adapter;
    /**
     * show refills this same list instance rather than replacing it, then notifies the adapter
     * that was handed it in initList.
     */
    List<Yezhu> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_xuqiu);
        back = (ImageView) findViewById(R.id.xuqiu_back);
        listView = (ListView) findViewById(R.id.xuqiuLv);
        // Runs before onResume's first fetch, so the adapter exists by the time show calls
        // notifyDataSetChanged.
        initList();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate covers the first display and every return from
        // another screen.
        getMessage();
    }

    protected void initList() {
        adapter = new HuanjianxuqiuAdapter(this, new HuanjianxuqiuAdapter.DaiCallBack() {
            @Override
            public void click(View v, int position) {
                open(position);
            }
        });
        adapter.setmList(mList);
        listView.setAdapter(adapter);
    }

    private void getMessage() {
        RequestParams params = new RequestParams(url());
        // Always the first page: offset 0 and at most 10 rows.
        params.addQueryStringParameter("offset", "0");
        params.addQueryStringParameter("limit", "10");
        params.addQueryStringParameter("userId", SharedUtil.getString(getApplicationContext(), "userid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if ("Y".equals(object.getString("status"))) {
                        show(object.getJSONArray("data"));
                    } else {
                        Toast.makeText(getApplicationContext(), object.optString("message"), Toast.LENGTH_SHORT).show();
                        // An empty array clears the rows still shown from an earlier fetch.
                        show(new JSONArray());
                    }
                } catch (JSONException e) {
                    // A reply without status or data throws here; only a stack trace is printed
                    // and the list keeps its rows.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The current rows stay as they were on a network failure.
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

    protected String url() {
        return HttpUrl.CHAKANYEZHUXUQIU;
    }

    /** 显示返回的订单行 */
    protected void show(JSONArray array) throws JSONException {
        mList.clear();
        // Every row must be a JSON object; getJSONObject throws otherwise, and the exception
        // reaches the caller's catch.
        for (int i = 0; i < array.length(); i++) {
            JSONObject row = array.getJSONObject(i);
            Yezhu yezhu = new Yezhu();
            // optString yields "" for a missing key, so absent fields become empty strings rather
            // than failing the row.
            yezhu.setHjjcId(row.optString("hjjcId"));
            yezhu.setUserId(row.optString("userId"));
            yezhu.setJiaGe(row.optString("jiaGe"));
            yezhu.setJzmj(row.optString("jzmj"));
            yezhu.setShuLiang(row.optString("shuLiang"));
            yezhu.setType(row.optString("type"));
            yezhu.setBeiZhu(row.optString("beiZhu"));
            yezhu.setDiZhi(row.optString("diZhi"));
            yezhu.setXiangXiDiZhi(row.optString("xiangXiDiZhi"));
            yezhu.setDingDanShiJian(row.optString("dingDanShiJian"));
            yezhu.setTime(row.optString("time"));
            yezhu.setMark(row.optString("mark"));
            yezhu.setMobile(row.optString("mobile"));
            yezhu.setName(row.optString("name"));
            yezhu.setLongitude(row.optString("longitude"));
            yezhu.setLatitude(row.optString("latitude"));
            mList.add(yezhu);
        }
        adapter.notifyDataSetChanged();
    }

    /** 打开订单详情 */
    protected void open(int position) {
        Intent intent = new Intent(getApplicationContext(), HuanJianXuQiuItem.class);
        // position indexes mList directly, the list show last filled.
        intent.putExtra("yezhu", mList.get(position));
        startActivity(intent);
    }
}
