/*
 * Shows the signed-in user's personal center: a nickname and avatar, four project counters, and a
 * grid of entries that open other screens. onCreateView calls initData, which sends four
 * independent POST requests keyed by the stored userId. Each callback parses a response holding
 * six lists, sums their sizes and shows or hides its own counter. onResume rereads userId from
 * SharedUtil and calls ownShow, which refreshes the avatar and nickname. Clicks go through one
 * xUtils @Event handler that sends users without a userId to LoginActivity, and a returned result
 * code 88 rereads userId and reloads the counters.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FitLoanAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.MyMessageAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.FitServiceAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.MyJifenAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.MyMoneyAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.OwnInformationAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.ShareInviteAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.ShenSuWeiBaoAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.ShoppingCarAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.system.SystemSetAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.usermypg.model.OwnInformationModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 类描述：个人中心fg
 */

public class MyFg extends BaseFragment {
    public static final String TAG = MyFg.class.getSimpleName();
    @ViewInject(R.id.iv_login)
    private ImageView iv_login;
    /**
     * Set from getActivity() in onCreateView; every SharedUtil lookup, Intent and callback below
     * depends on it, so none of them may run before onCreateView.
     */
    private Context mContext;//全局上下文变量
    /**
     * Overwritten by each of the four count callbacks in initData, each of which reads it right
     * after assigning it, so the field holds whichever response was handled most recently.
     */
    private List<List<FitServiceCheckingModel.DataBean>>  listCheck = new ArrayList<>();//项目状态列表
    @ViewInject(R.id.tv_checking_num)
    private TextView tv_checking_num;//待审核项目数量
    @ViewInject(R.id.tv_user_name)
    private TextView tv_user_name;//用户名称
    @ViewInject(R.id.tv_servicing_num)
    private TextView tv_servicing_num;//服务中数量
    @ViewInject(R.id.tv_finished_num)
    private TextView tv_finished_num;//已完成数量
    @ViewInject(R.id.tv_closed_num)
    private TextView tv_closed_num;//已关闭数量
    /**
     * Login marker read from SharedUtil under the key "userId"; a null or empty value makes
     * onClick treat the user as signed out. It is refreshed in initData, onResume and
     * onActivityResult.
     */
    private String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.lc_fg_my, container, false);
        // Must be assigned before initData, because its requests read stored values through
        // mContext.
        mContext = getActivity();

        // The counters are loaded only here and after a login result in onActivityResult, not on
        // every resume.
        initData();
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the login marker on each return to this screen, so a login or logout done
        // elsewhere changes how onClick routes taps.
        userId = SharedUtil.getString(mContext,"userId");
        // Only the nickname and avatar are refreshed on resume; the four counters keep their last
        // values.
        ownShow();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        userId = SharedUtil.getString(mContext,"userId");
        Log.e("666","userId:"+userId);
        // First of four requests. All four post the same userId query parameter and handle the
        // response the same way, differing only in the endpoint method and the counter they
        // update.
        RequestParams params = new RequestParams("http://203.0.113.10/home-server//zhuangxiufuwu.kl?method=queryProjectShenHeZhong");
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext,"userId"));
        // The request is asynchronous, so initData returns before any counter changes, and the
        // four callbacks may complete in any order.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        // getString throws JSONException when the body is not JSON or lacks
                        // "status"; the catch below only prints it, leaving the counter unchanged.
                        // Any status other than "Y" also leaves it unchanged.
                        String state = new JSONObject(result).getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitServiceCheckingModel fitServiceCheckingModel = gson.fromJson(result, FitServiceCheckingModel.class);
                            listCheck = fitServiceCheckingModel.getData();
                            // Requires the data array to hold at least six lists. For example,
                            // sizes 2, 0, 1, 0, 0 and 3 give checkNum 6, which is shown as the
                            // text "6". A shorter array throws IndexOutOfBoundsException, which
                            // the JSONException catch does not handle.
                            int checkNum = listCheck.get(0).size()+listCheck.get(1).size()+listCheck.get(2).size()+listCheck.get(3).size()+listCheck.get(4).size()+listCheck.get(5).size();
                            // A total of zero hides the badge entirely instead of showing "0".
                            if(0 == checkNum){
                                tv_checking_num.setVisibility(View.GONE);
                            }else {
                                tv_checking_num.setVisibility(View.VISIBLE);
                                tv_checking_num.setText(checkNum+"");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Network failures, cancellation and completion are ignored, so a failed request
            // leaves its counter as it was.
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
        //待服务数量
        RequestParams params1 = new RequestParams("http://203.0.113.10/home-server//zhuangxiufuwu.kl?method=queryProjectFuWuZhong");
        // Uses the same stored userId as the first request; this response drives the servicing
        // counter.
        params1.addQueryStringParameter("userId", SharedUtil.getString(mContext,"userId"));
        x.http().post(params1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666","result:"+result);
                if (result != null) {
                    try {
                        String state = new JSONObject(result).getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitServiceCheckingModel fitServiceCheckingModel = gson.fromJson(result, FitServiceCheckingModel.class);
                            listCheck = fitServiceCheckingModel.getData();
                            int checkNum = listCheck.get(0).size()+listCheck.get(1).size()+listCheck.get(2).size()+listCheck.get(3).size()+listCheck.get(4).size()+listCheck.get(5).size();
                            // Unlike the other three counters, this one is also hidden when the
                            // stored userId is empty, even if the response lists projects.
                            if(0 == checkNum || "".equals(SharedUtil.getString(mContext,"userId"))){
                                tv_servicing_num.setVisibility(View.GONE);
                            }else {
                                tv_servicing_num.setVisibility(View.VISIBLE);
                                tv_servicing_num.setText(checkNum+"");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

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
        //已完成项目数量
        RequestParams params2 = new RequestParams("http://203.0.113.10/home-server//zhuangxiufuwu.kl?method=queryProjectYiWanCheng");
        // Feeds the finished counter, using the same six-list sum and zero-hides rule as the first
        // request.
        params2.addQueryStringParameter("userId", SharedUtil.getString(mContext,"userId"));
        x.http().post(params2, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        String state = new JSONObject(result).getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitServiceCheckingModel fitServiceCheckingModel = gson.fromJson(result, FitServiceCheckingModel.class);
                            listCheck = fitServiceCheckingModel.getData();
                            int checkNum = listCheck.get(0).size()+listCheck.get(1).size()+listCheck.get(2).size()+listCheck.get(3).size()+listCheck.get(4).size()+listCheck.get(5).size();
                            if(0 == checkNum){
                                tv_finished_num.setVisibility(View.GONE);
                            }else {
                                tv_finished_num.setVisibility(View.VISIBLE);
                                tv_finished_num.setText(checkNum+"");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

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
        //已关闭项目数量
        RequestParams params3 = new RequestParams("http://203.0.113.10/home-server//zhuangxiufuwu.kl?method=queryProjectYiGuanBi");
        // Feeds the closed counter. It is the last of the four requests sent, though not
        // necessarily the last to return.
        params3.addQueryStringParameter("userId", SharedUtil.getString(mContext,"userId"));
        x.http().post(params3, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        String state = new JSONObject(result).getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            FitServiceCheckingModel fitServiceCheckingModel = gson.fromJson(result, FitServiceCheckingModel.class);
                            listCheck = fitServiceCheckingModel.getData();
                            int checkNum = listCheck.get(0).size()+listCheck.get(1).size()+listCheck.get(2).size()+listCheck.get(3).size()+listCheck.get(4).size()+listCheck.get(5).size();
                            if(0 == checkNum){
                                tv_closed_num.setVisibility(View.GONE);
                            }else {
                                tv_closed_num.setVisibility(View.VISIBLE);
                                tv_closed_num.setText(checkNum+"");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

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

    /**
     * 个人信息展示
     */
    private void ownShow() {
        // Fetches the profile with the stored user name and password rather than the userId used
        // by the counter requests.
        RequestParams params = new RequestParams("http://203.0.113.10/home-server//user.kl?method=queryYonghuXinxi");
        params.addQueryStringParameter("username", SharedUtil.getString(mContext, "userName"));
        // The name goes into the query string, while the password is sent as a body parameter of
        // the POST.
        params.addBodyParameter("password", SharedUtil.getString(mContext, "userPwd"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        String state = new JSONObject(result).getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            OwnInformationModel ownInformationModel = gson.fromJson(result, OwnInformationModel.class);
                            // Builds the avatar URL by appending the photo id from data.user to
                            // the image endpoint, and hands it to UniversalUtil with iv_login as
                            // the target.
                            UniversalUtil.displayImage("http://203.0.113.10/home-server//image.kl?method=get&imageid=" + ownInformationModel.getData().getUser().getPhotoid(), iv_login, null);
                            tv_user_name.setText(ownInformationModel.getData().getUser().getNickname());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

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

    /**
     * One handler serves all eighteen listed ids; xUtils binds it to each view as an
     * OnClickListener.
     */
    @Event(value = {R.id.fl_wait_pay, R.id.fl_wait_service, R.id.fl_wait_sure, R.id.fl_wait_disscus, R.id.tv_fit_loan, R.id.tv_shopping_car, R.id.tv_my_money, R.id.tv_my_jifen,
            R.id.tv_share_invite, R.id.tv_my_message, R.id.iv_system_set, R.id.fl_shengsu_weibao, R.id.tv_shensu_weibao, R.id.tv_checking
            ,R.id.tv_servicing,R.id.tv_finished,R.id.tv_closed,R.id.iv_login}
            , type = View.OnClickListener.class)
    private void onClick(View v) {
        // Every case except iv_system_set first checks userId. When it is null or empty, the tap
        // opens LoginActivity with request code 654 instead of the target screen.
        switch (v.getId()) {
            case R.id.iv_login://登录咯
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    // The request code is not checked on return; onActivityResult reacts to result
                    // code 88 alone.
                    startActivityForResult(intentLongin, 654);
                }else {
                    // When signed in, the avatar opens the profile screen instead of the login
                    // screen.
                    startActivity(new Intent(mContext,OwnInformationAy.class));//个人信息
                }
                break;
            case R.id.fl_wait_pay://跳转待付款
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else {
                    // Opens FitServiceAy with no extra, the same as tv_checking; the other three
                    // status entries each add one extra.
                    startActivity(new Intent(mContext,FitServiceAy.class));//软装的售后服务界面
                }
                break;
            case R.id.fl_wait_service://跳转待发货
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    Intent intent = new Intent(mContext,FitServiceAy.class);
                    // The extra's key and value are both "servicing", and tv_servicing sends the
                    // identical intent. fl_wait_sure with tv_finished, and fl_wait_disscus with
                    // tv_closed, pair up the same way using "finished" and "closed".
                    intent.putExtra("servicing","servicing");
                    startActivity(intent);//软装的售后服务界面

                }
                break;
            case R.id.fl_wait_sure://跳转待收货
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    Intent intent = new Intent(mContext,FitServiceAy.class);
                    intent.putExtra("finished","finished");
                    startActivity(intent);//软装的售后服务界面

                }
                break;
            case R.id.fl_wait_disscus://待评论
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    Intent intent = new Intent(mContext,FitServiceAy.class);
                    intent.putExtra("closed","closed");
                    startActivity(intent);//软装的售后服务界面

                }
                break;
            case R.id.tv_fit_loan:
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    startActivity(new Intent(mContext,FitLoanAy.class));//我的贷款
                }
                break;
            case R.id.tv_shopping_car:
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    startActivity(new Intent(mContext,ShoppingCarAy.class));//购物车
                }
                break;
            case R.id.tv_my_money:
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    startActivity(new Intent(mContext,MyMoneyAy.class));//我的余额
                }
                break;
            case R.id.tv_my_jifen:
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    startActivity(new Intent(mContext,MyJifenAy.class));//我的积分
                }
                break;
            case R.id.tv_share_invite://邀请好友
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    startActivity(new Intent(mContext,ShareInviteAy.class));//分享邀请
                }
                break;
            case R.id.tv_my_message:
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    startActivity(new Intent(mContext,MyMessageAy.class));//我的消息
                }
                break;
            // Settings is the only entry reachable without a userId.
            case R.id.iv_system_set:
                startActivity(new Intent(mContext, SystemSetAy.class));//系统设置
                // Must follow startActivity so that the slide animation applies to that
                // transition.
                getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                break;
            case R.id.fl_shengsu_weibao://申诉维保
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    // fl_shengsu_weibao and tv_shensu_weibao both lead to ShenSuWeiBaoAy behind
                    // the same login check.
                    startActivity(new Intent(mContext,ShenSuWeiBaoAy.class));//申诉列表
                }
                break;
            case R.id.tv_checking://待审核
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    startActivity(new Intent(mContext,FitServiceAy.class));//软装的售后服务界面
                }
                break;
            case R.id.tv_servicing://服务中
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    Intent intent = new Intent(mContext,FitServiceAy.class);
                    intent.putExtra("servicing","servicing");
                    startActivity(intent);//软装的售后服务界面
                }
                break;
            case R.id.tv_finished://已完成
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    Intent intent = new Intent(mContext,FitServiceAy.class);
                    intent.putExtra("finished","finished");
                    startActivity(intent);//软装的售后服务界面
                }
                break;
            case R.id.tv_closed://已关闭
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    Intent intent = new Intent(mContext,FitServiceAy.class);
                    intent.putExtra("closed","closed");
                    startActivity(intent);//软装的售后服务界面
                }
                break;
            case R.id.tv_shensu_weibao://申诉维保维权
                if (TextUtils.isEmpty(userId)){
                    Intent intentLongin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLongin, 654);
                }else{
                    startActivity(new Intent(mContext,ShenSuWeiBaoAy.class));//申诉列表
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives results from the LoginActivity launches in onClick, and from any other activity
     * this fragment starts for a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 88 triggers a refresh, whatever the request code; the profile is left
        // for the next onResume.
        if (resultCode == 88){
            userId = SharedUtil.getString(mContext,"userId");
            // initData reads userId again itself, so the four requests use the freshly stored
            // value.
            initData();
        }
    }



}
