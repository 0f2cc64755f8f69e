/*
 * Shows the photo and caption detail of one building stage: water-electric, mud-wood or paint. The
 * stage is picked by the numeric "mark" intent extra, and the optional "state" extra can then
 * adjust it. initData sets the title, headings, sections and buttons, then calls one of three
 * detail loaders. Each loader POSTs the id saved under "yygzId" and fills the grids and caption
 * views that initView looked up. The start button opens a confirmation dialog. On confirm, the
 * matching fit* request is sent, and a "Y" status opens the payment prompt. Both of that prompt's
 * buttons close the activity.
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
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.ShuiDianDetailAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.YouQiAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.NiMuDetailModel;
import com.galdera.cloudhomelist.userpackage.usermypg.model.ShuiDianDetailModel;
import com.galdera.cloudhomelist.userpackage.usermypg.model.YouQiDetailModel;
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

/**
 * 水电/泥木/油漆施工详情
 */
@ContentView(R.layout.lc_ac_shuidian_shigong_detail)
public class ShuiDianBuildDetailAy extends BaseActivity {
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    /**
     * Made visible for every mark handled in initData's switch, and in the "nimu" and "youqi"
     * state branches.
     */
    @ViewInject(R.id.sc_state)
    private ScrollView sc_state;
    /**
     * Shown for marks 7, 10 and 13, for the default case and in the "youqi" state branch. This
     * class only toggles its visibility.
     */
    @ViewInject(R.id.btn_service_finish)
    private Button btn_service_finish;//完工
    /**
     * Shown for marks 9 and 12 and in the "nimu" state branch, and hidden for marks 7, 10 and 13
     * and the default case. Mark 6 leaves the layout's own setting. onClick handles its tap, and
     * it is hidden again after a confirmation request returns status "Y".
     */
    @ViewInject(R.id.btn_start_service)
    private Button btn_start_service;//开工
    @ViewInject(R.id.ll_zan_wu_pic)
    private LinearLayout ll_zan_wu_pic;//暂无图片
    /**
     * ll_state2 to ll_state4 hold the second to fourth sections. They are hidden for paint, which
     * fills only the first grid and caption.
     */
    @ViewInject(R.id.ll_state2)
    private LinearLayout ll_state2;
    @ViewInject(R.id.ll_state3)
    private LinearLayout ll_state3;
    @ViewInject(R.id.ll_state4)
    private LinearLayout ll_state4;
    /**
     * Section headings. The water-electric path keeps the layout's text. The mud-wood path renames
     * all four, and the paint path renames only the first.
     */
    @ViewInject(R.id.tv_biaoti1)
    private TextView tv_biaoti1;
    @ViewInject(R.id.tv_biaoti2)
    private TextView tv_biaoti2;
    @ViewInject(R.id.tv_biaoti3)
    private TextView tv_biaoti3;
    @ViewInject(R.id.tv_biaoti4)
    private TextView tv_biaoti4;
    /**
     * Hidden together with sections two to four for paint.
     */
    @ViewInject(R.id.tv_shulink)
    private TextView tv_shulink;


    private List<String> list = new ArrayList<>();
    /**
     * The four grids are named after the water-electric sections, but every loader fills them by
     * position. Data entry 0 goes to this grid, entry 1 to the next, and so on. The paint loader
     * uses only this first grid.
     */
    private GridView gv_shuidian_kaigong;
    private GridView gv_shuidian_jiegou;
    private GridView gv_shuidian_shuiguan;
    private GridView gv_shuidian_dianxian;
    /**
     * Caption views. Index i pairs with grid i and with data entry i in the loaders.
     */
    private TextView[] mTextView = new TextView[4];

    private Context mContext;
    /**
     * Intent extra compared against "shuidian", "nimu" and "youqi" after the mark switch. The
     * network callbacks declare a local of the same name, which hides this field inside them.
     */
    private String state;
    /**
     * Parsed from the "mark" string extra in initData and parsed again on every start-button tap.
     * The "state" branches compare it against fixed thresholds.
     */
    private int mark;

    /**
     * initView must run before initData. The loaders started in initData write to the grid and
     * caption references that initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initData();
        initEvent();
    }

    @Event(value = {R.id.ib_return,
            R.id.btn_start_service}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return://返回
                finish();
                break;
            case R.id.btn_start_service:
                // Reads the same extra as initData, so the dialog matches the stage shown. A
                // missing or non-numeric extra makes parseInt throw NumberFormatException.
                mark = Integer.parseInt(getIntent().getStringExtra("mark"));
                switch (mark) {
                    case 6:
                        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
                        dlg.show();
                        // setLayout is called after show() because the dialog window applies its
                        // own layout when first shown. The size is 3/4 of screen width by 2/5 of
                        // height; on a 1080×1920 screen that is 810×768 pixels.
                        dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4, WindowsUtils.getScreenHeight(mContext) * 2 / 5);
                        Window window = dlg.getWindow();
                        // Replaces the dialog's default content with the custom two-line,
                        // two-button layout, so its views are found through the window.
                        window.setContentView(R.layout.lc_dialog_click4);
                        TextView tv_shang = (TextView) window.findViewById(R.id.tv_shang);
                        TextView tv_xia = (TextView) window.findViewById(R.id.tv_xia);
                        tv_shang.setText("请认真确认工长是否完成");
                        tv_xia.setText("一旦确认完成不可修改!");
                        Button ok = (Button) window.findViewById(R.id.sure);
                        Button cancel = (Button) window.findViewById(R.id.cancel);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starts the asynchronous completion request, then closes the
                                // dialog at once. The request's result is handled in its own
                                // callback, not here.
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
                    // Mud-wood stage: same dialog, size and texts as case 6, but confirming calls
                    // fitNiMu.
                    case 9:
                        final AlertDialog dlg1 = new AlertDialog.Builder(mContext).create();
                        dlg1.show();
                        dlg1.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4, WindowsUtils.getScreenHeight(mContext) * 2 / 5);
                        Window window1 = dlg1.getWindow();
                        window1.setContentView(R.layout.lc_dialog_click4);
                        TextView tv_shang1 = (TextView) window1.findViewById(R.id.tv_shang);
                        TextView tv_xia1 = (TextView) window1.findViewById(R.id.tv_xia);
                        Button ok1 = (Button) window1.findViewById(R.id.sure);
                        Button cancel1 = (Button) window1.findViewById(R.id.cancel);
                        tv_shang1.setText("请认真确认工长是否完成");
                        tv_xia1.setText("一旦确认完成不可修改!");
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
                    // Paint stage: same dialog again, but confirming calls fitYouQi.
                    case 12:
                        final AlertDialog dlg2 = new AlertDialog.Builder(mContext).create();
                        dlg2.show();
                        dlg2.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4, WindowsUtils.getScreenHeight(mContext) * 2 / 5);
                        Window window2 = dlg2.getWindow();
                        window2.setContentView(R.layout.lc_dialog_click4);
                        TextView tv_shang2 = (TextView) window2.findViewById(R.id.tv_shang);
                        TextView tv_xia2 = (TextView) window2.findViewById(R.id.tv_xia);
                        Button ok2 = (Button) window2.findViewById(R.id.sure);
                        Button cancel2 = (Button) window2.findViewById(R.id.cancel);
                        tv_shang2.setText("请认真确认工长是否完成");
                        tv_xia2.setText("一旦确认完成不可修改!");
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
     * Sets up the screen in two passes. The first is a switch on mark that picks visibility,
     * headings and a loader. The second is a check on the "state" extra that can override the
     * title and start another loader.
     */
    private void initData() {
        // A null or non-numeric "mark" extra throws NumberFormatException here, before any view is
        // configured.
        mark = Integer.parseInt(getIntent().getStringExtra("mark"));
        switch (mark) {
            // Marks 6 and 7 both load the water-electric detail. Mark 7 shows the finish button
            // and hides start; mark 6 only hides finish.
            case 6://水电施工
                sc_state.setVisibility(View.VISIBLE);
                btn_service_finish.setVisibility(View.GONE);
                tv_title.setText("水电施工详情");
                shuidianDetail();
                break;
            case 7://水电施工
                sc_state.setVisibility(View.VISIBLE);
                btn_service_finish.setVisibility(View.VISIBLE);
                btn_start_service.setVisibility(View.GONE);
                tv_title.setText("水电施工详情");
                shuidianDetail();
                break;

            // Marks 9 and 10 load the mud-wood detail and rename all four headings. Mark 9 offers
            // start, and mark 10 offers finish.
            case 9://泥木施工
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
            case 10://泥木施工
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
            // Marks 12 and 13 load the paint detail, which fills one section only, so sections two
            // to four and tv_shulink are hidden.
            case 12://油漆施工
                sc_state.setVisibility(View.VISIBLE);
                btn_service_finish.setVisibility(View.GONE);
                btn_start_service.setVisibility(View.VISIBLE);
                ll_state2.setVisibility(View.GONE);
                ll_state3.setVisibility(View.GONE);
                ll_state4.setVisibility(View.GONE);
                tv_shulink.setVisibility(View.GONE);
                tv_title.setText("油漆施工详情");
                tv_biaoti1.setText("油漆施工");
                youqiDetail();
                break;
            case 13://油漆施工
                sc_state.setVisibility(View.VISIBLE);
                btn_service_finish.setVisibility(View.VISIBLE);
                btn_start_service.setVisibility(View.GONE);
                ll_state2.setVisibility(View.GONE);
                ll_state3.setVisibility(View.GONE);
                ll_state4.setVisibility(View.GONE);
                tv_shulink.setVisibility(View.GONE);
                tv_title.setText("油漆施工详情");
                tv_biaoti1.setText("油漆施工");
                youqiDetail();
                break;
            // Any other mark gets no title and no loader here. It may still get both from the
            // state branch below.
            default:
                btn_start_service.setVisibility(View.GONE);
                btn_service_finish.setVisibility(View.VISIBLE);
                break;
        }
        // This runs after the switch, so it can change what the switch set. Example: mark 11 with
        // state "nimu" first hits default, which hides start and shows finish. Then 11 > 10 swaps
        // the buttons back and loads the mud-wood detail. With mark 10 and "nimu", only the title
        // is set.
        state = getIntent().getStringExtra("state");
        if (!TextUtils.isEmpty(state)) {
            if ("shuidian".equals(state)) {
                tv_title.setText("水电施工详情");
                // Any mark above 8 loads the water-electric detail here as well. For example, mark
                // 9 has already started the mud-wood load in the switch. Both loaders write the
                // same grids, so whichever response arrives last decides what is shown.
                if (mark > 8) {
                    shuidianDetail();
                }
            } else if ("nimu".equals(state)) {
                tv_title.setText("泥木施工详情");
                // The threshold is strict: 11 and above qualify, 10 does not. The block repeats
                // the mud-wood headings and sets start visible and finish hidden.
                if (mark > 10) {
                    tv_biaoti1.setText("吊顶");
                    tv_biaoti2.setText("木工制作");
                    tv_biaoti3.setText("放水验收");
                    tv_biaoti4.setText("泥工铺砖");
                    sc_state.setVisibility(View.VISIBLE);
                    btn_service_finish.setVisibility(View.GONE);
                    btn_start_service.setVisibility(View.VISIBLE);

                    nimuDetail();

                }
            } else if ("youqi".equals(state)) {
                tv_title.setText("油漆施工详情");
                // Only marks of 14 and above reach this paint setup. Marks 12 and 13 were already
                // configured by the switch.
                if (mark > 13) {
                    ll_state2.setVisibility(View.GONE);
                    ll_state3.setVisibility(View.GONE);
                    ll_state4.setVisibility(View.GONE);
                    tv_shulink.setVisibility(View.GONE);
                    sc_state.setVisibility(View.VISIBLE);
                    btn_service_finish.setVisibility(View.VISIBLE);
                    btn_start_service.setVisibility(View.GONE);
                    tv_biaoti1.setText("油漆施工");
                    youqiDetail();
                }
            }
        }
    }

    private void initEvent() {
    }

    /**
     * 确认水电施工完成
     */
    private void fitShuiDian() {
        // Sends the id stored under "yygzId" as "yygzid" to the water-electric completion method.
        // The call is asynchronous, and only the callback reacts to the outcome.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiugongsi.kl?method=querenwbgzshuidianshigong");
        params.addQueryStringParameter("yygzid", SharedUtil.getString(mContext, "yygzId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        // Only status "Y" counts as success. Any other status is ignored without a
                        // message. A missing "status" key throws JSONException, which is only
                        // printed.
                        String state = obj.getString("status");
                        if ("Y".equals(state)) {
                            // Opens the payment prompt, whose buttons finish the activity. The
                            // start button is hidden first so it cannot be tapped again behind the
                            // prompt.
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
                // Network failure leaves the start button visible, so the user can confirm again.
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

    /**
     * 确认泥木施工完成
     */
    private void fitNiMu() {
        // Same request and handling as fitShuiDian. Only the server method differs, here the
        // mud-wood completion.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiugongsi.kl?method=querenwbgznimushigong");
        params.addQueryStringParameter("yygzid", SharedUtil.getString(mContext, "yygzId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        String state = obj.getString("status");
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

    /**
     * 确认油漆施工完成
     */
    private void fitYouQi() {
        // Same request and handling as fitShuiDian for the paint completion. In addition, the raw
        // response is logged under tag "666".
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiugongsi.kl?method=querenwbgzyouqishigong");
        params.addQueryStringParameter("yygzid", SharedUtil.getString(mContext, "yygzId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666","result:"+result);
                if (result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        String state = obj.getString("status");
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

    /**
     * 水电施工详情
     * method=queryAlsd
     */
    private void shuidianDetail() {
        // The id comes from the same "yygzId" preference as the completion calls, but this
        // endpoint receives it as "alId".
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//gongzhang.kl?method=queryAlsd");
        params.addQueryStringParameter("alId", SharedUtil.getString(mContext, "yygzId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666","result:"+result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            // The parsed model's data list is expected to hold at least four
                            // entries. Entry i supplies the images for grid i and the text for
                            // caption i. Fewer entries would throw IndexOutOfBoundsException,
                            // which the JSONException catch does not handle.
                            ShuiDianDetailModel json = JsonParser.getParseBean(result, ShuiDianDetailModel.class);
                            // Each grid gets its own adapter instance so the four sections keep
                            // separate image lists.
                            ShuiDianDetailAdapter adapter1 = new ShuiDianDetailAdapter(mContext);
                            ShuiDianDetailAdapter adapter2 = new ShuiDianDetailAdapter(mContext);
                            ShuiDianDetailAdapter adapter3 = new ShuiDianDetailAdapter(mContext);
                            ShuiDianDetailAdapter adapter4 = new ShuiDianDetailAdapter(mContext);
                            adapter1.setDatas(json.getData().get(0).getImageList());
                            adapter2.setDatas(json.getData().get(1).getImageList());
                            adapter3.setDatas(json.getData().get(2).getImageList());
                            adapter4.setDatas(json.getData().get(3).getImageList());
                            gv_shuidian_kaigong.setAdapter(adapter1);
                            gv_shuidian_jiegou.setAdapter(adapter2);
                            gv_shuidian_shuiguan.setAdapter(adapter3);
                            gv_shuidian_dianxian.setAdapter(adapter4);
                            mTextView[0].setText(json.getData().get(0).getMaioShu());
                            mTextView[1].setText(json.getData().get(1).getMaioShu());
                            mTextView[2].setText(json.getData().get(2).getMaioShu());
                            mTextView[3].setText(json.getData().get(3).getMaioShu());
                        } else {
                            // A non-"Y" status shows the server's "message" field. A response
                            // without that key throws JSONException, and no toast appears.
                            Toast.makeText(mContext, jsonObject.getString("message") + "", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request is only logged, so the grids and captions keep the layout's
                // contents.
                Log.e("666", "错误");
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
     * 泥木施工详情
     * method=queryAlnm
     */
    private void nimuDetail() {
        // Same flow as shuidianDetail: four entries by position into the four grids and captions.
        // The response is parsed into NiMuDetailModel but shown with the same
        // ShuiDianDetailAdapter.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//gongzhang.kl?method=queryAlnm");
        params.addQueryStringParameter("alId", SharedUtil.getString(mContext, "yygzId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    // The raw response is logged only when it is non-null, because this call sits
                    // inside the null check.
                    Log.e("666", "result:" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            NiMuDetailModel json = JsonParser.getParseBean(result, NiMuDetailModel.class);
                            ShuiDianDetailAdapter adapter1 = new ShuiDianDetailAdapter(mContext);
                            ShuiDianDetailAdapter adapter2 = new ShuiDianDetailAdapter(mContext);
                            ShuiDianDetailAdapter adapter3 = new ShuiDianDetailAdapter(mContext);
                            ShuiDianDetailAdapter adapter4 = new ShuiDianDetailAdapter(mContext);
                            adapter1.setDatas(json.getData().get(0).getImageList());
                            adapter2.setDatas(json.getData().get(1).getImageList());
                            adapter3.setDatas(json.getData().get(2).getImageList());
                            adapter4.setDatas(json.getData().get(3).getImageList());
                            gv_shuidian_kaigong.setAdapter(adapter1);
                            gv_shuidian_jiegou.setAdapter(adapter2);
                            gv_shuidian_shuiguan.setAdapter(adapter3);
                            gv_shuidian_dianxian.setAdapter(adapter4);
                            mTextView[0].setText(json.getData().get(0).getMaioShu());
                            mTextView[1].setText(json.getData().get(1).getMaioShu());
                            mTextView[2].setText(json.getData().get(2).getMaioShu());
                            mTextView[3].setText(json.getData().get(3).getMaioShu());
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
     * 油漆施工详情
     * method=queryAlyq
     */
    private void youqiDetail() {
        // The paint response carries a single data object rather than a list. Only the first grid
        // and caption are filled, matching the sections left visible for paint.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//gongzhang.kl?method=queryAlyq");
        params.addQueryStringParameter("alId", SharedUtil.getString(mContext, "yygzId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            YouQiDetailModel json = JsonParser.getParseBean(result, YouQiDetailModel.class);
                            YouQiAdapter adapter1 = new YouQiAdapter(mContext);
                            // This adapter is filled through addDatas, while the other loaders
                            // call setDatas.
                            adapter1.addDatas(json.getData().getImageList());
                            gv_shuidian_kaigong.setAdapter(adapter1);
                            mTextView[0].setText(json.getData().getMaioShu());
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
     * 确认成功后的支付提示框
     */
    private void TiShiKuang() {
        // Reuses the confirmation dialog layout and size from onClick, with new texts and button
        // labels.
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.show();
        dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4, WindowsUtils.getScreenHeight(mContext) * 2 / 5);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.lc_dialog_click4);
        TextView tv_shang = (TextView) window.findViewById(R.id.tv_shang);
        TextView tv_xia = (TextView) window.findViewById(R.id.tv_xia);
        tv_shang.setText("确认成功");
        tv_xia.setText("立即支付下一期施工项款!");
        Button ok = (Button) window.findViewById(R.id.sure);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        ok.setText("确认支付");
        cancel.setText("稍后支付");
        // Both buttons do the same thing despite their different labels: close the dialog, then
        // finish the activity. Cancelling first dismisses the dialog window before the activity
        // that owns it is destroyed.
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
                finish();
            }
        });

    }
}
