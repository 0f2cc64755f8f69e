/*
 * Lists the appeals the current user has submitted, with ShenSuAdapter laying out each row. The
 * view and adapter are built once in onCreateView, while initData runs from onResume and again
 * whenever the fragment is unhidden, so the list is requested anew each time it returns to screen.
 * On status Y the Gson-parsed data list goes to the adapter; any other status shows the server's
 * message.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.ShenSuAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.ShenSuWeiBaoModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 申诉：我提交的订单申诉
 */
public class ShenSuFg extends BaseFragment {
    /**
     * The hosting activity, captured in onCreateView before onResume can start a request that
     * needs it.
     */
    private Context mContext;
    private ShenSuAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_shensu, container, false);
        mContext = getActivity();
        // Kept as a local because after setup only the adapter field is needed to change the rows.
        ListView lv_shensu = (ListView) view.findViewById(R.id.lv_shensu);
        lv_shensu.setEmptyView(view.findViewById(R.id.tv_empty));
        adapter = new ShenSuAdapter(mContext);
        lv_shensu.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up appeals added while the fragment was away.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching fragments with hide and show does not call onResume, so becoming visible
        // reloads here; being hidden does nothing.
        if (!hidden) {
            initData();
        }
    }

    private void initData() {
        RequestParams params = new RequestParams(HttpUrl.URL.CHAKANSHENSU);
        // This endpoint takes the id under camel-case userId, unlike the free-service lists.
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            // Only status Y replaces the rows, using the data list Gson parses
                            // from the same body.
                            adapter.setDatas(new Gson().fromJson(result, ShenSuWeiBaoModel.class).getData());
                        } else {
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A malformed body or missing key ends here, keeping whatever rows were
                        // shown before.
                        e.printStackTrace();
                    }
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
}
