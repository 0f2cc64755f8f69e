/*
 * Lists owners' reviews of one package. onCreateView binds the list and the empty-state view, then
 * initData posts the id saved under "tcid" as tcId. A reply whose status is "Y" is parsed with
 * Gson into YeZhuPingJiaModel, and its rows go to a new UserPingJiaAdapter. onFinished toggles the
 * empty view from the final size of the list field.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.overwrite.ListViewForScrollView;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.UserPingJiaAdapter;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.model.YeZhuPingJiaModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 用户评价：业主对套餐(SharedUtil中的tcid)订单的评价
 */
public class UserPingJiaFg extends BaseFragment {

    private ListViewForScrollView lv_user_pingjia;
    private View ll_no_data;
    /**
     * Initialised to an empty list so the isEmpty check in onFinished works without a null check
     * when no data arrives. A successful reply with data swaps in a new list.
     */
    private List<YeZhuPingJiaModel.DataBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_user_pingjia, container, false);
        lv_user_pingjia = (ListViewForScrollView) view.findViewById(R.id.lv_user_pingjia);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        // Called last because the callbacks use lv_user_pingjia and ll_no_data, which must already
        // be assigned.
        initData();
        return view;
    }

    private void initData() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//zhuangxiugongsi.kl?method=queryZxgsTcYonghupingjia");
        // The id comes from whatever is stored under "tcid" in SharedUtil when the view is
        // created, so this tab follows that stored value.
        params.addQueryStringParameter("tcId", SharedUtil.getString(getActivity(), "tcid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A reply that is not JSON, or that lacks status, makes getString throw
                    // JSONException. That exception is caught below, and nothing is shown except
                    // the empty view.
                    if ("Y".equals(new JSONObject(result).getString("status"))) {
                        YeZhuPingJiaModel model = new Gson().fromJson(result, YeZhuPingJiaModel.class);
                        // When data is null the previous list is kept; on first load that is the
                        // empty list, so the adapter gets zero rows.
                        if (model.getData() != null) {
                            list = model.getData();
                        }
                        UserPingJiaAdapter adapter = new UserPingJiaAdapter(getActivity());
                        adapter.setDatas(list);
                        lv_user_pingjia.setAdapter(adapter);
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
                // Runs after onSuccess, onError or onCancelled, so every outcome ends here. If the
                // list is still empty, for example after an error, ll_no_data is VISIBLE;
                // otherwise it is GONE.
                ll_no_data.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
