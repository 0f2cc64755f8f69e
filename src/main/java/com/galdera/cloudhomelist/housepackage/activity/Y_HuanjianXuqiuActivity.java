/*
 * Plugs a house-specific list into the parent needs screen. It supplies the list endpoint and
 * fills its own Yezhu list from the JSON array passed to show. Tapping a row opens the detail
 * activity with that row's Yezhu.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.environmentpackage.activity.HuanjianXuqiuActivity;
import com.galdera.cloudhomelist.housepackage.adapter.Y_LookYezhuxuqiu_Adapter;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;
import com.galdera.cloudhomelist.housepackage.model.Yezhu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Y 业主验房需求：尚未被抢的验房订单，打开Y_HuanJianXuQiuItem抢单。
 */
public class Y_HuanjianXuqiuActivity extends HuanjianXuqiuActivity {

    private Y_LookYezhuxuqiu_Adapter yAdapter;
    private final List<Yezhu> yList = new ArrayList<>();

    @Override
    protected void initList() {
        // The row callback only forwards the position to open.
        yAdapter = new Y_LookYezhuxuqiu_Adapter(this, new Y_LookYezhuxuqiu_Adapter.DaiCallBack() {
            @Override
            public void click(View v, int position) {
                open(position);
            }
        });
        // show refills yList in place and then notifies yAdapter, which is given this list here.
        yAdapter.setmList(yList);
        listView.setAdapter(yAdapter);
    }

    @Override
    protected String url() {
        return HttpUrl_Y.Chakanyezhuxuqiu;
    }

    @Override
    protected void show(JSONArray array) throws JSONException {
        // Cleared first, so each load replaces the rows instead of appending to them.
        yList.clear();
        for (int i = 0; i < array.length(); i++) {
            // Each array element is turned back into a string and parsed separately into a Yezhu.
            yList.add(new Gson().fromJson(array.get(i).toString(), Yezhu.class));
        }
        yAdapter.notifyDataSetChanged();
    }

    @Override
    protected void open(int position) {
        Intent intent = new Intent(getApplicationContext(), Y_HuanJianXuQiuItem.class);
        // The whole Yezhu is passed as an extra, which is possible only because it is Serializable
        // or Parcelable.
        intent.putExtra("yezhu", yList.get(position));
        startActivity(intent);
    }
}
