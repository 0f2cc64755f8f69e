/*
 * Shows the detail screen for one package: it fills the header views from Intent string extras,
 * shows one of four tab fragments in a container switched by a RadioGroup, and sends the
 * add-to-cart and book buttons through a login check. userId is read from SharedUtil in onCreate
 * and read again in onRestart, so the buttons see the current login state when the screen comes
 * back into view. Adding to the cart posts userId and tcid from SharedUtil to the server, then
 * opens the cart screen when the reply status is "Y". initView has to run before initEvent,
 * because initEvent reads the tab views that initView looks up.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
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
import com.galdera.cloudhomelist.userpackage.overwrite.ChongXieScrollView;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.AnLiShowFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.GoodsParameterFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.PictureShowFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.UserPingJiaFg;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.ShoppingCarAy;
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
 * 套餐详情界面
 */

@ContentView(R.layout.lc_ac_meal_detail)
public class MealDetailAy extends BaseActivity{
    private RadioGroup rg_meal_tab;
    private RadioButton rb_pic_show, rb_anli_show, rb_goods_paramter, rb_user_pingjia;
    private ChongXieScrollView scrollView;
    /**
     * Fragment shown in fl_meal_detail right now. It is passed to switchFragment as the one being
     * replaced and then overwritten with the return value. It stays null until the first tab is
     * shown.
     */
    private Fragment mCurrentFragment = null;
    private Context mContext;
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    @ViewInject(R.id.tv_area)
    private TextView tv_area;
    @ViewInject(R.id.tv_fudong_jifen)
    private TextView tv_fudong_jifen;
    @ViewInject(R.id.tv_zhuanye)
    private TextView tv_zhuanye;
    @ViewInject(R.id.tv_goutong)
    private TextView tv_goutong;
    @ViewInject(R.id.tv_service)
    private TextView tv_service;
    /**
     * An empty value means no user is logged in. onClick tests it with TextUtils.isEmpty before
     * any action that needs an account.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        userId = SharedUtil.getString(mContext, "userId");
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads userId when the activity returns to the foreground, for example after
        // LoginActivity started from onClick. Without it, the next click would still see the old
        // empty value.
        userId = SharedUtil.getString(mContext, "userId");
    }

    private void initView() {
        rg_meal_tab = (RadioGroup) findViewById(R.id.rg_meal_tab);
        rb_pic_show = (RadioButton) findViewById(R.id.rb_pic_show);
        rb_anli_show = (RadioButton) findViewById(R.id.rb_anli_show);
        rb_goods_paramter = (RadioButton) findViewById(R.id.rb_goods_paramter);
        rb_user_pingjia = (RadioButton) findViewById(R.id.rb_user_pingjia);
    }

    private void initData() {
        String imageid = getIntent().getStringExtra("imageid"); //图片id
        String name = getIntent().getStringExtra("name"); //礼包名称
        String fengge = getIntent().getStringExtra("fengge"); //风格
        // These extras are Strings or null even though they are held as Object. The concatenations
        // below print them through toString.
        Object price = getIntent().getStringExtra("price"); //礼包价格
        Object jifen = getIntent().getStringExtra("jifen"); //积分
        Object zhuanye = getIntent().getStringExtra("zhuanye");
        Object goutong = getIntent().getStringExtra("goutong");
        Object fuwu = getIntent().getStringExtra("fuwu");
        if (imageid != null) {
            // The image id goes into the query of the image endpoint, and xUtils loads the picture
            // into iv_image. With no id, the image from the layout stays.
            x.image().bind(iv_image, "http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + imageid);
        }
        if (name != null) {
            tv_title.setText(name);
        }
        if (fengge != null) {
            tv_type.setText(fengge);
        }
        if (price != null) {
            // An empty price shows 0: "" becomes "￥0/m²", "120" becomes "￥120/m²". A null price
            // leaves tv_area as it is.
            tv_area.setText("￥" + ("".equals(price) ? 0 : price) + "/m²");
        }
        if (jifen != null) {
            // An empty or missing score both show 0, for example "综合积分:0".
            tv_fudong_jifen.setText("综合积分:" + ("".equals(jifen) ? 0 : jifen));
        }else {
            tv_fudong_jifen.setText("综合积分:0");
        }
        // A null value, the literal text "null" or an empty value all show 5.0 stars. "4.5" shows
        // "专业:4.5星". The two rating blocks below follow the same rules.
        if (zhuanye != null && !"null".equals(zhuanye)) {
            tv_zhuanye.setText("专业:" + ("".equals(zhuanye) ? 5.0 : zhuanye) + "星");
        } else {
            if (zhuanye == null || "null".equals(zhuanye)) {
                tv_zhuanye.setText("专业:5.0星");
            }
        }
        if (goutong != null && !"null".equals(goutong)) {
            tv_goutong.setText("沟通:" + ("".equals(goutong) ? 5.0 : goutong) + "星");
        }else {
            if (goutong == null || "null".equals(goutong)) {
                tv_goutong.setText("沟通:5.0星");
            }
        }
        if (fuwu != null && !"null".equals(fuwu)) {
            tv_service.setText("服务:" + ("".equals(fuwu) ? 5.0 : fuwu) + "星");
        }else {
            if (fuwu == null || "null".equals(fuwu)) {
                tv_service.setText("服务:5.0星");
            }
        }
    }

    private void initEvent() {
        // The listener registered below only fires on later changes. So if the picture tab starts
        // out checked, its fragment is shown here for the first time.
        if (rb_pic_show.isChecked()) {
            mCurrentFragment = switchFragment(R.id.fl_meal_detail, mCurrentFragment, PictureShowFg.class, null);
        }
        /**
        * 进行切换Fragment
        * */
        rg_meal_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab id maps to one fragment class, and none of them gets arguments. Any
                // other id leaves mCurrentFragment unchanged.
                switch (checkedId) {
                    case R.id.rb_pic_show:
                        mCurrentFragment = switchFragment(R.id.fl_meal_detail, mCurrentFragment, PictureShowFg.class, null);
                        break;
                    case R.id.rb_anli_show:
                        mCurrentFragment = switchFragment(R.id.fl_meal_detail, mCurrentFragment, AnLiShowFg.class, null);
                        break;
                    case R.id.rb_goods_paramter:
                        mCurrentFragment = switchFragment(R.id.fl_meal_detail, mCurrentFragment, GoodsParameterFg.class, null);
                        break;
                    case R.id.rb_user_pingjia:
                        mCurrentFragment = switchFragment(R.id.fl_meal_detail, mCurrentFragment, UserPingJiaFg.class, null);
                        break;
                }
            }
        });
    }

    /**
     * xUtils binds clicks on these three ids to this private method.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.btn_add_shopping_car, R.id.btn_liji_appoint})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_add_shopping_car: //加入购物车
                // When no one is logged in, the user is sent to the login screen instead of adding
                // to the cart. onRestart then picks up the new userId.
                if (TextUtils.isEmpty(userId)) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                }else {
                    addShoppingCar();
                }
                break;
            case R.id.btn_liji_appoint:
                if (TextUtils.isEmpty(userId)) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                }else {
                    // The order screen is opened without extras.
                    Intent intent = new Intent(this, FitMealOrderAy.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Posts the current user and the stored tcid with type "4". userId is read again from
     * SharedUtil here instead of from the field.
     */
    private void addShoppingCar() {
        String url = "http://203.0.113.10/yunjiahui-server//user.kl?method=insertShopCar";
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
        params.addQueryStringParameter("gongchengshiid", SharedUtil.getString(mContext, "tcid"));
        params.addQueryStringParameter("type", "4");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null reply is ignored without any message. A status of "Y" shows a toast and
                // opens ShoppingCarAy. Any other status shows the server's "message". A reply that
                // cannot be parsed, or has no "status" key, throws JSONException and shows the
                // failure toast.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        if ("Y".equals(status)) {
                            Toast.makeText(mContext, "收藏成功!", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mContext, ShoppingCarAy.class);
                            startActivity(intent);
                        }else {
                            Toast.makeText(mContext, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "加入购物车失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network and server errors show the same failure toast as a reply that cannot be
                // parsed.
                Toast.makeText(mContext, "加入购物车失败", Toast.LENGTH_SHORT).show();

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
