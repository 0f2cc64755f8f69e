/*
 * Foreman quote detail screen: it shows four stage prices passed as Intent string extras. If a
 * baojiaId extra is present, it then fetches that quote from the server, lists its getYiji()
 * entries in a ListViewForScrollView, and puts the first entry's name and area in a header text.
 * initView must run before initData and initEvent, because both use lv_ji_shi_ji_ting, the one
 * view looked up by hand; the price and header views are marked for xUtils injection. Each
 * successful response replaces both the list and the adapter.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.overwrite.ChongXieScrollView;
import com.galdera.cloudhomelist.userpackage.overwrite.ListViewForScrollView;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.BaojiaDetail_gongzhangAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.BaoJiaDetail_GongZhangModel;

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
 * 工长报价详情
 */
@ContentView(R.layout.lc_ac_baojia_detail_gongzhang)
public class BaoJiaDetail_gongzhang extends BaseActivity {

    /***********************************
     * 控件声明
     ************************************/

    private ListViewForScrollView lv_ji_shi_ji_ting;

    private ChongXieScrollView scrollView;

    @ViewInject(R.id.tv_yiqi_price)
    private TextView tv_yiqi_price;

    @ViewInject(R.id.tv_erqi_price)
    private TextView tv_erqi_price;

    @ViewInject(R.id.tv_sanqi_price)
    private TextView tv_sanqi_price;

    @ViewInject(R.id.tv_siqi_price)
    private TextView tv_siqi_price;

    @ViewInject(R.id.tv_ji_shi_ji_ting)
    private TextView tv_ji_shi_ji_ting;

    /***********************************
     * 变量声明
     ************************************/

    private BaojiaDetail_gongzhangAdapter adapter = null;

    /**
     * Starts empty and is replaced, not appended to, by the parsed list when the request succeeds.
     */
    private List<BaoJiaDetail_GongZhangModel.DataBean.YijiBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initView() {

        // The only view found by hand; initData and initEvent both need it, so this runs first.
        lv_ji_shi_ji_ting = (ListViewForScrollView) findViewById(R.id.lv_ji_shi_ji_ting);

    }

    private void initData() {

        String yiqi_str = getIntent().getStringExtra("yiqi");
        String erqi_str = getIntent().getStringExtra("erqi");
        String sanqi_str = getIntent().getStringExtra("sanqi");
        String siqi_str = getIntent().getStringExtra("siqi");

        // Each stage price is optional: a missing extra leaves that view's layout text, while
        // "1200" is shown as "￥1200".
        if (yiqi_str != null) {
            tv_yiqi_price.setText("￥" + yiqi_str);
        }

        if (erqi_str != null) {
            tv_erqi_price.setText("￥" + erqi_str);
        }

        if (sanqi_str != null) {
            tv_sanqi_price.setText("￥" + sanqi_str);
        }

        if (siqi_str != null) {
            tv_siqi_price.setText("￥" + siqi_str);
        }


        String baojiaId = getIntent().getStringExtra("baojiaId");
        // Logs the received id, which may be null, before deciding whether to query.
        Log.e("666","baojiaId:"+baojiaId);

        // Without a baojiaId no request is made, and the list view gets no adapter.
        if (baojiaId != null) {

            RequestParams params6 = new RequestParams("http://203.0.113.10/yunjiahui-server//gongzhang.kl?method=queryGongZhangBaoJia");
            params6.addQueryStringParameter("baojiaId", baojiaId);

            x.http().post(params6, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (result != null) {

                        try {
                            JSONObject jsonObject2 = new JSONObject(result);

                            String state = jsonObject2.getString("status");

                            // Only a status of "Y" fills the list; other statuses, a null body or
                            // a JSON error change nothing.
                            if ("Y".equals(state)) {
                                // Gson parses the same body again into the typed model after the
                                // status check.
                                BaoJiaDetail_GongZhangModel baoJiaDetail_gongZhangModel = new Gson().fromJson(result, BaoJiaDetail_GongZhangModel.class);
                                list = baoJiaDetail_gongZhangModel.getData().getYiji();
                                // A new adapter is built on every success and given the freshly
                                // parsed list.
                                adapter = new BaojiaDetail_gongzhangAdapter(BaoJiaDetail_gongzhang.this);
                                adapter.setDatas(list);

                                lv_ji_shi_ji_ting.setAdapter(adapter);
                                // An empty list leaves the header text alone. A first entry with
                                // name "A" and mianji "20" shows as "A(20m²)".
                                if (list.size() != 0) {
                                    tv_ji_shi_ji_ting.setText(list.get(0).getName() + "(" + list.get(0).getMianji() + "m²)");
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Errors, cancellation and completion are ignored, so the screen keeps whatever it
                // already shows.
                @Override
                public void onError(Throwable throwable, boolean b) {

                }

                @Override
                public void onCancelled(CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }


    private void initEvent() {

        lv_ji_shi_ji_ting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Bound through xUtils to the back button; it only finishes the activity.
     */
    @Event(value = {R.id.ib_return}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }
}
