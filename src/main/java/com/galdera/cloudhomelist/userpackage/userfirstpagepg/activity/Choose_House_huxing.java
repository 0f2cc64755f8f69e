/*
 * Lets the user pick one house layout from a list fetched from the server and hands the choice
 * back to the caller. onCreate starts the fetch. On a "Y" status the parsed list replaces the
 * field and is shown through a new adapter, and the item listener later reads the name at the
 * tapped position from that same field. A failed request or a status other than "Y" leaves the
 * list empty, with no adapter and no message.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.ChooseHouseHuXingAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.HuXingModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 选择户型：单选，点一项就把户型名称放在"huxing"里以结果码50返回
 */
@ContentView(R.layout.lc_ac_choose_house_huxing)
public class Choose_House_huxing extends BaseActivity {

    @ViewInject(R.id.lv_house_huxing)
    private ListView lv_house_huxing;
    private Context mContext;
    /**
     * Starts empty and is replaced, not appended to, when the reply arrives. The click listener
     * indexes this field, so it must stay the list that was handed to the adapter.
     */
    private List<HuXingModel.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initData();
        initEvent();
    }

    private void initData() {
        RequestParams params = new RequestParams(HttpUrl.URL.GETHUXING);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The status is read with a plain JSONObject first, and only a "Y" reply is
                    // mapped into the model. A missing status key throws and is only logged.
                    if ("Y".equals(new JSONObject(result).getString("status"))) {
                        HuXingModel model = new Gson().fromJson(result, HuXingModel.class);
                        list = model.getData();
                        // Uses mContext because inside the callback, this is the anonymous
                        // callback rather than the activity.
                        ChooseHouseHuXingAdapter adapter = new ChooseHouseHuXingAdapter(mContext);
                        adapter.setDatas(list);
                        lv_house_huxing.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void initEvent() {
        lv_house_huxing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("huxing", list.get(position).getName());
                // Result code 50 lets the calling screen tell this reply apart from other results.
                // The back button finishes without setting a result.
                setResult(50, intent);
                finish();
            }
        });
    }

    @Event(type = View.OnClickListener.class, value = {R.id.ib_return})
    private void onClick(View view) {
        finish();
    }
}
