/*
 * Loads a list of MyClose records for the stored user and shows them in a ListView through
 * MyCloseAdapter. onCreate binds the views, wires the back and item listeners, then initData
 * starts the request and attaches the adapter. getJosn parses the response and hands the records
 * to adapter.addDatas. Item taps reach onItemClick, which does nothing.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.supervisorpackager.Bean.MyClose;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.supervisorpackager.adapter.MyCloseAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyCloseActivity extends Activity implements AdapterView.OnItemClickListener {

    private ArrayList<String> list;
    private ImageView back;
    /**
     * Sort argument for Path.dingdanUrl; it is never changed, so every request uses "DESC".
     */
    private String paixu="DESC";
    private ListView listview;
    private MyCloseAdapter adapter;
    private ArrayList<MyClose> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_myclose);
        initview();
        setListener();
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        // getJosn calls adapter.addDatas, so the adapter must exist before the response is
        // handled; it is created here, right after the asynchronous request starts.
        setData();
        adapter = new MyCloseAdapter(this);
        listview.setAdapter(adapter);
    }

    private void setData() {
        // The user id comes from SharedUtil; the remaining arguments are fixed, so each open
        // issues the same request.
        RequestParams params = new RequestParams(Path.dingdanUrl(SharedUtil.getString(getApplicationContext(), "userid"), 3, paixu, 0, 10));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                getJosn(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf turns a null exception message into the toast text "null" instead
                // of throwing.
                Toast.makeText(MyCloseActivity.this, String.valueOf(ex.getMessage()), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getJosn(String result) {
        // A new list is built for each response. Every element of "data" is turned back into JSON
        // text and mapped onto MyClose by Gson.
        arrayList = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(result);
            String status = object.optString("status");
            String messgae = object.optString("message");
            if (status.equals("Y")) {
                JSONArray data = object.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    arrayList.add(new Gson().fromJson(data.get(i).toString(), MyClose.class));
                }
            } else {
                // A non-"Y" status shows the server's message, and addDatas below still runs with
                // an empty list.
                Toast.makeText(this, messgae, Toast.LENGTH_LONG).show();
            }
            adapter.addDatas(arrayList);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview.setOnItemClickListener(this);
    }

    private void initview() {
        back = (ImageView) findViewById(R.id.myclose_back);
        listview = (ListView) findViewById(R.id.myclose_listview);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
