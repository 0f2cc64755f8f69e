/*
 * Signs a user in either with phone and password or through WeChat, QQ or Sina Weibo
 * authorization, then routes to a home screen. Password login posts to the server, reads the
 * account type and review mark from the JSON reply, stores the account fields through SharedUtil
 * and opens the home activity for that type, or shows a pending-review dialog. Third-party login
 * first obtains the platform user id via ShareSDK, stores it, and then asks the server whether
 * that id is bound to an account; if not, registration opens. The userId field carries that id
 * from the ShareSDK callback to threeLogin, and ShareSDK is initialised in onCreate before any
 * platform button can be used.
 */
package com.galdera.cloudhomelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.designpackage.activity.ShouYe;
import com.galdera.cloudhomelist.fitmentpackage.Y_Fitment_Home_Activity;
import com.galdera.cloudhomelist.housepackage.activity.Y_MyActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.MyActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.HomeActivity;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.model.LoginModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.SanFangLoginModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 登录页面
 */
@ContentView(R.layout.lc_ac_login)
public class LoginActivity extends BaseActivity {
    @ViewInject(R.id.et_write_phone)
    private EditText et_write_phone;//用户名
    @ViewInject(R.id.et_write_pwd)
    private EditText et_write_pwd;//密码
    @ViewInject(R.id.iv_weixin)
    private ImageView iv_weixin;
    @ViewInject(R.id.iv_qq)
    private ImageView iv_qq;
    @ViewInject(R.id.iv_weibo)
    private ImageView iv_weibo;
    private Context mContext;
    /**
     * Account type from the last successful password login; each of the values "0" through "6"
     * selects a different branch in login().
     */
    private String user;//用户状态码
    /**
     * Review mark from the same reply; "0" blocks login for types "1" to "6" and shows a waiting
     * dialog instead, while type "0" ignores it.
     */
    private String mark = "";//审核状态码
    /**
     * Platform user id from the latest completed ShareSDK authorization; threeLogin() reads it as
     * its only query parameter, and it stays empty until a platform callback completes.
     */
    private String userId = "";
    /**
     * Taken from the starting intent and null if the extra is absent; only the value "1" changes
     * behaviour, and only for type "0" logins.
     */
    private String biaozhi = "";//跳转标志
    private String gongzhang;//公长标志
    private String yanfangshi;//验房师标志
    private String jianlishi;//监理标志
    private String huanjianshi;//环检标志
    private String shejishi;//设计师标志
    private String zhuangxiu;//装修标志

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so the anonymous callbacks can reach this activity for toasts, dialogs,
        // casts and SharedUtil calls.
        mContext = this;
        initData(); //初始化数据
    }

    private void initData() {
        // Read once at creation only.
        biaozhi = getIntent().getStringExtra("biaozhi");
        // Has to run before any getPlatform call in onClick, so it is done during creation rather
        // than on the first click.
        ShareSDK.initSDK(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush is told about each resume and pause so its per-activity statistics cover this
        // screen.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Event(type = View.OnClickListener.class, value = {R.id.btn_tiao_guo, R.id.tiao,
            R.id.tv_forget_pwd, R.id.tv_register, R.id.iv_weixin, R.id.iv_qq,
            R.id.iv_weibo})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tiao_guo: //跳过
                // Skipping opens the ordinary home without finishing, so back returns to this
                // login screen.
                Intent in8 = new Intent(this, MainActivity.class);
                startActivity(in8);
                break;
            case R.id.tiao://登录
                login();
                break;
            case R.id.tv_forget_pwd: //忘记密码
                Intent in1 = new Intent(this, ForgetPwdActivity.class);
                startActivity(in1);
                break;
            case R.id.tv_register: //注册按钮
                // Clears any third-party id left from an earlier platform authorization before
                // registration opens; only a new authorization stores one again.
                SharedUtil.clearData(mContext,"threeUserId");
                Intent in3 = new Intent(this, RegisterActivity.class);
                startActivity(in3);
                break;
            case R.id.iv_weixin: //微信
                // The three platform buttons follow the same sequence: set a listener, call
                // authorize(), and on completion copy the platform user id into userId and the
                // "threeUserId" entry before calling threeLogin(); errors and cancellations only
                // log or do nothing, leaving the screen unchanged.
                Platform weixin = ShareSDK.getPlatform(mContext, Wechat.NAME);
                weixin.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // The field must be set before threeLogin() runs, because that method
                        // reads userId instead of taking a parameter.
                        userId = platform.getDb().getUserId();
                        SharedUtil.putString(mContext,"threeUserId",userId);
                        threeLogin();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                weixin.authorize();
                break;
            case R.id.iv_qq: //QQ
                Platform qq = ShareSDK.getPlatform(mContext, QQ.NAME);
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.e("666", "platform.getDb().getUserId():" + platform.getDb().getUserId());
                        userId = platform.getDb().getUserId();
                        SharedUtil.putString(mContext,"threeUserId",userId);
                        threeLogin();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.e("666", "qq1");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.e("666", "qq2");
                    }
                });
                qq.authorize();
                break;
            case R.id.iv_weibo: //微博
                // Uses the getPlatform overload without a context argument, unlike the WeChat and
                // QQ cases; it relies on the initialisation done in initData().
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        userId = platform.getDb().getUserId();
                        SharedUtil.putString(mContext,"threeUserId",userId);
                        threeLogin();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                weibo.authorize();
                break;

        }
    }

    /**
     * 登录
     */
    private void login() {
        // The username travels in the query string and the password in the form body of a single
        // POST; the reply is handled asynchronously in the callbacks below.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=denglu");
        params.addQueryStringParameter("username", et_write_phone.getText().toString());
        params.addBodyParameter("password", et_write_pwd.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // A null body is ignored without any message; a reply without a "status" field
                    // throws JSONException, which is only printed.
                    if (s != null) {
                        JSONObject jsonObject = new JSONObject(s);
                        String state = jsonObject.getString("status");
                        // Only the exact string "Y" counts as success; any other status goes to
                        // the message toast in the else branch.
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            LoginModel loginModel = gson.fromJson(s, LoginModel.class);
                            // Type and mark are copied into fields before branching, so the
                            // separate if blocks below all compare the same values; because the
                            // literals differ, at most one block runs, and a type outside "0" to
                            // "6" leaves the screen unchanged with no message.
                            user = loginModel.getData().getUser().getType();
                            mark = loginModel.getData().getUser().getMark();
                            Log.e("666", "user:" + user);

                            if ("0".equals(user)) {//普通用户
                                // Type "0" stores its id under the key "userId" with a capital I,
                                // while every other type below uses "userid"; any reader of these
                                // values has to use the key that matches the account type.
                                SharedUtil.putString(mContext, "userId", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());
                                ((Activity) mContext).setResult(88);
                                // With biaozhi "1", a new MainActivity is started and the existing
                                // static instance, if any, is finished, so only the new home
                                // remains; otherwise this screen just closes. Example: biaozhi
                                // null or "2" goes straight to finish().
                                if (!TextUtils.isEmpty(biaozhi)) {
                                    if ("1".equals(biaozhi)) {
                                        startActivity(new Intent(mContext, MainActivity.class));
                                        if (MainActivity.instance != null) {
                                            MainActivity.instance.finish();
                                        }
                                    }
                                }
                                finish();

                            }
                            if ("1".equals(user)) {//设计(师)
                                // Mark "0" keeps the user here with a dialog whose button only
                                // dismisses it; nothing is stored, so the next attempt repeats the
                                // same check.
                                if ("0".equals(mark)) {
                                    new AlertDialog.Builder(mContext).setTitle("提示")
                                            .setMessage("您的信息还在审核中,审核通过即可登录!")
                                            .setPositiveButton("确定", null).show();
                                } else {
                                    SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                    SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                    SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                    SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());
                                    Intent in1 = new Intent(LoginActivity.this, ShouYe.class);
                                    startActivity(in1);
                                    // Only the designer branch also finishes the static
                                    // MainActivity instance before leaving; the other role
                                    // branches close only this screen.
                                    if (MainActivity.instance != null) {
                                        MainActivity.instance.finish();
                                    }
                                    finish();
                                }
                            }
                            if ("2".equals(user)) {//验房(师)
                                if ("0".equals(mark)) {
                                    new AlertDialog.Builder(mContext).setTitle("提示")
                                            .setMessage("您的信息还在审核中,审核通过即可登录!")
                                            .setPositiveButton("确定", null).show();
                                } else {
                                    SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                    SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                    SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                    SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());
                                    Intent in2 = new Intent(LoginActivity.this, Y_MyActivity.class);
                                    startActivity(in2);
                                    finish();
                                }
                            }
                            if ("3".equals(user)) {//装修(公司)
                                if ("0".equals(mark)) {
                                    new AlertDialog.Builder(mContext).setTitle("提示")
                                            .setMessage("您的信息还在审核中,审核通过即可登录!")
                                            .setPositiveButton("确定", null).show();


                                } else {
                                    SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                    SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                    SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                    SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());
                                    Intent in3 = new Intent(LoginActivity.this, Y_Fitment_Home_Activity.class);
                                    startActivity(in3);
                                    finish();
                                }
                            }
                            if ("4".equals(user)) {//公长
                                if ("0".equals(mark)) {
                                    new AlertDialog.Builder(mContext).setTitle("提示")
                                            .setMessage("您的信息还在审核中,审核通过即可登录!")
                                            .setPositiveButton("确定", null).show();
                                } else {
                                    SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                    SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                    SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                    SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());
                                    //更新坐标
                                    updateLocation();
                                    Intent in4 = new Intent(LoginActivity.this, MyActivity.class);
                                    startActivity(in4);
                                    finish();
                                }
                            }
                            if ("5".equals(user)) {//环检
                                if ("0".equals(mark)) {
                                    new AlertDialog.Builder(mContext).setTitle("提示")
                                            .setMessage("您的信息还在审核中,审核通过即可登录!")
                                            .setPositiveButton("确定", null).show();
                                } else {
                                    SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                    SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                    SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                    SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());
                                    // Written with its package name because MyActivity already
                                    // refers to the imported overmanpackage class used for type
                                    // "4".
                                    Intent in5 = new Intent(LoginActivity.this, com.galdera.cloudhomelist.environmentpackage.activity.MyActivity.class);
                                    startActivity(in5);
                                    finish();
                                }
                            }
                            if ("6".equals(user)) {//监理
                                if ("0".equals(mark)) {
                                    new AlertDialog.Builder(mContext).setTitle("提示")
                                            .setMessage("您的信息还在审核中,审核通过即可登录!")
                                            .setPositiveButton("确定", null).show();
                                } else {
                                    SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                    SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                    SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                    SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());
                                    Intent in6 = new Intent(LoginActivity.this, HomeActivity.class);
                                    startActivity(in6);
                                    finish();
                                }
                            }
                        } else {
                            Gson gson = new Gson();
                            LoginModel loginModel = gson.fromJson(s, LoginModel.class);
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of passing null to Toast.
                            Toast.makeText(mContext, "" + loginModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("666", "错误");
                // Every request failure gets the same network-check toast, and the screen stays
                // open for another attempt.
                Toast.makeText(mContext, "登录失败,请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 第三方登录
     */
    private void threeLogin() {
        // Sends only the platform user id; whether that id belongs to an existing account is
        // decided by the server's status reply.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=disanfanglogin");
        params.addQueryStringParameter("userid", userId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String status = jsonObject.getString("status");
                        if ("Y".equals(status)) {
                            SanFangLoginModel sanFangLoginModel = new Gson().fromJson(s, SanFangLoginModel.class);
                            // A bound id stores the account under the same keys as a type "0"
                            // password login, including "userId", and opens the ordinary home
                            // without checking any account type.
                            SharedUtil.putString(mContext, "userId", sanFangLoginModel.getData().getUserid());
                            SharedUtil.putString(mContext, "userName", sanFangLoginModel.getData().getUsername());
                            SharedUtil.putString(mContext, "userPwd", sanFangLoginModel.getData().getPassword());
                            SharedUtil.putString(mContext, "payPwd", sanFangLoginModel.getData().getZhifumima());
                            Intent in4 = new Intent(mContext, MainActivity.class);
                            startActivity(in4);
                            finish();
                        } else {
                            // Any status other than "Y" is handled as an unbound id: registration
                            // opens while this screen stays beneath it, and "threeUserId" remains
                            // stored.
                            Intent in3 = new Intent(mContext, RegisterActivity.class);
                            startActivity(in3);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Toast.makeText(mContext, "登录失败,请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 成功登陆后再更新坐标
     */
    private void updateLocation() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//gongzhang.kl?method=updateGzwz");
        // Reads the "userid" just written by the type "4" branch, plus whatever SharedUtil holds
        // under "longtitude" and "latitude"; the keys are sent exactly as written here.
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));
        params.addQueryStringParameter("longitude", SharedUtil.getString(mContext, "longtitude"));
        params.addQueryStringParameter("latitude", SharedUtil.getString(mContext, "latitude"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String status = jsonObject.getString("status");
                        // The outcome is only logged; neither success nor failure is shown to the
                        // user, and request errors are ignored entirely.
                        if ("Y".equals(status)) {
                            Log.e("666", "坐标更新成功");
                        } else {
                            Log.e("666", "坐标更新失败!");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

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
