/*
 * Shows the logged-in user's profile. initData posts the stored user name and password to the
 * profile query, parses the reply once as JSONObject to read status, and on "Y" maps it again with
 * Gson into OwnInformationModel before filling the avatar and text views. onCreate loads it once,
 * and onRestart loads it again, so coming back from the EditOwnInformAy screen opened by tv_edit
 * refreshes the fields. A failed request, a cancellation or a status other than "Y" leaves the
 * views as they were.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.overwrite.CircleImageView;
import com.galdera.cloudhomelist.userpackage.usermypg.model.OwnInformationModel;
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

@ContentView(R.layout.lc_ac_own_information)
public class OwnInformationAy extends BaseActivity {

    private Context mContext;
    /*头像*/
    private CircleImageView iv_tou_xiang;


    /*编辑*/
    @ViewInject(R.id.tv_edit)
    private TextView tv_edit;
    /*昵称*/
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    /*性别*/
    @ViewInject(R.id.tv_sex)
    private TextView tv_sex;
    /*手机号*/
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    /*地址*/
    @ViewInject(R.id.tv_address)
    private TextView tv_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        initView();
        initData();
        initEvent();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every return to this stopped activity, such as coming back from EditOwnInformAy,
        // so the profile is fetched again.
        initData();
    }

    private void initView() {
        iv_tou_xiang = (CircleImageView) findViewById(R.id.iv_tou_xiang);
    }

    private void initData() {
        RequestParams params = new RequestParams("http://203.0.113.10/app-server//user.kl?method=queryYonghuXinxi");
        // The user name goes into the query string and the password into the request body; both
        // are read from SharedUtil under "userName" and "userPwd".
        params.addQueryStringParameter("username", SharedUtil.getString(mContext, "userName"));
        params.addBodyParameter("password", SharedUtil.getString(mContext, "userPwd"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when status is missing; the catch below
                        // then only logs it.
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            // Gson maps the same response into the model. The avatar URL appends
                            // the user's photo id to the image endpoint. The address joins
                            // getSheng, getShi and getQu with single spaces, so parts A, B and C
                            // display as "A B C".
                            OwnInformationModel model = gson.fromJson(result, OwnInformationModel.class);
                            /*头像*/
                            UniversalUtil.displayImage("http://203.0.113.10/app-server//image.kl?method=get&imageid=" + model.getData().getUser().getPhotoid(), iv_tou_xiang, null);
                            /*昵称*/
                            tv_name.setText(model.getData().getUser().getNickname());
                            /*性别*/
                            tv_sex.setText(model.getData().getUser().getSex());
                            /*手机号*/
                            tv_phone.setText(model.getData().getUser().getMobile());
                            /*地址*/
                            tv_address.setText(model.getData().getUser().getSheng() + " " + model.getData().getUser().getShi() + " " + model.getData().getUser().getQu());

                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing status is only logged, and the screen keeps
                        // its previous contents.
                        e.printStackTrace();
                    }
                }

            }

            // Left empty: a network failure shows no message and changes no field.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initEvent() {

    }


    /**
     * tv_edit starts EditOwnInformAy without asking for a result; the refresh comes through
     * onRestart when this activity is shown again.
     */
    @Event(value = {R.id.ib_return, R.id.tv_edit}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.tv_edit:
                //编辑
                startActivity(new Intent(mContext, EditOwnInformAy.class));
                break;
        }
    }


}
