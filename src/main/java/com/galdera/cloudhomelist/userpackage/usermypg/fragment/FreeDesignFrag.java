/*
 * Shows the user's free design orders in a ListView backed by FreeDesignAdapter. onCreateView
 * builds the list, its empty view and the adapter, sets the item click handler and fires a single
 * initData request. A status Y response is parsed with Gson and its data list is passed to the
 * adapter; any other status is shown as a toast. Tapping a row opens OrderDetailFreeAy with a
 * fixed extra and the tapped position, so the detail screen depends on the same list order. The
 * list is fetched only when the view is created.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.OrderDetailFreeAy;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.FreeDesignAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FreeDesignFragModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 免费服务：我的免费设计
 */
public class FreeDesignFrag extends BaseFragment {
    /**
     * The hosting activity, set in onCreateView and used by the click handler and the request
     * callbacks.
     */
    private Context mContext;
    private ListView lv_free_design;
    private FreeDesignAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_free_design, container, false);
        mContext = getActivity();
        lv_free_design = (ListView) view.findViewById(R.id.lv_free_design);
        // tv_empty stays visible until the adapter holds at least one item, including while the
        // request is still running.
        lv_free_design.setEmptyView(view.findViewById(R.id.tv_empty));
        adapter = new FreeDesignAdapter(mContext);
        lv_free_design.setAdapter(adapter);
        lv_free_design.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 详情页重新查询同一列表并按位置取出
                Intent intent = new Intent(mContext, OrderDetailFreeAy.class);
                // Passed as given; its meaning lies with OrderDetailFreeAy.
                intent.putExtra("freeDesign", "14250");
                // The position is turned into a String; the third row, for example, is sent as
                // "2".
                intent.putExtra("position", "" + position);
                startActivity(intent);
            }
        });
        initData();
        return view;
    }

    private void initData() {
        RequestParams params = new RequestParams(HttpUrl.URL.FREESHEJIORDER);
        // The user id goes under the lowercase key userid for this endpoint.
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            // The body is parsed again by Gson into FreeDesignFragModel, and its
                            // data list is given to the adapter only on status Y.
                            adapter.setDatas(new Gson().fromJson(result, FreeDesignFragModel.class).getData());
                        } else {
                            // Any other status keeps the current rows and shows the server's
                            // message.
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // Bodies that are not JSON, or that lack status or message, end here
                        // without feedback.
                        e.printStackTrace();
                    }
                }
            }

            // Network failures leave the list untouched and show nothing.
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
}
