/*
 * Package-plan quote detail screen: it loads the quote for the order id stored through SharedUtil
 * under "ddId". It shows four stage amounts, their total, and each stage's share of the total as a
 * percentage. A single asynchronous request does all the work: the amounts are parsed into float
 * fields to compute the percentages, while the amount views show the server strings unchanged. Any
 * parse failure inside the callback stops the update there and is only printed.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.model.TaoCanProjectDetailModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 套餐 订单报价详情
 */
@ContentView(R.layout.lc_ac_baojia_detail_taocan)
public class BaoJiaDetail_taocan extends BaseActivity {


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

    /**
     * 各期金额及总价格
     */
    private float yiqi, erqi, sanqi, siqi, all;
    /**
     * 上下文
     */
    private Context mContext;

    /***********************************
     * 控件声明
     ************************************/

    /**
     * 第一期款金额
     */
    @ViewInject(R.id.tv_yiqi_kuan)
    private TextView tv_yiqi_kuan;
    /**
     * 第二期款金额
     */
    @ViewInject(R.id.tv_erqi_kuan)
    private TextView tv_erqi_kuan;
    /**
     * 第三期款金额
     */
    @ViewInject(R.id.tv_sanqi_kuan)
    private TextView tv_sanqi_kuan;
    /**
     * 第四期款金额
     */
    @ViewInject(R.id.tv_siqi_kuan)
    private TextView tv_siqi_kuan;
    /**
     * 总报价金额
     */
    @ViewInject(R.id.tv_all_price)
    private TextView tv_all_price;
    /**
     * 各期占比百分比
     */
    @ViewInject(R.id.tv_yiqi_baifenbi)
    private TextView tv_yiqi_baifenbi;

    @ViewInject(R.id.tv_erqi_baifenbi)
    private TextView tv_erqi_baifenbi;

    @ViewInject(R.id.tv_sanqi_baifenbi)
    private TextView tv_sanqi_baifenbi;

    @ViewInject(R.id.tv_siqi_baifenbi)
    private TextView tv_siqi_baifenbi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initData, because SharedUtil reads the order id through this context.
        this.mContext = this;

        initData();

    }


    private void initData() {

        //详细列表
        RequestParams params6 = new RequestParams("http://203.0.113.10/yunjiahui-server//zhuangxiugongsi.kl?method=xmxq");
        // The order id stored under "ddId" is sent as the "ddid" query parameter.
        params6.addQueryStringParameter("ddid", SharedUtil.getString(mContext, "ddId"));

        x.http().post(params6, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        // Only a status of "Y" fills the screen; other statuses and a null body
                        // leave the layout text as it is.
                        if ("Y".equals(state)) {
                            TaoCanProjectDetailModel taoCanProjectDetailModel = new Gson().fromJson(result, TaoCanProjectDetailModel.class);
                            // All five amounts are parsed before any view is touched. A
                            // non-numeric amount throws NumberFormatException, and a null amount
                            // or a missing getZxddBj() throws NullPointerException; in either case
                            // no amount text changes.
                            yiqi = Float.parseFloat(taoCanProjectDetailModel.getData().getZxddBj().getYqje());
                            erqi = Float.parseFloat(taoCanProjectDetailModel.getData().getZxddBj().getEqje());
                            sanqi = Float.parseFloat(taoCanProjectDetailModel.getData().getZxddBj().getSqje());
                            siqi = Float.parseFloat(taoCanProjectDetailModel.getData().getZxddBj().getSiqje());
                            all = Float.parseFloat(taoCanProjectDetailModel.getData().getZxddBj().getZongjine());
                            // The views show the server's strings rather than the parsed floats,
                            // so a value like "1000.00" keeps its formatting.
                            tv_yiqi_kuan.setText("￥" + taoCanProjectDetailModel.getData().getZxddBj().getYqje());
                            tv_erqi_kuan.setText("￥" + taoCanProjectDetailModel.getData().getZxddBj().getEqje());
                            tv_sanqi_kuan.setText("￥" + taoCanProjectDetailModel.getData().getZxddBj().getSqje());
                            tv_siqi_kuan.setText("￥" + taoCanProjectDetailModel.getData().getZxddBj().getSiqje());
                            tv_all_price.setText("合计:￥" + taoCanProjectDetailModel.getData().getZxddBj().getZongjine());
                            // A zero total skips the percentages entirely, leaving their layout
                            // text, instead of showing float division results such as Infinity or
                            // NaN.
                            if (all != 0) {
                                // For example, 3000 out of 10000 gives 3000*100/10000 = 30.0,
                                // shown as "30.0%". Uneven shares print full float digits, so 1000
                                // out of 3000 shows "33.333332%".
                                tv_yiqi_baifenbi.setText((yiqi * 100 / all) + "%");
                                tv_erqi_baifenbi.setText((erqi * 100 / all) + "%");
                                tv_sanqi_baifenbi.setText((sanqi * 100 / all) + "%");
                                tv_siqi_baifenbi.setText((siqi * 100 / all) + "%");
                            }
                        }

                    }
                } catch (JSONException | NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Network errors, cancellation and completion are ignored, so a failed load leaves the
            // layout values.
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
