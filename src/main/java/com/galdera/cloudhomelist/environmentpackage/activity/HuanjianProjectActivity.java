/*
 * Shows the current user's environmental-project orders in a list, filtered by a two-entry status
 * spinner and a time-order toggle. onCreate binds the views, then wires the back, closed-list and
 * time-header clicks, the spinner and the list's item click. A spinner selection, or a tap on the
 * time header, runs one of four request methods, chosen by spinner position and isSure. Each
 * request posts to HttpUrl.CHAKANDINGDAN, and on success getJson rebuilds mList and attaches a new
 * adapter. mList is shared by getJson and the item-click handler, which passes the tapped Yezhu to
 * the detail screen.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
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
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.adpater.SpinnerAdapter;
import com.galdera.cloudhomelist.designpackage.model.SpinnerBean;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.environmentpackage.adapter.MyHuanJianProjectAdapter;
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

/*
 * 环保项目主页面
 */
public class HuanjianProjectActivity extends Activity {
    ListView listView;
    /**
     * Holds the two spinner entries built in setSpinner; entry 0 maps to status "1" and entry 1 to
     * status "2" in the request methods.
     */
    List<SpinnerBean> data;
    Spinner spinner;
    LinearLayout time;
    ImageView img, back;
    /**
     * true requests time in descending order ("DESC"), false ascending ("ASC"); it is read when a
     * spinner item is selected and when the time header is tapped.
     */
    boolean isSure = true;
    TextView yiguanbi;
    /**
     * Replaced with a new instance on every getJson call rather than updated in place.
     */
    MyHuanJianProjectAdapter adapter;
    /**
     * Backs both the list adapter and the item-click lookup, so list positions and mList indexes
     * refer to the same entries.
     */
    List<Yezhu> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_myprojectfragment);
        // init must run first, because click, setSpinner and setAdapter call methods on the views
        // it binds.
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
            public void onClick(View v) {
                finish();
            }
        });
        yiguanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HuanJianYiGuanBiActivity.class);
                startActivity(intent);
            }
        });

        // The click flips the icon and the order, and reloads the selected status in that order.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and isSure are changed together, so the picture always matches the
                // order the next request will use.
                if (isSure) {
                    img.setImageDrawable(getResources().getDrawable(R.mipmap.llj_project_daoxu));
                    isSure = false;
                } else {
                    img.setImageDrawable(getResources().getDrawable(R.mipmap.llj_project_nixu));
                    isSure = true;
                }
                // Calls the spinner's own selection listener with the current position, so the
                // reload takes the same four-way choice as a user selection; the listener reads
                // only position, so the null view and zero id are not used.
                spinner.getOnItemSelectedListener().onItemSelected(spinner, null, spinner.getSelectedItemPosition(), 0);
            }
        });
    }

    //未完成——时间倒序——数据方法
    private void addDataWeiwanchengByDaoxu() {
        // The four request methods differ only in status ("1" or "2") and paiXu ("DESC" or "ASC");
        // this one asks for status "1", newest first.
        RequestParams params = new RequestParams(HttpUrl.CHAKANDINGDAN);
        Log.e("ddd", SharedUtil.getString(getApplicationContext(), "userid") );
        // userId is added with addParameter, while status, order, offset and limit go in the query
        // string.
        params.addParameter("userId",
                SharedUtil.getString(getApplicationContext(), "userid"));
        params.addQueryStringParameter("status", "1");
        params.addQueryStringParameter("paiXu", "DESC");
        // With offset 0 and limit 10, only the first ten matching orders are requested; this class
        // does not page further.
        params.addQueryStringParameter("offset", "0");
        params.addQueryStringParameter("limit", "10");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("ee", "我的项目 " + result + " addDataWeiwanchengByDaoxu ");
                // Each call to getJson replaces what is shown. If requests overlap, the response
                // that arrives last decides the list contents.
                getJson(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure only a toast is shown; mList and the list view keep what the previous
                // successful response put there.
                Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //未完成——时间正序——数据方法
    private void addDataWeiwanchengByZhengxu() {
        // Same request as addDataWeiwanchengByDaoxu, but with paiXu "ASC" for oldest first; it
        // runs when isSure is false and spinner position is 0.
        RequestParams params = new RequestParams(HttpUrl.CHAKANDINGDAN);
        params.addParameter("userId",
                SharedUtil.getString(getApplicationContext(), "userid"));
        params.addQueryStringParameter("status", "1");
        params.addQueryStringParameter("paiXu", "ASC");
        params.addQueryStringParameter("offset", "0");
        params.addQueryStringParameter("limit", "10");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("ee", "我的项目 " + result + " addDataWeiwanchengByZhengxu");
                getJson(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //已完成——时间正序——数据方法
    private void addDataYiwanchengByZhengxu() {
        // Status "2", oldest first. For example, spinner position 1 with isSure false leads here,
        // sending status=2 and paiXu=ASC.
        RequestParams params = new RequestParams(HttpUrl.CHAKANDINGDAN);
        params.addParameter("userId",
                SharedUtil.getString(getApplicationContext(), "userid"));
        params.addQueryStringParameter("status", "2");
        params.addQueryStringParameter("paiXu", "ASC");
        params.addQueryStringParameter("offset", "0");
        params.addQueryStringParameter("limit", "10");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("ee", "我的项目 " + result + " addDataYiwanchengByZhengxu");
                getJson(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //已完成——时间倒序——数据方法
    private void addDataYiwanchengByDaoxu() {
        // Status "2", newest first; it runs for spinner position 1 while isSure is true.
        RequestParams params = new RequestParams(HttpUrl.CHAKANDINGDAN);
        params.addParameter("userId",
                SharedUtil.getString(getApplicationContext(), "userid"));
        params.addQueryStringParameter("status", "2");
        params.addQueryStringParameter("paiXu", "DESC");
        params.addQueryStringParameter("offset", "0");
        params.addQueryStringParameter("limit", "10");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("ee", "我的项目 " + result + " addDataYiwanchengByDaoxu");
                getJson(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //获取服务器返回数据
    private void getJson(String result) {
        try {
            // mList is cleared before parsing. A response whose status is not "Y", or one that
            // fails to parse, leaves mList empty and the list view shows it empty.
            mList.clear();
            JSONObject object = new JSONObject(result);
            // getString throws JSONException when "status" is absent, which skips straight to the
            // catch and then the finally block.
            String status = object.getString("status");
            if (status.equals("Y")) {
                // getJSONArray and getJSONObject can also throw. A failure partway through the
                // loop keeps the items added before it.
                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    // optString returns an empty string for a missing key, so absent fields become
                    // empty values on the Yezhu instead of failing the parse.
                    String beizhu = jsonObject.optString("beiZhu");
                    String dizhi = jsonObject.optString("diZhi");
                    String dingdantime = jsonObject.optString("dingDanShiJian");
                    String hjjcId = jsonObject.optString("hjjcId");
                    String price = jsonObject.optString("jiaGe");
                    String mianji = jsonObject.optString("jzmj");
                    String latitude = jsonObject.optString("latitude");
                    String longitude = jsonObject.optString("longitude");
                    String mark = jsonObject.optString("mark");
                    String mobile = jsonObject.optString("mobile");
                    String name = jsonObject.optString("name");
                    String time = jsonObject.optString("time");
                    String shuLiang = jsonObject.optString("shuLiang");
                    String type = jsonObject.optString("type");
                    String userId = jsonObject.optString("userId");
                    String detailaddress = jsonObject.optString("xiangXiDiZhi");

                    // Each array element becomes one Yezhu, with all sixteen fields copied through
                    // their setters.
                    Yezhu yezhu = new Yezhu();
                    yezhu.setBeiZhu(beizhu);
                    yezhu.setDiZhi(dizhi);
                    yezhu.setDingDanShiJian(dingdantime);
                    yezhu.setHjjcId(hjjcId);
                    yezhu.setJiaGe(price);
                    yezhu.setJzmj(mianji);
                    yezhu.setLatitude(latitude);
                    yezhu.setLongitude(longitude);
                    yezhu.setMark(mark);
                    yezhu.setMobile(mobile);
                    yezhu.setName(name);
                    yezhu.setTime(time);
                    yezhu.setShuLiang(shuLiang);
                    yezhu.setType(type);
                    yezhu.setUserId(userId);
                    yezhu.setXiangXiDiZhi(detailaddress);

                    mList.add(yezhu);
                }
                Log.e("size", "size" + mList.size());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs both after a normal parse and after a JSONException, so the list view is
            // rebound to mList in either case.
            adapter = new MyHuanJianProjectAdapter(getApplicationContext(), mList);
            listView.setAdapter(adapter);
        }
    }

    private void setSpinner() {
        data = new ArrayList<>();
        // Entry order sets the positions that onItemSelected tests, 0 for the first label and 1
        // for the second.
        SpinnerBean bean = new SpinnerBean("未完成");
        SpinnerBean bean1 = new SpinnerBean("已完成");
        data.add(bean);
        data.add(bean1);
        // This local SpinnerAdapter is separate from the adapter field, which holds the list's
        // MyHuanJianProjectAdapter.
        SpinnerAdapter adapter = new SpinnerAdapter(this);
        adapter.addDatas(data);
        spinner.setAdapter(adapter);
        // This listener is also called directly by the time-header click, so it must depend only
        // on position and isSure.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //未完成
                if (position == 0) {
                    // isSure true selects descending order, so, for example, position 0 with
                    // isSure true sends status=1 and paiXu=DESC.
                    if (isSure) {
                        //未完成——时间倒序——数据方法
                        addDataWeiwanchengByDaoxu();
                    } else {
                        //未完成——时间正序——数据方法
                        addDataWeiwanchengByZhengxu();
                    }
                }
                //已完成
                if (position == 1) {
                    // Any position other than 0 or 1 matches neither branch and sends no request.
                    if (isSure) {
                        //已完成——时间倒序——数据方法
                        addDataYiwanchengByDaoxu();
                    } else {
                        //已完成——时间正序——数据方法
                        addDataYiwanchengByZhengxu();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setAdapter() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from mList, the same list the current adapter was built over, so the
                // tapped row and the fetched entry match.
                Yezhu zhu = mList.get(position);
                Intent intent = new Intent(getApplicationContext(), HuanjianProjectDetailActivity.class);
                Bundle bundle = new Bundle();
                // putSerializable accepts Yezhu because it is Serializable; the detail screen
                // receives it under the key "yezhu".
                bundle.putSerializable("yezhu", zhu);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }
}
