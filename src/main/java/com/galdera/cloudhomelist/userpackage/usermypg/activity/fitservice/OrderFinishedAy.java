/*
 * Shows the completion record of an order (finish time, description and a grid of images) and,
 * when the caller passes mark "98", lets the owner confirm completion. The order kind comes from
 * which id extra is non-null, tested in the fixed order shejiId, yygzId, ddId, and otherwise
 * jianliId. finishShow and sureFinished repeat that same chain, so loading and confirming go to
 * the same kind of order. Each kind has its own endpoint, model and grid adapter, and confirming
 * goes through a two-button dialog whose success closes the screen.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.GZOrderFinishedAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.JLOrderFinishedAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.SJOrderFinishedAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.TCOrderFinishedAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.SheJiProjectDetailModel;
import com.galdera.cloudhomelist.userpackage.usermypg.model.ShuiDian_jianli_model;
import com.galdera.cloudhomelist.userpackage.usermypg.model.TaoCanProjectDetailModel;
import com.galdera.cloudhomelist.userpackage.usermypg.model.YouQiDetailModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;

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
 * 订单完成(验收信息)：显示完工图片和说明，mark为98时业主确认订单完成。
 * 订单种类由传入的id决定：shejiId设计、yygzId工长、ddId套餐、jianliId监理。
 */
@ContentView(R.layout.lc_ac_order_finished)
public class OrderFinishedAy extends BaseActivity {
    @ViewInject(R.id.tv_time)
    private TextView tv_time;// 完工时间
    @ViewInject(R.id.tv_miaoshu)
    private TextView tv_miaoshu;// 完工说明
    @ViewInject(R.id.gv_order_finish)
    private GridView gv_order_finish;// 完工图片
    @ViewInject(R.id.rl_bottom_state)
    private RelativeLayout rl_bottom_state;
    @ViewInject(R.id.btn_sure_finished)
    private Button btn_sure_finished;// 确认完成

    private Context mContext;
    /**
     * The first non-null id in the order shejiId, yygzId, ddId wins; when none of those three is
     * set, the jianli branch runs with whatever jianliId holds, even null.
     */
    private String shejiId, yygzId, ddId, jianliId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        shejiId = getIntent().getStringExtra("shejiId");
        yygzId = getIntent().getStringExtra("yygzId");
        ddId = getIntent().getStringExtra("ddId");
        jianliId = getIntent().getStringExtra("jianliId");
        // 只有98(待确认完成)显示确认栏
        int visible = "98".equals(getIntent().getStringExtra("mark")) ? View.VISIBLE : View.GONE;
        // The bar and its button are set separately, and both start hidden for any mark other than
        // "98".
        rl_bottom_state.setVisibility(visible);
        btn_sure_finished.setVisibility(visible);
        // The record loads whatever the mark is, so already finished orders still show their time,
        // description and images.
        finishShow();
    }

    @Event(value = {R.id.ib_return, R.id.btn_sure_finished}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure_finished:
                // show() comes before setLayout and setContentView because an AlertDialog fills
                // its own content when shown; replacing the window content afterwards keeps the
                // custom layout.
                final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
                dlg.show();
                // The dialog is sized to three quarters of the screen width and two fifths of its
                // height, multiplying before the integer division: a 1080x1920 screen gives
                // 3*1080/4 = 810 by 2*1920/5 = 768.
                dlg.getWindow().setLayout(3 * WindowsUtils.getScreenWidth(mContext) / 4, 2 * WindowsUtils.getScreenHeight(mContext) / 5);
                Window window = dlg.getWindow();
                window.setContentView(R.layout.lc_dialog_click4);
                ((TextView) window.findViewById(R.id.tv_shang)).setText("请认真确认订单是否完成");
                ((TextView) window.findViewById(R.id.tv_xia)).setText("一旦确认完成不可修改!");
                window.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // sureFinished only starts an asynchronous request, so the dialog closes
                        // at once and the result arrives later as a toast.
                        sureFinished();
                        dlg.cancel();
                    }
                });
                window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dlg.cancel();
                    }
                });
                break;
        }
    }

    /**
     * 完工图片和说明
     */
    private void finishShow() {
        RequestParams params;
        if (shejiId != null) {
            params = new RequestParams(HttpUrl.URL.DESIGNPROJECTDETAIL);
            // The design branch sends the id saved under "shejishiId" in shared preferences as
            // userid, together with the design order id.
            params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "shejishiId"));
            params.addQueryStringParameter("shejiid", shejiId);
        } else if (yygzId != null) {
            params = new RequestParams(HttpUrl.URL.CHAKANJUNGONGANLI);
            // The foreman order id is sent under the key "alId".
            params.addQueryStringParameter("alId", yygzId);
        } else if (ddId != null) {
            params = new RequestParams(HttpUrl.URL.FITMEALPROJECTDETAIL);
            params.addQueryStringParameter("ddid", ddId);
        } else {
            // Fallback branch for when none of the other three ids is set.
            params = new RequestParams(HttpUrl.URL.JIANLIJUNGONGANLI);
            params.addQueryStringParameter("jianliId", jianliId);
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            Gson gson = new Gson();
                            // Same branch order as the request, so the response is parsed with the
                            // model that matches the endpoint that was called.
                            if (shejiId != null) {
                                List<SheJiProjectDetailModel.DataBean.ShejiWcListBean> wc = gson.fromJson(result, SheJiProjectDetailModel.class).getData().getShejiWcList();
                                // Design and package responses carry a list: the first entry
                                // supplies time and description, and the whole list feeds the
                                // grid; a null or empty list leaves the page blank.
                                if (wc != null && !wc.isEmpty()) {
                                    tv_time.setText(wc.get(0).getTime());
                                    tv_miaoshu.setText(wc.get(0).getMiaoshu());
                                    SJOrderFinishedAdapter adapter = new SJOrderFinishedAdapter(mContext);
                                    adapter.setDatas(wc);
                                    gv_order_finish.setAdapter(adapter);
                                }
                            } else if (yygzId != null) {
                                // Foreman and jianli responses carry one object with its own image
                                // list, and it is read without a null check.
                                YouQiDetailModel.DataBean data = gson.fromJson(result, YouQiDetailModel.class).getData();
                                tv_time.setText(data.getTime());
                                tv_miaoshu.setText(data.getMaioShu());
                                GZOrderFinishedAdapter adapter = new GZOrderFinishedAdapter(mContext);
                                adapter.setDatas(data.getImageList());
                                gv_order_finish.setAdapter(adapter);
                            } else if (ddId != null) {
                                // Same list handling as the design branch, using the package model
                                // and adapter.
                                List<TaoCanProjectDetailModel.DataBean.ZxddWcListBean> wc = gson.fromJson(result, TaoCanProjectDetailModel.class).getData().getZxddWcList();
                                if (wc != null && !wc.isEmpty()) {
                                    tv_time.setText(wc.get(0).getTime());
                                    tv_miaoshu.setText(wc.get(0).getMiaoshu());
                                    TCOrderFinishedAdapter adapter = new TCOrderFinishedAdapter(mContext);
                                    adapter.setDatas(wc);
                                    gv_order_finish.setAdapter(adapter);
                                }
                            } else {
                                // The jianli response is read through the ShuiDian_jianli_model
                                // shape.
                                ShuiDian_jianli_model.DataBean data = gson.fromJson(result, ShuiDian_jianli_model.class).getData();
                                tv_time.setText(data.getTime());
                                tv_miaoshu.setText(data.getMiaoShu());
                                JLOrderFinishedAdapter adapter = new JLOrderFinishedAdapter(mContext);
                                adapter.setDatas(data.getImages());
                                gv_order_finish.setAdapter(adapter);
                            }
                        } else {
                            // A failure status shows the server's message and leaves the page
                            // unfilled.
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
     * 业主确认订单完成(98 -> 99)
     */
    private void sureFinished() {
        RequestParams params;
        // Mirrors the chain in finishShow, so confirmation goes to the kind of order that was
        // displayed.
        if (shejiId != null) {
            params = new RequestParams(HttpUrl.URL.DESIGNSUREFINISH);
            params.addQueryStringParameter("shejiid", shejiId);
        } else if (yygzId != null) {
            params = new RequestParams(HttpUrl.URL.FITSERVICEFINISH);
            params.addQueryStringParameter("yygzid", yygzId);
        } else if (ddId != null) {
            params = new RequestParams(HttpUrl.URL.FITSERVICEFINISHEDTAOCAN);
            params.addQueryStringParameter("ddid", ddId);
        } else {
            params = new RequestParams(HttpUrl.URL.JIANLISUREORDERJIEDIAN);
            params.addQueryStringParameter("jianliid", jianliId);
            // Only the jianli confirmation sends the target mark "99" explicitly; the other
            // endpoints receive just the order id.
            params.addQueryStringParameter("mark", "99");
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            // The confirmation bar is hidden before finish so it cannot be tapped
                            // again while the activity closes.
                            rl_bottom_state.setVisibility(View.GONE);
                            btn_sure_finished.setVisibility(View.GONE);
                            Toast.makeText(mContext, "订单已完成", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // On a failure status the bar stays visible, so the owner can retry.
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure leaves the bar in place for another attempt.
                Toast.makeText(mContext, "确认失败,请检查网络后重试", Toast.LENGTH_SHORT).show();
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
