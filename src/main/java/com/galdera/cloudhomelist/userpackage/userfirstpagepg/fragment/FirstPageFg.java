/*
 * Builds the home screen. onCreateView looks up the views and attaches empty adapters, then
 * initData shows the saved city and starts three independent requests: the carousel, the meal
 * cases and the first page of design works. Each request fills its own view when it returns, in
 * whatever order the responses arrive. anLiList and worksList are replaced by each successful
 * response and read by the item-click listeners, so a click always uses the data from the last
 * response. The list of available cities is fetched only when the city label is tapped, and each
 * service tile maps one view id to one activity in onClick.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.overwrite.ListViewForScrollView;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.CustomMadeDesignAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.EnvironmentTestAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FitAllSchemeAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FitSetMealAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FitVisorAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FreeDesignAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FreeTestHouseAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.MeTestHouseAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.ProductionDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.ProjectQualityAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.SearchAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.CityChooseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.FirstpageAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.FitMealAnLiAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.ProductionDetailViewpageAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.CityModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.DingZhiSheJiZuoPingModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FirstPageModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 首页：城市、轮播图、各项服务入口、首页套餐案例和设计作品。
 */
public class FirstPageFg extends BaseFragment implements View.OnClickListener {

    public static final String TAG = FirstPageFg.class.getSimpleName();
    /** 首页设计作品一次取的条数，点进大图时ProductionDetailAy用同样的条数重新查询 */
    private static final int LIMIT = 10;

    private TextView tv_city;
    private ViewPager vp_lun_bo;
    private ListViewForScrollView lv_fit_meal_anli;
    private ListViewForScrollView lv_design_works;
    /**
     * Both adapters are created once in initView and receive new data through setDatas.
     * AnLiShowFg, by contrast, builds a new adapter for each response.
     */
    private FitMealAnLiAdapter anLiAdapter;
    private FirstpageAdapter worksAdapter;
    /**
     * Both lists start empty, so they hold no rows until a response arrives. A successful response
     * replaces a list rather than adding to it.
     */
    private List<FirstPageModel.DataBean> anLiList = new ArrayList<>();
    private List<DingZhiSheJiZuoPingModel.DataBean> worksList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_first_page, container, false);
        // initView must run first, because initData and initEvent use the views and adapters it
        // sets.
        initView(view);
        initData();
        initEvent(view);
        return view;
    }

    private void initView(View view) {
        tv_city = (TextView) view.findViewById(R.id.tv_city);
        vp_lun_bo = (ViewPager) view.findViewById(R.id.vp_lun_bo);
        lv_fit_meal_anli = (ListViewForScrollView) view.findViewById(R.id.lv_fit_meal_anli);
        lv_design_works = (ListViewForScrollView) view.findViewById(R.id.lv_design_works);
        anLiAdapter = new FitMealAnLiAdapter(getActivity());
        lv_fit_meal_anli.setAdapter(anLiAdapter);
        worksAdapter = new FirstpageAdapter(getActivity());
        lv_design_works.setAdapter(worksAdapter);
    }

    private void initData() {
        String city = SharedUtil.getString(getActivity(), "loactionCity");
        // The stored city may be missing, empty or the literal text "null". In each of these cases
        // the label keeps the text from the layout.
        if (!TextUtils.isEmpty(city) && !"null".equals(city)) {
            tv_city.setText(city);
        }
        lunBo();
        fitMealAnLi();
        designWorks();
    }

    private void initEvent(View view) {
        tv_city.setOnClickListener(this);
        // Every id here must exist in lc_fg_first_page, because the result of findViewById is used
        // directly. All of them share this fragment's onClick.
        int[] ids = {R.id.ll_custom_made, R.id.ll_free_design, R.id.ll_fit_all_scheme, R.id.ll_fit_set_meal,
                R.id.ll_fit_visor, R.id.ll_me_test_house, R.id.ll_free_test_house, R.id.ll_environment_test,
                R.id.ll_project_quality, R.id.tv_search};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        lv_fit_meal_anli.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ProductionDetailAy重新查询首页套餐案例，再按position取这一条
                Intent intent = new Intent(getActivity(), ProductionDetailAy.class);
                // position indexes the meal-case list, and limit is that list's current size. For
                // example, row 2 of 6 cases sends "2" and "6".
                intent.putExtra("position", "" + position);
                intent.putExtra("limit", "" + anLiList.size());
                startActivity(intent);
            }
        });
        lv_design_works.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked work's designer id is saved in SharedUtil under sjsIdDetail before
                // the activity starts; it is not put in the intent.
                SharedUtil.putString(getActivity(), "sjsIdDetail", worksList.get(position).getUserid());
                Intent intent = new Intent(getActivity(), ProductionDetailAy.class);
                // positionGV marks this as a design-work click rather than a meal-case click.
                // limit is LIMIT, the same count that designWorks requested.
                intent.putExtra("positionGV", "" + position);
                intent.putExtra("limit", "" + LIMIT);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // cls stays null for tv_city, which is handled and returns early, and for any unlisted id.
        // In both cases no activity is started.
        Class<?> cls = null;
        switch (v.getId()) {
            case R.id.tv_city://选择城市
                chooseCity();
                return;
            case R.id.ll_custom_made://设计定制
                cls = CustomMadeDesignAy.class;
                break;
            case R.id.ll_free_design://免费设计
                cls = FreeDesignAy.class;
                break;
            case R.id.ll_fit_all_scheme://全案设计
                cls = FitAllSchemeAy.class;
                break;
            case R.id.ll_fit_set_meal://装修套餐
                cls = FitSetMealAy.class;
                break;
            case R.id.ll_fit_visor://装修监理
                cls = FitVisorAy.class;
                break;
            case R.id.ll_me_test_house://我要验房
                cls = MeTestHouseAy.class;
                break;
            case R.id.ll_free_test_house://免费验房
                cls = FreeTestHouseAy.class;
                break;
            case R.id.ll_environment_test://环境检测
                cls = EnvironmentTestAy.class;
                break;
            case R.id.ll_project_quality://工程品质
                cls = ProjectQualityAy.class;
                break;
            case R.id.tv_search://搜索
                cls = SearchAy.class;
                break;
        }
        if (cls != null) {
            startActivity(new Intent(getActivity(), cls));
        }
    }

    /**
     * 轮播图：每条一个图片id；没有时显示一张占位图
     */
    private void lunBo() {
        RequestParams params = new RequestParams(HttpUrl.URL.LUNBOTU);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Views are collected while parsing. Any pages added before a JSONException are
                // still shown.
                ArrayList<View> views = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("Y".equals(jsonObject.getString("status"))) {
                        JSONArray data = jsonObject.optJSONArray("data");
                        // A missing data array adds no pages; otherwise each record becomes one
                        // page.
                        for (int i = 0; data != null && i < data.length(); i++) {
                            // optString returns "" when imageid is absent, so such a record still
                            // adds a page.
                            String imageid = data.getJSONObject(i).optString("imageid");
                            ImageView iv = new ImageView(getActivity());
                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            x.image().bind(iv, "http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + imageid);
                            views.add(iv);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when the status is not Y or parsing failed. With no pages collected,
                // showLunBo then shows the placeholder.
                showLunBo(views);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request falls back to the same single placeholder page.
                showLunBo(new ArrayList<View>());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showLunBo(ArrayList<View> views) {
        // A callback can arrive after the fragment has left its activity. Creating an ImageView
        // needs that context, so the method stops here.
        if (getActivity() == null) {
            return;
        }
        // With no images, one placeholder page keeps the pager from being empty. For example, a
        // failed request shows exactly one page.
        if (views.isEmpty()) {
            ImageView iv = new ImageView(getActivity());
            iv.setImageResource(R.mipmap.llj_img);
            views.add(iv);
        }
        // A new adapter is set on each call, so the pager always shows this call's pages.
        vp_lun_bo.setAdapter(new ProductionDetailViewpageAdapter(views));
    }

    /**
     * 首页套餐案例
     */
    private void fitMealAnLi() {
        RequestParams params = new RequestParams(HttpUrl.URL.SHOUYEFITMEALANLI);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ("Y".equals(new JSONObject(result).getString("status"))) {
                        FirstPageModel model = new Gson().fromJson(result, FirstPageModel.class);
                        // A null data keeps both the previous list and the adapter's rows.
                        if (model.getData() != null) {
                            // anLiList is replaced along with the adapter's data because the click
                            // listener reads its size as the limit.
                            anLiList = model.getData();
                            anLiAdapter.setDatas(anLiList);
                        }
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

    /**
     * 设计作品，不带筛选条件的第一页
     */
    private void designWorks() {
        RequestParams params = new RequestParams(HttpUrl.URL.CUSTOMERMADE);
        // Empty filter values ask for works without filtering. offset 0 with limit LIMIT asks for
        // the first 10 works, indexes 0 to 9.
        params.addQueryStringParameter("fengge", "");
        params.addQueryStringParameter("huxing", "");
        params.addQueryStringParameter("mianji", "");
        params.addQueryStringParameter("kongjian", "");
        params.addQueryStringParameter("offset", "0");
        params.addQueryStringParameter("limit", "" + LIMIT);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ("Y".equals(new JSONObject(result).getString("status"))) {
                        DingZhiSheJiZuoPingModel model = new Gson().fromJson(result, DingZhiSheJiZuoPingModel.class);
                        if (model.getData() != null) {
                            // worksList is replaced along with the adapter because the click
                            // listener reads the clicked work's userid from it.
                            worksList = model.getData();
                            worksAdapter.setDatas(worksList);
                        }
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

    /**
     * 已开通城市：选中的城市显示在标题栏并保存为loactionCity
     */
    private void chooseCity() {
        RequestParams params = new RequestParams(HttpUrl.URL.YIKAITONGCITY);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ("Y".equals(new JSONObject(result).getString("status"))) {
                        // Declared final so the dialog's click listener can read the city list.
                        final CityModel model = new Gson().fromJson(result, CityModel.class);
                        // No dialog opens when the city list is null or empty, or when the
                        // fragment has no activity, because the builder needs one.
                        if (model.getData() == null || model.getData().isEmpty() || getActivity() == null) {
                            return;
                        }
                        CityChooseAdapter adapter = new CityChooseAdapter(getActivity());
                        adapter.setDatas(model.getData());
                        new AlertDialog.Builder(getActivity()).setTitle("选择城市")
                                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // which is the tapped row of the dialog, in the same order
                                        // as the list given to the adapter.
                                        String city = model.getData().get(which).getCity();
                                        tv_city.setText(city);
                                        // Saved under loactionCity, the key initData reads, so the
                                        // chosen city appears the next time this screen is
                                        // created.
                                        SharedUtil.putString(getActivity(), "loactionCity", city);
                                    }
                                }).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a request error shows this toast. A status other than Y closes silently
                // with no dialog.
                Toast.makeText(getActivity(), "获取城市失败", Toast.LENGTH_SHORT).show();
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
