/*
 * Lists the user's Yezhu orders from HttpUrl_Y.CHAKANDINGDAN, filtered by a two-entry status
 * spinner and ordered by a time sort that toggles on each tap. Every filter or sort change
 * rewrites the status or paiXu field and calls GetMessage again, which parses the response by hand
 * into mList and installs a new Y_ProjectAdapter. Tapping a row passes that Yezhu as a
 * Serializable under "yezhu" to Y_HuanjianProjectDetailActivity, and the yiguanbi text opens
 * Y_HuanJianYiGuanBiActivity. onCreate binds views before click, setSpinner and setAdapter, so
 * their listeners and loads have views to use.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.housepackage.adapter.Y_MyHuanJianProjectAdapter;
import com.galdera.cloudhomelist.housepackage.adapter.Y_ProjectAdapter;
import com.galdera.cloudhomelist.housepackage.adapter.Y_SpinnerAdapter1;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;
import com.galdera.cloudhomelist.housepackage.model.Yezhu;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Y_HuanjianProjectActivity extends Activity {
    Context mContext;
    Y_MyHuanJianProjectAdapter adapter;
    List<String> data;
    Spinner spinner;
    ListView listView;
    LinearLayout time;
    ImageView img, back;
    TextView yiguanbi;
    /**
     * True while the sort is DESC. Each tap on the time row flips it, swaps the arrow icon and
     * reloads: the first tap gives "ASC" and the second returns to "DESC".
     */
    boolean isSure = true;
    List<Yezhu> mList = new ArrayList<>();
    /**
     * Current query state read by GetMessage, where status "1" or "2" comes from the spinner and
     * paiXu comes from the time toggle.
     */
    String status = "1", paiXu = "DESC";
    /**
     * Nothing in this class changes offset, so each load asks for the first page of up to 20 rows.
     */
    private int offset = 0;
    private int limit = 20;//每页获取条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_huanjian_myprojectfragment);
        mContext = this;
        init();
        click();
        setSpinner();
        setAdapter();
    }

    private void init() {
        time = (LinearLayout) findViewById(R.id.project_time);
        img = (ImageView) findViewById(R.id.img_time);
        spinner = (Spinner) findViewById(R.id.spinner);
        back = (ImageView) findViewById(R.id.project_back);
        listView = (ListView) findViewById(R.id.myprojectLv);
        yiguanbi = (TextView) findViewById(R.id.yiguanbi);
    }

    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        yiguanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Y_HuanJianYiGuanBiActivity.class);
                startActivity(intent);
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSure) {
                    img.setBackgroundResource(R.mipmap.y_project_nixu);
                    isSure = false;
                    paiXu = "ASC";//ASC	正序 DESC	倒序
                    GetMessage();
                } else {
                    img.setBackgroundResource(R.mipmap.y_project_daoxu);
                    isSure = true;
                    paiXu = "DESC";
                    GetMessage();
                }
            }
        });
    }

    /**
     * 下拉框
     **/
    private void setSpinner() {
        // In onItemSelected, position 0 maps to status "1" and position 1 maps to "2", so the
        // order of these two entries must stay in step with that mapping.
        data = new ArrayList<String>();
        String bean = new String("未完成");//1-未完成
        String bean1 = new String("已完成");//2-已完成
        data.add(bean);
        data.add(bean1);
        Y_SpinnerAdapter1 adapter1 = new Y_SpinnerAdapter1(this);
        adapter1.addDatas(data);
        spinner.setAdapter(adapter1);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A Spinner normally reports its initial selection once it is laid out, so this
                // can run a load for status "1" in addition to the one started in setAdapter.
                if (i == 0) {//待施工
                    status = "1";
                    GetMessage();
                } else if (i == 1) {//已完毕
                    status = "2";
                    GetMessage();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setAdapter() {
        // The first load starts here with the defaults, status "1" and "DESC".
        GetMessage();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getApplicationContext(), Y_HuanjianProjectDetailActivity.class);
                Bundle bundle = new Bundle();
                // Index i matches the tapped row because the adapter set in onSuccess is filled
                // from this same list.
                bundle.putSerializable("yezhu", mList.get(i));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void GetMessage() {
        RequestParams params = new RequestParams(HttpUrl_Y.CHAKANDINGDAN);
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userid"));
        params.addQueryStringParameter("status", status);//状态 1-待施工 2-完成
        params.addQueryStringParameter("paiXu", paiXu);
        params.addQueryStringParameter("offset", "" + offset);
        params.addQueryStringParameter("limit", "" + limit);
        Log.e("666", "id" + SharedUtil.getString(mContext, "userid"));
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long l, long l1, boolean b) {

            }

            @Override
            public void onSuccess(String s) {
                Log.e("666", "result:" + s);
                JSONObject object = null;
                try {
                    // If s is not valid JSON, the constructor throws before mList is cleared, so
                    // the previous rows stay on screen.
                    object = new JSONObject(s);
                    mList.clear();
                    // The old adapter is detached here, so from this point the list shows no rows
                    // until a new adapter is set.
                    listView.setAdapter(null);
                    // "data" is read before status is checked. A response without a "data" array
                    // throws JSONException, which is only printed, and the list stays empty.
                    JSONArray array = object.getJSONArray("data");
                    // Only "Y" fills the list. On other statuses it stays empty.
                    if (object.optString("status").equals("Y")) {
                        listView.setVisibility(View.VISIBLE);
                        mList.clear();
                        for (int i = 0; i < array.length(); i++) {
                            // Each array element is turned back into a string and handed to Gson,
                            // which builds one Yezhu per element in response order.
                            mList.add(new Gson().fromJson(array.get(i).toString(), Yezhu.class));
                        }
                        Y_ProjectAdapter adapter = new Y_ProjectAdapter(mContext);
                        adapter.addDatas(mList);
                        listView.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    // Parse failures are only printed to the log, and nothing is shown to the
                    // user.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network failures are only logged, and the list keeps what it showed.
                Log.e("666", "失败");

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
