/*
 * Shows one designer's profile. The header image and the name, fee, ratings and contract count
 * come from the server by the id passed in the intent, and five tabs swap their fragments into one
 * container. The two actions that need an account, the btn_add_shopping_car action and booking,
 * first check userId read from SharedUtil and open LoginActivity when it is empty. userId is read
 * again in onRestart, so coming back from the login screen picks up the new login. When the insert
 * request succeeds, the screen opens ShoppingCarAy.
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

import com.google.gson.Gson;
import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.YouhuishangpinFragment;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.AboutTaDesignFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.AnLiShowFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.ReportFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.ServicePingJiaFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.StylistDetailModel;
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

@ContentView(R.layout.lc_ac_design_person_detail)
public class DesignPersonDetailAy extends BaseActivity {


    @ViewInject(R.id.tv_name)
    private TextView tv_name;

    @ViewInject(R.id.tv_visor_fei_qian)
    private TextView tv_visor_fei_qian;

    @ViewInject(R.id.tv_visor_fei_now)
    private TextView tv_visor_fei_now;

    @ViewInject(R.id.tv_zhuanye)
    private TextView tv_zhuanye;

    @ViewInject(R.id.tv_goutong)
    private TextView tv_goutong;

    @ViewInject(R.id.tv_service)
    private TextView tv_service;

    @ViewInject(R.id.tv_appoint_count)
    private TextView tv_appoint_count;

    @ViewInject(R.id.iv_image)
    private ImageView iv_image;

    @ViewInject(R.id.tv_fudong_jifen)
    private TextView tv_fudong_jifen;


    private RadioGroup rg_tab;
    private RadioButton rb_about_ta, rb_zuo_ping, rb_report, rb_service_pingjia,rb_youhui_goods;
    /**
     * Fragment currently shown in fl_design_person; passed back into every switchFragment call.
     */
    private Fragment mCurrentFragment = null;
    private String userId="";
    /**
     * Designer id from the "sjsid" extra. It is sent as sjsId to the profile query, as
     * gongchengshiid to the cart insert and as shejishiid to the booking screen.
     */
    private String sjsid="";
    private Context mContext;
    private String imageId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        userId= SharedUtil.getString(mContext,"userId");
        initView();
        initData();
        initEvent();


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Read again because this screen may have started LoginActivity, and the user may have
        // logged in there before coming back.
        userId= SharedUtil.getString(mContext,"userId");
    }

    private void initView() {
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        rb_about_ta = (RadioButton) findViewById(R.id.rb_about_ta);
        rb_zuo_ping = (RadioButton) findViewById(R.id.rb_zuo_ping);
        rb_report = (RadioButton) findViewById(R.id.rb_report);
        rb_service_pingjia = (RadioButton) findViewById(R.id.rb_service_pingjia);
        rb_youhui_goods = (RadioButton) findViewById(R.id.rb_youhui_goods);
    }

    private void initData() {
        sjsid = getIntent().getStringExtra("sjsid");
        imageId = getIntent().getStringExtra("imageId");
        // The header image loads on its own, separate from the profile request, and only when an
        // image id was passed.
        if (!TextUtils.isEmpty(imageId)){
                UniversalUtil.displayImage("http://203.0.113.10/app-server//image.kl?method=get&imageid=" + imageId, iv_image,null);
            }
        // The profile request is skipped only when sjsid equals the empty string.
        if (!"".equals(sjsid)){
            RequestParams params = new RequestParams("http://203.0.113.10/app-server//shejishi.kl?method=querySjsInfo");
            params.addQueryStringParameter("sjsId",sjsid);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        if (result!=null){
                          JSONObject json=new JSONObject(result);
                            String state=json.getString("status");
                            // Only status "Y" fills the header views. Any other status or
                            // malformed JSON leaves the layout defaults in place.
                            if ("Y".equals(state)){
                                Gson gson = new Gson();
                                StylistDetailModel model = gson.fromJson(result, StylistDetailModel.class);
                                tv_name.setText(model.getData().getName());
                                String contractCount;
                                // A missing contract count is shown as "0".
                                if (model.getData().getContractCount()==null){
                                    contractCount="0";
                                }else {
                                    contractCount = model.getData().getContractCount();
                                }
                                tv_visor_fei_now.setText((model.getData().getShejishoufei()==null?0:model.getData().getShejishoufei())+"元/m"+'\u00b2');
                                // Each missing rating defaults to 5.0, so a designer with no
                                // ratings shows full marks, e.g. "专业:5.0星".
                                tv_zhuanye.setText("专业:"+(model.getData().getZhuanye()==null?5.0:model.getData().getZhuanye())+"星");
                                tv_goutong.setText("沟通:"+(model.getData().getGoutong()==null?5.0:model.getData().getGoutong())+"星");
                                tv_service.setText("服务:"+(model.getData().getFuwu()==null?5.0:model.getData().getFuwu())+"星");
                                tv_appoint_count.setText(""+contractCount);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    private void initEvent() {
        // The listener is not attached yet, so the tab checked in the layout has to be shown
        // explicitly; otherwise the container stays empty until a tab is picked.
        if(rb_about_ta.isChecked()) {
            mCurrentFragment = switchFragment(R.id.fl_design_person, mCurrentFragment, AboutTaDesignFg.class, null);
        }
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each of the five tabs maps to one fragment class in the same container;
                // RadioGroup fires only on a change of checked id.
                switch (checkedId){
                    case R.id.rb_zuo_ping://作品
                        mCurrentFragment = switchFragment(R.id.fl_design_person, mCurrentFragment, AnLiShowFg.class, null);
                        break;
                    case R.id.rb_about_ta:
                        mCurrentFragment = switchFragment(R.id.fl_design_person, mCurrentFragment, AboutTaDesignFg.class, null);
                        break;
                    case R.id.rb_report:
                        mCurrentFragment = switchFragment(R.id.fl_design_person, mCurrentFragment, ReportFg.class, null);
                        break;
                    case R.id.rb_service_pingjia:
                        mCurrentFragment = switchFragment(R.id.fl_design_person, mCurrentFragment, ServicePingJiaFg.class, null);
                        break;
                    case R.id.rb_youhui_goods:
                        mCurrentFragment = switchFragment(R.id.fl_design_person, mCurrentFragment, YouhuishangpinFragment.class, null);
                        break;
                }
            }
        });
    }
    @Event(type = View.OnClickListener.class,value = {R.id.ib_return,R.id.btn_add_shopping_car,R.id.btn_liji_appoint})
    private void onClick(View v){
        switch (v.getId()){
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_add_shopping_car://加入收藏
                // When no user is logged in, the login screen opens instead. onRestart reads
                // userId again on return, so the next tap can go through.
                if (TextUtils.isEmpty(userId)){
                    startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    addShoppingCar();
                }
                break;
            case R.id.btn_liji_appoint://立即预约
                if (TextUtils.isEmpty(userId)){
                    startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    // Booking hands only the designer id to AppointDesignPersonAy; this screen
                    // does not wait for a result.
                    Intent intent=new Intent(mContext,AppointDesignPersonAy.class);
                    intent.putExtra("shejishiid",""+sjsid);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Posts the user id, the designer id and type "2" to the server. The user id is read fresh
     * from SharedUtil rather than taken from the userId field.
     */
    private void addShoppingCar() {
        RequestParams params = new RequestParams("http://203.0.113.10/app-server//user.kl?method=insertShopCar");
        params.addQueryStringParameter("userid",SharedUtil.getString(mContext,"userId"));
        params.addQueryStringParameter("gongchengshiid",""+sjsid);
        params.addQueryStringParameter("type","2");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result!=null){
                    try {
                        JSONObject json=new JSONObject(result);
                        String state=json.getString("status");
                        // On "Y" shows a success toast and opens ShoppingCarAy; otherwise it shows
                        // the server's "message" text.
                        if ("Y".equals(state)){
                            Toast.makeText(mContext,"收藏成功!",Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(mContext,ShoppingCarAy.class));
                        }else {
                            Toast.makeText(mContext,""+json.getString("message"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request shows a generic retry toast. A null body reaching onSuccess
                // shows nothing.
                Toast.makeText(mContext,"添加失败,请稍后重试!",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
