/*
 * Fragment that fetches data for an id kept in shared preferences and shows an image and a name
 * from the reply. onCreateView inflates the layout, binds the three views, starts an asynchronous
 * xUtils POST and wires the click handlers, in that order. The request callback then writes into
 * the bound views once the server answers. Tapping the image or the detail row opens FitGongSiAy.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FitGongSiAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.TaoCanCanShuModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GoodsParameterFg extends BaseFragment {

    private Context mContext;
    private ImageView iv_gongsi;
    private RelativeLayout rl_chakan_detail;
    private TextView tv_gongsi_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.lc_fg_goods_paramters, container, false);
        mContext = getActivity();
        // initView must run first, since the request callback and the click handlers both
        // dereference the view fields it sets.
        initView(inflate);
        initData();
        initEvent();
        return inflate;
    }

    private void initView(View inflate) {
        iv_gongsi = (ImageView) inflate.findViewById(R.id.iv_gongsi);
        rl_chakan_detail = (RelativeLayout) inflate.findViewById(R.id.rl_chakan_detail);
        tv_gongsi_name = (TextView) inflate.findViewById(R.id.tv_gongsi_name);
    }

    private void initData() {

        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=queryZxgsTcCs");
        // The tcId query value is read from shared preferences under the key "tcid", so it must
        // have been stored before this fragment is created.
        params.addQueryStringParameter("tcId", SharedUtil.getString(mContext, "tcid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        JSONObject jo = new JSONObject(result);
                        // getString throws JSONException when "status" is absent, which lands in
                        // the catch below; any value other than "Y" leaves the views untouched.
                        String status = jo.getString("status");
                        if ("Y".equals(status)) {
                            Gson gson = new Gson();
                            // The same raw string is parsed a second time, now into the typed
                            // model.
                            TaoCanCanShuModel taoCanCanShuModel = gson.fromJson(result, TaoCanCanShuModel.class);
                            // Only the first entry's image is shown; an empty list keeps the
                            // layout's default image.
                            if (taoCanCanShuModel.getData().getZxgstccs().size() > 0) {
                                UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" +
                                        taoCanCanShuModel.getData().getZxgstccs().get(0).getImageid(), iv_gongsi, null);
                            }
                            // Concatenating with "" makes a null value display as the text "null".
                            tv_gongsi_name.setText(taoCanCanShuModel.getData().getZhuangxiugongsi() + "");
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed, so the screen keeps its layout defaults.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initEvent() {
        // The detail row and the image open the same screen, and the intent carries no extras.
        rl_chakan_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, FitGongSiAy.class));
            }
        });
        iv_gongsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, FitGongSiAy.class));
            }
        });
    }
}
