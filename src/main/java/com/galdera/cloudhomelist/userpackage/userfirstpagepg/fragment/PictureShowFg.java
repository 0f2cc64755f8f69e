/*
 * Shows a package's detail pictures as a list. onCreateView finds the list and the empty-state
 * view, then initData posts the package id stored under "tcid" to the detail endpoint. A reply
 * whose status is "Y" is parsed with Gson into PicShowModel and handed to a new
 * PictureShowAdapter. onFinished then shows the empty view whenever the list field is still empty.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.overwrite.ListViewForScrollView;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.PictureShowAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.PicShowModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 图片展示：套餐(SharedUtil中的tcid)的详情图片，一行一张
 */
public class PictureShowFg extends BaseFragment {

    private ListViewForScrollView lv_picture_show;
    private View ll_no_data;
    /**
     * Starts as an empty list rather than null, so the isEmpty check in onFinished works even when
     * the request fails or the reply has no data. A successful reply replaces it instead of
     * appending to it.
     */
    private List<PicShowModel.DataBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_picture_show, container, false);
        lv_picture_show = (ListViewForScrollView) view.findViewById(R.id.lv_picture_show);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        // Must come after both findViewById calls, because the request callbacks write to these
        // two view fields.
        initData();
        return view;
    }

    private void initData() {
        RequestParams params = new RequestParams(HttpUrl.URL.FITMEALDETAIL);
        params.addQueryStringParameter("tcId", SharedUtil.getString(getActivity(), "tcid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // getString throws JSONException when the reply is not JSON or has no status
                    // key. The catch below swallows it, so the list stays empty and the empty view
                    // is shown.
                    if ("Y".equals(new JSONObject(result).getString("status"))) {
                        PicShowModel model = new Gson().fromJson(result, PicShowModel.class);
                        // A "Y" reply with null data keeps the earlier list, which starts empty.
                        // The adapter is still set, but it has no rows.
                        if (model.getData() != null) {
                            list = model.getData();
                        }
                        PictureShowAdapter adapter = new PictureShowAdapter(getActivity());
                        adapter.setDatas(list);
                        lv_picture_show.setAdapter(adapter);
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
                // xUtils calls onFinished after success, error or cancel alike, so this one check
                // covers every outcome. For example, a network error leaves list empty, and the
                // empty view becomes VISIBLE.
                ll_no_data.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
