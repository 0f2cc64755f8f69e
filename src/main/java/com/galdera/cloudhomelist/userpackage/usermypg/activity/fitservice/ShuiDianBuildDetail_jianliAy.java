/*
 * Shows the supervision detail of one build stage (time, description and an image grid) and lets
 * the user confirm that stage. initData reads the "mark" extra, which sets the title, the confirm
 * button's visibility and which of shuidianDetail, nimuDetail or youqiDetail runs. An optional
 * "state" extra can then cancel that load and start another. Each detail load posts the stored
 * jianliId and fills the views when the response status is "Y". The confirm button opens a dialog
 * whose OK button calls fitShuiDian, fitNiMu or fitYouQi; each posts jianliChangeMark and closes
 * the screen on success.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.JianliSd_Nm_Yq_adapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.ShuiDian_jianli_model;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.lc_ac_jianli_sd_yq_nm_result)
public class ShuiDianBuildDetail_jianliAy extends BaseActivity {

    @ViewInject(R.id.gv_huanjian_result)
    private GridView gv_huanjian_result;
    @ViewInject(R.id.btn_sure_finished)
    private Button btn_sure_finished;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_miaosu)
    private TextView tv_miaosu;
    private Context mContext;
    /**
     * Replaced by a fresh adapter on every successful detail load, not reused.
     */
    private JianliSd_Nm_Yq_adapter adapter = null;
    /**
     * Overwritten with the image list of the latest successful detail response.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Holds the "state" extra; the onSuccess callbacks declare their own local state, which hides
     * this field inside them.
     */
    private String state;
    /**
     * Parsed from the "mark" string extra in initData and parsed again on each confirm tap.
     */
    private int mark;
    /**
     * Handle of the last request started by nimuDetail or youqiDetail, so initData can cancel it
     * before loading a different stage; shuidianDetail does not store its handle here.
     */
    private Callback.Cancelable detailRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initData, because the requests, SharedUtil lookups and toasts started there
        // all use mContext.
        mContext = this;
        initView();
        initData();
        initEvent();
    }

    /**
     * xUtils wires this private method as the click handler of both the return button and the
     * confirm button.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.btn_sure_finished})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure_finished:
                // Integer.parseInt throws NumberFormatException if the extra is absent or not a
                // number, so the extra must hold a numeric string.
                mark = Integer.parseInt(getIntent().getStringExtra("mark"));
                Log.e("666", "mark:" + mark);
                // Only 6, 9 and 12 open a dialog, matching the marks for which initData makes this
                // button visible; any other mark does nothing here.
                switch (mark) {
                    case 6:
                        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
                        dlg.show();
                        // Multiplying before dividing keeps integer math from collapsing 3/4 to 0;
                        // on a 1080x1920 screen the dialog becomes 810x768.
                        dlg.getWindow().setLayout((WindowsUtils.getScreenWidth(mContext)) * 3 / 4, (WindowsUtils.getScreenHeight(mContext)) * 2 / 5);
                        Window window = dlg.getWindow();
                        // 设置窗口的内容页面
                        window.setContentView(R.layout.lc_dialog_click4);
                        TextView tv_shang = (TextView) window.findViewById(R.id.tv_shang);
                        TextView tv_xia = (TextView) window.findViewById(R.id.tv_xia);
                        tv_shang.setText("请认真确认监理是否完成");
                        tv_xia.setText("一旦确认完成不可修改!");
                        Button ok = (Button) window.findViewById(R.id.sure);
                        Button cancel = (Button) window.findViewById(R.id.cancel);
                        // 确认后提交水电完成
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The post is asynchronous, so the dialog closes at once and the
                                // activity finishes later only if the server answers "Y".
                                fitShuiDian();
                                dlg.cancel();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dlg.cancel();
                            }
                        });
                        break;
                    // Same dialog as case 6, but OK calls fitNiMu.
                    case 9:
                        final AlertDialog dlg1 = new AlertDialog.Builder(mContext).create();
                        dlg1.show();
                        dlg1.getWindow().setLayout((WindowsUtils.getScreenWidth(mContext)) * 3 / 4, (WindowsUtils.getScreenHeight(mContext)) * 2 / 5);
                        Window window1 = dlg1.getWindow();
                        // 设置窗口的内容页面
                        window1.setContentView(R.layout.lc_dialog_click4);
                        TextView tv_shangq = (TextView) window1.findViewById(R.id.tv_shang);
                        TextView tv_xiaq = (TextView) window1.findViewById(R.id.tv_xia);
                        Button oksq = (Button) window1.findViewById(R.id.sure);
                        Button cancelq = (Button) window1.findViewById(R.id.cancel);
                        tv_shangq.setText("请认真确认监理是否完成");
                        tv_xiaq.setText("一旦确认完成不可修改!");
                        oksq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fitNiMu();
                                dlg1.cancel();
                            }
                        });
                        cancelq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dlg1.cancel();
                            }
                        });
                        break;
                    // Same dialog again, but OK calls fitYouQi.
                    case 12:
                        final AlertDialog dlgyq = new AlertDialog.Builder(mContext).create();
                        dlgyq.show();
                        dlgyq.getWindow().setLayout((WindowsUtils.getScreenWidth(mContext)) * 3 / 4, (WindowsUtils.getScreenHeight(mContext)) * 2 / 5);
                        Window windowyq = dlgyq.getWindow();
                        // 设置窗口的内容页面
                        windowyq.setContentView(R.layout.lc_dialog_click4);
                        TextView tv_shangyq = (TextView) windowyq.findViewById(R.id.tv_shang);
                        TextView tv_xiayq = (TextView) windowyq.findViewById(R.id.tv_xia);
                        Button yqok = (Button) windowyq.findViewById(R.id.sure);
                        Button yqcancel = (Button) windowyq.findViewById(R.id.cancel);
                        tv_shangyq.setText("请认真确认监理是否完成");
                        tv_xiayq.setText("一旦确认完成不可修改!");
                        yqok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fitYouQi();
                                dlgyq.cancel();
                            }
                        });
                        yqcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dlgyq.cancel();
                            }
                        });
                        break;
                }
                break;
        }
    }


    private void initView() {

    }

    /**
     * Example: mark 7 hides the button, sets the first title and calls shuidianDetail; an unlisted
     * mark hides the button and starts no load.
     */
    private void initData() {
        mark = Integer.parseInt(getIntent().getStringExtra("mark"));
        switch (mark) {
            case 6:
                btn_sure_finished.setVisibility(View.VISIBLE);
                tv_title.setText("水电施工详情");
                shuidianDetail();
                break;
            case 7:
                btn_sure_finished.setVisibility(View.GONE);
                tv_title.setText("水电施工详情");
                shuidianDetail();
                break;
            case 9:
                btn_sure_finished.setVisibility(View.VISIBLE);
                tv_title.setText("泥木施工详情");
                nimuDetail();
                break;
            case 10:
                btn_sure_finished.setVisibility(View.GONE);
                tv_title.setText("泥木施工详情");
                nimuDetail();
                break;
            case 12:
                btn_sure_finished.setVisibility(View.VISIBLE);
                tv_title.setText("油漆施工详情");
                youqiDetail();
                break;
            case 13:
                btn_sure_finished.setVisibility(View.GONE);
                tv_title.setText("油漆施工详情");
                youqiDetail();
                break;
            default:
                btn_sure_finished.setVisibility(View.GONE);
                break;
        }
        // Runs after the switch, so the "state" extra can override its title and load. With state
        // "shuidian" and mark 9, nimuDetail has already started; it is cancelled and
        // shuidianDetail runs instead.
        state = getIntent().getStringExtra("state");
        if (!TextUtils.isEmpty(state)) {
            if ("shuidian".equals(state)) {
                tv_title.setText("水电施工详情");
                if (mark > 8) {
                    if (detailRequest != null) {
                        detailRequest.cancel();
                    }
                    shuidianDetail();
                }
            } else if ("nimu".equals(state)) {
                tv_title.setText("泥木施工详情");
                // With state "nimu" and mark 12, the youqiDetail request started above is
                // cancelled before nimuDetail runs.
                if (mark > 10) {
                    if (detailRequest != null) {
                        detailRequest.cancel();
                    }
                    nimuDetail();

                }

            } else if ("youqi".equals(state)) {
                tv_title.setText("油漆施工详情");
                // Marks above 13 fall into the default case, which starts no request, so nothing
                // needs cancelling before youqiDetail.
                if (mark > 13) {
                    youqiDetail();
                }
            }
        }
    }

    private void initEvent() {

    }

    //确认水电完成
    private void fitShuiDian() {
        Log.e("666", "jianliid:" + SharedUtil.getString(mContext, "jianliid"));
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=jianliChangeMark");
        params.addQueryStringParameter("jianliid", SharedUtil.getString(mContext, "jianliId"));
        params.addQueryStringParameter("mark", "6");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // A status other than "Y" is ignored silently, and a reply without "status" only
                // prints a stack trace, leaving the screen open.
                if (result != null) {
                    try {
                        String state = new JSONObject(result).getString("status");
                        if ("Y".equals(state)) {
                            // Hiding the button before finish() blocks a second tap while the
                            // activity is closing.
                            btn_sure_finished.setVisibility(View.GONE);
                            finish();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            // Network or server failures only show a toast; the button stays visible, so the user
            // can retry.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
                Toast.makeText(mContext, "提交失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //确认泥木完成
    private void fitNiMu() {
        // Same request as fitShuiDian, differing only in sending mark "8".
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=jianliChangeMark");
        params.addQueryStringParameter("jianliid", SharedUtil.getString(mContext, "jianliId"));
        params.addQueryStringParameter("mark", "8");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        String state = new JSONObject(result).getString("status");
                        if ("Y".equals(state)) {
                            btn_sure_finished.setVisibility(View.GONE);
                            finish();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
                Toast.makeText(mContext, "提交失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //确认油漆完成
    private void fitYouQi() {
        // Same request as fitShuiDian, differing only in sending mark "10".
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=jianliChangeMark");
        params.addQueryStringParameter("jianliid", SharedUtil.getString(mContext, "jianliId"));
        params.addQueryStringParameter("mark", "10");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    try {
                        String state = new JSONObject(result).getString("status");
                        if ("Y".equals(state)) {
                            btn_sure_finished.setVisibility(View.GONE);
                            finish();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
                Toast.makeText(mContext, "提交失败,请稍后重试", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //查看水电申请施工详情
    private void shuidianDetail() {
        Log.e("666", "jianliId:" + SharedUtil.getString(mContext, "jianliId"));

        // Posts the SharedUtil "jianliId" to queryShuiDian. The request handle is not kept, so
        // initData cannot cancel this load.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//jianli.kl?method=queryShuiDian");
        params.addQueryStringParameter("jianliId", SharedUtil.getString(mContext, "jianliId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            // The body is parsed twice: first as a JSONObject to read status, then
                            // by Gson into the model for the fields shown.
                            ShuiDian_jianli_model model = new Gson().fromJson(result, ShuiDian_jianli_model.class);
                            tv_time.setText(model.getData().getTime());
                            tv_miaosu.setText(model.getData().getMiaoShu());
                            list = model.getData().getImages();
                            adapter = new JianliSd_Nm_Yq_adapter(mContext);
                            adapter.setDatas(list);
                            // Attaching a new adapter replaces any images from an earlier load in
                            // the grid.
                            gv_huanjian_result.setAdapter(adapter);

                        } else {
                            // getString throws JSONException when "message" is missing; the catch
                            // below handles that, and no toast appears.
                            Toast.makeText(mContext, jsonObject.getString("message") + "", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
                Toast.makeText(mContext, "获取详情失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            // A cancelled request reaches this method rather than onSuccess, so its data never
            // touches the views.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //查看泥木申请施工详情
    private void nimuDetail() {
        // Fills the same views through the same model as shuidianDetail, but from queryNiMu.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//jianli.kl?method=queryNiMu");
        params.addQueryStringParameter("jianliId", SharedUtil.getString(mContext, "jianliId"));
        // Stored so initData can cancel this load when the "state" extra asks for a different
        // stage.
        detailRequest = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    Log.e("666", "result:" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            ShuiDian_jianli_model model = new Gson().fromJson(result, ShuiDian_jianli_model.class);
                            tv_time.setText(model.getData().getTime());
                            tv_miaosu.setText(model.getData().getMiaoShu());
                            list = model.getData().getImages();
                            adapter = new JianliSd_Nm_Yq_adapter(mContext);
                            adapter.setDatas(list);
                            gv_huanjian_result.setAdapter(adapter);

                        } else {
                            Toast.makeText(mContext, jsonObject.getString("message") + "", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
                Toast.makeText(mContext, "获取详情失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //查看油漆申请施工详情
    private void youqiDetail() {
        // Fills the same views through the same model as shuidianDetail, but from queryYouQi.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//jianli.kl?method=queryYouQi");
        params.addQueryStringParameter("jianliId", SharedUtil.getString(mContext, "jianliId"));
        // Stored so a later switch to another stage can cancel this load.
        detailRequest = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            ShuiDian_jianli_model model = new Gson().fromJson(result, ShuiDian_jianli_model.class);
                            tv_time.setText(model.getData().getTime());
                            tv_miaosu.setText(model.getData().getMiaoShu());
                            list = model.getData().getImages();
                            adapter = new JianliSd_Nm_Yq_adapter(mContext);
                            adapter.setDatas(list);
                            gv_huanjian_result.setAdapter(adapter);

                        } else {
                            Toast.makeText(mContext, jsonObject.getString("message") + "", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
                Toast.makeText(mContext, "获取详情失败,请稍后重试", Toast.LENGTH_SHORT).show();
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
