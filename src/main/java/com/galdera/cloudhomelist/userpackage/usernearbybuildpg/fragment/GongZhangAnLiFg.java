/*
 * Lists the cases of the foreman whose id is saved under the preference key "GongZhangId".
 * onCreateView binds the views, initData posts that id and fills the list, and initEvent makes
 * each row open GongZhangAnliDetailAy. The field list is shared by the request callback, the
 * adapter and the click handler, so a row position indexes it directly. The no-data view is shown
 * or hidden once each request finishes.
 */
package com.galdera.cloudhomelist.userpackage.usernearbybuildpg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.overwrite.ListViewForScrollView;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.GongZhangAnliDetailAy;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.adaper.AnLiAdapter;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model.AnLiModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 工长案例：工长(SharedUtil中的GongZhangId)完成的案例，点一条进入案例详情
 */
public class GongZhangAnLiFg extends BaseFragment {

    public static final String TAG = GongZhangAnLiFg.class.getSimpleName();
    private ListViewForScrollView lv_gongzhang_anli;
    private View ll_no_data;
    /**
     * Starts empty rather than null, so onFinished can call isEmpty even when the request fails
     * before any data arrives.
     */
    private List<AnLiModel.DataBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_gongzhang_anli, container, false);
        lv_gongzhang_anli = (ListViewForScrollView) view.findViewById(R.id.lv_gongzhang_anli);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        initData();
        initEvent();
        return view;
    }

    private void initData() {
        RequestParams params = new RequestParams(HttpUrl.URL.GONGZHANGDETAILANLI);
        // SharedUtil returns "" for a key never saved, so without a stored foreman id the request
        // still goes out with an empty userid.
        params.addQueryStringParameter("userid", SharedUtil.getString(getActivity(), "GongZhangId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Only a status of "Y" fills the list. Any other status leaves list unchanged
                    // and sets no adapter, and a reply that is not JSON lands in the catch and is
                    // only logged.
                    if ("Y".equals(new JSONObject(result).getString("status"))) {
                        AnLiModel model = new Gson().fromJson(result, AnLiModel.class);
                        // A reply without data keeps the previous list instead of storing null,
                        // which onFinished and the click handler would otherwise dereference.
                        if (model.getData() != null) {
                            list = model.getData();
                        }
                        AnLiAdapter adapter = new AnLiAdapter(getActivity());
                        adapter.setDatas(list);
                        lv_gongzhang_anli.setAdapter(adapter);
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
                // xUtils calls onFinished after success, error or cancel alike. Zero cases gives
                // VISIBLE and three cases give GONE, so a failed first load also shows the no-data
                // view.
                ll_no_data.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initEvent() {
        lv_gongzhang_anli.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), GongZhangAnliDetailAy.class);
                intent.putExtra("alid", list.get(position).getAlid());
                // The case count travels as a string, so three cases sends "3". The position needs
                // no offset because no header rows are added here.
                intent.putExtra("anliNum", "" + list.size());
                startActivity(intent);
            }
        });
    }
}
