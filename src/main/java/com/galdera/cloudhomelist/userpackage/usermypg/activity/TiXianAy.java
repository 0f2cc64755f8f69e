/*
 * Withdrawal screen: it shows the user's account balance fetched from the server and lets the user
 * switch between the ZhiFuBaoTiXianFg and YinHangCardFg fragments, both hosted in
 * R.id.fl_tixian_way, using a two-button radio group. onCreate runs initView, initData and
 * initEvent in that order, because the later steps use the views that initView looks up. The
 * balance request is asynchronous, and its callback writes into tv_zhanghu_yue when it arrives.
 * mCurrentFragment carries the fragment currently shown from one switchFragment call to the next.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.YinHangCardFg;
import com.galdera.cloudhomelist.userpackage.usermypg.fragment.ZhiFuBaoTiXianFg;
import com.galdera.cloudhomelist.userpackage.usermypg.model.MyZhangHuModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

/**
 * 提现
 */
@ContentView(R.layout.lc_ac_tixian)
public class TiXianAy extends BaseActivity {

    /**
     * Bound through xUtils to the back button; finishing the activity is its only action.
     */
    @Event(value = {R.id.ib_return}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 切换显示的fragment
     */
    private Fragment mCurrentFragment = null;

    /***********************************
     * 控件声明
     ************************************/

    private TextView tv_zhanghu_yue;

    private RadioGroup rg_tab;

    private RadioButton rb_zhifubao;

    private RadioButton rb_yinghang_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so the anonymous HTTP callback and SharedUtil have a Context to use.
        this.mContext = this;
        initView();
        initData();
        initEvent();
    }

    private void initView() {


        // These views are looked up by hand rather than injected, so initView must run before
        // initData and initEvent dereference them.
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);

        rb_zhifubao = (RadioButton) findViewById(R.id.rb_zhifubao);

        rb_yinghang_card = (RadioButton) findViewById(R.id.rb_yinghang_card);

        tv_zhanghu_yue = (TextView) findViewById(R.id.tv_zhanghu_yue);


    }

    private void initData() {

        //我的账户
        RequestParams params6 = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=queryMyAccount");
        // The user id stored through SharedUtil selects whose account is queried.
        params6.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));

        // 使用CommonCallback
        x.http().post(params6, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only a non-null body whose status is "Y" updates the balance; any other status,
                // a null body or a JSON error leaves the balance text as the layout set it.
                if (result != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            // The body is parsed twice: JSONObject only reads the status, and Gson
                            // then maps the same string onto the typed model.
                            MyZhangHuModel myZhangHuModel = new Gson().fromJson(result, MyZhangHuModel.class);
                            // A balance of 12.5 is shown as "￥12.5".
                            tv_zhanghu_yue.setText("￥" + myZhangHuModel.getData().getBalance());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Errors, cancellation and completion are ignored, so a failed request just leaves the
            // balance unchanged.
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

    private void initEvent() {

        // Attaching a listener does not report the state already checked, so if the first tab
        // starts checked its fragment is shown here before the listener is set.
        if (rb_zhifubao.isChecked()) {
            mCurrentFragment = switchFragment(R.id.fl_tixian_way, this.mCurrentFragment, ZhiFuBaoTiXianFg.class, null);
        }

        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each known tab swaps its fragment into the same container and stores the result;
                // any other id is ignored.
                switch (checkedId) {
                    case R.id.rb_zhifubao:
                        mCurrentFragment = switchFragment(R.id.fl_tixian_way, mCurrentFragment,
                                ZhiFuBaoTiXianFg.class, null);
                        break;
                    case R.id.rb_yinghang_card:
                        mCurrentFragment = switchFragment(R.id.fl_tixian_way, mCurrentFragment,
                                YinHangCardFg.class, null);
                        break;
                }
            }
        });

    }
}
