/*
 * Settings screen. It shows the current cache size, opens sub-screens for the login and payment
 * passwords and three other pages, and shows a version dialog. It also clears the cache after
 * confirmation and logs the user out. onCreate inflates the layout, then init() looks up the views
 * and measures the cache, then click() attaches a listener to each of them. The cacheSize field is
 * shared by init(), the clear dialog's message and the refresh after clearing.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.app.Activity;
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
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;
import com.galdera.cloudhomelist.utils.DataCleanManager;

/**
 * 我的界面的设置界面
 */
public class Y_MyHuanjianSettingActivity extends Activity {
    ImageView back;
    /**
     * Shared by the navigation listeners: each click overwrites it just before startActivity. The
     * logout handler uses its own local Intent instead.
     */
    Intent intent;
    LinearLayout mEditLinearLayout,mShengLinearLayout,mFanKuiLinearLayout,mLoginLinearLayout,mZhiFuLinearLayout,mAboutLinearLayout;
    RelativeLayout mUpdateLinearLayout,mClearLinearLayout;
    TextView mTextViewHuancun;
    /**
     * Set to this activity in onCreate. It is the context for the dialogs, toasts and cache
     * utility calls below.
     */
    private Context mContext;
    /**
     * Holds the last measured cache size text. It starts empty, so if the first measurement
     * throws, the clear dialog's message ends with nothing after the prompt.
     */
    String cacheSize = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_huanjian_setting);
        mContext = this;

        // Order matters: click() dereferences the views that init() looks up, so swapping these
        // calls would throw a NullPointerException.
        init();
        click();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.settingBack);
        mLoginLinearLayout = (LinearLayout) findViewById(R.id.setting_edit_loginpwd);
        mZhiFuLinearLayout = (LinearLayout) findViewById(R.id.setting_edit_zhifupwd);
        mAboutLinearLayout = (LinearLayout) findViewById(R.id.setting_about);
        mUpdateLinearLayout= (RelativeLayout) findViewById(R.id.setting_update);
        mClearLinearLayout = (RelativeLayout) findViewById(R.id.setting_clear);
        mFanKuiLinearLayout= (LinearLayout) findViewById(R.id.setting_fankui);
        mShengLinearLayout= (LinearLayout) findViewById(R.id.setting_shengming);
        mEditLinearLayout = (LinearLayout) findViewById(R.id.setting_tuichudd);

        mTextViewHuancun = (TextView) findViewById(R.id.mTextViewHuancun);

        //获取缓存
        try {
             // If measuring throws, the exception is only printed. The label keeps whatever text
             // the layout gave it, and cacheSize keeps its previous value.
             cacheSize = DataCleanManager.getTotalCacheSize(mContext);
             mTextViewHuancun.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改登录密码
                intent = new Intent(getApplicationContext(),Y_MyHuanjianSettingLogin.class);
                startActivity(intent);
            }
        });
        mZhiFuLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(),Y_MyHuanjianSettingZhiFu.class);
                startActivity(intent);
            }
        });
        mAboutLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(),Y_MyHuanjianSettingAbout.class);
                startActivity(intent);
            }
        });
        mUpdateLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first and only then sized and given its custom content from
                // lc_dialog_click2. Its button and message are looked up in that window, not in
                // the activity.
                final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
                dlg.show();
                // The dialog is 3/4 of the screen width and 2/5 of its height, with integer
                // division dropping any remainder. For example, a 1080×1920 screen gives 810×768
                // pixels.
                dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4, WindowsUtils.getScreenHeight(mContext) * 2 / 5);
                Window window = dlg.getWindow();
                window.setContentView(R.layout.lc_dialog_click2);
                Button ok = (Button) window.findViewById(R.id.sure);
                TextView message = (TextView) window.findViewById(R.id.tv_message);

                // The message is a fixed text; this handler makes no request.
                message.setText("当前为最新版本!");

                // The only button dismisses the dialog. dlg is final so that this inner listener
                // can capture it.
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dlg.dismiss();
                    }
                });
            }
        });
        mClearLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("是否清除缓存");
                // The message uses cacheSize as last measured, not a fresh measurement taken at
                // click time.
                builder.setMessage("当前缓存大小为"+cacheSize);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After clearing, the size is measured again so that both the label and
                        // the next dialog show the new value. The success toast sits outside the
                        // try, so it still appears if the re-measure throws.
                        DataCleanManager.clearAllCache(mContext);
                        try {
                            cacheSize = DataCleanManager.getTotalCacheSize(mContext);
                            mTextViewHuancun.setText(cacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(mContext, "清除成功", Toast.LENGTH_SHORT).show();
                    }
                });
                // A null listener makes this button simply close the dialog.
                builder.setNegativeButton("取消",null);
                builder.create().show();
            }
        });
        mFanKuiLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(),Y_MyHuanjianSettingFankui.class);
                startActivity(intent);
            }
        });
        mShengLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(),Y_MyHuanjianSettingSheng.class);
                startActivity(intent);
            }
        });
        mEditLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除本地的存储数据信息
                SharedUtil.clearData(getApplicationContext(), "userid");
                // Both spellings, "userid" and "userId", are cleared. The other screens in this
                // document read the id from "userid".
                SharedUtil.clearData(getApplicationContext(), "userId");
                SharedUtil.clearData(getApplicationContext(), "userName");
                SharedUtil.clearData(getApplicationContext(), "userPwd");
                // A local Intent that shadows the shared field.
                Intent intent = new Intent(Y_MyHuanjianSettingActivity.this, LoginActivity.class);
                intent.putExtra("biaozhi", "1");//判断是否是退出登录操作
                startActivity(intent);

                // Y_MyActivity.instance is a static reference. Finishing it along with this screen
                // leaves neither page behind the login screen, and the null check skips that step
                // when it is not set.
                if (Y_MyActivity.instance != null) {
                    Y_MyActivity.instance.finish();
                }
                finish();
            }
        });
    }
}
