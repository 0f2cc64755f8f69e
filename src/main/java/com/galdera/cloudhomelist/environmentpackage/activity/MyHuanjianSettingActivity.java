/*
 * Settings screen shown after login that routes taps to the password, about, feedback and privacy
 * screens, shows and clears the app cache, shows an update notice and logs the user out. onCreate
 * sets the layout, then init looks up the views and reads the cache size, then click attaches
 * every listener. click depends on init having filled each view field first. The cacheSize field
 * is shared between the size label and the clear-cache dialog, and the intent field is reused by
 * each navigation handler.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.activity.BaseActivity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;
import com.galdera.cloudhomelist.utils.DataCleanManager;

/**
 * 登录后进行的环境设置
 */
public class MyHuanjianSettingActivity extends BaseActivity {

    //修改登录密码区域
    LinearLayout mLoginLinearLayout;
    //修改支付密码区域
    LinearLayout mZhiFuLinearLayout;
    //关于我们
    LinearLayout mAboutLinearLayout;
    //检查更新
    RelativeLayout mUpdateLinearLayout;
    //清除缓存
    RelativeLayout mClearLinearLayout;
    //意见反馈
    LinearLayout mFanKuiLinearLayout;
    //隐私声明
    LinearLayout mShengLinearLayout;
    //退出登录
    LinearLayout mEditLinearLayout;
    //返回按钮
    ImageView back;
    //意图
    Intent intent;
    //上下文
    private Context mContext;
    //缓存显示表
    private TextView mTextViewHuancun;
    //缓存大小
    String cacheSize="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_setting);
        // Dialogs built inside the listeners need this activity as their context, because an
        // application context has no window to attach a dialog to.
        mContext = this;
        // init must run before click, since click calls setOnClickListener on fields that init
        // assigns; in the other order those fields are still null and the calls throw
        // NullPointerException.
        init();
        click();
    }

    /**
     * 初始化数据
     */
    private void init() {
        //返回按钮
        back = (ImageView) findViewById(R.id.settingBack);
        //修改登录密码
        mLoginLinearLayout = (LinearLayout) findViewById(R.id.setting_edit_loginpwd);
        //修改支付密码
        mZhiFuLinearLayout = (LinearLayout) findViewById(R.id.setting_edit_zhifupwd);
        //关于我们
        mAboutLinearLayout = (LinearLayout) findViewById(R.id.setting_about);
        //检查更新
        mUpdateLinearLayout= (RelativeLayout) findViewById(R.id.setting_update);
        //清除缓存
        mClearLinearLayout= (RelativeLayout) findViewById(R.id.setting_clear);
        //意见反馈
        mFanKuiLinearLayout= (LinearLayout) findViewById(R.id.setting_fankui);
        //隐私声明
        mShengLinearLayout= (LinearLayout) findViewById(R.id.setting_shengming);
        //退出登录
        mEditLinearLayout= (LinearLayout) findViewById(R.id.setting_tuichu);

        //显示缓存
        mTextViewHuancun= (TextView) findViewById(R.id.mTextViewHuancun);
        // If reading the size throws, the trace is printed, cacheSize stays an empty string and
        // the label is left unchanged, so the clear dialog then shows no size.
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(mContext);
            mTextViewHuancun.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 点击监听方法
     */
    private void click() {
        /**
         * 点击后返回
         */
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                finish();
            }
        });
        /**
         * 修改登录密码
         */
        mLoginLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Each navigation handler overwrites the shared intent field and starts it at
                // once; the logout handler uses its own local Intent instead.
                intent = new Intent(getApplicationContext(), MyHuanjianSettingLogin.class);
                startActivity(intent);
            }
        });
        /**
         * 修改支付密码
         */
        mZhiFuLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                intent = new Intent(getApplicationContext(), MyHuanjianSettingZhiFu.class);
                startActivity(intent);
            }
        });
        /**
         * 关于我们
         */
        mAboutLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                intent = new Intent(getApplicationContext(), MyHuanjianSettingAbout.class);
                startActivity(intent);
            }
        });

        // No version check is made here; the dialog always reports that the current version is the
        // newest.
        mUpdateLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //提示框
                final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
                // show() comes before sizing and setContentView because AlertDialog installs its
                // own content when first shown, which would replace a layout set earlier.
                dlg.show();
                // Window is three quarters of the screen width and two fifths of its height,
                // multiplied before the integer division; on a 1080 by 1920 screen that gives 810
                // by 768 pixels.
                dlg.getWindow().setLayout((WindowsUtils.getScreenWidth(mContext)) * 3 / 4, (WindowsUtils.getScreenHeight(mContext)) * 2 / 5);
                Window window = dlg.getWindow();
                window.setContentView(R.layout.lc_dialog_click2);
                Button ok = (Button) window.findViewById(R.id.sure);
                TextView tv = (TextView) window.findViewById(R.id.tv_message);
                tv.setText("当前为最新版本!");
                ok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dlg.dismiss();
                    }
                });
            }
        });
        /**
         * 清除缓存
         */
        mClearLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The message uses the size computed last, in init or after an earlier clear, not
                // a fresh reading.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("是否清除缓存");
                builder.setMessage("当前缓存大小为"+cacheSize);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears first, then measures again so the label and the next dialog show
                        // what is left; if measuring throws, the old size stays and the success
                        // toast still appears.
                        DataCleanManager.clearAllCache(mContext);
                        try {
                            cacheSize = DataCleanManager.getTotalCacheSize(mContext);
                            mTextViewHuancun.setText(cacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(mContext,"清除成功",Toast.LENGTH_SHORT).show();
                    }
                });
                // A null listener makes the cancel button just dismiss the dialog.
                builder.setNegativeButton("取消", null);
                builder.create().show();


            }
        });

        /**
         * 意见反馈
         */
        mFanKuiLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                intent = new Intent(getApplicationContext(), MyHuanjianSettingFankui.class);
                startActivity(intent);
            }
        });
        /**
         * 隐私声明
         */
        mShengLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                intent = new Intent(getApplicationContext(), MyHuanjianSettingSheng.class);
                startActivity(intent);

            }
        });
        /**
         * 退出登录
         */
        mEditLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Both the "userid" and "userId" keys are removed, along with the stored name and
                // password; the other screens here read the id from "userid".
                SharedUtil.clearData(getApplicationContext(),"userid");
                SharedUtil.clearData(getApplicationContext(),"userId");
                SharedUtil.clearData(getApplicationContext(),"userName");
                SharedUtil.clearData(getApplicationContext(),"userPwd");

                Intent intent = new Intent(mContext, LoginActivity.class);
                // The "biaozhi" extra is passed with the value "1"; what it selects is decided
                // inside LoginActivity.
                intent.putExtra("biaozhi", "1");
                startActivity(intent);
                // MyActivity.instance is a static reference, finished when set so that screen does
                // not stay open behind the login screen; the null check covers the case where it
                // was never set.
                if (MyActivity.instance != null) {
                    MyActivity.instance.finish();
                }
                // This screen closes last, after the login screen has been started.
                finish();
            }
        });
    }
}
