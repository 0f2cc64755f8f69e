/*
 * Shows one record of the first group of the user's pending project list. onCreateView stores the
 * activity as mContext, binds the views, and then calls initData. initData parses the
 * "childPosition" intent extra and posts the user id. On a "Y" status, it fills the views from
 * list.get(0).get(childPosition). The flow matches the design fragment, but this layout adds a
 * house-huxing field and has no service-area field.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderDetailFg_gongzhang extends BaseFragment {
    /**
     * The activity captured in onCreateView. It must be set before initData runs, because initData
     * passes it to SharedUtil.
     */
    private Context mContext;
    private TextView tv_appoint_time;
    private TextView tv_fit_style;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_build_area;
    private TextView tv_house_type;
    private TextView tv_house_huxing;
    private TextView tv_address;
    private TextView tv_address_detail;
    private TextView tv_beizhu;
    /**
     * Position of the record inside group 0. It is parsed from the intent extra before the request
     * is sent.
     */
    private int childPosition;
    /**
     * Response groups. It is reassigned on every successful reply, and only index 0 is read here.
     */
    private List<List<FitServiceCheckingModel.DataBean>> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.lc_fg_order_information_gongzhang, container, false);
        // Assigned before initView and initData so that the SharedUtil lookup in initData has a
        // context.
        mContext = getActivity();
        initView(layout);
        initData();
        initEvent();
        return layout;
    }

    private void initView(View layout) {
        tv_appoint_time = (TextView) layout.findViewById(R.id.tv_appoint_time);
        tv_fit_style = (TextView) layout.findViewById(R.id.tv_fit_style);
        tv_name = (TextView) layout.findViewById(R.id.tv_name);
        tv_phone = (TextView) layout.findViewById(R.id.tv_phone);
        tv_build_area = (TextView) layout.findViewById(R.id.tv_build_area);
        tv_house_type = (TextView) layout.findViewById(R.id.tv_house_type);
        tv_house_huxing = (TextView) layout.findViewById(R.id.tv_house_huxing);
        tv_address = (TextView) layout.findViewById(R.id.tv_address);
        tv_address_detail = (TextView) layout.findViewById(R.id.tv_address_detail);
        tv_beizhu = (TextView) layout.findViewById(R.id.tv_beizhu);
    }

    private void initData() {
        String childposition = getActivity().getIntent().getStringExtra("childPosition");
        // The "childPosition" extra must be a decimal integer string. If it is null or
        // non-numeric, parseInt throws and no request is made.
        childPosition = Integer.parseInt(childposition);
        // Logs the parsed index under the tag "666" so it can be traced while debugging.
        Log.e("666", "childPosition:" + childPosition);

        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiufuwu.kl?method=queryProjectShenHeZhong");
        // The stored user id is read with the key "userId" and sent as the "userId" query
        // parameter of the POST.
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A missing "status" key raises JSONException, which is caught below. Any
                        // value other than "Y" leaves the views unchanged.
                        String state = object.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            // Gson reparses the full reply into the model. The JSONObject above
                            // served only the status check.
                            FitServiceCheckingModel fitServiceCheckingModel = gson.fromJson(result, FitServiceCheckingModel.class);
                            list = fitServiceCheckingModel.getData();
                            //装修工长
                            tv_appoint_time.setText(list.get(0).get(childPosition).getTime());
                            tv_fit_style.setText(list.get(0).get(childPosition).getFengge());
                            tv_name.setText(list.get(0).get(childPosition).getName());
                            tv_phone.setText(list.get(0).get(childPosition).getMobile());
                            tv_build_area.setText(list.get(0).get(childPosition).getMianji());
                            tv_house_type.setText(list.get(0).get(childPosition).getFangwu_type());
                            // This field is filled from getFangwu_huxing, which only this layout
                            // shows.
                            tv_house_huxing.setText(list.get(0).get(childPosition).getFangwu_huxing());
                            tv_address.setText(list.get(0).get(childPosition).getDizhi());
                            tv_address_detail.setText(list.get(0).get(childPosition).getXiangxidizhi());
                            tv_beizhu.setText(list.get(0).get(childPosition).getBeizhu());
                        }
                    } catch (JSONException e) {
                        // Parse errors are only printed, so the views keep their layout defaults.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Request failures are only logged under the tag "666", and the views are not
                // changed.
                Log.e("666","错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void initEvent() {

    }
}
