/*
 * Shows a supervisor's profile built from the launching intent's extras, with two tabs swapped in
 * one container: about the person and owner reviews. initData fills the header and writes the
 * supervisor id and a review-state value into shared storage, where addShoppingCar later reads the
 * id back. Favoriting and booking both need a logged-in user id and otherwise open the login
 * screen. userId is reread on restart, so a login made from there counts on return.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.AboutTaVisorFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.ServicePingJiaFg;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.ShoppingCarAy;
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
 * 监理详情：头部来自上一个界面传来的数据，Tab为关于TA和业主评价；可收藏、立即预约
 */
@ContentView(R.layout.lc_ac_visor_person_detail)
public class VisorPersonDetailAy extends BaseActivity {

    @ViewInject(R.id.iv_tou_xiang)
    private ImageView iv_tou_xiang;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_zhuanye_star)
    private TextView tv_zhuanye_star;
    @ViewInject(R.id.tv_goutong_star)
    private TextView tv_goutong_star;
    @ViewInject(R.id.tv_service_star)
    private TextView tv_service_star;
    @ViewInject(R.id.tv_zonghe_jifen)
    private TextView tv_zonghe_jifen;
    @ViewInject(R.id.tv_appoint_count)
    private TextView tv_appoint_count;
    @ViewInject(R.id.tv_yuan_jia)
    private TextView tv_yuan_jia;
    @ViewInject(R.id.tv_xian_jia)
    private TextView tv_xian_jia;
    @ViewInject(R.id.rg_tab)
    private RadioGroup rg_tab;
    @ViewInject(R.id.rb_about_ta)
    private RadioButton rb_about_ta;

    /**
     * Tracks the fragment now in the container. Each switchFragment call takes the old one and
     * returns the new one, which is stored back here.
     */
    private Fragment mCurrentFragment = null;
    private Context mContext;
    /**
     * Cached login id, where an empty value means no login. It is read in onCreate and again in
     * onRestart.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        userId = SharedUtil.getString(mContext, "userId");
        initData();
        initEvent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rereads the id on return from another screen, so a login finished after tapping the
        // buttons below takes effect without recreating this screen.
        userId = SharedUtil.getString(mContext, "userId");
    }

    private void initData() {
        Intent intent = getIntent();
        // 监理列表传的工作年限叫gongzhangnianxian，AboutTaVisorFg读的是gongzuonianxian
        if (intent.getStringExtra("gongzuonianxian") == null) {
            // Writes onto the activity's own intent, so later readers of getIntent() see the
            // copied value. An existing gongzuonianxian is left unchanged.
            intent.putExtra("gongzuonianxian", intent.getStringExtra("gongzhangnianxian"));
        }
        // 业主评价Tab和立即预约用这个监理师id
        SharedUtil.putString(mContext, "jianlishiId", intent.getStringExtra("jianlishiId"));
        // Both values are kept in shared storage, so they outlive this screen.
        SharedUtil.putString(mContext, "pingjiaState", "jianli");

        // Because of "" +, a missing name shows as the text "null" rather than causing a failure.
        tv_name.setText("" + intent.getStringExtra("name"));
        String imageid = intent.getStringExtra("imageid");
        // The avatar is loaded by image id from the server's image endpoint. With no id, the view
        // keeps its layout default.
        if (imageid != null) {
            UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + imageid, iv_tou_xiang, null);
        }
        tv_zhuanye_star.setText("专业:" + star(intent.getStringExtra("zhuanye")) + "星");
        tv_goutong_star.setText("沟通:" + star(intent.getStringExtra("goutong")) + "星");
        tv_service_star.setText("服务:" + star(intent.getStringExtra("fuwu")) + "星");
        tv_zonghe_jifen.setText("综合积分:" + orZero(intent.getStringExtra("jifen")));
        tv_appoint_count.setText(orZero(intent.getStringExtra("qynum")));
        tv_yuan_jia.setText("原价:￥" + orZero(intent.getStringExtra("yuanjia")) + "/m²");
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the
        // original price is drawn crossed out.
        tv_yuan_jia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_xian_jia.setText("现价:￥" + orZero(intent.getStringExtra("xianjia")) + "/m²");
    }

    /** 没有评分时显示5.0，同工长详情 */
    private String star(String value) {
        // An empty value and the literal text "null" both count as missing. For example, "null"
        // gives "5.0", while "4.5" stays "4.5".
        return TextUtils.isEmpty(value) || "null".equals(value) ? "5.0" : value;
    }

    private String orZero(String value) {
        // Uses the same missing-value rule as star() but falls back to "0", so an absent qynum
        // shows "0".
        return TextUtils.isEmpty(value) || "null".equals(value) ? "0" : value;
    }

    private void initEvent() {
        // The listener is attached after this line, so an initially checked tab would not trigger
        // it; showing the first fragment here covers that. If the layout does not check
        // rb_about_ta, the container stays empty until a tab is tapped.
        if (rb_about_ta.isChecked()) {
            mCurrentFragment = switchFragment(R.id.fl_visor_person, mCurrentFragment, AboutTaVisorFg.class, null);
        }
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id is ignored and leaves the current fragment in place.
                switch (checkedId) {
                    case R.id.rb_about_ta://关于TA
                        mCurrentFragment = switchFragment(R.id.fl_visor_person, mCurrentFragment, AboutTaVisorFg.class, null);
                        break;
                    case R.id.rb_yezhu_pingjia://业主评价
                        mCurrentFragment = switchFragment(R.id.fl_visor_person, mCurrentFragment, ServicePingJiaFg.class, null);
                        break;
                }
            }
        });
    }

    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.btn_add_shopping_car, R.id.btn_liji_appoint})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_add_shopping_car://收藏
                // Uses the cached userId, which onRestart refreshes after the login screen
                // returns.
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    addShoppingCar();
                }
                break;
            case R.id.btn_liji_appoint://立即预约
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, AppointVisorAy.class));
                }
                break;
        }
    }

    /**
     * 监理添加购物车(收藏)，type为1
     */
    private void addShoppingCar() {
        RequestParams params = new RequestParams(HttpUrl.URL.ADDSHOUCANG);
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
        // The supervisor id is read back from shared storage, where initData saved the one from
        // this screen's intent.
        params.addQueryStringParameter("gongchengshiid", SharedUtil.getString(mContext, "jianlishiId"));
        params.addQueryStringParameter("type", "1");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("Y".equals(jsonObject.getString("status"))) {
                        Toast.makeText(mContext, "收藏成功!", Toast.LENGTH_SHORT).show();
                        // On success the cart screen opens on top, and this screen stays in the
                        // back stack.
                        startActivity(new Intent(mContext, ShoppingCarAy.class));
                    } else {
                        Toast.makeText(mContext, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged and shows no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "收藏失败,请检查网络!", Toast.LENGTH_SHORT).show();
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
