/*
 * Shows the user's account summary: three amounts and two lists of UserCount records, one for
 * projects in progress and one for finished projects. onCreate binds the views, starts the request
 * in setData, attaches FinishAdapter to mListViewcount and FuWuAdapter to mListViewpromiss, then
 * wires the controls. getJson fills the three amount views and passes the parsed lists to the
 * adapters. Two controls open TiXianJiLuActivity and KeTiXianActivity, and the back control closes
 * the screen.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.supervisorpackager.Bean.UserCount;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.supervisorpackager.adapter.FinishAdapter;
import com.galdera.cloudhomelist.supervisorpackager.adapter.FuWuAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyCountActivity extends Activity {
    Context mContext;
    Intent mIntent;
    LinearLayout mLinearLayoutLeft, mLinearLayoutketixian;
    TextView mTextViewTixianjilu;
    ListView mListViewcount, mListViewpromiss;
    /**
     * Holds the "projectWorking" records from the current response; it is recreated on each parse.
     */
    private ArrayList<UserCount> list;
    private FinishAdapter adapter1;
    private FuWuAdapter adapter2;

    TextView total, tixian, dongjie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_actiivty_mycount2);
        mContext = this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.MyCount_Layout_Left);
        mLinearLayoutketixian = (LinearLayout) findViewById(R.id.MyCount_Layout_Ketixian);
        mTextViewTixianjilu = (TextView) findViewById(R.id.MyCount_TextView_Tixianjilu);
        total = (TextView) findViewById(R.id.mycount_total);
        tixian = (TextView) findViewById(R.id.mycount_tixian);
        dongjie = (TextView) findViewById(R.id.mycount_dongjie);
        mListViewcount = (ListView) findViewById(R.id.MyCount_ListView_Yiwancheng);
        mListViewpromiss = (ListView) findViewById(R.id.MyCount_ListView_Fuwuzhong);
    }

    private void FindViewDate() {
        // The request is asynchronous and getJson uses adapter1 and adapter2, so both adapters
        // must be set before the response is handled. They are created just after the request
        // starts.
        setData();
        adapter1 = new FinishAdapter(mContext);
        adapter2 = new FuWuAdapter(mContext);
        mListViewcount.setAdapter(adapter1);
        mListViewpromiss.setAdapter(adapter2);
    }

    private void setData() {
        // The user id from SharedUtil's "userid" entry is the only input to Path.usercountUrl.
        RequestParams params = new RequestParams(Path.usercountUrl(SharedUtil.getString(getApplicationContext(), "userid")));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                getJson(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf turns a null exception message into "null" instead of throwing.
                Toast.makeText(MyCountActivity.this, String.valueOf(ex.getMessage()), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getJson(String result) {
        list = new ArrayList<>();
        ArrayList<UserCount> finished = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(result);
            String status = object.optString("status");
            if (status.equals("Y")) {
                JSONObject data = object.getJSONObject("data");
                // optString returns "" for a missing key, so an absent "balance" shows just "￥",
                // while "12.5" shows "￥12.5".
                total.setText("￥" + data.optString("balance"));
                tixian.setText("￥" + data.optString("availableAmount"));
                dongjie.setText("￥" + data.optString("amountFrozen"));
                // Keys are read exactly as spelled, "projectWorking" then "ProjectOver". If either
                // array is absent, a JSONException skips both addDatas calls, even though the
                // three amounts are already shown.
                JSONArray array = data.getJSONArray("projectWorking");
                for (int i = 0; i < array.length(); i++) {
                    list.add(new Gson().fromJson(array.get(i).toString(), UserCount.class));
                }
                // Finished projects go to adapter1 (mListViewcount) below, and in-progress ones go
                // to adapter2 (mListViewpromiss).
                JSONArray over = data.getJSONArray("ProjectOver");
                for (int i = 0; i < over.length(); i++) {
                    finished.add(new Gson().fromJson(over.get(i).toString(), UserCount.class));
                }
            } else {
                // On a non-"Y" status, both adapters still receive empty lists.
                Toast.makeText(this, "状态码获取失败", Toast.LENGTH_LONG).show();
            }
            adapter1.addDatas(finished);
            adapter2.addDatas(list);
        } catch (JSONException e) {
            // Parse errors are only logged; the screen keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextViewTixianjilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(mContext, TiXianJiLuActivity.class);
                startActivity(mIntent);

            }
        });
        // Opens the withdrawal form without passing any extras; that screen loads its own balance.
        mLinearLayoutketixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(mContext, KeTiXianActivity.class);
                startActivity(mIntent);
            }
        });

    }
}
