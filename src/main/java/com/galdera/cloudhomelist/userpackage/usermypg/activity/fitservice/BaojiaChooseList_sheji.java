/*
 * Shows the quote that the chosen designer submitted for a design order. onCreate stores the
 * activity context and calls initData. initData posts the design id (shared key shejiId) and, in
 * the xUtils callback, parses the reply into BaojiaStylistModel. It then walks the returned quotes
 * and writes the header views from the one whose designer id matches the shared key shejishiId.
 * The return button finishes the activity.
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
import com.galdera.cloudhomelist.userpackage.usermypg.model.BaojiaStylistModel;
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
 * 选择设计师的时候已选的设计师的报价页面
 */

@ContentView(R.layout.lc_ac_baojia_choose_list)
public class BaojiaChooseList_sheji extends BaseActivity{

    @ViewInject(R.id.iv_design_touxiang)
    private ImageView iv_design_touxiang;//设计师的头像
    @ViewInject(R.id.tv_design_name)
    private TextView tv_design_name;//设计师的名字
    @ViewInject(R.id.tv_design_phone)
    private TextView tv_design_phone;//设计师的联系方式
    @ViewInject(R.id.tv_baojia_time)
    private TextView tv_baojia_time;//报价的时间
    @ViewInject(R.id.iv_yi_choose)
    private ImageView iv_yi_choose;//已经选择的背景图片
    @ViewInject(R.id.tv_baojia_state)
    private TextView tv_baojia_state;//报价的一些其他信息
    @ViewInject(R.id.tv_price)
    private TextView tv_price;//报价的金额

    /**
     * Assigned in onCreate before initData, so that both the request parameter and the per-entry
     * id comparison can read SharedUtil.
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
        // ib_return is the only id bound by the @Event annotation on this handler.
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }

    /**
     * Requests the quotes of the design order stored under the shared key shejiId and shows the one
     * of the chosen designer (shared key shejishiId). The header views are filled only on status "Y".
     */
    private void initData() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/" + "/zhuangxiugongsi.kl?" + "method=queryShejiBaoJia");
        params.addQueryStringParameter("shejiId", SharedUtil.getString(mContext,"shejiId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // A null body is skipped. Malformed JSON, or a reply missing status, raises
                    // JSONException, which is only printed, so the views stay unchanged.
                    if (s!= null) {
                        JSONObject object = new JSONObject(s);
                        String status = object.getString("status");
                        if ("Y".equals(status)) {
                            // The reply is read first as a JSONObject to check status, then parsed
                            // again by Gson into the typed model.
                            BaojiaStylistModel model = new Gson().fromJson(s, BaojiaStylistModel.class);
                            // Every quote in data is visited, and the views are written for each
                            // entry that matches. With two matching entries, the later one's
                            // values are what remain on screen. An empty list writes nothing.
                            for (BaojiaStylistModel.DataBean baojia : model.getData()) {
                                // The stored designer id is read from SharedUtil again for each
                                // entry and compared with equals, so matching is exact,
                                // case-sensitive string equality.
                                if (!baojia.getShejishiid().equals(SharedUtil.getString(mContext, "shejishiId"))) {
                                    continue;
                                }
                                // The price comes from heji, so a heji of 3500 shows as ￥3500元.
                                // Name, tel and time fill the other three texts from the same
                                // entry.
                                tv_price.setText("￥" + baojia.getHeji() + "元");
                                tv_design_name.setText("设计师:" + baojia.getName());
                                tv_design_phone.setText("联系方式:" + baojia.getTel());
                                tv_baojia_time.setText("报价时间:" + baojia.getTime());
                                // The avatar is loaded from the server's image endpoint with the
                                // matching entry's photoId as imageid.
                                UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server/" + "/image.kl?method=get&imageid=" + baojia.getPhotoId(), iv_design_touxiang, null);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors, cancellation and completion are ignored, so nothing tells the user that a
            // request failed.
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
