/*
 * Shows the detail screen for one of three construction phases and lets the user confirm that a
 * phase is finished. The phase is picked by the integer string extra "mark": 6/7, 9/10 and 12/13
 * are the in-progress and finished states of each phase. initData sets titles and button
 * visibility, then posts the order id kept under "ddId" to the server. It fills up to four
 * GridViews and four description labels from the parsed reply. The start button opens a
 * confirmation dialog whose OK posts the matching confirmation request. A "Y" status hides the
 * button, and for two phases it also opens a follow-up dialog.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.NiMuTaoCanDetailAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.ShuiDianTaoCanDetailAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.YouQiTaoCanDetailAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.TaoCanProjectDetailModel;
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

@ContentView(R.layout.lc_ac_shuidian_shigong_detail)
public class ShuiDianNiMuYouQiBuildTaoCanDetailAy extends BaseActivity {

    /**
     * ll_state2 to ll_state4 and tv_shulink are hidden only for marks 12 and 13, so the third
     * phase shows just the first section of the shared layout.
     */
    @ViewInject(R.id.ll_state2)
    private LinearLayout ll_state2;
    @ViewInject(R.id.ll_state3)
    private LinearLayout ll_state3;
    @ViewInject(R.id.ll_state4)
    private LinearLayout ll_state4;
    @ViewInject(R.id.tv_shulink)
    private TextView tv_shulink;
    private Context mContext;

    private List<String> list = new ArrayList<>();
    /**
     * Holds the optional "state" extra. It only overrides the title, and it triggers a data load
     * when mark is above 13.
     */
    private String state;
    /**
     * Phase code parsed from the "mark" string extra with Integer.parseInt. A missing or
     * non-numeric extra throws NumberFormatException and stops onCreate.
     */
    private int mark;
    /**
     * The four grids are reused by every phase, not only the one their names suggest. Grid i
     * always shows entry i of whichever server list the active phase reads.
     */
    private GridView gv_shuidian_kaigong;
    private GridView gv_shuidian_jiegou;
    private GridView gv_shuidian_shuiguan;
    private GridView gv_shuidian_dianxian;
    /**
     * Description labels paired by index with the four grids. Slot 0 goes with
     * gv_shuidian_kaigong, and so on up to slot 3 with gv_shuidian_dianxian.
     */
    private TextView[] mTextView = new TextView[4];

    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.btn_start_service)
    private Button btn_start_service;

    @ViewInject(R.id.btn_service_finish)
    private Button btn_service_finish;
    /**
     * Section headings. Marks 9/10 overwrite all four and marks 12/13 overwrite only the first.
     * For 6/7 and other marks the layout's own text stays.
     */
    @ViewInject(R.id.tv_biaoti1)
    private TextView tv_biaoti1;
    @ViewInject(R.id.tv_biaoti2)
    private TextView tv_biaoti2;
    @ViewInject(R.id.tv_biaoti3)
    private TextView tv_biaoti3;
    @ViewInject(R.id.tv_biaoti4)
    private TextView tv_biaoti4;
    @ViewInject(R.id.sc_state)
    private ScrollView sc_state;

    /**
     * Sets up the screen in order: plain view lookup, then state-driven setup and requests, then
     * the empty event hook.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // initView must run before initData, because the request callbacks started there write
        // into the grids and into mTextView.
        initView();
        initData();
        initEvent();
    }

    /**
     * Only the back button and the start button are bound here. btn_service_finish gets no click
     * handling in this class.
     */
    @Event(value = {R.id.ib_return, R.id.btn_start_service})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_start_service:

                // Re-reads the same extra initData parsed. The start button is visible only for
                // marks 6, 9 and 12, so only those cases below can be reached.
                mark = Integer.parseInt(getIntent().getStringExtra("mark"));
                switch (mark) {
                    case 6:
                        // The dialog is shown before its window is sized and given content. After
                        // show() the window exists, and setContentView then replaces the
                        // AlertDialog's own layout with the custom one.
                        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
                        dlg.show();

                        // Width is three quarters and height is two fifths of the screen,
                        // multiplied before the integer divide. A 1080x1920 screen gives 1080*3/4
                        // = 810 by 1920*2/5 = 768.
                        dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4, WindowsUtils.getScreenHeight(mContext) * 2 / 5);
                        Window window = dlg.getWindow();
                        window.setContentView(R.layout.lc_dialog_click4);

                        TextView tv_shang = (TextView) window.findViewById(R.id.tv_shang);
                        TextView tv_xia = (TextView) window.findViewById(R.id.tv_xia);
                        tv_shang.setText("请认真确认工长是否完成");
                        tv_xia.setText("一旦确认完成不可修改!");

                        Button ok = (Button) window.findViewById(R.id.sure);
                        Button cancel = (Button) window.findViewById(R.id.cancel);
                        // OK starts the confirmation request and closes the dialog straight away.
                        // The dialog does not wait for the server's answer, and failures show up
                        // only as a toast from the request callback.
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                    // Same dialog as for mark 6, but OK confirms the second phase through fitNiMu.
                    case 9:
                        final AlertDialog dlg1 = new AlertDialog.Builder(mContext).create();
                        dlg1.show();

                        dlg1.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4, WindowsUtils.getScreenHeight(mContext) * 2 / 5);
                        Window window1 = dlg1.getWindow();
                        window1.setContentView(R.layout.lc_dialog_click4);

                        TextView tv_shang1 = (TextView) window1.findViewById(R.id.tv_shang);
                        TextView tv_xia1 = (TextView) window1.findViewById(R.id.tv_xia);
                        tv_shang1.setText("请认真确认工长是否完成");
                        tv_xia1.setText("一旦确认完成不可修改!");

                        Button ok1 = (Button) window1.findViewById(R.id.sure);
                        Button cancel1 = (Button) window1.findViewById(R.id.cancel);
                        ok1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fitNiMu();
                                dlg1.cancel();
                            }
                        });
                        cancel1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dlg1.cancel();
                            }
                        });
                        break;
                    // Same dialog again for the third phase. Its request, fitYouQi, hides the
                    // button on success but opens no follow-up dialog.
                    case 12:
                        final AlertDialog dlg2 = new AlertDialog.Builder(mContext).create();
                        dlg2.show();

                        dlg2.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4, WindowsUtils.getScreenHeight(mContext) * 2 / 5);
                        Window window2 = dlg2.getWindow();
                        window2.setContentView(R.layout.lc_dialog_click4);

                        TextView tv_shang2 = (TextView) window2.findViewById(R.id.tv_shang);
                        TextView tv_xia2 = (TextView) window2.findViewById(R.id.tv_xia);
                        tv_shang2.setText("请认真确认工长是否完成");
                        tv_xia2.setText("一旦确认完成不可修改!");

                        Button ok2 = (Button) window2.findViewById(R.id.sure);
                        Button cancel2 = (Button) window2.findViewById(R.id.cancel);
                        ok2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fitYouQi();
                                dlg2.cancel();
                            }
                        });
                        cancel2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dlg2.cancel();
                            }
                        });
                        break;
                }
                break;

        }
    }

    private void initView() {
        gv_shuidian_kaigong = (GridView) findViewById(R.id.shuidianinfo_kaigonggridview);
        gv_shuidian_jiegou = (GridView) findViewById(R.id.shuidianinfo_gaizaogridview);
        gv_shuidian_shuiguan = (GridView) findViewById(R.id.shuidianinfo_shuiguangridview);
        gv_shuidian_dianxian = (GridView) findViewById(R.id.shuidianinfo_dianxiangridview);
        mTextView[0] = (TextView) findViewById(R.id.shuidian_kaigong);
        mTextView[1] = (TextView) findViewById(R.id.shuidian_gaizao);
        mTextView[2] = (TextView) findViewById(R.id.shuidian_shuiguan);
        mTextView[3] = (TextView) findViewById(R.id.shuidian_dianxian);
    }

    /**
     * Configures the screen from mark first, then lets the "state" extra adjust it. Each of the
     * marks 6, 7, 9, 10, 12 and 13 starts exactly one detail request.
     */
    private void initData() {
        mark = Integer.parseInt(getIntent().getStringExtra("mark"));
        switch (mark) {
            //水电施工进行中
            case 6:
                // In-progress case: the start button is shown so the user can confirm completion,
                // and the finish button stays hidden.
                sc_state.setVisibility(View.VISIBLE);
                btn_service_finish.setVisibility(View.GONE);
                btn_start_service.setVisibility(View.VISIBLE);
                tv_title.setText("水电施工详情");

                shuidianDetail();
                break;
            //水电施工完成后
            case 7:
                // Finished case: the finish button replaces the start button, so no confirmation
                // can be sent again from this screen.
                sc_state.setVisibility(View.VISIBLE);
                btn_start_service.setVisibility(View.GONE);
                btn_service_finish.setVisibility(View.VISIBLE);
                tv_title.setText("水电施工详情");
                shuidianDetail();
                break;
            //泥木施工进行中
            case 9:
                sc_state.setVisibility(View.VISIBLE);
                btn_service_finish.setVisibility(View.GONE);
                btn_start_service.setVisibility(View.VISIBLE);
                tv_title.setText("泥木施工详情");
                tv_biaoti1.setText("吊顶");
                tv_biaoti2.setText("木工制作");
                tv_biaoti3.setText("放水验收");
                tv_biaoti4.setText("泥工铺砖");
                nimuDetail();
                break;
            //泥木施工完成后
            case 10:
                sc_state.setVisibility(View.VISIBLE);
                btn_start_service.setVisibility(View.GONE);
                btn_service_finish.setVisibility(View.VISIBLE);
                tv_title.setText("泥木施工详情");
                tv_biaoti1.setText("吊顶");
                tv_biaoti2.setText("木工制作");
                tv_biaoti3.setText("放水验收");
                tv_biaoti4.setText("泥工铺砖");
                nimuDetail();
                break;
            //油漆施工进行中
            case 12:
                sc_state.setVisibility(View.VISIBLE);
                btn_service_finish.setVisibility(View.GONE);
                btn_start_service.setVisibility(View.VISIBLE);
                // The third phase has a single section, so sections 2 to 4 and tv_shulink are
                // hidden. Only grid 0 and label 0 get data.
                ll_state2.setVisibility(View.GONE);
                ll_state3.setVisibility(View.GONE);
                ll_state4.setVisibility(View.GONE);
                tv_shulink.setVisibility(View.GONE);
                tv_title.setText("油漆施工详情");

                tv_biaoti1.setText("油漆施工");
                youqiDetail();
                break;
            //油漆施工完成后
            case 13:
                sc_state.setVisibility(View.VISIBLE);
                btn_start_service.setVisibility(View.GONE);
                btn_service_finish.setVisibility(View.VISIBLE);
                ll_state2.setVisibility(View.GONE);
                ll_state3.setVisibility(View.GONE);
                ll_state4.setVisibility(View.GONE);
                tv_shulink.setVisibility(View.GONE);
                tv_title.setText("油漆施工详情");

                tv_biaoti1.setText("油漆施工");
                youqiDetail();
                break;
            // Any other mark shows the finished layout without requesting data. Data then loads
            // only through the "state" branch below, and only if mark is above 13.
            default:
                sc_state.setVisibility(View.VISIBLE);
                btn_start_service.setVisibility(View.GONE);
                btn_service_finish.setVisibility(View.VISIBLE);
                break;
        }


        // Marks 6 to 13 have already started a request in the switch, so mark > 13 keeps this
        // branch from starting a second one. For mark 15 with state "nimu", the switch falls to
        // default and nimuDetail runs here. For mark 9 with state "shuidian", only the title
        // changes and the second-phase data from the switch stays.
        state = getIntent().getStringExtra("state");
        if (!TextUtils.isEmpty(state)) {
            if ("shuidian".equals(state)) {
                tv_title.setText("水电施工详情");
                if (mark > 13) {
                    shuidianDetail();
                }

            } else if ("nimu".equals(state)) {
                tv_title.setText("泥木施工详情");
                if (mark > 13) {
                    nimuDetail();
                }

            } else if ("youqi".equals(state)) {
                tv_title.setText("油漆施工详情");
                if (mark > 13) {
                    youqiDetail();
                }
            }
        }


    }

    private void initEvent() {

    }

    /**
     * Posts the first-phase confirmation for the stored order. On status "Y" it opens the
     * follow-up dialog and hides the start button so the same confirmation cannot be sent twice.
     * Any other status changes nothing on screen.
     */
    private void fitShuiDian() {
        String shuidian_url = "http://203.0.113.10/app-server//user.kl?method=querenshuidiantuzhi";
        RequestParams params = new RequestParams(shuidian_url);
        // Every request in this class sends the value stored under "ddId" as the "ddid" parameter.
        // The order is therefore fixed by shared preferences, not by the intent.
        params.addQueryStringParameter("ddid", SharedUtil.getString(mContext, "ddId"));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // getString throws JSONException when "status" is missing, and a reply that is not
                // JSON throws too. Both are caught and only printed, leaving the screen unchanged.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            TiShiKuang();
                            btn_start_service.setVisibility(View.GONE);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures only show a toast; the start button stays visible so the user
                // can try again.
                Toast.makeText(mContext, "确认失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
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
     * Second-phase confirmation, with the same flow as fitShuiDian but a different server method.
     */
    private void fitNiMu() {
        String nimu_url = "http://203.0.113.10/app-server//user.kl?method=querennimutuzhi";
        RequestParams params = new RequestParams(nimu_url);
        params.addQueryStringParameter("ddid", SharedUtil.getString(mContext, "ddId"));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            TiShiKuang();
                            btn_start_service.setVisibility(View.GONE);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "确认失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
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
     * Third-phase confirmation. Unlike the other two, a "Y" status only hides the start button and
     * shows no follow-up dialog.
     */
    private void fitYouQi() {
        String youqi_url = "http://203.0.113.10/app-server//user.kl?method=querenyouqituzhi";
        RequestParams params = new RequestParams(youqi_url);
        params.addQueryStringParameter("ddid", SharedUtil.getString(mContext, "ddId"));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            btn_start_service.setVisibility(View.GONE);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "确认失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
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
     * Loads the first-phase detail. All three detail methods call the same server method and
     * differ only in which list of the parsed model they read.
     */
    private void shuidianDetail() {
        String shuidian_url = "http://203.0.113.10/app-server//zhuangxiugongsi.kl?method=xmxq";
        RequestParams params = new RequestParams(shuidian_url);
        params.addQueryStringParameter("ddid", SharedUtil.getString(mContext, "ddId"));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {

                            // The reply is parsed a second time into the model after the status
                            // check. The model's info list must have at least four entries: get(i)
                            // on a shorter list throws IndexOutOfBoundsException, which the
                            // JSONException catch does not handle.
                            TaoCanProjectDetailModel json = JsonParser.getParseBean(result, TaoCanProjectDetailModel.class);
                            // Each grid gets its own adapter instance so the four lists stay
                            // independent.
                            ShuiDianTaoCanDetailAdapter adapter1 = new ShuiDianTaoCanDetailAdapter(mContext);
                            ShuiDianTaoCanDetailAdapter adapter2 = new ShuiDianTaoCanDetailAdapter(mContext);
                            ShuiDianTaoCanDetailAdapter adapter3 = new ShuiDianTaoCanDetailAdapter(mContext);
                            ShuiDianTaoCanDetailAdapter adapter4 = new ShuiDianTaoCanDetailAdapter(mContext);

                            // Entry i of the info list feeds grid i. Its description (getMiaoshu)
                            // goes to mTextView[i] below, so the index order must match the grid
                            // order.
                            adapter1.setDatas(json.getData().getZxddSdInfoList().get(0).getZxddSdList());
                            adapter2.setDatas(json.getData().getZxddSdInfoList().get(1).getZxddSdList());
                            adapter3.setDatas(json.getData().getZxddSdInfoList().get(2).getZxddSdList());
                            adapter4.setDatas(json.getData().getZxddSdInfoList().get(3).getZxddSdList());
                            gv_shuidian_kaigong.setAdapter(adapter1);
                            gv_shuidian_jiegou.setAdapter(adapter2);
                            gv_shuidian_shuiguan.setAdapter(adapter3);
                            gv_shuidian_dianxian.setAdapter(adapter4);
                            mTextView[0].setText(json.getData().getZxddSdInfoList().get(0).getMiaoshu());
                            mTextView[1].setText(json.getData().getZxddSdInfoList().get(1).getMiaoshu());
                            mTextView[2].setText(json.getData().getZxddSdInfoList().get(2).getMiaoshu());
                            mTextView[3].setText(json.getData().getZxddSdInfoList().get(3).getMiaoshu());


                        } else {
                            // A non-"Y" reply shows the server's "message" text. If that key is
                            // missing, getString throws and the catch below swallows it, so no
                            // toast appears.
                            Toast.makeText(mContext, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Logs a fixed tag and text, then shows a load-failure toast. Nothing is retried,
                // and the grids keep whatever they held before.
                Log.e("666", "错误");
                Toast.makeText(mContext, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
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
     * Second-phase detail. It reads the NM info list with the same four-entry precondition and
     * index-to-grid mapping as shuidianDetail.
     */
    private void nimuDetail() {

        String nimu_url = "http://203.0.113.10/app-server//zhuangxiugongsi.kl?method=xmxq";
        RequestParams params = new RequestParams(nimu_url);
        params.addQueryStringParameter("ddid", SharedUtil.getString(mContext, "ddId"));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            // Same parse as the first phase, but through the second-phase list
                            // getters and NiMuTaoCanDetailAdapter.
                            TaoCanProjectDetailModel json = JsonParser.getParseBean(result, TaoCanProjectDetailModel.class);
                            NiMuTaoCanDetailAdapter adapter1 = new NiMuTaoCanDetailAdapter(mContext);
                            NiMuTaoCanDetailAdapter adapter2 = new NiMuTaoCanDetailAdapter(mContext);
                            NiMuTaoCanDetailAdapter adapter3 = new NiMuTaoCanDetailAdapter(mContext);
                            NiMuTaoCanDetailAdapter adapter4 = new NiMuTaoCanDetailAdapter(mContext);

                            adapter1.setDatas(json.getData().getZxddNmInfoList().get(0).getZxddNmList());
                            adapter2.setDatas(json.getData().getZxddNmInfoList().get(1).getZxddNmList());
                            adapter3.setDatas(json.getData().getZxddNmInfoList().get(2).getZxddNmList());
                            adapter4.setDatas(json.getData().getZxddNmInfoList().get(3).getZxddNmList());
                            gv_shuidian_kaigong.setAdapter(adapter1);
                            gv_shuidian_jiegou.setAdapter(adapter2);
                            gv_shuidian_shuiguan.setAdapter(adapter3);
                            gv_shuidian_dianxian.setAdapter(adapter4);

                            // Labels come from each info entry's description, in the same 0 to 3
                            // order as the grids above.
                            mTextView[0].setText(json.getData().getZxddNmInfoList().get(0).getMiaoshu());
                            mTextView[1].setText(json.getData().getZxddNmInfoList().get(1).getMiaoshu());
                            mTextView[2].setText(json.getData().getZxddNmInfoList().get(2).getMiaoshu());
                            mTextView[3].setText(json.getData().getZxddNmInfoList().get(3).getMiaoshu());
                        } else {
                            Toast.makeText(mContext, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
                Toast.makeText(mContext, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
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
     * Third-phase detail. It uses one flat list shown in the first grid only, with no per-section
     * info entries.
     */
    private void youqiDetail() {
        String youqi_url = "http://203.0.113.10/app-server//zhuangxiugongsi.kl?method=xmxq";
        RequestParams params = new RequestParams(youqi_url);
        params.addQueryStringParameter("ddid", SharedUtil.getString(mContext, "ddId"));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {

                            TaoCanProjectDetailModel json = JsonParser.getParseBean(result, TaoCanProjectDetailModel.class);
                            YouQiTaoCanDetailAdapter adapter1 = new YouQiTaoCanDetailAdapter(mContext);
                            // The whole list goes to a single adapter through addDatas rather than
                            // setDatas.
                            adapter1.addDatas(json.getData().getZxddYqList());
                            gv_shuidian_kaigong.setAdapter(adapter1);

                            // The label shows the description of the list's first item. An empty
                            // list makes get(0) throw IndexOutOfBoundsException, after the adapter
                            // has already been attached.
                            mTextView[0].setText(json.getData().getZxddYqList().get(0).getMiaoshu());
                        } else {
                            Toast.makeText(mContext, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
                Toast.makeText(mContext, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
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
     * Follow-up dialog shown after a successful first- or second-phase confirmation, sized like
     * the confirmation dialog. OK closes it and finishes the activity; cancel only closes it,
     * leaving the screen open with the start button already hidden.
     */
    private void TiShiKuang() {
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.show();

        dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4, WindowsUtils.getScreenHeight(mContext) * 2 / 5);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.lc_dialog_click4);

        TextView tv_shang = (TextView) window.findViewById(R.id.tv_shang);
        TextView tv_xia = (TextView) window.findViewById(R.id.tv_xia);
        // Reuses the confirmation layout and swaps its texts, so the same ids tv_shang, tv_xia,
        // sure and cancel must exist in lc_dialog_click4.
        tv_shang.setText("确认成功");
        tv_xia.setText("立即支付下一期施工项款!");
        Button ok = (Button) window.findViewById(R.id.sure);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        // Relabels the two buttons. Neither handler does more than close the dialog, and OK also
        // finishes this screen.
        ok.setText("确认支付");
        cancel.setText("稍后支付");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }

}
