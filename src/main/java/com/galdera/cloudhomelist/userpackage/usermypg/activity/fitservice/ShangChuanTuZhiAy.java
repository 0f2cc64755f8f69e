/*
 * Shows the drawings attached to an order in a grid and lets the user confirm them. initData reads
 * "mark" from the Intent to choose which sections and buttons are visible, and every branch then
 * loads the drawings with tuziShow. Both tuziShow and sureTuZi identify the order by the "ddId"
 * value in shared preferences, not by an Intent extra. When the server answers a confirm with
 * status "Y", the confirm button is relabelled so the user sees the service as finished.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.ShangChuanTuZiAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.TaoCanProjectDetailModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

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
 * 上传图纸界面
 *
 */
@ContentView(R.layout.lc_ac_shang_chuan_tu_zhi)
public class ShangChuanTuZhiAy extends BaseActivity {

    private GridView gv_shang_chuan_tu_zhi;
    /**
     * Replaced by a new adapter on each successful load in tuziShow and set on the grid at that
     * point; it stays null until then.
     */
    private ShangChuanTuZiAdapter adapter = null;
    /**
     * Starts as an empty list that tuziShow discards, replacing it with the list parsed from the
     * server reply.
     */
    private List<TaoCanProjectDetailModel.DataBean.ZxddTzListBean> listBeans = new ArrayList<>();

    @ViewInject(R.id.ll_shang_chuan)
    private LinearLayout ll_shang_chuan;
    @ViewInject(R.id.ll_servicing)
    private LinearLayout ll_servicing;
    @ViewInject(R.id.btn_sure_finish)
    private Button btn_sure_finish;
    @ViewInject(R.id.btn_yi_kaishi_service_time)
    private Button btn_yi_kaishi_service_time;
    /**
     * Read only in initData; it selects the visibility layout and is not used later.
     */
    private int mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        gv_shang_chuan_tu_zhi = (GridView) findViewById(R.id.gv_shang_chuan_tu_zhi);
    }

    private void initData() {
        // Only mark 6 shows the confirm button and hides btn_yi_kaishi_service_time; in the other
        // branches that second button keeps its layout visibility.
        mark = Integer.parseInt(getIntent().getStringExtra("mark"));
        switch (mark) {
            case 6:
                ll_shang_chuan.setVisibility(View.VISIBLE);
                btn_sure_finish.setVisibility(View.VISIBLE);
                btn_yi_kaishi_service_time.setVisibility(View.GONE);
                ll_servicing.setVisibility(View.GONE);
                tuziShow();
                break;
            // Sets the same visibilities as the default branch: servicing section and confirm
            // button hidden, upload section shown.
            case 7:
                ll_servicing.setVisibility(View.GONE);
                btn_sure_finish.setVisibility(View.GONE);
                ll_shang_chuan.setVisibility(View.VISIBLE);
                tuziShow();
                break;
            default:
                ll_servicing.setVisibility(View.GONE);
                btn_sure_finish.setVisibility(View.GONE);
                ll_shang_chuan.setVisibility(View.VISIBLE);
                tuziShow();
                break;
        }
    }

    @Event(value = {R.id.ib_return, R.id.btn_sure_finish}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure_finish:
                // 确认图纸
                sureTuZi();
                break;
            default:
                break;
        }

    }

    /**
     * 查看图纸
     */
    private void tuziShow() {
        String url = "http://203.0.113.10/yunjiahui-server//zhuangxiugongsi.kl?method=xmxq";
        RequestParams requestParams = new RequestParams(url);
        // The order id comes from shared preferences under "ddId".
        requestParams.addQueryStringParameter("ddid", SharedUtil.getString(this, "ddId"));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Logs the raw reply under the tag "666" before any parsing.
                Log.e("666", "result:" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            // Gson parses the whole reply a second time into the model; the
                            // JSONObject was needed only to check status.
                            TaoCanProjectDetailModel projectDetailModel = gson.fromJson(result, TaoCanProjectDetailModel.class);
                            listBeans = projectDetailModel.getData().getZxddTzList();
                            // Gridview适配
                            adapter = new ShangChuanTuZiAdapter(ShangChuanTuZhiAy.this);
                            adapter.setDatas(listBeans);
                            gv_shang_chuan_tu_zhi.setAdapter(adapter);
                        } else {
                            // Any status other than "Y" shows a "no pictures" toast; a null result
                            // shows nothing and leaves the grid empty.
                            Toast.makeText(ShangChuanTuZhiAy.this, "暂无图片", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
                Toast.makeText(ShangChuanTuZhiAy.this, "网络错误，加载图纸失败", Toast.LENGTH_SHORT).show();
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
     * 确认图纸
     */
    private void sureTuZi() {
        String url = "http://203.0.113.10/yunjiahui-server//user.kl?method=querentuzhi";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addQueryStringParameter("ddid", SharedUtil.getString(this, "ddId"));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            // Hides the servicing section and keeps the upload section visible;
                            // btn_sure_finish is set GONE and then VISIBLE, so it ends up visible.
                            ll_servicing.setVisibility(View.GONE);
                            btn_sure_finish.setVisibility(View.GONE);
                            ll_shang_chuan.setVisibility(View.VISIBLE);
                            btn_sure_finish.setVisibility(View.VISIBLE);
                            // The button is still bound to sureTuZi through onClick, so pressing
                            // it again sends another confirm request.
                            btn_sure_finish.setText("服务已完成");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "错误");
                // A network error shows a toast and changes no views, so the user can retry.
                Toast.makeText(ShangChuanTuZhiAy.this, "网络错误，确认图纸失败", Toast.LENGTH_SHORT).show();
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
