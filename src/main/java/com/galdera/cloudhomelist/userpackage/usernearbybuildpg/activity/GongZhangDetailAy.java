/*
 * Shows a foreman's profile built from intent extras and mirrors each shown value into shared
 * preferences under keys starting with "anli". A radio group swaps four tab fragments in one
 * container, keeping the visible fragment in mCurrentFragment. Two buttons require a cached user
 * id: one posts the stored foreman id to the shopping cart service, the other opens
 * AppointGongZhangAy with the marker that makes the booking carry that foreman id. The user id is
 * read in onCreate and read again in onRestart, so a login completed in LoginActivity takes effect
 * when the user returns to this screen.
 */
package com.galdera.cloudhomelist.userpackage.usernearbybuildpg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.overwrite.ChongXieScrollView;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.AboutTaVisorFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.ServicePingJiaFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.YouHuiGoodsFg;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.ShoppingCarAy;
import com.galdera.cloudhomelist.userpackage.usernearbybuildpg.fragment.GongZhangAnLiFg;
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
 * 工长详情
 */
@ContentView(R.layout.lc_ac_gongzhang)
public class GongZhangDetailAy extends BaseActivity {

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
    /**
     * Declared but never assigned in this class.
     */
    private ChongXieScrollView scrollView;
    private RadioGroup rg_tab;
    private RadioButton rb_about_ta;
    private RadioButton rb_an_li;
    private RadioButton rb_yezhu_pingjia;
    private RadioButton rb_youhui_goods;

    /**
     * The fragment now in the container; it is null until the first tab loads and is handed back
     * to switchFragment on every tab change.
     */
    private Fragment mCurrentFragment = null;
    private Context mContext;
    /**
     * An empty value means not logged in, and both action buttons then open the login screen
     * instead.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        userId = SharedUtil.getString(mContext,"userId");
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshed here because returning from LoginActivity restarts this activity rather than
        // recreating it, so onCreate does not run again.
        userId = SharedUtil.getString(mContext,"userId");
    }

    private void initView() {
        // The tab views are looked up by id, while the header views above are injected by
        // annotation.
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        rb_about_ta = (RadioButton) findViewById(R.id.rb_about_ta);
        rb_an_li = (RadioButton) findViewById(R.id.rb_an_li);
        rb_yezhu_pingjia = (RadioButton) findViewById(R.id.rb_yezhu_pingjia);
        rb_youhui_goods = (RadioButton) findViewById(R.id.rb_youhui_goods);
    }

    private void initData() {
        //接收从上一个界面传来的数据
        String name = getIntent().getStringExtra("name");
        Log.e("666", "intent:" + name);
        // A missing name leaves the layout text and writes no preference, so an "anliName" stored
        // by an earlier visit stays in place.
        if (name != null) {
            tv_name.setText("" + name);
            SharedUtil.putString(mContext, "anliName", name);
        }
        // The extra is held as Object but is always a String or null, since it comes from
        // getStringExtra.
        Object zhuanye = getIntent().getStringExtra("zhuanye");
        Log.e("666","intent1:"+zhuanye);
        // A present, non-empty rating is shown as received, for example "4.5" becomes 专业:4.5星, and
        // the same text is stored under "anliZhuanye".
        if (zhuanye != null && !TextUtils.isEmpty((String)zhuanye)){
            tv_zhuanye_star.setText("专业:" + (zhuanye=="" ? (Double)5.0 : zhuanye) + "星");
            SharedUtil.putString(mContext, "anliZhuanye", "" + (zhuanye=="" ? (Double)5.0 : zhuanye));
        }else {
            // A missing or empty rating defaults to 5.0 on screen and in preferences. The two
            // ratings below follow the same pattern.
            tv_zhuanye_star.setText("专业:5.0" + "星");
            SharedUtil.putString(mContext, "anliZhuanye", "5.0");
        }
        Object goutong = getIntent().getStringExtra("goutong");
        Log.e("666","intent2:"+goutong);
        if (goutong != null && !TextUtils.isEmpty((String)goutong)) {
            tv_goutong_star.setText("沟通:" + (goutong=="" ? (Double)5.0 : goutong) + "星");
            SharedUtil.putString(mContext, "anliGoutong", "" + (goutong=="" ? (Double)5.0 : goutong));
        }else {
            tv_goutong_star.setText("沟通:5.0" + "星");
            SharedUtil.putString(mContext, "anliGoutong", "5.0");
        }
        Object fuwu = getIntent().getStringExtra("fuwu");
        Log.e("666","intent3:"+fuwu);
        if (fuwu != null && !TextUtils.isEmpty((String)fuwu)) {
            tv_service_star.setText("服务:" + (fuwu=="" ? (Double)5.0 : fuwu) + "星");
            SharedUtil.putString(mContext, "anliFuwu", "" + (fuwu=="" ? (Double)5.0 : fuwu));
        }else {
            tv_service_star.setText("服务:5.0" + "星");
            SharedUtil.putString(mContext, "anliFuwu", "5.0");
        }

        String qianyue = getIntent().getStringExtra("qianyue");
        Log.e("666", "intent4:" + qianyue);
        // The signed count defaults to 0 when the extra is missing or empty.
        if (qianyue != null && !TextUtils.isEmpty(qianyue)) {
            tv_appoint_count.setText("" + qianyue);
            SharedUtil.putString(mContext, "anliQianyue", "" + qianyue);
        }else {
            tv_appoint_count.setText("" + 0);
            SharedUtil.putString(mContext, "anliQianyue",  "" + 0);
        }
        String imageid = getIntent().getStringExtra("imageid");
        Log.e("666", "intent5:" + imageid);
        // Without an image id the avatar keeps its layout image and "anliImageid" is not
        // rewritten.
        if (imageid != null) {
            // The image id is appended straight to the image service URL.
            UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + imageid, iv_tou_xiang, null);
            SharedUtil.putString(mContext, "anliImageid", "" + imageid);
        }
    }

    private void initEvent() {
        // The first tab is loaded only if the layout starts with it checked. After that, the
        // listener fires only when the selection changes, so tapping the current tab again does
        // nothing.
        if (rb_about_ta.isChecked()) {
            mCurrentFragment = switchFragment(R.id.fl_gong_zhang, mCurrentFragment, AboutTaVisorFg.class, null);
        }
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_about_ta:
                        mCurrentFragment = switchFragment(R.id.fl_gong_zhang, mCurrentFragment, AboutTaVisorFg.class, null);
                        break;
                    case R.id.rb_youhui_goods:
                        mCurrentFragment = switchFragment(R.id.fl_gong_zhang, mCurrentFragment, YouHuiGoodsFg.class, null);
                        break;
                    case R.id.rb_an_li:
                        mCurrentFragment = switchFragment(R.id.fl_gong_zhang, mCurrentFragment, GongZhangAnLiFg.class, null);
                        break;
                    case R.id.rb_yezhu_pingjia:
                        mCurrentFragment = switchFragment(R.id.fl_gong_zhang, mCurrentFragment, ServicePingJiaFg.class, null);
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
            case R.id.btn_add_shopping_car:
                if (TextUtils.isEmpty(userId)){
                    startActivity(new Intent(mContext, LoginActivity.class));
                }else{
                    addShoppingCar();
                }
                break;
            case R.id.btn_liji_appoint:
                if (TextUtils.isEmpty(userId)){
                    startActivity(new Intent(mContext, LoginActivity.class));
                }else{
                    Intent i = new Intent(mContext, AppointGongZhangAy.class);
                    // This marker tells AppointGongZhangAy to include the stored "GongZhangId" in
                    // its booking.
                    i.putExtra("gongzhang", "250250");
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * 工长添加购物车
     */
    private void addShoppingCar(){
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=insertShopCar");
        params.addQueryStringParameter("userid",SharedUtil.getString(mContext,"userId"));
        // Uses the foreman id stored in preferences, not any extra on this screen's intent.
        params.addQueryStringParameter("gongchengshiid",SharedUtil.getString(mContext,"GongZhangId"));
        // The fixed type "3" is sent with every request made here.
        params.addQueryStringParameter("type","3");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            // On success a toast is shown and the shopping cart screen opens,
                            // while this screen stays on the back stack.
                            Toast.makeText(mContext, "收藏成功!", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(mContext, ShoppingCarAy.class));
                        } else {
                            // A refusal shows the server's "message"; if that key is missing,
                            // getString throws and the catch below runs instead, so no toast
                            // appears.
                            Toast.makeText(mContext, ""+jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A body that fails to parse is only logged, with no feedback to the user.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors get a fixed retry message; cancellation and completion are not
                // handled.
                Toast.makeText(mContext, "添加失败,请稍后重试!", Toast.LENGTH_SHORT).show();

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
