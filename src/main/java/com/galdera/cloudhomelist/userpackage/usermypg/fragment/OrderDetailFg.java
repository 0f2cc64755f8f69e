/*
 * Shows the details of one free-design request, chosen by its index in a list fetched for the
 * stored user. onCreateView binds nine TextViews in initView. initData then reads the "position"
 * extra from the host activity's intent, posts a request with the stored userId and, on status
 * "Y", fills every view from the entry at that index.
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

public class OrderDetailFg extends BaseFragment {



    private Context mContext;
    private TextView tv_fuwu_fanwei;
    private TextView tv_yixiang_fengge;
    private TextView tv_lianxi_xingming;
    private TextView tv_lianxi_dianhua;
    private TextView tv_build_mianji;
    private TextView tv_fangwu_leixing;
    private TextView tv_dizhi;
    private TextView tv_dizhi_detail;
    private TextView et_beizhu;
    /**
     * Index into the response's data list, parsed from a string extra; it must be a decimal
     * integer below the list size.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.lc_fg_free_order_detail, container, false);
       mContext = getActivity();
        // Order matters here: the callback started in initData writes to the fields assigned by
        // initView.
        initView(layout);//关联布局文件
        initData();//初始化数据
        initEvent();//初始化监听事件
        return layout;
    }


    /** 关联布局文件 */
    private void initView(View layout) {
        tv_fuwu_fanwei = (TextView) layout.findViewById(R.id.tv_fuwu_fanwei);//服务范围
        tv_yixiang_fengge = (TextView) layout.findViewById(R.id.tv_yixiang_fengge);//风格
        tv_lianxi_xingming = (TextView) layout.findViewById(R.id.tv_lianxi_xingming);//联系名字
        tv_lianxi_dianhua = (TextView) layout.findViewById(R.id.tv_lianxi_dianhua);//联系电话
        tv_build_mianji = (TextView) layout.findViewById(R.id.tv_build_mianji);//面积
        tv_fangwu_leixing = (TextView) layout.findViewById(R.id.tv_fangwu_leixing);//房屋类型
        tv_dizhi = (TextView) layout.findViewById(R.id.tv_dizhi);//房屋地址
        tv_dizhi_detail = (TextView) layout.findViewById(R.id.tv_dizhi_detail);//详细地址
        et_beizhu = (TextView) layout.findViewById(R.id.et_beizhu);//备注

    }

    /** 初始化数据 */
    private void initData() {

        // Integer.parseInt turns "3" into 3 but throws NumberFormatException for a missing or
        // non-numeric extra such as "abc". Nothing here catches it, so onCreateView would fail.
        position = Integer.parseInt(getActivity().getIntent().getStringExtra("position"));
        RequestParams params = new RequestParams("http://203.0.113.10/home-server//zhuangxiufuwu.kl?method=queryMianFeiSj");
        // The parameter key here is lowercase "userid", while MyFg sends "userId".
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext,"userId"));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result!=null){
                        String stat = new JSONObject(result).getString("status");
                        if("Y".equals(stat)){
                            final Gson gson = new Gson();
                            final FreeDesignFragModel model = gson.fromJson(result,FreeDesignFragModel.class);

                            // Each line looks the same entry up again. A position beyond the list
                            // throws IndexOutOfBoundsException, which the JSONException catch does
                            // not handle.
                            tv_fuwu_fanwei.setText(model.getData().get(position).getFanwei()); //服务范围
                            tv_yixiang_fengge.setText(model.getData().get(position).getFengge()); //风格
                            tv_lianxi_xingming.setText(model.getData().get(position).getName());  //名字
                            tv_lianxi_dianhua.setText(model.getData().get(position).getMobile());  //电话
                            tv_build_mianji.setText(model.getData().get(position).getMianji());  //面积
                            tv_fangwu_leixing.setText(model.getData().get(position).getFangwuType()); //房屋类型
                            tv_dizhi.setText(model.getData().get(position).getDizhi()); //地址
                            tv_dizhi_detail.setText(model.getData().get(position).getXiangxidizhi()); //详细地址
                            et_beizhu.setText(model.getData().get(position).getBeizhu()); //备注

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Failures and cancellation are ignored, so the text views stay as they were inflated.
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

    /** 初始化监听事件 */
    private void initEvent() {

    }

}
