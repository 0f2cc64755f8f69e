/*
 * Shows a read-only appointment form for a foreman order, filling ten text views from one of two
 * server responses. onCreate picks the source from the "childPosition" extra: the string "200"
 * routes to detailShow, which fetches a single order by the "yygzid" extra, and any other value is
 * parsed as an index into group 0 of the user's checking list, which listShow fetches. Both
 * success callbacks pass their bean's fields to show, so the layout is filled the same way
 * whichever path ran. The call button reads back the phone number that show wrote, so before a
 * response arrives the dial intent carries an empty number.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.usermypg.model.GZProjectDtailModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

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
 * 工长预约需求单(只读)。childPosition为审核中列表工长组的位置；
 * 为"200"时按yygzid查询该工长订单。
 */
@ContentView(R.layout.lc_ac_order_information_gongzhang1)
public class OrderDetailAy_gongzhang1 extends BaseActivity {
    @ViewInject(R.id.tv_appoint_time)
    private TextView tv_appoint_time;
    @ViewInject(R.id.tv_fit_style)
    private TextView tv_fit_style;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_build_area)
    private TextView tv_build_area;
    @ViewInject(R.id.tv_house_type)
    private TextView tv_house_type;
    @ViewInject(R.id.tv_house_huxing)
    private TextView tv_house_huxing;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.tv_address_detail)
    private TextView tv_address_detail;
    @ViewInject(R.id.tv_beizhu)
    private TextView tv_beizhu;

    /**
     * Holds the activity itself so the anonymous HTTP callbacks can show toasts and read shared
     * preferences without qualifying this.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The extra is compared as a string before any parsing, so "200" never reaches
        // Integer.parseInt; every other value goes to parseInt, so the caller must pass a decimal
        // index such as "3".
        String childPosition = getIntent().getStringExtra("childPosition");
        if ("200".equals(childPosition)) {
            detailShow(getIntent().getStringExtra("yygzid"));
        } else {
            listShow(Integer.parseInt(childPosition));
        }
    }

    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.iv_call})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.iv_call:
                // The number comes from the phone text view rather than the model, so it is
                // whatever the last successful show call wrote; ACTION_DIAL only opens the dialer
                // prefilled and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText().toString()));
                // Skips startActivity when no installed app handles ACTION_DIAL, which would
                // otherwise throw ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 审核中列表的工长组(第0组)中该位置的订单
     */
    private void listShow(final int childPosition) {
        RequestParams params = new RequestParams(HttpUrl.URL.FITSERVICECHECKING);
        // The checking list is per user, keyed by the userId saved in shared preferences.
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        // Only a "Y" status is parsed; any other status is dropped without a
                        // toast, unlike detailShow, which shows the server message.
                        if ("Y".equals(new JSONObject(result).getString("status"))) {
                            // getData() yields a list of groups and index 0 is read as the foreman
                            // group; for example data [[a, b], [c]] with childPosition 1 selects
                            // b.
                            List<FitServiceCheckingModel.DataBean> group = new Gson().fromJson(result, FitServiceCheckingModel.class).getData().get(0);
                            // A position at or past the group size leaves every field unset
                            // instead of throwing IndexOutOfBoundsException.
                            if (childPosition < group.size()) {
                                FitServiceCheckingModel.DataBean d = group.get(childPosition);
                                show(d.getTime(), d.getFengge(), d.getName(), d.getMobile(), d.getMianji(), d.getFangwu_type(),
                                        d.getFangwu_huxing(), d.getDizhi(), d.getXiangxidizhi(), d.getBeizhu());
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed body or a missing "status" key is only logged, and the
                        // screen keeps its layout text.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "订单信息加载失败", Toast.LENGTH_SHORT).show();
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
     * 按工长订单id查询项目详情中的预约信息
     */
    private void detailShow(String yygzid) {
        RequestParams params = new RequestParams(HttpUrl.URL.GONGZHANGPROJECTDETAIL);
        // Only the order id is sent here; unlike listShow, no user id goes with the request.
        params.addQueryStringParameter("yygzid", yygzid);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            // The appointment fields sit in the yygz object nested under data, so
                            // the whole response is mapped and then walked down two levels.
                            GZProjectDtailModel.DataBean.YygzBean d = new Gson().fromJson(result, GZProjectDtailModel.class).getData().getYygz();
                            show(d.getTime(), d.getFengge(), d.getName(), d.getMobile(), d.getMianji(), d.getFangwu_type(),
                                    d.getFangwu_huxing(), d.getDizhi(), d.getXiangxidizhi(), d.getBeizhu());
                        } else {
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "订单信息加载失败", Toast.LENGTH_SHORT).show();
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
     * Both load paths call this with the same ten arguments in the same order (time, style, name,
     * mobile, area, house type, layout, address, detailed address, remark), so a change to the
     * parameter order must be made at both call sites.
     */
    private void show(String time, String fengge, String name, String mobile, String mianji, String fangwuType,
                      String huxing, String dizhi, String xiangxidizhi, String beizhu) {
        tv_appoint_time.setText(time);
        tv_fit_style.setText(fengge);
        tv_name.setText(name);
        tv_phone.setText(mobile);
        tv_build_area.setText(mianji);
        tv_house_type.setText(fangwuType);
        tv_house_huxing.setText(huxing);
        tv_address.setText(dizhi);
        tv_address_detail.setText(xiangxidizhi);
        tv_beizhu.setText(beizhu);
    }
}
