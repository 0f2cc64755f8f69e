/*
 * Acts as a launch screen that routes the user after a short pause. initView starts repeating
 * high-accuracy location updates, and their listener saves the latitude, longitude and city into
 * SharedUtil. initData waits one second on a worker thread and then posts message 1 to a handler
 * on the main thread. The handler checks the stored "guide" flag to choose between the first-run
 * guide, the login screen and an automatic login. login posts the stored credentials, decodes a
 * LoginModel when the status is "Y", saves the user fields, and opens the home screen that matches
 * the user type.
 */
package com.galdera.cloudhomelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.galdera.cloudhomelist.designpackage.activity.ShouYe;
import com.galdera.cloudhomelist.fitmentpackage.Y_Fitment_Home_Activity;
import com.galdera.cloudhomelist.housepackage.activity.Y_MyActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.MyActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.HomeActivity;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.model.LoginModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GuideYeActivity extends Activity implements View.OnClickListener {
    /**
     * Starts empty; login's type "0" branch takes its nested path only when this equals "1".
     */
    private String biaozhi="";
    private Context mContext;
    private Button btn_user_login;
    private Button btn_hehuoren_login;
    /**
     * Holds the type string from the last successful login response; the values "0" to "6" each
     * select a different destination activity.
     */
    private String user;
    /**
     * Latest location values written by mLocationListener; each update that succeeds replaces them
     * and also copies them into SharedUtil.
     */
    private String cityName;
    private double latitude;
    private double longtitude;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lc_ac_guide_ye);
        // Handler and HTTP callbacks use this to reach SharedUtil and build Intents, and login
        // casts it back to Activity to set a result.
        mContext=this;
        // Location starts first so that updates can arrive during the one-second delay that
        // initData starts before routing.
        initView();
        initData();
        initEvent();

    }

    private void initView() {

        //配置定位参数，启动定位
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        // mLocationListener is assigned by its field initializer, which runs while the activity is
        // built, so it is already non-null when onCreate reaches here.
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // Address lookup is enabled because the listener reads getCity; with
        // setOnceLocation(false) the client keeps reporting every 30 * 1000 = 30000 ms.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(30*1000);
        mLocationClient.setLocationOption(mLocationOption);
        // Results arrive through mLocationListener, not as a return value.
        mLocationClient.startLocation();
    }


    private void initData() {

        // The single-thread executor runs just this one task; shutdown below accepts no new work
        // but still lets the queued sleep-and-send finish.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // This gives the splash a one-second pause; if the thread is interrupted, no
                    // message is sent and the screen does not route.
                    Thread.sleep(1000);
                    // The handler was created on the main thread, so handleMessage runs there even
                    // though this call comes from the worker thread.
                    handler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        executorService.shutdown();

    }

    private void initEvent() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * activity, which is the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 1:
                    // GuideYeNextAy writes "250" into this key in its onCreate, so any other
                    // value, including none, sends the user to the guide pages.
                    String guide = SharedUtil.getString(mContext, "guide");
                    if ("250".equals(guide)) {
                        // Automatic login needs both a stored name and a stored password; if
                        // either is empty, LoginActivity opens with extra biaozhi "1".
                        if (!TextUtils.isEmpty(SharedUtil.getString(mContext, "userName"))
                                && !TextUtils.isEmpty(SharedUtil.getString(mContext, "userPwd"))){

                            login();

                        }else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("biaozhi","1");
                            startActivity(intent);
                            // Finishing removes the splash from the back stack, so Back from the
                            // next screen does not return here.
                            GuideYeActivity.this.finish();
                        }

                    } else {
                        Intent intent = new Intent(GuideYeActivity.this, GuideYeNextAy.class);
                        startActivity(intent);
                        GuideYeActivity.this.finish();
                    }
                    break;


            }


        }


    };


    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {

            if (amapLocation != null) {
                // Only a successful fix updates the stored values; on an error the previous
                // coordinates and city stay in SharedUtil and the code just logs the error.
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源
                    latitude = amapLocation.getLatitude();//获取纬度
                    longtitude = amapLocation.getLongitude();//获取经度
                    // Values are stored as text through string concatenation, for example 31.23
                    // becomes "31.23", under the keys "latitude" and "longtitude".
                    SharedUtil.putString(mContext,"latitude",latitude+"");
                    SharedUtil.putString(mContext,"longtitude",longtitude+"");
                    cityName = amapLocation.getCity();
                    // Concatenating with "" turns a null city into the text "null".
                    SharedUtil.putString(mContext,"loactionCity",cityName+"");

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    public AMapLocationClientOption mLocationOption = null;


    /**
     * 登陆
     */
    private void login() {

        // Sends the username as a query parameter and the password as a body parameter of the
        // POST, both read from SharedUtil.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=denglu");

        params.addQueryStringParameter("username", SharedUtil.getString(mContext, "userName"));
        params.addBodyParameter("password", SharedUtil.getString(mContext, "userPwd"));


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result received");
                try {
                    // When the result is null, none of the branches run, so no screen opens and
                    // this activity stays.
                    if (result != null) {
                        JSONObject object = null;
                        object = new JSONObject(result);
                        // getString throws JSONException when "status" is missing; the catch below
                        // then opens LoginActivity.
                        String state = object.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            // The same body is parsed again with Gson into the LoginModel type to
                            // read the nested user fields.
                            LoginModel loginModel = gson.fromJson(result, LoginModel.class);
                            // The type checks below are separate ifs with distinct literals, so at
                            // most one runs; a type outside "0" to "6" opens nothing and leaves
                            // this activity on screen.
                            user = loginModel.getData().getUser().getType();
                            Log.e("666", "user:" + user);
                            if ("0".equals(user)) {
                                // Type "0" saves the id under the key "userId", while the other
                                // types save it under "userid".
                                SharedUtil.putString(mContext, "userId", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                // The stored credentials are replaced with the values the server
                                // returned, and these are the ones the next automatic login sends.
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                ((Activity)mContext).setResult(88);
                                if (!TextUtils.isEmpty(biaozhi)){
                                    if ("1".equals(biaozhi)){
                                        startActivity(new Intent(mContext,MainActivity.class));
                                        if (MainActivity.instance != null) {
                                            MainActivity.instance.finish();
                                        }
                                        finish();
                                    }
                                }

                                // Type "0" ends on MainActivity.
                                startActivity(new Intent(mContext,MainActivity.class));
                                finish();

                            }
                            if ("1".equals(user)) {
                                SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                // Type "1" opens ShouYe and finishes any MainActivity still held
                                // in its static instance field.
                                startActivity(new Intent(GuideYeActivity.this,ShouYe.class));
                                if (MainActivity.instance != null) {
                                    MainActivity.instance.finish();
                                }
                                finish();

                            }
                            if ("2".equals(user)) {
                                SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                // Type "2" opens the house package's Y_MyActivity.
                                startActivity(new Intent(GuideYeActivity.this,Y_MyActivity.class));
                                finish();

                            }
                            if ("3".equals(user)) {
                                SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                // Type "3" opens Y_Fitment_Home_Activity.
                                startActivity(new Intent(GuideYeActivity.this,Y_Fitment_Home_Activity.class));
                                finish();
                            }
                            if ("4".equals(user)) {
                                SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                // Type "4" opens the MyActivity imported from the overman package.
                                startActivity(new Intent(GuideYeActivity.this,MyActivity.class));
                                finish();
                            }
                            if ("5".equals(user)) {
                                SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                // Type "5" uses the fully qualified name because the simple name
                                // MyActivity already refers to the overman package class.
                                startActivity(new Intent(GuideYeActivity.this,com.galdera.cloudhomelist.environmentpackage.activity.MyActivity.class));
                                finish();
                            }
                            if ("6".equals(user)) {
                                SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                // Type "6" opens the supervisor package's HomeActivity.
                                startActivity(new Intent(GuideYeActivity.this,HomeActivity.class));
                                finish();
                            }

                        } else {
                            Gson gson = new Gson();
                            LoginModel loginModel = gson.fromJson(result, LoginModel.class);
                            // Any status other than "Y" shows the server's message as a toast,
                            // where a null message appears as "null", and then opens LoginActivity
                            // with biaozhi "1".
                            Toast.makeText(mContext, "" + loginModel.getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("biaozhi","1");
                            startActivity(intent);
                            finish();
                        }

                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is handled like a rejected login.
                    e.printStackTrace();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("biaozhi","1");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server errors also fall back to LoginActivity with biaozhi "1" and
                // close this screen.
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("biaozhi","1");
                startActivity(intent);
                Log.e("666", "错误");
                finish();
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
     * 合伙人登陆
     */
    private void loginHeHuoRen() {

        // Same request and type routing as login, with these differences: type "0" ends on
        // HeHuoRenCreateAy, and the failure paths open LoginActivity without the extra and do not
        // finish this activity.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=denglu");

        params.addQueryStringParameter("username", SharedUtil.getString(mContext, "userName"));
        params.addBodyParameter("password", SharedUtil.getString(mContext, "userPwd"));


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result received");
                try {
                    if (result != null) {
                        JSONObject object = null;
                        object = new JSONObject(result);
                        String state = object.getString("status");
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            LoginModel loginModel = gson.fromJson(result, LoginModel.class);
                            user = loginModel.getData().getUser().getType();
                            Log.e("666", "user:" + user);
                            if ("0".equals(user)) {
                                SharedUtil.putString(mContext, "userId", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                ((Activity)mContext).setResult(88);
                                if (!TextUtils.isEmpty(biaozhi)){
                                    if ("1".equals(biaozhi)){
                                        startActivity(new Intent(mContext,MainActivity.class));
                                        if (MainActivity.instance != null) {
                                            MainActivity.instance.finish();
                                        }
                                    }
                                }

                                // After the optional MainActivity step, type "0" always starts
                                // HeHuoRenCreateAy and finishes.
                                startActivity(new Intent(mContext,HeHuoRenCreateAy.class));
                                finish();
                            }
                            if ("1".equals(user)) {
                                SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                startActivity(new Intent(GuideYeActivity.this,ShouYe.class));
                                if (MainActivity.instance != null) {
                                    MainActivity.instance.finish();
                                }
                                finish();
                            }
                            if ("2".equals(user)) {
                                SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                startActivity(new Intent(GuideYeActivity.this,Y_MyActivity.class));
                                finish();
                            }
                            if ("3".equals(user)) {
                                SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                startActivity(new Intent(GuideYeActivity.this,Y_Fitment_Home_Activity.class));
                                finish();
                            }
                            if ("4".equals(user)) {
                                SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                startActivity(new Intent(GuideYeActivity.this,MyActivity.class));
                                finish();
                            }
                            if ("5".equals(user)) {
                                SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                startActivity(new Intent(GuideYeActivity.this,com.galdera.cloudhomelist.environmentpackage.activity.MyActivity.class));
                                finish();
                            }
                            if ("6".equals(user)) {
                                SharedUtil.putString(mContext, "userid", loginModel.getData().getUser().getUserid());
                                SharedUtil.putString(mContext, "userName", loginModel.getData().getUser().getUsername());
                                SharedUtil.putString(mContext, "userPwd", loginModel.getData().getUser().getPassword());
                                SharedUtil.putString(mContext, "payPwd", loginModel.getData().getUser().getZhifumima());

                                startActivity(new Intent(GuideYeActivity.this,HomeActivity.class));
                                finish();
                            }

                        } else {
                            Gson gson = new Gson();
                            LoginModel loginModel = gson.fromJson(result, LoginModel.class);
                            Toast.makeText(mContext, "" + loginModel.getMessage(), Toast.LENGTH_SHORT).show();
                            // This activity is not finished here, so it stays under LoginActivity
                            // in the back stack.
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }

                    }
                } catch (JSONException e) {
                    // A JSON failure is only printed; no screen opens.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a request error LoginActivity opens, but this activity stays open.
                startActivity(new Intent(mContext, LoginActivity.class));
                Log.e("666", "错误");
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
