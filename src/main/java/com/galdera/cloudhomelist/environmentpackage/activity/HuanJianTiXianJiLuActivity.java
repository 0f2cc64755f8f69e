/*
 * Fetches the current user's payout records and shows them in a list. onCreate looks up the views,
 * starts a POST with the stored user id and wires the back button. The list gets an adapter only
 * after a "Y" response has been fully parsed. Each element of the data array becomes one Tixian
 * with nine string fields copied by key.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.environmentpackage.adapter.HuanJianTiXianJiLuAdapter;
import com.galdera.cloudhomelist.environmentpackage.model.Tixian;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HuanJianTiXianJiLuActivity extends Activity {
    ListView listView;
    ImageView back;
    /**
     * Used as a scratch reference: each loop pass points it at a new Tixian before adding it to
     * mList.
     */
    Tixian tixian = null;
    HuanJianTiXianJiLuAdapter adapter;
    /**
     * Filled from a successful response and handed to the adapter; addDatas runs only from
     * onCreate, so the list is not cleared first.
     */
    List<Tixian> mList = new ArrayList<Tixian>();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_myaccount_tixian_jilu);
        init();
        addDatas();
        // click runs after the request starts, so the back button works whether or not the
        // response has arrived.
        click();
    }
    private void init(){
        back=(ImageView) findViewById(R.id.txjlBack);
        listView=(ListView) findViewById(R.id.tixianjiluLv);
    }
    private void addDatas(){
        RequestParams params = new RequestParams(HttpUrl.CHAKANTIXIAN);
        // Uses the application context and the key "userid", sent as "userId".
        params.addParameter("userId", SharedUtil.getString(getApplicationContext(),"userid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("ssss",result+" 提现记录");
                try {
                    JSONObject object=new JSONObject(result);
                    // Any status other than "Y" shows the same toast as a parse failure and leaves
                    // the list without an adapter.
                    if (object.getString("status").equals("Y")){
                        JSONArray array=object.getJSONArray("data");
                        for (int i=0;i<array.length();i++){
                            JSONObject jsonObject = array.getJSONObject(i);
                            tixian = new Tixian();
                            // optString yields "" for a missing key, so absent fields never throw;
                            // only a missing status or data key, or a data element that is not an
                            // object, does.
                            tixian.setAccountNo(jsonObject.optString("accountNo"));
                            tixian.setMoney(jsonObject.optString("money"));
                            tixian.setName(jsonObject.optString("name"));
                            tixian.setStatus(jsonObject.optString("status"));
                            tixian.setTiXianId(jsonObject.optString("tiXianId"));
                            tixian.setTime(jsonObject.optString("time"));
                            tixian.setType(jsonObject.optString("type"));
                            tixian.setUserId(jsonObject.optString("userId"));
                            tixian.setYinHang(jsonObject.optString("yinHang"));
                            mList.add(tixian);
                        }
                        // The adapter is built once after the loop with all rows; an empty data
                        // array still sets an adapter with no rows.
                        adapter = new HuanJianTiXianJiLuAdapter(getApplicationContext());
                        adapter.addDatas(mList);
                        listView.setAdapter(adapter);
                    }else {
                        Toast.makeText(getApplicationContext(),"无法获取信息",Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A failure partway through the loop leaves earlier rows in mList, but no
                    // adapter is set, so nothing is shown.
                    Toast.makeText(getApplicationContext(),"无法获取信息",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors get their own message; cancellation and completion need no
                // action.
                Toast.makeText(getApplicationContext(),"请求失败",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void click(){
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
