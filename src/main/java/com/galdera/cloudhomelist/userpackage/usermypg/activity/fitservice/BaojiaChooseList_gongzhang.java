/*
 * Shows the quote of the foreman already chosen for a project: name, contact number, quote time,
 * price and avatar. onCreate saves the activity as mContext and then calls initData. initData
 * posts one request keyed by the yygzId value stored in SharedUtil. The xUtils callback fills the
 * header views from the selectedGzBaojia part of the reply, but only when the reply's status is
 * "Y". The return button closes the page.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.model.GZProjectDtailModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 选择工长的时候已选的工长的报价页面
 */

@ContentView(R.layout.lc_ac_baojia_choose_list)
public class BaojiaChooseList_gongzhang extends BaseActivity{

    @ViewInject(R.id.iv_design_touxiang)
    private ImageView iv_design_touxiang;//工长的头像
    @ViewInject(R.id.tv_design_name)
    private TextView tv_design_name;//工长的名字
    @ViewInject(R.id.tv_design_phone)
    private TextView tv_design_phone;//工长的联系方式
    @ViewInject(R.id.tv_baojia_time)
    private TextView tv_baojia_time;//报价的时间
    @ViewInject(R.id.iv_yi_choose)
    private ImageView iv_yi_choose;//已经选择的背景图片
    @ViewInject(R.id.tv_baojia_state)
    private TextView tv_baojia_state;//报价的一些其他信息
    @ViewInject(R.id.tv_price)
    private TextView tv_price;//报价的金额

    /**
     * Set to this in onCreate before initData runs, because initData reads SharedUtil through this
     * context.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        initData();
    }

    /**
     * 监听事件
     * @param v 控件的id
     */
    @Event(type = View.OnClickListener.class,
            value = {R.id.ib_return})
    private void onClick(View v) {
        // Only ib_return is bound by the @Event annotation, so this switch has a single branch and
        // any other id does nothing.
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }

    private void initData() {
        // The request carries one query parameter, yygzId, read from SharedUtil. If that key was
        // never stored, the value sent is whatever SharedUtil.getString returns for a missing key.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/" + "/zhuangxiugongsi.kl?" + "method=waibaoGongzhangXiangmuxiangqing");
        params.addQueryStringParameter("yygzid", SharedUtil.getString(mContext,"yygzId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // A null body is skipped. A body that is not JSON, or that has no status key,
                    // throws JSONException, which is caught below and only printed, so the views
                    // keep their layout text.
                    if (s!= null) {
                        JSONObject object = new JSONObject(s);
                        String status = object.getString("status");
                        if ("Y".equals(status)) {
                            // The same string is parsed twice: once as a JSONObject just to read
                            // status, then by Gson into GZProjectDtailModel for the typed fields.
                            GZProjectDtailModel gzProjectDtailModel = new Gson().fromJson(s, GZProjectDtailModel.class);
                            // All four texts read from the same selectedGzBaojia object. The price
                            // wraps the raw jiage value, so a jiage of 2000 shows as ￥2000元.
                            tv_price.setText("￥" + gzProjectDtailModel.getData().getSelectedGzBaojia().getGzBaojia().getJiage() + "元");
                            tv_design_name.setText("工长:" + gzProjectDtailModel.getData().getSelectedGzBaojia().getName());
                            tv_design_phone.setText("联系方式:" + gzProjectDtailModel.getData().getSelectedGzBaojia().getMobile());
                            tv_baojia_time.setText("报价时间:" + gzProjectDtailModel.getData().getSelectedGzBaojia().getGzBaojia().getBaojiatime());

                            // The avatar URL is the server's image endpoint with the selected
                            // quote's photoId appended as imageid. The third argument to
                            // displayImage is null.
                            UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server/" + "/image.kl?method=get&imageid=" + gzProjectDtailModel.getData().getSelectedGzBaojia().getPhotoId(), iv_design_touxiang, null);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network errors, cancellation and completion are all ignored, so a failed request
            // leaves the page showing its layout defaults.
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
