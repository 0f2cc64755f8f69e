/*
 * Shows one of the user's free booking records. initData parses the "position" intent extra and
 * posts the stored user id to the free-booking query. On a "Y" status, it parses the reply into
 * FreeDesignFragModel, whose data is a flat list. It then copies the record at that position into
 * the text views.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FreeDesignFragModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderDetail_CheckHouseFg extends BaseFragment {
    private TextView tv_fuwu_fanwei;
    private TextView tv_yixiang_fengge;
    private TextView tv_lianxi_xingming;
    private TextView tv_lianxi_dianhua;
    private TextView tv_build_mianji;
    private TextView tv_fangwu_leixing;
    private TextView tv_dizhi;
    private TextView tv_dizhi_detail;
    /**
     * Despite its prefix, this field is bound and used as a TextView that receives the remark
     * text.
     */
    private TextView et_beizhu;
    private Context mContext;
    /**
     * Index into the flat data list of the reply. It is parsed from the intent before the request
     * is sent.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.lc_fg_free_order_detail, container, false);
        // The context is captured before initData, which needs it to read the stored user id.
        mContext = getActivity();
        initView(layout);
        initData();
        initEvent();
        return layout;
    }

    private void initView(View layout) {
        tv_fuwu_fanwei = (TextView) layout.findViewById(R.id.tv_fuwu_fanwei);
        tv_yixiang_fengge = (TextView) layout.findViewById(R.id.tv_yixiang_fengge);
        tv_lianxi_xingming = (TextView) layout.findViewById(R.id.tv_lianxi_xingming);
        tv_lianxi_dianhua = (TextView) layout.findViewById(R.id.tv_lianxi_dianhua);
        tv_build_mianji = (TextView) layout.findViewById(R.id.tv_build_mianji);
        tv_fangwu_leixing = (TextView) layout.findViewById(R.id.tv_fangwu_leixing);
        tv_dizhi = (TextView) layout.findViewById(R.id.tv_dizhi);
        tv_dizhi_detail = (TextView) layout.findViewById(R.id.tv_dizhi_detail);
        et_beizhu = (TextView) layout.findViewById(R.id.et_beizhu);
    }

    private void initData() {
        String positionStr = getActivity().getIntent().getStringExtra("position");
        // The "position" extra must be a decimal integer string. Otherwise parseInt throws and no
        // request is sent.
        position = Integer.parseInt(positionStr);
        //免费预约
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiufuwu.kl?method=queryMianFeiYf");
        // The value is read from SharedUtil under the key "userId", but it is sent under the query
        // parameter name "userid".
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The try block also wraps the null check. JSON errors from either the status
                // lookup or the parse land in the same catch.
                try {
                    if (result != null) {
                        JSONObject object = new JSONObject(result);
                        String state = object.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            // Gson reparses the reply after the status check. getData returns a
                            // single list indexed directly by position.
                            FreeDesignFragModel freeDesignFragModel = gson.fromJson(result, FreeDesignFragModel.class);

                            // The list must have more than position entries. For example, position
                            // 1 reads the second booking.
                            tv_fuwu_fanwei.setText(freeDesignFragModel.getData().get(position).getFanwei());
                            tv_yixiang_fengge.setText(freeDesignFragModel.getData().get(position).getFengge());
                            tv_lianxi_xingming.setText(freeDesignFragModel.getData().get(position).getName());
                            tv_lianxi_dianhua.setText(freeDesignFragModel.getData().get(position).getMobile());
                            tv_build_mianji.setText(freeDesignFragModel.getData().get(position).getMianji());
                            tv_fangwu_leixing.setText(freeDesignFragModel.getData().get(position).getFangwuType());
                            tv_dizhi.setText(freeDesignFragModel.getData().get(position).getDizhi());
                            tv_dizhi_detail.setText(freeDesignFragModel.getData().get(position).getXiangxidizhi());
                            et_beizhu.setText(freeDesignFragModel.getData().get(position).getBeizhu());
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed, and the views keep their layout defaults.
                    e.printStackTrace();
                }
            }

            // Network errors and cancellation leave the views untouched.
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

    private void initEvent() {

    }
}
