/*
 * Shows the public profile of the company whose id is stored in SharedUtil under
 * zhuangxiugongsiid. onCreateView binds the views first, then one request fetches the profile and
 * fills three images and the text fields. A status other than Y shows the server's message as a
 * toast and leaves the layout as inflated. Images go through image(), which skips empty ids so
 * that the layout's own image stays in place.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 公司简介：套餐所属装修公司(SharedUtil中的zhuangxiugongsiid)的公开资料
 */
public class GongSiJianJieFg extends BaseFragment {

    /**
     * Each image id is appended to this prefix to form its URL.
     */
    private static final String IMAGE = "http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=";

    private ImageView iv_logo, iv_men_mian, iv_nei_bu;
    private TextView tv_gongsi_name, tv_guimo, tv_chengli_nianfen, tv_gongsi_dizhi, tv_lianxi_phone,
            tv_weixin_phone, tv_qq_phone, tv_zhuanye_star, tv_goutong_star, tv_service_star, tv_xiaoliang, tv_jianjie;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.lc_fg_gongsi_jianjie, container, false);
        // initView must run before initData, because the request's callback writes into the views
        // it finds.
        initView(layout);
        initData();
        return layout;
    }

    private void initView(View layout) {
        iv_logo = (ImageView) layout.findViewById(R.id.iv_logo);
        iv_men_mian = (ImageView) layout.findViewById(R.id.iv_men_mian);
        iv_nei_bu = (ImageView) layout.findViewById(R.id.iv_nei_bu);
        tv_gongsi_name = (TextView) layout.findViewById(R.id.tv_gongsi_name);
        tv_guimo = (TextView) layout.findViewById(R.id.tv_guimo);
        tv_chengli_nianfen = (TextView) layout.findViewById(R.id.tv_chengli_nianfen);
        tv_gongsi_dizhi = (TextView) layout.findViewById(R.id.tv_gongsi_dizhi);
        tv_lianxi_phone = (TextView) layout.findViewById(R.id.tv_lianxi_phone);
        tv_weixin_phone = (TextView) layout.findViewById(R.id.tv_weixin_phone);
        tv_qq_phone = (TextView) layout.findViewById(R.id.tv_qq_phone);
        tv_zhuanye_star = (TextView) layout.findViewById(R.id.tv_zhuanye_star);
        tv_goutong_star = (TextView) layout.findViewById(R.id.tv_goutong_star);
        tv_service_star = (TextView) layout.findViewById(R.id.tv_service_star);
        tv_xiaoliang = (TextView) layout.findViewById(R.id.tv_xiaoliang);
        tv_jianjie = (TextView) layout.findViewById(R.id.tv_jianjie);
    }

    private void initData() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//zhuangxiugongsi.kl?method=queryZxgsXinxi");
        // The id is read when the request is built, so the value saved by the last tapped package
        // at that moment decides which company is shown.
        params.addQueryStringParameter("userid", SharedUtil.getString(getActivity(), "zhuangxiugongsiid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if (!"Y".equals(obj.getString("status"))) {
                        // A missing message makes optString return "", so the toast is then empty.
                        Toast.makeText(getActivity(), "" + obj.optString("message"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // getJSONObject throws when data is absent or not an object. Control then goes
                    // to the catch and every view keeps its inflated content.
                    JSONObject data = obj.getJSONObject("data");
                    String logo = data.optString("logo");
                    // The logo falls back to photoid when logo is empty or absent. If both are
                    // empty, image() leaves iv_logo unchanged.
                    image(TextUtils.isEmpty(logo) ? data.optString("photoid") : logo, iv_logo);
                    image(data.optString("menmian"), iv_men_mian);
                    image(data.optString("neibu"), iv_nei_bu);
                    tv_gongsi_name.setText(data.optString("name"));
                    // optString returns "" for a missing key, so that field shows only its label,
                    // for example "公司规模:".
                    tv_guimo.setText("公司规模:" + data.optString("guimo"));
                    tv_chengli_nianfen.setText("成立年份:" + data.optString("chenglinianfen"));
                    // The address is the two fields joined with no separator between them.
                    tv_gongsi_dizhi.setText("公司地址:" + data.optString("gongsidizhi") + data.optString("xiangxidizhi"));
                    tv_lianxi_phone.setText("联系电话:" + data.optString("mobile"));
                    tv_weixin_phone.setText("微信:" + data.optString("weixin"));
                    tv_qq_phone.setText("QQ:" + data.optString("qq"));
                    // Each rating is shown exactly as received, followed by 星. A missing rating
                    // shows as "专业:星".
                    tv_zhuanye_star.setText("专业:" + data.optString("zhuanye") + "星");
                    tv_goutong_star.setText("沟通:" + data.optString("goutong") + "星");
                    tv_service_star.setText("服务:" + data.optString("fuwu") + "星");
                    tv_xiaoliang.setText("总销量:" + data.optString("zongxiaoling"));
                    tv_jianjie.setText(data.optString("jianjie"));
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

    private void image(String imageid, ImageView iv) {
        // Null or empty ids are skipped rather than loading the bare prefix, so the view keeps
        // whatever image it already has.
        if (!TextUtils.isEmpty(imageid)) {
            UniversalUtil.displayImage(IMAGE + imageid, iv, null);
        }
    }
}
