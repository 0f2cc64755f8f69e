/*
 * Lists one company's decoration packages in a grid. The company id is read from SharedUtil under
 * zhuangxiugongsiid and sent with mark 1, and the response fills list and a new FitMealAdapter.
 * When the request ends, the no-data view shows if list is still empty. Tapping a package writes
 * its tcid and owning company id back to SharedUtil, where AnLiShowFg reads tcid and
 * GongSiJianJieFg reads zhuangxiugongsiid. It then opens MealDetailAy with the package's fields as
 * intent extras.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.MealDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.FitMealAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FitMealModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 装修套餐：装修公司(SharedUtil中的zhuangxiugongsiid)上架的套餐，点一个进入套餐详情
 */
public class FitMealFg extends BaseFragment {

    private GridView gv_fit_meal;
    private View ll_no_data;
    /**
     * Replaced by each successful response. The grid click listener indexes into it, so it has to
     * hold the same items, in the same order, as the adapter.
     */
    private List<FitMealModel.DataBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_fit_meal, container, false);
        gv_fit_meal = (GridView) view.findViewById(R.id.gv_fit_meal);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        initData();
        initEvent();
        return view;
    }

    private void initData() {
        // userid comes from SharedUtil at the moment the request is built, so it must be saved
        // before this fragment's view is created.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//zhuangxiugongsi.kl?method=queryZxgsTcList");
        params.addQueryStringParameter("userid", SharedUtil.getString(getActivity(), "zhuangxiugongsiid"));
        params.addQueryStringParameter("mark", "1");//上架的
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ("Y".equals(new JSONObject(result).getString("status"))) {
                        FitMealModel model = new Gson().fromJson(result, FitMealModel.class);
                        // A null data keeps the empty list, and an adapter is still set on the
                        // grid.
                        if (model.getData() != null) {
                            list = model.getData();
                        }
                        FitMealAdapter adapter = new FitMealAdapter(getActivity());
                        adapter.setDatas(list);
                        gv_fit_meal.setAdapter(adapter);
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
                // Runs when the request ends, including after a failure, so the no-data view shows
                // whenever nothing was loaded. Only ll_no_data changes; the grid's visibility is
                // left as it is.
                ll_no_data.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initEvent() {
        gv_fit_meal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FitMealModel.DataBean meal = list.get(position);
                // Saving tcid here is what lets AnLiShowFg filter the cases of this package.
                SharedUtil.putString(getActivity(), "tcid", meal.getTcid());
                // Overwrites the company id that this grid was loaded with, using the package's
                // own userid.
                SharedUtil.putString(getActivity(), "zhuangxiugongsiid", meal.getUserid());

                Intent intent = new Intent(getActivity(), MealDetailAy.class);
                // The package id is sent as mealId, while its price field is sent as price and
                // jifen as jifen, all taken unchanged from the model.
                intent.putExtra("mealId", meal.getTcid());
                intent.putExtra("imageid", meal.getImageid());
                intent.putExtra("name", meal.getName());
                intent.putExtra("fengge", meal.getFengge());
                intent.putExtra("price", meal.getJiage());
                intent.putExtra("jifen", meal.getJifen());
                // 这里的套餐没有公司评分，MealDetailAy对""显示5.0
                intent.putExtra("zhuanye", "");
                intent.putExtra("goutong", "");
                intent.putExtra("fuwu", "");
                startActivity(intent);
            }
        });
    }
}
