/*
 * Shows the details of one package order in two stages. First, initData copies the image id,
 * title, company name and price from the intent extras into the header views. Then, if a "ddid"
 * extra is present, it posts that id to the order query. On a "Y" status, it fills the contact and
 * house fields from the single order object in FitMealOrderDetailModel. Unlike the list-based
 * fragments, this one needs no position index.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitMealOrderDetailModel;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderDetailFg_taocan extends BaseFragment {
    private ImageView iv_meal_pic;
    private TextView tv_title;
    private TextView tv_gongsi_name;
    private TextView tv_price_pingfang_m;
    private TextView tv_appoint_time;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_build_area;
    private TextView tv_house_type;
    private TextView tv_service_area;
    private TextView tv_address;
    private TextView tv_address_detail;
    private TextView tv_beizhu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.lc_fg_order_information_taocan, container, false);
        // Views must be bound before initData, because initData writes the header fields
        // synchronously and the callback writes the rest later.
        initView(layout);
        initData();
        initEvent();
        return layout;
    }

    private void initView(View layout) {
        iv_meal_pic = (ImageView) layout.findViewById(R.id.iv_meal_pic);
        tv_title = (TextView) layout.findViewById(R.id.tv_title);
        tv_gongsi_name = (TextView) layout.findViewById(R.id.tv_gongsi_name);
        tv_price_pingfang_m = (TextView) layout.findViewById(R.id.tv_price_pingfang_m);
        tv_appoint_time = (TextView) layout.findViewById(R.id.tv_appoint_time);
        tv_name = (TextView) layout.findViewById(R.id.tv_name);
        tv_phone = (TextView) layout.findViewById(R.id.tv_phone);
        tv_build_area = (TextView) layout.findViewById(R.id.tv_build_area);
        tv_house_type = (TextView) layout.findViewById(R.id.tv_house_type);
        tv_service_area = (TextView) layout.findViewById(R.id.tv_service_area);
        tv_address = (TextView) layout.findViewById(R.id.tv_address);
        tv_address_detail = (TextView) layout.findViewById(R.id.tv_address_detail);
        tv_beizhu = (TextView) layout.findViewById(R.id.tv_beizhu);
    }

    private void initData() {
        //装修套餐
        String ddId = getActivity().getIntent().getStringExtra("ddid");

        String imageid = getActivity().getIntent().getStringExtra("imageId");
        String title = getActivity().getIntent().getStringExtra("title");
        String gongsiName = getActivity().getIntent().getStringExtra("gongsiName");
        String jiage = getActivity().getIntent().getStringExtra("jiage");

        // Each header extra is applied only when present. A missing extra leaves that view as
        // inflated rather than clearing it.
        if (imageid != null) {
            // The image URL is built by appending the raw imageId to the query string. x.image()
            // then loads it asynchronously into iv_meal_pic.
            x.image().bind(iv_meal_pic, "http://203.0.113.1/yunjiahui-server//image.kl?method=get&imageid=" + imageid);
        }
        if (title != null) {
            tv_title.setText(title);
        }
        if (gongsiName != null) {
            tv_gongsi_name.setText(gongsiName);
        }
        if (jiage != null) {
            tv_price_pingfang_m.setText(jiage);
        }

        if (ddId != null) {
            Log.e("666", "ddid:" + ddId);
            RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiufuwu.kl?method=queryZhuangxiuDingDan");
            // The order is looked up only by its id. Unlike the list fragments, no user id is
            // sent.
            params.addQueryStringParameter("ddId", ddId);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (result != null) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // getString throws JSONException if "status" is missing, and that
                            // exception is caught below. Any other status leaves the order fields
                            // blank.
                            String state = object.getString("status");
                            if ("Y".equals(state)) {
                                Gson gson = new Gson();
                                // Gson reparses the same reply. Here getData returns one order
                                // object, not a list of groups.
                                FitMealOrderDetailModel fitMealOrderDetailModel = gson.fromJson(result, FitMealOrderDetailModel.class);
                                tv_appoint_time.setText(fitMealOrderDetailModel.getData().getTime());
                                tv_name.setText(fitMealOrderDetailModel.getData().getName());
                                tv_phone.setText(fitMealOrderDetailModel.getData().getMobile());
                                tv_build_area.setText(fitMealOrderDetailModel.getData().getMianji());
                                // The house-type view is filled from getHuxing.
                                tv_house_type.setText(fitMealOrderDetailModel.getData().getHuxing());
                                tv_address.setText(fitMealOrderDetailModel.getData().getDizhi());
                                tv_address_detail.setText(fitMealOrderDetailModel.getData().getXiangxidizhi());
                                tv_beizhu.setText(fitMealOrderDetailModel.getData().getBeizhu());
                            }
                        } catch (JSONException e) {
                            // Malformed replies are only printed, and the header fields set from
                            // the intent stay in place.
                            e.printStackTrace();
                        }

                    }
                }

                // Failures and cancellation are ignored, so only the intent-supplied header
                // remains visible.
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


    private void initEvent() {

    }
}
