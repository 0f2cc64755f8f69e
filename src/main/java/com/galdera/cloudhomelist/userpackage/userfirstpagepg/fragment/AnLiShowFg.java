/*
 * Shows a list of cases inside one of two host screens, chosen by the type of the host activity.
 * Under MealDetailAy it fetches the whole home-page meal-case table and keeps only the records
 * whose tcid matches the one stored in SharedUtil. Under any other host it fetches the works of
 * the designer whose sjsid came in the activity's intent. Each request fills its own list, sets a
 * new adapter, and switches between the list and the no-data view when it ends. A click opens
 * ProductionDetailAy with extras that depend on the same mode flag, so meal is set before any
 * request starts or any listener is attached.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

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
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.MealDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.ProductionDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.AnLiShowAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.FitMealAnLiAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FirstPageModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.StylistZuoPingDetailModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 案例展示：在套餐详情(MealDetailAy)里是这个套餐(SharedUtil中的tcid)的案例，
 * 在设计师详情里是这位设计师(sjsid)的作品。点一条进入大图。
 */
public class AnLiShowFg extends BaseFragment {

    private ListViewForScrollView lv_anli_show;
    private View ll_no_data;
    /** 设计师的作品 */
    private List<StylistZuoPingDetailModel.DataBean> zuoPingList = new ArrayList<>();
    /** 本套餐的案例，以及每条在首页套餐案例全表中的位置 */
    private List<FirstPageModel.DataBean> anLiList = new ArrayList<>();
    /**
     * Runs parallel to anLiList: entry k is the index, in the full table, of anLiList's entry k.
     * For example, if records 1 and 4 of the table match, anLiList holds 2 items and anLiPositions
     * is [1, 4].
     */
    private List<Integer> anLiPositions = new ArrayList<>();
    /**
     * Size of the full table from the last successful meal request. A click sends it as the limit
     * extra.
     */
    private int anLiTotal;
    /**
     * True when the host is MealDetailAy. It decides both which request runs and which extras a
     * click sends.
     */
    private boolean meal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_anli_show, container, false);
        lv_anli_show = (ListViewForScrollView) view.findViewById(R.id.lv_anli_show);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        meal = getActivity() instanceof MealDetailAy;
        if (meal) {
            mealAnLi();
        } else {
            zuoPing();
        }
        initEvent();
        return view;
    }

    /**
     * Shows exactly one of the no-data view and the list, never both.
     */
    private void showNoData(boolean noData) {
        ll_no_data.setVisibility(noData ? View.VISIBLE : View.GONE);
        lv_anli_show.setVisibility(noData ? View.GONE : View.VISIBLE);
    }

    /**
     * 设计师作品列表
     */
    private void zuoPing() {
        RequestParams params = new RequestParams(HttpUrl.URL.STYLISTDETAILZUOPINGDETAIL);
        String sjsid = getActivity().getIntent().getStringExtra("sjsid");
        // A missing sjsid is sent as an empty string rather than left off the request.
        params.addQueryStringParameter("sjsId", sjsid == null ? "" : sjsid);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ("Y".equals(new JSONObject(result).getString("status"))) {
                        StylistZuoPingDetailModel model = new Gson().fromJson(result, StylistZuoPingDetailModel.class);
                        // A null data keeps the previous list (initially empty), so the adapter
                        // never gets null.
                        if (model.getData() != null) {
                            zuoPingList = model.getData();
                        }
                        AnLiShowAdapter adapter = new AnLiShowAdapter(getActivity());
                        adapter.setDatas(zuoPingList);
                        lv_anli_show.setAdapter(adapter);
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
                // Runs when the request ends, after success or failure. If nothing was loaded, the
                // list is still the initial empty one and the no-data view shows.
                showNoData(zuoPingList.isEmpty());
            }
        });
    }

    /**
     * 首页套餐案例中属于这个套餐的几条
     */
    private void mealAnLi() {
        // Read once before the request is sent, then compared with every record's tcid in the
        // callback.
        final String tcid = SharedUtil.getString(getActivity(), "tcid");
        RequestParams params = new RequestParams(HttpUrl.URL.SHOUYEFITMEALANLI);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ("Y".equals(new JSONObject(result).getString("status"))) {
                        FirstPageModel model = new Gson().fromJson(result, FirstPageModel.class);
                        // A null data counts as an empty table, which gives anLiTotal 0 and an
                        // empty filtered list.
                        List<FirstPageModel.DataBean> all = model.getData() == null ? new ArrayList<FirstPageModel.DataBean>() : model.getData();
                        anLiTotal = all.size();
                        // Both lists are cleared together so that their indices stay aligned.
                        anLiList.clear();
                        anLiPositions.clear();
                        for (int i = 0; i < all.size(); i++) {
                            // Calling equals on the stored tcid means a record with a null tcid
                            // simply does not match.
                            if (tcid.equals(all.get(i).getTcid())) {
                                anLiList.add(all.get(i));
                                anLiPositions.add(i);
                            }
                        }
                        FitMealAnLiAdapter adapter = new FitMealAnLiAdapter(getActivity());
                        adapter.setDatas(anLiList);
                        lv_anli_show.setAdapter(adapter);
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
                showNoData(anLiList.isEmpty());
            }
        });
    }

    private void initEvent() {
        lv_anli_show.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ProductionDetailAy.class);
                if (meal) {
                    // ProductionDetailAy重新查询首页套餐案例全表，再按position取这一条
                    intent.putExtra("position", "" + anLiPositions.get(position));
                    intent.putExtra("limit", "" + anLiTotal);
                } else {
                    // In designer mode the row index and that work's zpId are sent, and limit is
                    // "0".
                    intent.putExtra("shejizuoping", "" + position);
                    intent.putExtra("zpId", zuoPingList.get(position).getZpId());
                    intent.putExtra("limit", "0");
                }
                startActivity(intent);
            }
        });
    }
}
