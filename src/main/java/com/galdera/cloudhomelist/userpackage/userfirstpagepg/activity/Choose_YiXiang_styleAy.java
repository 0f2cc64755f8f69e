/*
 * Lets the user pick one preferred style from a grid fetched from the server and returns the
 * choice to the caller. onCreate requests the styles. On a "Y" status the parsed list becomes the
 * field and is bound to a new adapter, and a tap reads the name at that position from the same
 * field. Errors, cancels and statuses other than "Y" leave the grid empty and show nothing.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.ChooseYiXiangStyleAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FengGeModel;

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
 * 选择意向风格：单选，点一项就把风格名称放在"fengge"里以结果码30返回
 */
@ContentView(R.layout.lc_ac_choose_yixiang_style)
public class Choose_YiXiang_styleAy extends BaseActivity {

    @ViewInject(R.id.gv_yixiang_style)
    private GridView gv_yixiang_style;
    private Context mContext;
    /**
     * Empty until a successful reply replaces it. The click handler indexes this field, so it has
     * to be the same list the adapter shows, or positions would not match.
     */
    private List<FengGeModel.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initData();
        initEvent();
    }

    private void initData() {
        RequestParams params = new RequestParams(HttpUrl.URL.GETFENGGE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Gson mapping runs only after the raw status check passes. A reply without a
                    // status key throws JSONException, which is just logged.
                    if ("Y".equals(new JSONObject(result).getString("status"))) {
                        FengGeModel model = new Gson().fromJson(result, FengGeModel.class);
                        list = model.getData();
                        // The adapter is created with mContext because this here refers to the
                        // callback object.
                        ChooseYiXiangStyleAdapter adapter = new ChooseYiXiangStyleAdapter(mContext);
                        adapter.setDatas(list);
                        gv_yixiang_style.setAdapter(adapter);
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
        gv_yixiang_style.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("fengge", list.get(position).getName());
                // Result code 30 marks this reply for the caller. Leaving through ib_return sets
                // no result at all.
                setResult(30, intent);
                finish();
            }
        });
    }

    @Event(type = View.OnClickListener.class, value = {R.id.ib_return})
    private void onClick(View view) {
        finish();
    }
}
